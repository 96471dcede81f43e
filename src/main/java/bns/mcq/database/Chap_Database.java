/*
 * Keeps chapter records in the Mcq_Chap table of the Mcq_DB database, which the other helpers in
 * this package also open. The helper creates and upgrades nothing, so the table must already exist
 * when add_chap or get_chap_list runs. add_chap writes one bean as a row. get_chap_list reads one
 * subject's rows back into beans and, for an exam, merges in per-chapter selected-question counts
 * from Set_Exam_Database. Each method opens its own database handle and closes it in finally.
 */
package bns.mcq.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import bns.mcq.been.Chap_been;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Chap_Database extends SQLiteOpenHelper{
	
	private static final String Mcq_Chap = "Mcq_Chap";
	
	/**
	 * Column names in table order; get_chap_list reads columns by position, so the table's column
	 * order must follow this list, with chap_id at index 0 and chap_last_update_date at index 11.
	 */
	private static final String chap_id = "chap_id";
	private static final String chap_server_id = "chap_server_id";
	private static final String chap_std_id = "chap_std_id";
	private static final String chap_std_server_id = "chap_std_server_id";
	private static final String chap_std_name = "chap_std_name";
	private static final String chap_sub_id = "chap_sub_id";
	private static final String chap_sub_server_id = "chap_sub_server_id";
	private static final String chap_sub_name = "chap_sub_name";
	private static final String chap_name = "chap_name";
	private static final String chap_remark = "chap_remark";
	private static final String chap_entry_date = "chap_entry_date";
	private static final String chap_last_update_date = "chap_last_update_date";
	
	public Chap_Database(Context context) {
		// Uses the same file name and version 1 as the other helpers; with an empty onUpgrade, no
		// migration ever runs from here.
		super(context, "Mcq_DB", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
	
	public long add_chap(Chap_been been) {
		// Stays 0 if an exception is thrown before insert returns; insert itself yields -1 on
		// failure and otherwise the new row id.
		long rtrn = 0;
		SQLiteDatabase db = getWritableDatabase();
		try {
			
			ContentValues values = new ContentValues();
			
			
			// chap_id is not put, so its value comes from the table definition.
			values.put(chap_server_id, been.getChap_server_id());
			values.put(chap_std_id, been.getChap_std_id());
			values.put(chap_std_server_id, been.getChap_std_server_id());	
			values.put(chap_std_name, been.getChap_std_name());	
			values.put(chap_sub_id, been.getChap_sub_id());
			values.put(chap_sub_server_id, been.getChap_sub_server_id());
			values.put(chap_sub_name, been.getChap_sub_name());
			values.put(chap_name, been.getChap_name());	
			values.put(chap_remark, been.getChap_remark());
			values.put(chap_entry_date, been.getChap_entry_date());
			values.put(chap_last_update_date, been.getChap_last_update_date());
			
			rtrn = db.insert(Mcq_Chap, null, values);
			
			Log.d("add chap msg", "" + rtrn);
			
		} catch (SQLiteException e) {
			Log.e("error in add chap ", "error in add chap");
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.close();
		}
		return rtrn;
	}
	
	/* Chapters of a subject; with an exam id, also the number of questions selected per chapter */ 
	@SuppressWarnings("null")
	public List<Chap_been> get_chap_list(Context context, int sub_ser_id, int exm_id) {
		// sub_ser_id is an int, so only a number is spliced into the WHERE clause.
		String get_url = "SELECT * FROM "
				+ Mcq_Chap
				+ " WHERE " + chap_sub_server_id + " = " + sub_ser_id;

		Log.e("get chapter", "" + get_url);
		SQLiteDatabase db = getWritableDatabase();
		List<Chap_been> chap_lst = new ArrayList<Chap_been>();
		
		HashMap<Integer, Integer> get_h = new HashMap<Integer, Integer>();
		
		// Exam id -1 means no exam: the map stays empty and every chapter's selected count is set
		// to 0.
		if(exm_id != -1) {
			Set_Exam_Database exp_db = new Set_Exam_Database(context);
			
			get_h = exp_db.get_chap_selected_que(exm_id);
		}
		
		try {
			Cursor cursor = db.rawQuery(get_url, null);

			if (cursor.moveToFirst()) {
				do {
					Chap_been been = new Chap_been();
					
					been.setChap_id(cursor.getInt(0));
					been.setChap_server_id(cursor.getInt(1));
					been.setChap_std_id(cursor.getInt(2));
					been.setChap_std_server_id(cursor.getInt(3));
					been.setChap_std_name(cursor.getString(4));
					been.setChap_sub_id(cursor.getInt(5));
					been.setChap_sub_server_id(cursor.getInt(6));
					been.setChap_sub_name(cursor.getString(7));
					been.setChap_name(cursor.getString(8));
					been.setChap_remark(cursor.getString(9));
					been.setChap_entry_date(cursor.getString(10));
					been.setChap_last_update_date(cursor.getString(11));
					been.setChecked(false);
					
					// With an exam, the chapter's server id (column 1) is the map key; for a map
					// {12=3}, the chapter with server id 12 gets 3, while one with server id 13
					// keeps Chap_been's default count.
					if(exm_id != -1) {
						if(get_h.containsKey(cursor.getInt(1))) {
							been.setSlected_que_cnt(get_h.get(cursor.getInt(1)));
						} 
					} else {
						been.setSlected_que_cnt(0);
					}
					
					chap_lst.add(been);
				} while (cursor.moveToNext());
			}
			// Closed only when the loop finishes without throwing.
			cursor.close();
			
		} catch (SQLiteException e) {
			Log.e("error in get chap lst", "error in get chap lst");
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Closing here means the next call reopens the database through the helper.
			db.close();
		}
		return chap_lst;
	}
	
}
