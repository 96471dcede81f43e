/*
 * Holds one group record in six int fields, which carry ids and a marks value, and six String
 * fields for the name, type, dates, remark and grp_lag. Each field has a pass-through getter and
 * setter. No field is derived from another and nothing is checked, so the values mean only what
 * the code that fills the object puts in them.
 */
package bns.mcq.been;

public class Group_been {

    /**
     * All six ints start at 0, so reading back an unset field looks the same as reading a stored
     * 0.
     */
    int grp_id, grp_standard_id, grp_subject_id, grp_chapter_id, grp_level_id, grp_marks;
    /**
     * Dates are free Strings, so ordering the entry and last-updated values needs parsing by the
     * caller.
     */
    String grp_group_name, grp_type, grp_entry_date, grp_last_updated_date, grp_remark, grp_lag;

    public String getGrp_lag() {
        return grp_lag;
    }

    public void setGrp_lag(String grp_lag) {
        this.grp_lag = grp_lag;
    }

    public String getGrp_remark() {
        return grp_remark;
    }

    public void setGrp_remark(String grp_remark) {
        this.grp_remark = grp_remark;
    }

    public int getGrp_id() {
        return grp_id;
    }

    /**
     * Setting the group id does not touch the standard, subject, chapter or level ids.
     */
    public void setGrp_id(int grp_id) {
        this.grp_id = grp_id;
    }

    public int getGrp_standard_id() {
        return grp_standard_id;
    }

    public void setGrp_standard_id(int grp_standard_id) {
        this.grp_standard_id = grp_standard_id;
    }

    public int getGrp_subject_id() {
        return grp_subject_id;
    }

    public void setGrp_subject_id(int grp_subject_id) {
        this.grp_subject_id = grp_subject_id;
    }

    public int getGrp_chapter_id() {
        return grp_chapter_id;
    }

    public void setGrp_chapter_id(int grp_chapter_id) {
        this.grp_chapter_id = grp_chapter_id;
    }

    public int getGrp_level_id() {
        return grp_level_id;
    }

    public void setGrp_level_id(int grp_level_id) {
        this.grp_level_id = grp_level_id;
    }

    public int getGrp_marks() {
        return grp_marks;
    }

    /**
     * Any int is accepted, including negative marks.
     */
    public void setGrp_marks(int grp_marks) {
        this.grp_marks = grp_marks;
    }

    public String getGrp_group_name() {
        return grp_group_name;
    }

    public void setGrp_group_name(String grp_group_name) {
        this.grp_group_name = grp_group_name;
    }

    public String getGrp_type() {
        return grp_type;
    }

    public void setGrp_type(String grp_type) {
        this.grp_type = grp_type;
    }

    public String getGrp_entry_date() {
        return grp_entry_date;
    }

    public void setGrp_entry_date(String grp_entry_date) {
        this.grp_entry_date = grp_entry_date;
    }

    public String getGrp_last_updated_date() {
        return grp_last_updated_date;
    }

    public void setGrp_last_updated_date(String grp_last_updated_date) {
        this.grp_last_updated_date = grp_last_updated_date;
    }

}
