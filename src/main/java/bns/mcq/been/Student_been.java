/*
 * Mutable holder for one student record. It has four int ids, its own local and server ids plus
 * the local and server ids of the std it links to. It also has eight Strings: name, std, mo_no,
 * email, authokey, school registration id, enroll number and join date. Getters return and setters
 * overwrite the fields as they are, with no validation or formatting.
 */
package bns.mcq.been;

public class Student_been {
    int stud_id ;
    int stud_server_id;
    /**
     * The std link is held twice, by number here and as text in stud_std; nothing in this class
     * keeps the two in step, so a caller that changes one must set the other.
     */
    int  stud_std_id;
    int  stud_std_server_id;
   String  stud_name;
    String stud_std;
    String  stud_mo_no;
    String  stud_email;
  /**
   * Held as a plain String like every other field; this class applies no masking or encoding to
   * it.
   */
  String  stud_authokey;
    String  stud_school_regis_id;
    String  stud_enroll_no;
    /**
     * Join date is free text, so no date format is enforced.
     */
    String  stud_join_date;




    public int getStud_id() {
        return stud_id;
    }

    public void setStud_id(int stud_id) {
        this.stud_id = stud_id;
    }

    public int getStud_server_id() {
        return stud_server_id;
    }

    public void setStud_server_id(int stud_server_id) {
        this.stud_server_id = stud_server_id;
    }

    public int getStud_std_id() {
        return stud_std_id;
    }

    public void setStud_std_id(int stud_std_id) {
        this.stud_std_id = stud_std_id;
    }

    public int getStud_std_server_id() {
        return stud_std_server_id;
    }

    public void setStud_std_server_id(int stud_std_server_id) {
        this.stud_std_server_id = stud_std_server_id;
    }

    public String getStud_name() {
        return stud_name;
    }

    public void setStud_name(String stud_name) {
        this.stud_name = stud_name;
    }

    public String getStud_std() {
        return stud_std;
    }

    public void setStud_std(String stud_std) {
        this.stud_std = stud_std;
    }

    public String getStud_mo_no() {
        return stud_mo_no;
    }

    public void setStud_mo_no(String stud_mo_no) {
        this.stud_mo_no = stud_mo_no;
    }

    public String getStud_email() {
        return stud_email;
    }

    public void setStud_email(String stud_email) {
        this.stud_email = stud_email;
    }

    public String getStud_authokey() {
        return stud_authokey;
    }

    public void setStud_authokey(String stud_authokey) {
        this.stud_authokey = stud_authokey;
    }

    public String getStud_school_regis_id() {
        return stud_school_regis_id;
    }

    public void setStud_school_regis_id(String stud_school_regis_id) {
        this.stud_school_regis_id = stud_school_regis_id;
    }

    public String getStud_enroll_no() {
        return stud_enroll_no;
    }

    public void setStud_enroll_no(String stud_enroll_no) {
        this.stud_enroll_no = stud_enroll_no;
    }

    public String getStud_join_date() {
        return stud_join_date;
    }

    public void setStud_join_date(String stud_join_date) {
        this.stud_join_date = stud_join_date;
    }
}
