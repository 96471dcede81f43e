/*
 * Plain holder for one exam row, with only getters and setters. Every field is a String, ids and
 * dates included, so callers convert values and split the question list themselves.
 */
package bns.mcq.been;

/**
 * An exam added on the server (one row of the Add_Exam table): its question ids are a
 * comma-separated list of question server ids.
 */
public class Add_Exam_Bean {
    String id;
    String ser_id;
    String standard_id;
    String subject_id;
    String title;
    /**
     * Kept as one String: the bean neither splits nor checks it, so an empty or malformed list
     * reaches callers unchanged.
     */
    String question_ids;
    /**
     * Both dates are raw Strings; nothing here parses them or checks their format.
     */
    String entry_date;
    String last_updated_date;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSer_id() {
        return ser_id;
    }

    public void setSer_id(String ser_id) {
        this.ser_id = ser_id;
    }

    public String getStandard_id() {
        return standard_id;
    }

    public void setStandard_id(String standard_id) {
        this.standard_id = standard_id;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getQuestion_ids() {
        return question_ids;
    }

    public void setQuestion_ids(String question_ids) {
        this.question_ids = question_ids;
    }

    public String getEntry_date() {
        return entry_date;
    }

    public void setEntry_date(String entry_date) {
        this.entry_date = entry_date;
    }

    public String getLast_updated_date() {
        return last_updated_date;
    }

    public void setLast_updated_date(String last_updated_date) {
        this.last_updated_date = last_updated_date;
    }
}
