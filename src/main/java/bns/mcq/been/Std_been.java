/*
 * Mutable holder for one std record with a local id and a server id as ints, plus name, remark and
 * entry and update dates as Strings; the accessors store and return values unchanged.
 */
package bns.mcq.been;

public class Std_been {
    int std_id;
    /**
     * Both ids default to 0 when never set, so code reading them cannot tell an unset id from a
     * stored 0.
     */
    int std_server_id;
    String std_name;
    String std_remark;
    /**
     * Dates stay as unparsed Strings, so no format is enforced here.
     */
    String std_entry_date;
    String std_last_update_date;

    public int getStd_id() {
        return std_id;
    }

    public void setStd_id(int std_id) {
        this.std_id = std_id;
    }

    public int getStd_server_id() {
        return std_server_id;
    }

    public void setStd_server_id(int std_server_id) {
        this.std_server_id = std_server_id;
    }

    public String getStd_name() {
        return std_name;
    }

    public void setStd_name(String std_name) {
        this.std_name = std_name;
    }

    public String getStd_remark() {
        return std_remark;
    }

    public void setStd_remark(String std_remark) {
        this.std_remark = std_remark;
    }

    public String getStd_entry_date() {
        return std_entry_date;
    }

    public void setStd_entry_date(String std_entry_date) {
        this.std_entry_date = std_entry_date;
    }

    public String getStd_last_update_date() {
        return std_last_update_date;
    }

    public void setStd_last_update_date(String std_last_update_date) {
        this.std_last_update_date = std_last_update_date;
    }
}
