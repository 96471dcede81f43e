/*
 * Mutable holder for three int values, each with a getter and setter that store and return it
 * unchanged; nothing is validated, and a field that was never set reads as 0.
 */
package bns.mcq.been;

public class Add_Exam_Chap_been {
    int chap_ser_id,exm_id;
    int slt_ques;

    public int getChap_ser_id() {
        return chap_ser_id;
    }

    public void setChap_ser_id(int chap_ser_id) {
        this.chap_ser_id = chap_ser_id;
    }

    public int getExm_id() {
        return exm_id;
    }

    public void setExm_id(int exm_id) {
        this.exm_id = exm_id;
    }

    public int getSlt_ques() {
        return slt_ques;
    }

    public void setSlt_ques(int slt_ques) {
        this.slt_ques = slt_ques;
    }
}
