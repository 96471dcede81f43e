/*
 * Holds one saved exam result as nineteen String fields with pass-through getters and setters.
 * They cover identity, date and time, status and exam_send values, parent names and ids, question
 * counts, time, marks, percentage and grade. Nothing is parsed or derived, so the counts, marks
 * and percentage can disagree unless the caller computes them consistently before setting. Every
 * field is null until set.
 */
package bns.mcq.been;

public class Save_Exam_Result_been {
    /**
     * status and exam_send take any String; no set of allowed values is enforced here.
     */
    String save_result_id, save_result_datetime,status,exam_send;
    /**
     * Ids and counts are Strings, so comparing them must use equals or parsed numbers rather than
     * ==. Ordering raw Strings is not numeric either, since "10" sorts before "9".
     */
    String save_result_std, save_result_sub, save_result_total_que, save_result_attm_que,save_result_right_ans;
    /**
     * save_result_t_marks and save_result_marks are separate fields; nothing checks that one is at
     * most the other.
     */
    String save_result_skip_que, save_result_time,save_result_t_marks,save_result_marks;
    /**
     * save_result_std and save_result_std_id, and save_result_sub and save_result_sub_id, are set
     * independently, so the two in each pair can disagree.
     */
    String save_result_per, save_result_grade,save_result_std_id,save_result_sub_id,save_result_studentid;
    /**
     * Set separately from save_result_id; neither is derived from the other.
     */
    String exam_serv_id;

    public String getExam_serv_id() {
        return exam_serv_id;
    }

    public void setExam_serv_id(String exam_serv_id) {
        this.exam_serv_id = exam_serv_id;
    }

    public String getSave_result_studentid() {
        return save_result_studentid;
    }

    public void setSave_result_studentid(String save_result_studentid) {
        this.save_result_studentid = save_result_studentid;
    }

    public String getExam_send() {
        return exam_send;
    }

    /**
     * Stored unchanged, and no transition between values is checked, so any value can be set at
     * any time.
     */
    public void setExam_send(String exam_send) {
        this.exam_send = exam_send;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSave_result_std_id() {
        return save_result_std_id;
    }

    public void setSave_result_std_id(String save_result_std_id) {
        this.save_result_std_id = save_result_std_id;
    }

    public String getSave_result_sub_id() {
        return save_result_sub_id;
    }

    public void setSave_result_sub_id(String save_result_sub_id) {
        this.save_result_sub_id = save_result_sub_id;
    }

    public String getSave_result_id() {
        return save_result_id;
    }

    public void setSave_result_id(String save_result_id) {
        this.save_result_id = save_result_id;
    }

    public String getSave_result_datetime() {
        return save_result_datetime;
    }

    public void setSave_result_datetime(String save_result_datetime) {
        this.save_result_datetime = save_result_datetime;
    }

    public String getSave_result_std() {
        return save_result_std;
    }

    public void setSave_result_std(String save_result_std) {
        this.save_result_std = save_result_std;
    }

    public String getSave_result_sub() {
        return save_result_sub;
    }

    public void setSave_result_sub(String save_result_sub) {
        this.save_result_sub = save_result_sub;
    }

    public String getSave_result_total_que() {
        return save_result_total_que;
    }

    public void setSave_result_total_que(String save_result_total_que) {
        this.save_result_total_que = save_result_total_que;
    }

    public String getSave_result_attm_que() {
        return save_result_attm_que;
    }

    public void setSave_result_attm_que(String save_result_attm_que) {
        this.save_result_attm_que = save_result_attm_que;
    }

    public String getSave_result_right_ans() {
        return save_result_right_ans;
    }

    public void setSave_result_right_ans(String save_result_right_ans) {
        this.save_result_right_ans = save_result_right_ans;
    }

    /**
     * No check relates this to save_result_attm_que or save_result_total_que.
     */
    public String getSave_result_skip_que() {
        return save_result_skip_que;
    }

    public void setSave_result_skip_que(String save_result_skip_que) {
        this.save_result_skip_que = save_result_skip_que;
    }

    public String getSave_result_time() {
        return save_result_time;
    }

    public void setSave_result_time(String save_result_time) {
        this.save_result_time = save_result_time;
    }

    public String getSave_result_t_marks() {
        return save_result_t_marks;
    }

    public void setSave_result_t_marks(String save_result_t_marks) {
        this.save_result_t_marks = save_result_t_marks;
    }

    public String getSave_result_marks() {
        return save_result_marks;
    }

    public void setSave_result_marks(String save_result_marks) {
        this.save_result_marks = save_result_marks;
    }

    public String getSave_result_per() {
        return save_result_per;
    }

    /**
     * Stored as given; it is not computed from save_result_marks and save_result_t_marks.
     */
    public void setSave_result_per(String save_result_per) {
        this.save_result_per = save_result_per;
    }

    public String getSave_result_grade() {
        return save_result_grade;
    }

    /**
     * Stored as given; no grade is derived from the percentage.
     */
    public void setSave_result_grade(String save_result_grade) {
        this.save_result_grade = save_result_grade;
    }
}
