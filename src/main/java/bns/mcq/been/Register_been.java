/*
 * Has setters and no getters. Gson by default writes the package-private fields under their own
 * names, so renaming a field changes the JSON key sent.
 */
package bns.mcq.been;

/**
 * The register request that Login sends as JSON (Gson writes these field names).
 */
public class Register_been {
    String name;
    String en_no;
    String key;
    /**
     * stadrard is an int, so it serialises as a JSON number while every other field is a string.
     */
    int stadrard;
    String address;
    String email;
    String autho_key;

    public void setName(String name) {
        this.name = name;
    }

    public void setEn_no(String en_no) {
        this.en_no = en_no;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setStadrard(int stadrard) {
        this.stadrard = stadrard;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setAutho_key(String autho_key) {
        this.autho_key = autho_key;
    }
}
