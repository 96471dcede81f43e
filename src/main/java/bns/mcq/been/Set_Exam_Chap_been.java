/*
 * Mutable holder linking exam_id, chap_ser_id and slt_que as ints that read 0 until set; the
 * accessors pass values straight through.
 */
package bns.mcq.been;

public class Set_Exam_Chap_been {
    int exam_id;
    int chap_ser_id;
    int slt_que;

    public int getExam_id() {
        return exam_id;
    }

    public void setExam_id(int exam_id) {
        this.exam_id = exam_id;
    }

    public int getChap_ser_id() {
        return chap_ser_id;
    }

    public void setChap_ser_id(int chap_ser_id) {
        this.chap_ser_id = chap_ser_id;
    }

    public int getSlt_que() {
        return slt_que;
    }

    public void setSlt_que(int slt_que) {
        this.slt_que = slt_que;
    }
}
