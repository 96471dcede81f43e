/*
 * Holds one question: its local and server ids, the ids and names of its parent entities, the
 * text, four option slots, the answer and a description. It also holds per-attempt fields for the
 * user's answer, action, time taken, marks and status. Accessors only store and return values, so
 * callers must mark an attempt correct, fill que_right_ans or que_wrong_ans, and set ans. Several
 * fields are declared below the accessors that use them, which Java allows because it restricts
 * forward references to fields only inside initializers.
 */
package bns.mcq.been;

public class Que_been {
    int que_id,que_server_id;
    int que_std_id,que_std_server_id;
    int que_sub_id,que_sub_server_id;
    int que_chap_id,que_chap_server_id;
    /**
     * Only the server id is kept for the level; unlike the other parents, it has no local level id
     * field.
     */
    int que_level_server_id;
    String que_que,que_ans,que_add_date,que_update_date;
    /**
     * Options are four fixed slots; nothing here checks that que_ans matches one of them.
     */
    String que_opt1,que_opt2,que_opt3,que_opt4,que_descri;
    String que_std_name,que_sub_name,que_chap_name;
    /**
     * Defaults to false and is not derived from user_ans or que_ans; it changes only through
     * setAns or direct field access.
     */
    boolean ans;
    /**
     * get_mark is a String while que_mark below is an int, so any arithmetic across the two needs
     * parsing.
     */
    String user_ans,get_mark;

    public String getGet_mark() {
        return get_mark;
    }

    public void setGet_mark(String get_mark) {
        this.get_mark = get_mark;
    }

    public boolean isAns() {
        return ans;
    }

    public void setAns(boolean ans) {
        this.ans = ans;
    }

    public String getUser_action() {
        return user_action;
    }

    public void setUser_action(String user_action) {
        this.user_action = user_action;
    }

    /**
     * Starts null until set; nothing restricts which strings it may hold.
     */
    String user_action;

    public String getUser_ans() {
        return user_ans;
    }

    public void setUser_ans(String user_ans) {
        this.user_ans = user_ans;
    }

    public String getTime_take() {
        return time_take;
    }

    public void setTime_take(String time_take) {
        this.time_take = time_take;
    }

    String time_take;
    /**
     * Defaults to 0 and accepts any int, including negative values.
     */
    int que_mark;

    public int getQue_mark() {
        return que_mark;
    }

    public void setQue_mark(int que_mark) {
        this.que_mark = que_mark;
    }

    public String getQue_wrong_ans() {
        return que_wrong_ans;
    }

    public void setQue_wrong_ans(String que_wrong_ans) {
        this.que_wrong_ans = que_wrong_ans;
    }

    public String getQue_right_ans() {
        return que_right_ans;
    }

    public void setQue_right_ans(String que_right_ans) {
        this.que_right_ans = que_right_ans;
    }

    public String getQue_satus() {
        return que_satus;
    }

    public void setQue_satus(String que_satus) {
        this.que_satus = que_satus;
    }

    /**
     * These three Strings start null and are independent of ans and user_ans; a caller must set
     * them together to keep an attempt's record consistent.
     */
    String que_wrong_ans,que_right_ans,que_satus;

    public int getQue_id() {
        return que_id;
    }

    /**
     * Local and server ids are separate; setting one leaves the other untouched.
     */
    public void setQue_id(int que_id) {
        this.que_id = que_id;
    }

    public int getQue_server_id() {
        return que_server_id;
    }

    public void setQue_server_id(int que_server_id) {
        this.que_server_id = que_server_id;
    }

    public int getQue_std_id() {
        return que_std_id;
    }

    public void setQue_std_id(int que_std_id) {
        this.que_std_id = que_std_id;
    }

    public int getQue_std_server_id() {
        return que_std_server_id;
    }

    public void setQue_std_server_id(int que_std_server_id) {
        this.que_std_server_id = que_std_server_id;
    }

    public int getQue_sub_id() {
        return que_sub_id;
    }

    public void setQue_sub_id(int que_sub_id) {
        this.que_sub_id = que_sub_id;
    }

    public int getQue_sub_server_id() {
        return que_sub_server_id;
    }

    public void setQue_sub_server_id(int que_sub_server_id) {
        this.que_sub_server_id = que_sub_server_id;
    }

    public int getQue_chap_id() {
        return que_chap_id;
    }

    public void setQue_chap_id(int que_chap_id) {
        this.que_chap_id = que_chap_id;
    }

    public int getQue_chap_server_id() {
        return que_chap_server_id;
    }

    public void setQue_chap_server_id(int que_chap_server_id) {
        this.que_chap_server_id = que_chap_server_id;
    }

    public int getQue_level_server_id() {
        return que_level_server_id;
    }

    public void setQue_level_server_id(int que_level_server_id) {
        this.que_level_server_id = que_level_server_id;
    }

    public String getQue_que() {
        return que_que;
    }

    public void setQue_que(String que_que) {
        this.que_que = que_que;
    }

    public String getQue_ans() {
        return que_ans;
    }

    public void setQue_ans(String que_ans) {
        this.que_ans = que_ans;
    }

    public String getQue_opt1() {
        return que_opt1;
    }

    public void setQue_opt1(String que_opt1) {
        this.que_opt1 = que_opt1;
    }

    public String getQue_opt2() {
        return que_opt2;
    }

    public void setQue_opt2(String que_opt2) {
        this.que_opt2 = que_opt2;
    }

    public String getQue_opt3() {
        return que_opt3;
    }

    public void setQue_opt3(String que_opt3) {
        this.que_opt3 = que_opt3;
    }

    public String getQue_opt4() {
        return que_opt4;
    }

    public void setQue_opt4(String que_opt4) {
        this.que_opt4 = que_opt4;
    }

    public String getQue_descri() {
        return que_descri;
    }

    public void setQue_descri(String que_descri) {
        this.que_descri = que_descri;
    }

    public String getQue_std_name() {
        return que_std_name;
    }

    public void setQue_std_name(String que_std_name) {
        this.que_std_name = que_std_name;
    }

    public String getQue_sub_name() {
        return que_sub_name;
    }

    public void setQue_sub_name(String que_sub_name) {
        this.que_sub_name = que_sub_name;
    }

    public String getQue_chap_name() {
        return que_chap_name;
    }

    /**
     * Names are stored as given, not looked up from que_chap_id or the other ids.
     */
    public void setQue_chap_name(String que_chap_name) {
        this.que_chap_name = que_chap_name;
    }

    public String getQue_add_date() {
        return que_add_date;
    }

    /**
     * Dates are plain Strings; no format is enforced.
     */
    public void setQue_add_date(String que_add_date) {
        this.que_add_date = que_add_date;
    }

    public String getQue_update_date() {
        return que_update_date;
    }

    public void setQue_update_date(String que_update_date) {
        this.que_update_date = que_update_date;
    }
}
