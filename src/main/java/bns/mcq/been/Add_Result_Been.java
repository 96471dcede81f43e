/*
 * Carries one result record as twelve String fields, each with a plain getter and setter that does
 * no parsing, validation or derivation. Every value is a String, counts and marks included, so any
 * arithmetic or comparison is the caller's job after parsing.
 */
package bns.mcq.been;

public class Add_Result_Been {
    /**
     * Fields have package access, so classes in bns.mcq.been can read or assign them directly and
     * bypass the setters; each is null until set.
     */
    String datetime,student_id,exam_id;
    /**
     * Nothing here ties these values together, so a caller can store attempted and unattended
     * counts that do not add up to the total.
     */
    String total_q,attempt_q,un_attend_q;
    String total_correct_ans,total_wrong_ans;
    /**
     * Grade and persantage are stored independently; setting one never recomputes the other.
     */
    String marks,persantage,grade,take_time;

    public String getTake_time() {
        return take_time;
    }

    public void setTake_time(String take_time) {
        this.take_time = take_time;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getPersantage() {
        return persantage;
    }

    public void setPersantage(String persantage) {
        this.persantage = persantage;
    }

    public String getMarks() {
        return marks;
    }

    public void setMarks(String marks) {
        this.marks = marks;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public String getExam_id() {
        return exam_id;
    }

    public void setExam_id(String exam_id) {
        this.exam_id = exam_id;
    }

    public String getTotal_q() {
        return total_q;
    }

    public void setTotal_q(String total_q) {
        this.total_q = total_q;
    }

    public String getAttempt_q() {
        return attempt_q;
    }

    public void setAttempt_q(String attempt_q) {
        this.attempt_q = attempt_q;
    }

    public String getUn_attend_q() {
        return un_attend_q;
    }

    public void setUn_attend_q(String un_attend_q) {
        this.un_attend_q = un_attend_q;
    }

    public String getTotal_correct_ans() {
        return total_correct_ans;
    }

    public void setTotal_correct_ans(String total_correct_ans) {
        this.total_correct_ans = total_correct_ans;
    }

    public String getTotal_wrong_ans() {
        return total_wrong_ans;
    }

    public void setTotal_wrong_ans(String total_wrong_ans) {
        this.total_wrong_ans = total_wrong_ans;
    }

}
