/*
 * Holds one chapter record, the names and ids of the two parent entities it points to, and
 * selection state. Each id is kept twice, as a local id and a server id. The accessors only store
 * and return values, so keeping each pair, and each name, in step with its id is up to the caller.
 */
package bns.mcq.been;

public class Chap_been {

     /**
      * Dates are plain Strings; no format is parsed or enforced.
      */
     String chap_name,chap_remark;
     String chap_entry_date,chap_last_update_date;
     String chap_std_name,chap_sub_name;
     /**
      * Int ids default to 0, so an id that was never set cannot be told apart from a real id of 0.
      */
     int chap_id,chap_server_id;
     int chap_std_id,chap_std_server_id;
     int chap_sub_id,chap_sub_server_id;
    /**
     * The selected count and the total are independent; nothing keeps slected_que_cnt between zero
     * and total_que_in_chap.
     */
    int slected_que_cnt,total_que_in_chap;
    /**
     * Starts false on every new instance and is kept apart from slected_que_cnt, so a chapter can
     * be unchecked while still holding a nonzero selected count.
     */
    boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getTotal_que_in_chap() {
        return total_que_in_chap;
    }

    public void setTotal_que_in_chap(int total_que_in_chap) {
        this.total_que_in_chap = total_que_in_chap;
    }

    public int getSlected_que_cnt() {
        return slected_que_cnt;
    }

    public void setSlected_que_cnt(int slected_que_cnt) {
        this.slected_que_cnt = slected_que_cnt;
    }

    public String getChap_std_name() {
        return chap_std_name;
    }

    /**
     * The name is stored as given and is not looked up from chap_std_id, so the two can disagree
     * if only one is set.
     */
    public void setChap_std_name(String chap_std_name) {
        this.chap_std_name = chap_std_name;
    }

    public String getChap_sub_name() {
        return chap_sub_name;
    }

    public void setChap_sub_name(String chap_sub_name) {
        this.chap_sub_name = chap_sub_name;
    }

    public int getChap_id() {
        return chap_id;
    }

    public void setChap_id(int chap_id) {
        this.chap_id = chap_id;
    }

    public int getChap_server_id() {
        return chap_server_id;
    }

    public void setChap_server_id(int chap_server_id) {
        this.chap_server_id = chap_server_id;
    }

    public int getChap_std_id() {
        return chap_std_id;
    }

    public void setChap_std_id(int chap_std_id) {
        this.chap_std_id = chap_std_id;
    }

    public int getChap_std_server_id() {
        return chap_std_server_id;
    }

    public void setChap_std_server_id(int chap_std_server_id) {
        this.chap_std_server_id = chap_std_server_id;
    }

    public int getChap_sub_id() {
        return chap_sub_id;
    }

    public void setChap_sub_id(int chap_sub_id) {
        this.chap_sub_id = chap_sub_id;
    }

    public int getChap_sub_server_id() {
        return chap_sub_server_id;
    }

    public void setChap_sub_server_id(int chap_sub_server_id) {
        this.chap_sub_server_id = chap_sub_server_id;
    }

    public String getChap_name() {
        return chap_name;
    }

    public void setChap_name(String chap_name) {
        this.chap_name = chap_name;
    }

    public String getChap_remark() {
        return chap_remark;
    }

    public void setChap_remark(String chap_remark) {
        this.chap_remark = chap_remark;
    }

    public String getChap_entry_date() {
        return chap_entry_date;
    }

    public void setChap_entry_date(String chap_entry_date) {
        this.chap_entry_date = chap_entry_date;
    }

    public String getChap_last_update_date() {
        return chap_last_update_date;
    }

    public void setChap_last_update_date(String chap_last_update_date) {
        this.chap_last_update_date = chap_last_update_date;
    }
}
