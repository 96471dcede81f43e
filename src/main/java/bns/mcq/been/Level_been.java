/*
 * Holds one level record with its own id pair, plus the id pairs and display names of three parent
 * entities, and selection state next to a selected count. The accessors only store and return
 * values. No name is resolved from an id and no count is checked, so callers must keep related
 * fields in step.
 */
package bns.mcq.been;

public class Level_been {
    /**
     * Each id comes as a local and server pair; setting one never updates the other, and both
     * default to 0 when unset.
     */
    int level_id,level_server_id;
    int level_std_id,level_std_server_id;
    int level_sub_id,level_sub_server_id;
    int level_chap_id,level_chap_server_id;
    String level_name,level_remark;
    /**
     * Dates are plain Strings with no format checked.
     */
    String level_entry_date,level_last_update_date;
    /**
     * Nothing keeps slected_que_cnt within 0 to total_que_in_level; both accept any int.
     */
    int    total_que_in_level,slected_que_cnt;
    /**
     * These names are copies set by the caller, not looked up from the matching ids, so they can
     * drift from level_std_id, level_sub_id and level_chap_id.
     */
    String level_std_name,level_sub_name,level_chap_name;

    /**
     * Defaults to false and is independent of slected_que_cnt, so a level can be unchecked while
     * still holding a nonzero selected count.
     */
    boolean checked;

    public int getLevel_chap_id() {
        return level_chap_id;
    }

    public void setLevel_chap_id(int level_chap_id) {
        this.level_chap_id = level_chap_id;
    }

    public int getLevel_chap_server_id() {
        return level_chap_server_id;
    }

    public void setLevel_chap_server_id(int level_chap_server_id) {
        this.level_chap_server_id = level_chap_server_id;
    }

    public int getLevel_id() {
        return level_id;
    }

    public void setLevel_id(int level_id) {
        this.level_id = level_id;
    }

    public int getLevel_server_id() {
        return level_server_id;
    }

    public void setLevel_server_id(int level_server_id) {
        this.level_server_id = level_server_id;
    }

    public int getLevel_std_id() {
        return level_std_id;
    }

    public void setLevel_std_id(int level_std_id) {
        this.level_std_id = level_std_id;
    }

    public int getLevel_std_server_id() {
        return level_std_server_id;
    }

    public void setLevel_std_server_id(int level_std_server_id) {
        this.level_std_server_id = level_std_server_id;
    }

    public int getLevel_sub_id() {
        return level_sub_id;
    }

    public void setLevel_sub_id(int level_sub_id) {
        this.level_sub_id = level_sub_id;
    }

    public int getLevel_sub_server_id() {
        return level_sub_server_id;
    }

    public void setLevel_sub_server_id(int level_sub_server_id) {
        this.level_sub_server_id = level_sub_server_id;
    }

    public int getTotal_que_in_level() {
        return total_que_in_level;
    }

    /**
     * Stored as given; it is not counted from any list of questions.
     */
    public void setTotal_que_in_level(int total_que_in_level) {
        this.total_que_in_level = total_que_in_level;
    }

    public int getSlected_que_cnt() {
        return slected_que_cnt;
    }

    public void setSlected_que_cnt(int slected_que_cnt) {
        this.slected_que_cnt = slected_que_cnt;
    }

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public String getLevel_remark() {
        return level_remark;
    }

    public void setLevel_remark(String level_remark) {
        this.level_remark = level_remark;
    }

    public String getLevel_entry_date() {
        return level_entry_date;
    }

    public void setLevel_entry_date(String level_entry_date) {
        this.level_entry_date = level_entry_date;
    }

    public String getLevel_last_update_date() {
        return level_last_update_date;
    }

    public void setLevel_last_update_date(String level_last_update_date) {
        this.level_last_update_date = level_last_update_date;
    }

    public String getLevel_std_name() {
        return level_std_name;
    }

    public void setLevel_std_name(String level_std_name) {
        this.level_std_name = level_std_name;
    }

    public String getLevel_sub_name() {
        return level_sub_name;
    }

    public void setLevel_sub_name(String level_sub_name) {
        this.level_sub_name = level_sub_name;
    }

    public String getLevel_chap_name() {
        return level_chap_name;
    }

    public void setLevel_chap_name(String level_chap_name) {
        this.level_chap_name = level_chap_name;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Only stores the flag; no count is adjusted when it changes.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
