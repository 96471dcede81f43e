/*
 * SQLite access to the Add_Exam table in the database file Mcq_DB at version 1. add_exam turns one
 * Add_Exam_Bean into a row, and get_exam_list reads back the rows that match a std id and a
 * subject id as beans. onCreate and onUpgrade do nothing, so the Add_Exam table must already exist
 * when these methods run. Each method opens the writable database and closes it before it returns
 * normally.
 */
package bns.mcq.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import bns.mcq.been.Add_Exam_Bean;

import java.util.ArrayList;
import java.util.List;

public class Add_Exam_Database extends SQLiteOpenHelper {

    //tables
    private static final String Add_Exam = "Add_Exam";

    //columns
    private static final String id = "id";
    private static final String ser_id = "ser_id";
    private static final String standard_id = "standard_id";
    private static final String subject_id = "subject_id";
    private static final String title = "title";
    private static final String question_ids = "question_ids";
    private static final String entry_date = "entry_date";
    private static final String last_updated_date = "last_updated_date";


    public Add_Exam_Database(Context context) {
        super(context, "Mcq_DB", null, 1);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    /**
     * Empty at version 1, so raising the version passed to super would run no migration.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }


    /**
     * Returns the new row id from insert, -1 if SQLite rejects the row, or 0 if an exception is
     * thrown first. id is left out of the values, so its value comes from the table definition.
     */
    public long add_exam(Add_Exam_Bean been) {
        long rtrn = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        try {

            ContentValues values = new ContentValues();
            values.put(ser_id, been.getSer_id());
            values.put(standard_id, been.getStandard_id());
            values.put(subject_id, been.getSubject_id());
            values.put(title, been.getTitle());
            values.put(question_ids, been.getQuestion_ids());
            values.put(entry_date, been.getEntry_date());
            values.put(last_updated_date, been.getLast_updated_date());
            rtrn = db.insert(Add_Exam, null, values);
            Log.d("add chap msg", "" + rtrn);
        } catch (SQLiteException exp) {
            Log.e("error in add exam ", "error in add exam");
            exp.printStackTrace();
        } catch (Exception exp) {
            exp.printStackTrace();
        } finally {
            // Closing in finally releases the connection even when insert throws. Caught
            // exceptions are only logged, so callers learn of failure only through the return
            // value.
            db.close();
        }
        return rtrn;
    }


    /**
     * Builds SQL by concatenating the two ints: std_id is compared as a number and subject_id is
     * quoted as text. For example, std_id 3 and subject_id 5 give WHERE standard_id = 3 AND
     * subject_id = '5'.
     */
    public List<Add_Exam_Bean> get_exam_list(Context context, int std_id, int subject_id) {
        String get_exam_list = "SELECT * FROM " + Add_Exam + " WHERE "
                + standard_id + " = " + std_id + " AND "
                + this.subject_id+" = '" + subject_id + "'"  ;
        Log.e("query",""+get_exam_list);
        SQLiteDatabase db = this.getWritableDatabase();
        // The query runs before the try, so an exception thrown here is not handled by the catches
        // below and reaches the caller.
        Cursor cursor = db.rawQuery(get_exam_list, null);
        List<Add_Exam_Bean> lst_exm = new ArrayList<>();

        try {
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    Add_Exam_Bean been = new Add_Exam_Bean();
                    // Columns are read by position, so the table's column order must be id,
                    // ser_id, standard_id, subject_id, title, question_ids, entry_date,
                    // last_updated_date.
                    been.setId(cursor.getString(0));
                    been.setSer_id(cursor.getString(1));
                    been.setStandard_id(cursor.getString(2));
                    been.setSubject_id(cursor.getString(3));
                    been.setTitle(cursor.getString(4));
                    been.setQuestion_ids(cursor.getString(5));
                    been.setEntry_date(cursor.getString(6));
                    been.setLast_updated_date(cursor.getString(7));
                    lst_exm.add(been);
                } while (cursor.moveToNext());
            }
        }
        // SQL EXCEPTION
        catch (SQLiteException exp) {
            Log.e("error in get_add_exam_list ", "error in get_add_exam_list");
            exp.printStackTrace();
        }
        // EXCEPTION
        catch (Exception exp) {
            exp.printStackTrace();
        } finally {
            // The cursor is closed before the database it reads from.
            cursor.close();
            db.close();
        }
        return lst_exm;
    }



}
