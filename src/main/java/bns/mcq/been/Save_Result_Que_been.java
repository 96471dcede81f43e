/*
 * Plain mutable holder of seven String values for one saved question result: each getter returns
 * its field as stored and each setter overwrites it. Nothing is validated, parsed or defaulted, so
 * any field never set reads as null.
 */
package bns.mcq.been;

public class Save_Result_Que_been {
   /**
    * Fields have package-private access, so classes in bns.mcq.been can read and write them
    * directly and skip the setters.
    */
   String save_result_que_id;
   String save_save_result_id;
    String save_result_que_serv_id;
    String save_result_que_user_ans;
    /**
     * Kept as text like the mark below, so any arithmetic on it needs the caller to parse it
     * first.
     */
    String save_result_que_take_time;
    String save_result_que_get_mark;
    String save_result_que_user_action;

    public String getSave_result_que_id() {
        return save_result_que_id;
    }

    public void setSave_result_que_id(String save_result_que_id) {
        this.save_result_que_id = save_result_que_id;
    }

    /**
     * Accessor names mirror the field names exactly, including the doubled save prefix here.
     */
    public String getSave_save_result_id() {
        return save_save_result_id;
    }

    public void setSave_save_result_id(String save_save_result_id) {
        this.save_save_result_id = save_save_result_id;
    }

    public String getSave_result_que_serv_id() {
        return save_result_que_serv_id;
    }

    public void setSave_result_que_serv_id(String save_result_que_serv_id) {
        this.save_result_que_serv_id = save_result_que_serv_id;
    }

    public String getSave_result_que_user_ans() {
        return save_result_que_user_ans;
    }

    public void setSave_result_que_user_ans(String save_result_que_user_ans) {
        this.save_result_que_user_ans = save_result_que_user_ans;
    }

    public String getSave_result_que_take_time() {
        return save_result_que_take_time;
    }

    public void setSave_result_que_take_time(String save_result_que_take_time) {
        this.save_result_que_take_time = save_result_que_take_time;
    }

    public String getSave_result_que_get_mark() {
        return save_result_que_get_mark;
    }

    public void setSave_result_que_get_mark(String save_result_que_get_mark) {
        this.save_result_que_get_mark = save_result_que_get_mark;
    }

    public String getSave_result_que_user_action() {
        return save_result_que_user_action;
    }

    public void setSave_result_que_user_action(String save_result_que_user_action) {
        this.save_result_que_user_action = save_result_que_user_action;
    }
}
