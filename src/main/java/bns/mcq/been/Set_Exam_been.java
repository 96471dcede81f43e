/*
 * Mutable holder for one exam record. Ids and the question total are ints that default to 0, while
 * subject, name and add-datetime are Strings that default to null. Each getter returns its field
 * as stored and each setter overwrites it, with no check that exam_subject_id and exam_subject
 * agree.
 */
package bns.mcq.been;

public class Set_Exam_been {

    int exam_id;
    int exam_subject_id;
    String exam_subject;
    String exam_name;
    int exam_total_ques;
    /**
     * The datetime is unparsed text, so ordering or comparing exams by it depends on the string
     * format callers store.
     */
    String exam_add_datetime;

    public int getExam_subject_id() {
        return exam_subject_id;
    }

    public void setExam_subject_id(int exam_subject_id) {
        this.exam_subject_id = exam_subject_id;
    }

    public String getExam_subject() {
        return exam_subject;
    }

    public void setExam_subject(String exam_subject) {
        this.exam_subject = exam_subject;
    }

    public int getExam_id() {
        return exam_id;
    }

    public void setExam_id(int exam_id) {
        this.exam_id = exam_id;
    }

    public String getExam_name() {
        return exam_name;
    }

    public void setExam_name(String exam_name) {
        this.exam_name = exam_name;
    }

    public int getExam_total_ques() {
        return exam_total_ques;
    }

    public void setExam_total_ques(int exam_total_ques) {
        this.exam_total_ques = exam_total_ques;
    }

    public String getExam_add_datetime() {
        return exam_add_datetime;
    }

    public void setExam_add_datetime(String exam_add_datetime) {
        this.exam_add_datetime = exam_add_datetime;
    }
}
