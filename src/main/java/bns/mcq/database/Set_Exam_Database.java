/*
 * Stores exam definitions and, for each exam, how many questions were picked from each chapter, in
 * two tables of the shared Mcq_DB file. An exam row is inserted with set_exam, and its returned
 * row id keys the chapter rows. Those rows are written by add_Exam_Chap_data and changed by the
 * update and delete methods. get_exam_chap_details, get_exam_chap_id and get_chap_selected_que
 * read them back. Each method opens the database, runs one statement and closes it in finally, so
 * no connection is held between calls. Errors are printed and swallowed, so callers see 0, -1 or
 * an empty collection.
 */
package bns.mcq.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import bns.mcq.been.Set_Exam_Chap_been;
import bns.mcq.been.Set_Exam_been;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Set_Exam_Database extends SQLiteOpenHelper {

    public Set_Exam_Database(Context context) {
        super(context, "Mcq_DB", null , 1);
    }


    /**
     * onCreate and onUpgrade do nothing, so Set_Exam and Set_Exam_Chap must already exist in
     * Mcq_DB at version 1; otherwise every statement throws, which the methods catch and turn into
     * an empty or zero result.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * The read methods use SELECT * with positional getInt/getString, so they depend on the
     * tables' column order as well as on these names.
     */
    private static final String Set_Exam = "Set_Exam";
    private static final String exam_id = "exam_id";
    private static final String exam_name = "exam_name";
    private static final String exam_total_ques = "exam_total_ques";
    private static final String exam_add_datetime = "exam_add_datetime";
    private static final String exam_subject_id = "exam_subject_id";
    private static final String exam_subject = "exam_subject";

    private static final String Set_Exam_Chap = "Set_Exam_Chap";
    private static final String chap_exam_id = "chap_exam_id";
    private static final String chapter_server_id = "chapter_server_id";
    private static final String chap_slt_que = "chap_slt_que";

    /**
     * exam_id is not put, so the table assigns it; the result is the new row id, -1 if SQLite
     * refuses the row, or 0 if an exception is thrown before insert returns.
     */
    public long set_exam(String exm_name, int exm_total_que, String dateime, int sub_id, String subject){
        SQLiteDatabase db = getWritableDatabase();

        int rtrn=0;
        try {
            ContentValues cv = new ContentValues();
            cv.put(Set_Exam_Database.exam_name, exm_name);
            cv.put(Set_Exam_Database.exam_total_ques, exm_total_que);
            cv.put(Set_Exam_Database.exam_add_datetime, dateime);
            cv.put(Set_Exam_Database.exam_subject_id, sub_id);
            cv.put(Set_Exam_Database.exam_subject, subject);

            long row = db.insert(Set_Exam, null, cv);

            // The row id passes through an int before being returned as long, e.g. row 7 comes
            // back as 7 and -1 stays -1.
            rtrn= (int) row;
        } catch (SQLiteException e){
            Log.e("error in add exam ", "error in add exam");
            e.printStackTrace();
        } catch (Exception ex){
            ex.printStackTrace();
        } finally {
            // Runs on success and failure alike; the next call reopens the database through the
            // helper.
            db.close();
        }

        return rtrn;
    }

    /**
     * Sets only the question total of the exam whose exam_id equals exm_id and returns the rows
     * changed: 1 for an existing exam, 0 when none matches or an exception occurs.
     */
    public long update_set_exam(int exm_id, int total_que){
        SQLiteDatabase db = getWritableDatabase();

        int rtrn = 0;
        try {
            ContentValues cv = new ContentValues();
            cv.put(Set_Exam_Database.exam_total_ques, total_que);
            rtrn = db.update(Set_Exam, cv, exam_id+" = "+exm_id,null);
        } catch (SQLiteException e){
            e.printStackTrace();
        } catch (Exception ex){
            ex.printStackTrace();
        } finally {
            db.close();
        }
        return  rtrn;
    }

    /**
     * Column 0 maps to the exam id, 1 to the chapter server id and 2 to the selected count; an
     * exam with no chapter rows gives an empty list, never null.
     */
    public List<Set_Exam_Chap_been> get_exam_chap_details(int exam_id){

        List<Set_Exam_Chap_been> lst = new ArrayList<>();

        String str = "SELECT * FROM " + Set_Exam_Chap + " WHERE " + Set_Exam_Database.chap_exam_id;
        str += " = " + exam_id;

        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(str, null);

        try {
            if(cursor.moveToFirst()){
                do{
                    Set_Exam_Chap_been been = new Set_Exam_Chap_been();
                    been.setExam_id(cursor.getInt(0));
                    been.setChap_ser_id(cursor.getInt(1));
                    been.setSlt_que(cursor.getInt(2));

                    lst.add(been);
                }while (cursor.moveToNext());
            }
        } catch (SQLiteException e){
            Log.e("error in get que", "error in get que");
            e.printStackTrace();
        } catch (Exception ex){
            ex.printStackTrace();
        } finally {
            cursor.close();
            db.close();
        }

        return lst;
    }

    /**
     * Returns column 1 of the matching row, which get_exam_chap_details reads as the chapter
     * server id, so the result is chap_s_id itself or 0, e.g. exam 3 with chapter 12 stored gives
     * 12 and unstored gives 0.
     */
    public int get_exam_chap_id(int exm_id, int chap_s_id){
        String str = "SELECT * FROM " + Set_Exam_Chap + " WHERE " + Set_Exam_Database.chap_exam_id;
        str += " = " + exm_id + " AND " + Set_Exam_Database.chapter_server_id+" = "+chap_s_id ;

        Log.e("Query", str);

        int chap_id = 0;
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(str, null);

        try {
            // If the pair is stored more than once, the last row's value is kept.
            if(cursor.moveToFirst()){
                do{
                    chap_id = cursor.getInt(1);
                }while (cursor.moveToNext());
            }
        } catch (SQLiteException e){
            e.printStackTrace();
        } catch (Exception ex){
            ex.printStackTrace();
        } finally {
            cursor.close();
            db.close();
        }

        return chap_id;
    }

    /**
     * Does not first look for an existing exam and chapter pair, so whether a repeat is refused
     * depends on the table's constraints; returns the row id, -1 on refusal, 0 on exception.
     */
    public long add_Exam_Chap_data(int exm_id, int chap_ser_id, int slt_ques){
        int rtrn = 0;
        SQLiteDatabase db = getWritableDatabase();
        try {

            ContentValues cv = new ContentValues();
            cv.put(chap_exam_id, exm_id);
            cv.put(chapter_server_id, chap_ser_id);
            cv.put(chap_slt_que, slt_ques);

            long row = db.insert(Set_Exam_Chap, null, cv);
            rtrn = (int) row;
        } catch (SQLiteException e){
            e.printStackTrace();
        } catch (Exception ex){
            ex.printStackTrace();
        } finally {
            db.close();
        }
        return rtrn;
    }

    /**
     * Changes only the selected count of one exam and chapter pair; 0 means no such pair or a
     * failure, and no row is inserted in that case.
     */
    public long update_add_exm_chap_data(int exm_id, int chap_s_id, int slt_ques){
        SQLiteDatabase db = getWritableDatabase();

        int rtrn = 0;
        try {
            ContentValues cv = new ContentValues();
            cv.put(Set_Exam_Database.chap_slt_que, slt_ques);
            rtrn = db.update(Set_Exam_Chap, cv, chap_exam_id+" = "+exm_id+" AND "+chapter_server_id+" = "+chap_s_id,null);
        } catch (SQLiteException e){
            e.printStackTrace();
        } catch (Exception ex){
            ex.printStackTrace();
        } finally {
            db.close();
        }
        return  rtrn;
    }

    /**
     * Returns the rows removed, 0 when the pair is absent or deletion fails.
     */
    public int delete_add_exm_chap_data(int exm_id, int chap_s_id){
        SQLiteDatabase db = getWritableDatabase();

        int rtrn = 0;
        try {
            rtrn = db.delete(Set_Exam_Chap, chap_exam_id+" = "+exm_id+" AND "+chapter_server_id+" = "+chap_s_id,null);
        } catch (SQLiteException e){
            e.printStackTrace();
        } catch (Exception ex){
            ex.printStackTrace();
        } finally {
            db.close();
        }
        return  rtrn;
    }

    /**
     * Columns 0 to 5 map by position to id, name, total questions, date-time text, subject id and
     * subject name; a writable handle is opened even though the method only reads.
     */
    public List<Set_Exam_been> get_set_exam_data(){
        String query = "SELECT * FROM " + Set_Exam_Database.Set_Exam;
        Log.e("Query", query);

        SQLiteDatabase db = getWritableDatabase();
        List<Set_Exam_been> lst_set_data = new ArrayList<>();

        Cursor cursor = null;
        try {
            cursor = db.rawQuery(query, null);

            if(cursor.moveToFirst()){
                do{
                    Set_Exam_been been = new Set_Exam_been();
                    been.setExam_id(cursor.getInt(0));
                    been.setExam_name(cursor.getString(1));
                    been.setExam_total_ques(cursor.getInt(2));
                    been.setExam_add_datetime(cursor.getString(3));
                    been.setExam_subject_id(cursor.getInt(4));
                    been.setExam_subject(cursor.getString(5));

                    lst_set_data.add(been);
                }while (cursor.moveToNext());
            }
        } catch (SQLiteException e){
            e.printStackTrace();
        } catch (Exception ex){
            ex.printStackTrace();
        } finally {
            cursor.close();
            db.close();
        }

        return lst_set_data;
    }

    /**
     * Same mapping as get_set_exam_data but filtered, e.g. sub_id 4 builds "SELECT * FROM Set_Exam
     * WHERE exam_subject_id = 4"; no matching exam gives an empty list.
     */
    public List<Set_Exam_been> get_set_exam_data_by_sub(int sub_id){
        String query = "SELECT * FROM " + Set_Exam_Database.Set_Exam;
        query += " WHERE " + Set_Exam_Database.exam_subject_id + " = "+ sub_id;

        Log.e("Query", query);

        SQLiteDatabase db = getWritableDatabase();
        List<Set_Exam_been> lst_set_data = new ArrayList<>();

        Cursor cursor = null;
        try {
            cursor = db.rawQuery(query, null);

            if(cursor.moveToFirst()){
                do{
                    Set_Exam_been been = new Set_Exam_been();
                    been.setExam_id(cursor.getInt(0));
                    been.setExam_name(cursor.getString(1));
                    been.setExam_total_ques(cursor.getInt(2));
                    been.setExam_add_datetime(cursor.getString(3));
                    been.setExam_subject_id(cursor.getInt(4));
                    been.setExam_subject(cursor.getString(5));

                    lst_set_data.add(been);
                }while (cursor.moveToNext());
            }
        } catch (SQLiteException e){
            e.printStackTrace();
        } catch (Exception ex){
            ex.printStackTrace();
        } finally {
            cursor.close();
            db.close();
        }

        return lst_set_data;
    }

    /**
     * If two rows share a chapter server id, put keeps the later row's count; an exam with no rows
     * yields an empty map.
     */
    public HashMap<Integer, Integer> get_chap_selected_que(int exam_idd){
        String query = "SELECT * FROM " + Set_Exam_Database.Set_Exam_Chap;
        query += " WHERE " + Set_Exam_Database.chap_exam_id + " = "+ exam_idd;

        Log.e("Query", query);

        SQLiteDatabase db = getReadableDatabase();
        HashMap<Integer, Integer> pass_h = new HashMap<>();

        Cursor cursor = null;
        try {
            cursor = db.rawQuery(query, null);

            if(cursor.moveToFirst()){
                do{
                    // chapter server id -> selected question count
                    pass_h.put(cursor.getInt(1), cursor.getInt(2));
                }while (cursor.moveToNext());
            }
        } catch (SQLiteException e){
            e.printStackTrace();
        } catch (Exception ex){
            ex.printStackTrace();
        } finally {
            cursor.close();
            db.close();
        }

        return pass_h;
    }
}
