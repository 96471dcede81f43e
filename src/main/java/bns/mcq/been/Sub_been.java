/*
 * Mutable holder for one sub record. It holds local and server ids for itself and for its std, a
 * text copy of the std name, and name, remark, entry date and last-update date as Strings. The
 * accessors pass values straight through.
 */
package bns.mcq.been;

public class Sub_been {

    /**
     * Int ids read 0 until set, so 0 cannot be told apart from an id that was never assigned.
     */
    int sub_id;
    int sub_server_id;
    int sub_std_id;
    int sub_std_server_id;
    /**
     * This copy of the std name sits beside sub_std_id and sub_std_server_id, and setting one does
     * not update the others, so a caller that changes the std must set both.
     */
    String sub_std_name;
    String  sub_name;
    String  sub_remark;
    /**
     * Dates are unparsed Strings with no enforced format.
     */
    String  sub_entry_date;
    String  sub_last_update_date;

    public String getSub_std_name() {
        return sub_std_name;
    }

    public void setSub_std_name(String sub_std_name) {
        this.sub_std_name = sub_std_name;
    }

    public int getSub_id() {
        return sub_id;
    }

    public void setSub_id(int sub_id) {
        this.sub_id = sub_id;
    }

    public int getSub_server_id() {
        return sub_server_id;
    }

    public void setSub_server_id(int sub_server_id) {
        this.sub_server_id = sub_server_id;
    }

    public int getSub_std_id() {
        return sub_std_id;
    }

    public void setSub_std_id(int sub_std_id) {
        this.sub_std_id = sub_std_id;
    }

    public int getSub_std_server_id() {
        return sub_std_server_id;
    }

    public void setSub_std_server_id(int sub_std_server_id) {
        this.sub_std_server_id = sub_std_server_id;
    }

    public String getSub_name() {
        return sub_name;
    }

    public void setSub_name(String sub_name) {
        this.sub_name = sub_name;
    }

    public String getSub_remark() {
        return sub_remark;
    }

    public void setSub_remark(String sub_remark) {
        this.sub_remark = sub_remark;
    }

    public String getSub_entry_date() {
        return sub_entry_date;
    }

    public void setSub_entry_date(String sub_entry_date) {
        this.sub_entry_date = sub_entry_date;
    }

    public String getSub_last_update_date() {
        return sub_last_update_date;
    }

    public void setSub_last_update_date(String sub_last_update_date) {
        this.sub_last_update_date = sub_last_update_date;
    }
}
