/*
 * Saves subjects, each tied to a standard's server id, in the Mcq_Sub table of Mcq_DB and lists
 * them per standard. add_sub writes one row per Sub_been, and get_sub_list reads back every row
 * whose sub_std_server_id matches. Both open and close the database on each call and print and
 * swallow errors, returning 0, -1 or an empty list instead.
 */
package bns.mcq.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import bns.mcq.been.Sub_been;

import java.util.ArrayList;
import java.util.List;

public class Sub_Database extends SQLiteOpenHelper{

    public Sub_Database(Context context) {
        super(context, "Mcq_DB", null , 1);
    }


    /**
     * Empty like the other helpers on Mcq_DB, so Mcq_Sub has to exist already; a missing table
     * makes each call throw, which is caught.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    private static final String Mcq_Sub  = "Mcq_Sub";
    private static final String sub_id  = "sub_id";
    private static final String sub_server_id  = "sub_server_id";
    private static final String sub_std_id  = "sub_std_id";
    private static final String sub_std_server_id  = "sub_std_server_id";
    private static final String sub_std_name  = "sub_std_name";
    private static final String sub_name  = "sub_name";
    private static final String sub_remark  = "sub_remark";
    private static final String sub_entry_date  = "sub_entry_date";
    private static final String sub_last_update_date  = "sub_last_update_date";

    /**
     * Stores every bean field except sub_id, which the table assigns; returns the row id from
     * insert, -1 if SQLite refuses the row, or 0 if an exception is thrown first.
     */
    public long add_sub(Sub_been been){
        SQLiteDatabase db = this.getWritableDatabase();

        long rtrn = 0;
        try {
            ContentValues cv = new ContentValues();

            cv.put(Sub_Database.sub_server_id, been.getSub_server_id());
            cv.put(Sub_Database.sub_std_id, been.getSub_std_id());
            cv.put(Sub_Database.sub_std_server_id, been.getSub_std_server_id());
            cv.put(Sub_Database.sub_std_name, been.getSub_std_name());
            cv.put(Sub_Database.sub_name, been.getSub_name());
            cv.put(Sub_Database.sub_remark, been.getSub_remark());
            cv.put(Sub_Database.sub_entry_date, been.getSub_entry_date());
            cv.put(Sub_Database.sub_last_update_date, been.getSub_last_update_date());

            rtrn = db.insert(Sub_Database.Mcq_Sub, null, cv);

            Log.d("add subject msg", (rtrn)+"");
        } catch (SQLiteException e){
            Log.e("error in add subject ", "error in add subject");
            e.printStackTrace();
        } catch (Exception ex){
            ex.printStackTrace();
        } finally {
            db.close();
        }

        return rtrn;
    }

    /**
     * Filters on the standard's server id, e.g. std_ser_id 2 builds "SELECT * FROM Mcq_Sub WHERE
     * sub_std_server_id = 2"; an unknown id or a failed query gives an empty list.
     */
    public List<Sub_been> get_sub_list(int std_ser_id){
        String get_url = "SELECT * FROM " + Sub_Database.Mcq_Sub + " WHERE "+ sub_std_server_id + " = "+std_ser_id;
        Log.e("SQLite Query", "get_sub_list = "+get_url);

        SQLiteDatabase db = this.getWritableDatabase();
        List<Sub_been> sub_lst = new ArrayList<>();
        try {

            Cursor cursor = db.rawQuery(get_url, null);

            if(cursor.moveToFirst()){
                do{
                    Sub_been been = new Sub_been();

                    // Fields come from fixed positions 0 to 8, with position 1 read as the
                    // standard's server id and 2 as the subject's server id, so each bean is
                    // filled correctly only if the table declares its columns in that order.
                    been.setSub_id(cursor.getInt(0));
                    been.setSub_std_server_id(cursor.getInt(1));
                    been.setSub_server_id(cursor.getInt(2));
                    been.setSub_std_id(cursor.getInt(3));
                    been.setSub_std_name(cursor.getString(4));
                    been.setSub_name(cursor.getString(5));
                    been.setSub_remark(cursor.getString(6));
                    been.setSub_entry_date(cursor.getString(7));
                    been.setSub_last_update_date(cursor.getString(8));

                    sub_lst.add(been);

                }while (cursor.moveToNext());
            }
            cursor.close();
        } catch (SQLiteException e){
            Log.e("error in get sub lst", "error in sub lst url");
            e.printStackTrace();
        } catch (Exception ex){
            ex.printStackTrace();
        } finally {
            db.close();
        }

        return sub_lst;
    }

}
