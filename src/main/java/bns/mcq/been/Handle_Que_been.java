/*
 * Holds per-question answering state: the right and selected answers, the mark and time as
 * Strings, a minutes and seconds pair, and three long values. Nothing here compares the answers or
 * advances a timer; callers read and write these fields to do that.
 */
package bns.mcq.been;

public class Handle_Que_been {
    String right_ans,select_ans,que_mark,que_time,taketime;
    /**
     * secs and mins are not derived from the long values here, so a caller that updates one must
     * update the others to keep them consistent.
     */
    int secs, mins;
   /**
    * All three longs start at 0 on a new instance.
    */
   long timeInMilliseconds, timeSwapBuff ,starttime;

    public long getStarttime() {
        return starttime;
    }

    public void setStarttime(long starttime) {
        this.starttime = starttime;
    }

    public int getSecs() {
        return secs;
    }

    public void setSecs(int secs) {
        this.secs = secs;
    }

    public int getMins() {
        return mins;
    }

    public void setMins(int mins) {
        this.mins = mins;
    }

    public long getTimeSwapBuff() {
        return timeSwapBuff;
    }

    public void setTimeSwapBuff(long timeSwapBuff) {
        this.timeSwapBuff = timeSwapBuff;
    }

    public long getTimeInMilliseconds() {
        return timeInMilliseconds;
    }

    public void setTimeInMilliseconds(long timeInMilliseconds) {
        this.timeInMilliseconds = timeInMilliseconds;
    }

    public String getTaketime() {
        return taketime;
    }

    public void setTaketime(String taketime) {
        this.taketime = taketime;
    }

    public String getRight_ans() {
        return right_ans;
    }

    public void setRight_ans(String right_ans) {
        this.right_ans = right_ans;
    }

    public String getSelect_ans() {
        return select_ans;
    }

    public void setSelect_ans(String select_ans) {
        this.select_ans = select_ans;
    }

    public String getQue_mark() {
        return que_mark;
    }

    public void setQue_mark(String que_mark) {
        this.que_mark = que_mark;
    }

    public String getQue_time() {
        return que_time;
    }

    public void setQue_time(String que_time) {
        this.que_time = que_time;
    }
}
