/*
 * Keeps student profiles in the Mcq_Student table of Mcq_DB and reads them back. add_student
 * writes one row from a Student_been, and get_student_details reads the row for a given server id.
 * student_cnt and student_server_id read the whole table with no filter. Each method opens and
 * closes the database itself and turns exceptions into default results: 0, -1 or an empty bean.
 */
package bns.mcq.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import bns.mcq.been.Student_been;

public class Student_Database extends SQLiteOpenHelper {

    public Student_Database(Context context) {
        super(context, "Mcq_DB", null, 1);
    }


    /**
     * onCreate and onUpgrade are empty, so Mcq_Student must already exist in Mcq_DB; if it does
     * not, each query throws SQLiteException, which the methods catch and log.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Names are used on insert, but reads take columns by position 0 to 11 in this declared order,
     * with stud_id at position 0.
     */
    private static final String Mcq_Student = "Mcq_Student";
    private static final String stud_id = "stud_id";
    private static final String stud_server_id = "stud_server_id";
    private static final String stud_std_id = "stud_std_id";
    private static final String stud_std_server_id = "stud_std_server_id";
    private static final String stud_name = "stud_name";
    private static final String stud_std = "stud_std";
    private static final String stud_mo_no = "stud_mo_no";
    private static final String stud_email = "stud_email";
    private static final String stud_authokey = "stud_authokey";
    private static final String stud_school_regis_id = "stud_school_regis_id";
    private static final String stud_enroll_no = "stud_enroll_no";
    private static final String stud_join_date = "stud_join_date";

    /**
     * Puts every bean field except stud_id, which the table assigns; returns the new row id, -1 if
     * SQLite refuses the row, or 0 if an exception is thrown before insert returns.
     */
    public long add_student(Student_been been){
        SQLiteDatabase db = this.getWritableDatabase();

        long rtrn = 0;
        try {

            ContentValues cv = new ContentValues();
            cv.put(Student_Database.stud_server_id, been.getStud_server_id());
            cv.put(Student_Database.stud_std_id, been.getStud_std_id());
            cv.put(Student_Database.stud_std_server_id, been.getStud_std_server_id());
            cv.put(Student_Database.stud_std, been.getStud_std());
            cv.put(Student_Database.stud_name, been.getStud_name());
            cv.put(Student_Database.stud_mo_no, been.getStud_mo_no());
            cv.put(Student_Database.stud_email, been.getStud_email());
            cv.put(Student_Database.stud_authokey, been.getStud_authokey());
            cv.put(Student_Database.stud_school_regis_id, been.getStud_school_regis_id());
            cv.put(Student_Database.stud_enroll_no, been.getStud_enroll_no());
            cv.put(Student_Database.stud_join_date, been.getStud_join_date());

            rtrn = db.insert(Student_Database.Mcq_Student, null, cv);

            Log.d("add stud msg" , (rtrn)+"");

        }  catch (SQLiteException e){
            Log.e("error in add student ", "error in add student");
            e.printStackTrace();
        } catch (Exception ex){
            ex.printStackTrace();
        } finally {
            db.close();
        }

        return rtrn;
    }

    /**
     * The bean is created before the query, so no match returns an empty bean rather than null; if
     * several rows share the server id, each pass overwrites the fields and the last row wins.
     */
    public Student_been get_student_details(int stud_s_id){
        SQLiteDatabase db = getReadableDatabase();
        Student_been been = new Student_been();
        Cursor cursor = null;

        try {
            String get_std = "SELECT * FROM " + Student_Database.Mcq_Student+" WHERE "+ stud_server_id +" = "+stud_s_id;
            Log.e("Sqlite" , "get_student_details = " + get_std);
            cursor = db.rawQuery(get_std, null);

            if(cursor.moveToFirst()){
                do {
                    been.setStud_id(cursor.getInt(0));
                    been.setStud_server_id(cursor.getInt(1));
                    been.setStud_std_id(cursor.getInt(2));
                    been.setStud_std_server_id(cursor.getInt(3));
                    been.setStud_name(cursor.getString(4));
                    been.setStud_std(cursor.getString(5));
                    been.setStud_mo_no(cursor.getString(6));
                    been.setStud_email(cursor.getString(7));
                    been.setStud_authokey(cursor.getString(8));
                    been.setStud_school_regis_id(cursor.getString(9));
                    been.setStud_enroll_no(cursor.getString(10));
                    been.setStud_join_date(cursor.getString(11));
                } while (cursor.moveToNext());
            }

        } catch (SQLiteException e){
            Log.e("error in cnt student ", "error in cnt student");
            e.printStackTrace();
        } catch (Exception ex){
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }

        return been;
    }

    /**
     * Counts rows by fetching the whole table and taking the cursor's getCount; 0 when the table
     * is empty or the query fails.
     */
    public int student_cnt(){
        int cnt = 0;

        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = null;
        try {
            String get_std = "SELECT * FROM " + Student_Database.Mcq_Student;
            cursor = db.rawQuery(get_std, null);

            cnt = cursor.getCount();
        } catch (SQLiteException e){
            Log.e("error in cnt student ", "error in cnt student");
            e.printStackTrace();
        } catch (Exception ex){
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }

        return cnt;
    }

    /**
     * No filter is applied, so the result depends only on row order; with rows holding server ids
     * 5 then 9 it returns 9, and with no rows it returns 0.
     */
    public int student_server_id(){
        int id = 0;
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = null;
        try {
            String get_std = "SELECT * FROM " + Student_Database.Mcq_Student;
            Log.e("Sqlite" , "student_server_id = " + get_std);
            cursor = db.rawQuery(get_std, null);

            // keeps the server id of the last stored row
            if(cursor.moveToFirst()){
                do {
                    id = cursor.getInt(1);
                } while (cursor.moveToNext());
            }
        } catch (SQLiteException e){
            Log.e("error in cnt student ", "error in cnt student");
            e.printStackTrace();
        } catch (Exception ex){
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }

        return id;
    }

}
