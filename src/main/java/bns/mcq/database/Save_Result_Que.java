/*
 * Keeps each question's answer for a saved exam result in the Mcq_Save_Result_Que table of the
 * same Mcq_DB database that Save_Exam_Result_DB opens. Rows are keyed by a saved-result id
 * together with the question's server id. add_Save_Result_Que inserts one, update_Save_Result_Que
 * rewrites the answer fields of a matching pair, and get_save_result_que returns every question
 * stored for one saved result. That reader fetches each question through Que_Database and overlays
 * the stored answer, time, mark and action on it. Each method opens and closes its own connection.
 */
package bns.mcq.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import bns.mcq.been.Que_been;
import bns.mcq.been.Save_Result_Que_been;

import java.util.ArrayList;
import java.util.List;

/**
 * As in Save_Exam_Result_DB, onCreate and onUpgrade are empty, so Mcq_Save_Result_Que must already
 * exist in Mcq_DB when these methods run.
 */
public class Save_Result_Que extends SQLiteOpenHelper {

    private static final String Mcq_Save_Result_Que = "Mcq_Save_Result_Que";

    private static final String save_result_que_id = "save_result_que_id";
    private static final String save_result_que_serv_id = "save_result_que_serv_id";
    private static final String save_result_que_user_ans = "save_result_que_user_ans";
    private static final String save_result_que_take_time = "save_result_que_take_time";
    private static final String save_result_que_get_mark = "save_result_que_get_mark";
    private static final String save_result_que_user_action = "save_result_que_user_action";
    /**
     * Ties each question row to one saved exam result; the update and the reader both filter on
     * this column.
     */
    private static final String save_save_result_id = "save_save_result_id";

    public Save_Result_Que(Context context) {
        super(context, "Mcq_DB", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Inserts one question row and returns its row id as int: -1 when the insert fails, or 0 if an
     * exception stops it first. The row id column is not set here.
     */
    public int add_Save_Result_Que(Save_Result_Que_been obj) {
        int rtrn = 0;

        SQLiteDatabase db = this.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();

            values.put(save_save_result_id, obj.getSave_save_result_id()); // save result id
            values.put(save_result_que_serv_id, obj.getSave_result_que_serv_id()); // que id
            values.put(save_result_que_user_ans, obj.getSave_result_que_user_ans()); // user ans
            values.put(save_result_que_take_time, obj.getSave_result_que_take_time()); // take time
            values.put(save_result_que_get_mark, obj.getSave_result_que_get_mark()); // get marks
            values.put(save_result_que_user_action, obj.getSave_result_que_user_action()); // action

            rtrn = (int) db.insert(Mcq_Save_Result_Que, null, values);

            Log.d("add Mcq_Save_Result_Que msg", "" + rtrn);
        } catch (SQLiteException e) {
            Log.e("error in add Mcq_Save_Result_Que ", "error in add Mcq_Save_Result_Que");
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
        return rtrn;
    }

    /**
     * Updates mark, time, action and answer of the question matching both save_exam_id and que_id;
     * a pair with no stored row is not inserted, and the logged count is then 0.
     */
    public void update_Save_Result_Que(Save_Result_Que_been obj, int save_exam_id, int que_id) {

        ContentValues value = new ContentValues();

        SQLiteDatabase db = this.getWritableDatabase();
        try {


            value.put(save_result_que_get_mark, obj.getSave_result_que_get_mark()); // get mark
            value.put(save_result_que_take_time, obj.getSave_result_que_take_time()); // take time
            value.put(save_result_que_user_action, obj.getSave_result_que_user_action()); // action
            value.put(save_result_que_user_ans, obj.getSave_result_que_user_ans()); // user ans

            int i = db.update(Mcq_Save_Result_Que, value,
                    save_save_result_id + " = " + save_exam_id + " AND " +
                            save_result_que_serv_id + " = " + que_id, null);
            Log.e("msg update_Save_Exam_Result_Que", " update_Save_Exam_Result_Que = " + i);
        } catch (SQLiteException e) {
            Log.e("error in update_Save_Exam_Result_Que ", "error in update_Save_Exam_Result_Que");
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
    }

    /**
     * string is the saved-result id bound to the ? placeholder, and context is handed to a new
     * Que_Database for each row.
     */
    public List<Que_been> get_save_result_que(String string, Context context) {
        String selectQuery = " SELECT * FROM " + Mcq_Save_Result_Que + " WHERE " + save_save_result_id + " = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(string)});
        List<Que_been> lst_que = new ArrayList<Que_been>();
        try {

            if (cursor.moveToFirst()) {
                do {
                    Que_been objq = new Que_been();
                    // Column 2 holds the question server id; positions 2 to 6 assume the table
                    // stores que_serv_id, user_ans, take_time, get_mark and user_action in that
                    // order after two leading columns.
                    objq.setQue_id(cursor.getInt(2));

                    Que_Database data_SQee = new Que_Database(context);
                    // The bean returned by get_que replaces objq, so everything except the four
                    // fields set below comes from Que_Database.
                    objq = data_SQee.get_que(cursor.getInt(2));
                    objq.setUser_ans(cursor.getString(3));
                    objq.setTime_take(cursor.getString(4));
                    objq.setGet_mark(cursor.getString(5));
                    objq.setUser_action(cursor.getString(6));
                    lst_que.add(objq);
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
        // The list keeps cursor order and is empty when no row has this result id.
        return lst_que;

    }

}
