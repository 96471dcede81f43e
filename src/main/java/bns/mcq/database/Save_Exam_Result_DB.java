/*
 * Stores and reads saved exam results in the Mcq_Save_Result table of the Mcq_DB SQLite database,
 * one row per exam attempt. add_Save_Exam_Result inserts a full row and returns its row id, and
 * update_Save_Exam_Result rewrites the scoring fields of one row by that id. The three readers map
 * rows back into beans by column position. get_save_exam_result_lst collects rows with status 'Add
 * Exam' that are still 'unsend', shaped as Add_Result_Been, and update_satus_exam_send flips every
 * 'unsend' row to 'send'. Every method opens its own connection with getWritableDatabase and
 * closes it before returning.
 */
package bns.mcq.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import bns.mcq.been.Add_Result_Been;
import bns.mcq.been.Save_Exam_Result_been;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper over "Mcq_DB" version 1 whose onCreate and onUpgrade do nothing, so the Mcq_Save_Result
 * table has to be present in that database before any method here runs, with its columns in the
 * order the readers index them.
 */
public class Save_Exam_Result_DB extends SQLiteOpenHelper {

    /**
     * Table name used by every query and write in this class.
     */
    private static final String Mcq_Save_Result = "Mcq_Save_Result";

    /**
     * Row id column; add_Save_Exam_Result does not set it, while update_Save_Exam_Result and
     * get_save_exam_result match rows on it.
     */
    private static final String save_result_id = "save_result_id";
    private static final String save_result_datetime = "save_result_datetime";
    private static final String save_result_std_id = "save_result_std_id";
    private static final String save_result_std = "save_result_std";
    private static final String save_result_sub_id = "save_result_sub_id";
    private static final String save_result_sub = "save_result_sub";
    private static final String save_result_total_que = "save_result_total_que";
    private static final String save_result_attm_que = "save_result_attm_que";
    private static final String save_result_right_ans = "save_result_right_ans";
    private static final String save_result_skip_que = "save_result_skip_que";
    private static final String save_result_time = "save_result_time";
    private static final String save_result_t_marks = "save_result_t_marks";
    private static final String save_result_marks = "save_result_marks";
    private static final String save_result_per = "save_result_per";
    private static final String save_result_grade = "save_result_grade";
    private static final String save_result_studentid = "save_result_studentid";
    /**
     * get_save_exam_result_lst only picks rows whose value here is 'Add Exam'.
     */
    private static final String save_result_status = "save_result_status";
    /**
     * The queries compare this column with 'unsend', and update_satus_exam_send writes 'send' into
     * it.
     */
    private static final String save_result_exam_send = "save_result_exam_send";
    private static final String save_result_ser_id = "save_result_ser_id";


    /**
     * Same name and version as in Save_Result_Que, so both helpers open the same database file.
     */
    public Save_Exam_Result_DB(Context context) {
        super(context, "Mcq_DB", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Inserts one row from every field of obj except the row id and returns the new row id cast to
     * int; SQLiteDatabase.insert gives -1 when the insert fails, and 0 is returned if an exception
     * is thrown before insert returns. Exceptions are logged, not rethrown.
     */
    public int add_Save_Exam_Result(Save_Exam_Result_been obj) {
        int rtrn = 0;

        SQLiteDatabase db = this.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();

            values.put(save_result_datetime, obj.getSave_result_datetime()); // datetime
            values.put(save_result_std_id, obj.getSave_result_std_id()); // std_id
            values.put(save_result_std, obj.getSave_result_std()); // std
            values.put(save_result_sub_id, obj.getSave_result_sub_id()); // sub_id
            values.put(save_result_sub, obj.getSave_result_sub()); // sub
            values.put(save_result_total_que, obj.getSave_result_total_que()); // total que
            values.put(save_result_attm_que, obj.getSave_result_attm_que()); // attm que
            values.put(save_result_right_ans, obj.getSave_result_right_ans()); // right ans
            values.put(save_result_skip_que, obj.getSave_result_skip_que()); // skip que
            values.put(save_result_time, obj.getSave_result_time()); // time
            values.put(save_result_t_marks, obj.getSave_result_t_marks()); // total marks
            values.put(save_result_marks, obj.getSave_result_marks()); // marks
            values.put(save_result_per, obj.getSave_result_per()); // per
            values.put(save_result_grade, obj.getSave_result_grade()); // grade
            values.put(save_result_studentid, obj.getSave_result_studentid()); // student id
            values.put(save_result_status, obj.getStatus()); // status
            values.put(save_result_exam_send, obj.getExam_send()); // send
            values.put(save_result_ser_id, obj.getExam_serv_id());  //exam id
            rtrn = (int) db.insert(Mcq_Save_Result, null, values);

            Log.d("add Mcq_Save_Result msg", "" + rtrn);
        } catch (SQLiteException e) {
            Log.e("error in add Mcq_Save_Result ", "error in add Mcq_Save_Result");
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the connection on success and on failure; the next call
            // opens a fresh one.
            db.close();
        }
        return rtrn;
    }

    /**
     * Overwrites only the score fields (total marks, attempted, grade, marks, percentage, right
     * answers, skipped, time) of the row whose save_result_id equals save_exam_id; date, standard,
     * subject, status and send flag keep their stored values. If no row matches, nothing changes
     * and the logged count is 0.
     */
    public void update_Save_Exam_Result(Save_Exam_Result_been obj, int save_exam_id) {

        ContentValues value = new ContentValues();

        SQLiteDatabase db = this.getWritableDatabase();
        try {
            value.put(save_result_t_marks, obj.getSave_result_t_marks()); // total marks
            value.put(save_result_attm_que, obj.getSave_result_attm_que()); // attm que
            value.put(save_result_grade, obj.getSave_result_grade()); // grade
            value.put(save_result_marks, obj.getSave_result_marks()); // marks
            value.put(save_result_per, obj.getSave_result_per()); // persantage
            value.put(save_result_right_ans, obj.getSave_result_right_ans()); // Right ans
            value.put(save_result_skip_que, obj.getSave_result_skip_que()); // skip que
            value.put(save_result_time, obj.getSave_result_time()); // time

            // The id is concatenated into the WHERE text; since it is an int the clause is a plain
            // number comparison, for example "save_result_id = 7".
            long i = db.update(Mcq_Save_Result, value, save_result_id + " = " + save_exam_id, null);
            Log.e("msg update_Save_Exam_Result", " update_Save_Exam_Result = " + i);
        } catch (SQLiteException e) {
            Log.e("error in update_Save_Exam_Result ", "error in update_Save_Exam_Result");
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
    }

    /**
     * Sets the send flag to 'send' on every row that is 'unsend' at the moment it runs, including
     * rows whose status is not 'Add Exam'; it takes no argument naming particular rows.
     */
    public void update_satus_exam_send() {

        ContentValues value = new ContentValues();

        SQLiteDatabase db = this.getWritableDatabase();
        try {
            value.put(save_result_exam_send, "send");

            long i = db.update(Mcq_Save_Result, value, save_result_exam_send + " = 'unsend'", null);
            Log.e("msg update_Save_Exam_Result", " update_Save_Exam_Result = " + i);
        } catch (SQLiteException e) {
            Log.e("error in update_Save_Exam_Result ", "error in update_Save_Exam_Result");
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
    }

    /**
     * Returns every saved result for one standard id and subject id, in the order SQLite yields
     * them, as a new list; it is empty when nothing matches, and if reading fails partway it holds
     * the rows read so far.
     */
    public List<Save_Exam_Result_been> get_save_exam_result_list(int std_id, int sub_id) {

        List<Save_Exam_Result_been> list_been = new ArrayList<>();
        String selectQuery = "SELECT * FROM " + Mcq_Save_Result + " WHERE " + save_result_std_id + " = " + std_id + " AND " + save_result_sub_id + " = " + sub_id;
        Log.e("call query", selectQuery);
        SQLiteDatabase db = this.getWritableDatabase();
        // rawQuery runs before the try, so an exception it throws reaches the caller instead of
        // being logged here.
        Cursor cursor = db.rawQuery(selectQuery, null);
        Save_Exam_Result_been been = null;
        try {
            if (cursor.moveToFirst()) {
                do {

                    been = new Save_Exam_Result_been();

                    // Columns are read by position 0 to 18, which assumes the table's columns
                    // follow the order of the constants above, from save_result_id to
                    // save_result_ser_id; every value, numeric or not, is read as a String.
                    been.setSave_result_id(cursor.getString(0));
                    been.setSave_result_datetime(cursor.getString(1));
                    been.setSave_result_std_id(cursor.getString(2));
                    been.setSave_result_std(cursor.getString(3));
                    been.setSave_result_sub_id(cursor.getString(4));
                    been.setSave_result_sub(cursor.getString(5));
                    been.setSave_result_total_que(cursor.getString(6));
                    been.setSave_result_attm_que(cursor.getString(7));
                    been.setSave_result_right_ans(cursor.getString(8));
                    been.setSave_result_skip_que(cursor.getString(9));
                    been.setSave_result_time(cursor.getString(10));
                    been.setSave_result_t_marks(cursor.getString(11));
                    been.setSave_result_marks(cursor.getString(12));
                    been.setSave_result_per(cursor.getString(13));
                    been.setSave_result_grade(cursor.getString(14));
                    been.setSave_result_studentid(cursor.getString(15));
                    been.setStatus(cursor.getString(16));
                    been.setExam_send(cursor.getString(17));
                    been.setExam_serv_id(cursor.getString(18));


                    list_been.add(been);

                } while (cursor.moveToNext());
            }
        } catch (SQLiteException e) {
            Log.e("error in get_save_exam_result_list ", "error in get_save_exam_result_list");
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cursor.close();
            db.close();
        }
        return list_been;


    }

    /**
     * Looks up one result by save_result_id and returns null when no row matches; if several rows
     * match, the loop leaves the last one read in been.
     */
    public Save_Exam_Result_been get_save_exam_result(int result_id) {

        Save_Exam_Result_been been = null;
        String selectQuery = "SELECT * FROM " + Mcq_Save_Result + " WHERE " + save_result_id + " = " + result_id;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        try {
            if (cursor.moveToFirst()) {
                do {

                    been = new Save_Exam_Result_been();

                    been.setSave_result_id(cursor.getString(0));
                    been.setSave_result_datetime(cursor.getString(1));
                    been.setSave_result_std_id(cursor.getString(2));
                    been.setSave_result_std(cursor.getString(3));
                    been.setSave_result_sub_id(cursor.getString(4));
                    been.setSave_result_sub(cursor.getString(5));
                    been.setSave_result_total_que(cursor.getString(6));
                    been.setSave_result_attm_que(cursor.getString(7));
                    been.setSave_result_right_ans(cursor.getString(8));
                    been.setSave_result_skip_que(cursor.getString(9));
                    been.setSave_result_time(cursor.getString(10));
                    been.setSave_result_t_marks(cursor.getString(11));
                    been.setSave_result_marks(cursor.getString(12));
                    been.setSave_result_per(cursor.getString(13));
                    been.setSave_result_grade(cursor.getString(14));
                    been.setSave_result_studentid(cursor.getString(15));
                    been.setStatus(cursor.getString(16));
                    been.setExam_send(cursor.getString(17));
                    been.setExam_serv_id(cursor.getString(18));


                } while (cursor.moveToNext());
            }
        } catch (SQLiteException e) {
            Log.e("error in get_save_exam_result_list ", "error in get_save_exam_result_list");
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cursor.close();
            db.close();
        }
        return been;


    }

    /**
     * Builds the results still waiting to be sent: rows with status 'Add Exam' and send flag
     * 'unsend', mapped to Add_Result_Been. An empty list means nothing is pending or the query
     * failed.
     */
    public List<Add_Result_Been> get_save_exam_result_lst() {

        List<Add_Result_Been> lst_result = new ArrayList<>();

        Add_Result_Been been = null;
        String selectQuery = "SELECT * FROM " + Mcq_Save_Result +
                " WHERE " + save_result_status + " =  'Add Exam' " +
                "AND " + save_result_exam_send + " = 'unsend'";

        SQLiteDatabase db = this.getWritableDatabase();
        Log.e("Query", selectQuery);
        Cursor cursor = db.rawQuery(selectQuery, null);
        try {
            if (cursor.moveToFirst()) {
                do {

                    been = new Add_Result_Been();


                    // Indices follow the same column order as the other readers: 15 student id, 18
                    // server exam id, 6 total, 7 attempted, 9 skipped (set as unattended), 8
                    // right, 12 marks, 13 percentage, 14 grade, 1 date-time, 10 time taken.
                    been.setStudent_id(cursor.getString(15));
                    been.setExam_id(cursor.getString(18));
                    been.setTotal_q(cursor.getString(6));
                    been.setAttempt_q(cursor.getString(7));
                    been.setUn_attend_q(cursor.getString(9));
                    been.setTotal_correct_ans(cursor.getString(8));
                    been.setMarks(cursor.getString(12));
                    been.setPersantage(cursor.getString(13));
                    been.setGrade(cursor.getString(14));
                    been.setDatetime(cursor.getString(1));
                    been.setTake_time(cursor.getString(10));
                    // wrong answers = attempted questions - right answers
                    int worngans = cursor.getInt(7) - cursor.getInt(8);
                    // The count is stored as text like the other fields; for example, 20 attempted
                    // and 15 right give "5". getInt relies on SQLite converting those stored
                    // columns to numbers.
                    been.setTotal_wrong_ans("" + worngans);

                    lst_result.add(been);


                } while (cursor.moveToNext());
            }
        } catch (SQLiteException e) {
            Log.e("error in get_save_exam_result_list ", "error in get_save_exam_result_list");
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cursor.close();
            db.close();
        }
        return lst_result;


    }

}
