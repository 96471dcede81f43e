/*
 * Keeps level records in the Mcq_Level table of the shared Mcq_DB database; each row is tied to a
 * standard, a subject and a chapter by local id, server id and name. The helper creates and
 * upgrades nothing, so its tables must already exist. Both list readers map columns by position
 * into Level_been and, for each row, call get_level_que_cnt to count matching Mcq_Que rows.
 * get_level_list also filters by chapter server id and can merge exam-selected counts, while
 * get_all_level_list reads every level. Each method opens a handle and closes it in finally.
 */
package bns.mcq.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import bns.mcq.been.Level_been;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Level_Database extends SQLiteOpenHelper{

	private static final String Mcq_Level = "Mcq_Level";
	
	/**
	 * Column names in table order; the readers fetch by index, so level_id is column 0 and
	 * level_last_update_date is column 14.
	 */
	private static final String level_id = "level_id";
	private static final String level_server_id = "level_server_id";
	private static final String level_std_id = "level_std_id";
	private static final String level_std_server_id = "level_std_server_id";
	private static final String level_std_name = "level_std_name";
	private static final String level_sub_id = "level_sub_id";
	private static final String level_sub_server_id = "level_sub_server_id";
	private static final String level_sub_name = "level_sub_name";
	private static final String level_chap_id = "level_chap_id";
	private static final String level_chap_server_id = "level_chap_server_id";
	private static final String level_chap_name = "level_chap_name";
	private static final String level_name = "level_name";
	private static final String level_remark = "level_remark";
	private static final String level_entry_date = "level_entry_date";
	private static final String level_last_update_date = "level_last_update_date";

	public Level_Database(Context context) {
		// Opens the same file, at version 1, as the chapter and group helpers.
		super(context, "Mcq_DB", null, 1);
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
	
	public long add_level(Level_been been) {
		// Stays 0 if an exception is thrown before insert returns; insert yields -1 on failure and
		// otherwise the new row id.
		long rtrn = 0;
		SQLiteDatabase db = getWritableDatabase();
		try {
			
			ContentValues values = new ContentValues();
			
			// level_id is left out, so its value comes from the table definition.
			values.put(level_server_id, been.getLevel_server_id());
			values.put(level_std_id, been.getLevel_std_id());
			values.put(level_std_server_id, been.getLevel_std_server_id());
			values.put(level_std_name, been.getLevel_std_name());	
			values.put(level_sub_id, been.getLevel_sub_id());
			values.put(level_sub_server_id, been.getLevel_sub_server_id());
			values.put(level_sub_name, been.getLevel_sub_name());
			values.put(level_chap_id, been.getLevel_chap_id());	
			values.put(level_chap_server_id, been.getLevel_chap_server_id());
			values.put(level_chap_name, been.getLevel_chap_name());
			values.put(level_name, been.getLevel_name());
			values.put(level_remark, been.getLevel_remark());	
			values.put(level_entry_date, been.getLevel_entry_date());
			values.put(level_last_update_date, been.getLevel_last_update_date());
			
			rtrn = db.insert(Mcq_Level, null, values);
			
			Log.d("add level msg", "" + rtrn);
			
		} catch (SQLiteException e) {
			Log.e("error in add level ", "error in add level");
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.close();
		}
		return rtrn;
	}

	@SuppressWarnings("null")
	public List<Level_been> get_level_list(Context context, int chap_ser_id, int exm_id) {
		// chap_ser_id is an int, so only a number is spliced into the WHERE clause.
		String get_url = "SELECT * FROM "
				+ Mcq_Level
				+ " WHERE " + level_chap_server_id + " = " + chap_ser_id; 

		Log.e("get level", "" + get_url);
		SQLiteDatabase db = getWritableDatabase();
		List<Level_been> level_lst = new ArrayList<Level_been>();
		
		HashMap<Integer, Integer> get_h = new HashMap<Integer, Integer>();
				
		// Exam id -1 skips the lookup; the map stays empty and every level's selected count
		// becomes 0.
		if(exm_id != -1) {
			Set_Exam_Database exp_db = new Set_Exam_Database(context);
			
			get_h = exp_db.get_chap_selected_que(exm_id);
		}
		
		try {
			Cursor cursor = db.rawQuery(get_url, null);

			if (cursor.moveToFirst()) {
				do {
					Level_been been = new Level_been();
					
					been.setLevel_id(cursor.getInt(0));
					been.setLevel_server_id(cursor.getInt(1));
					been.setLevel_std_id(cursor.getInt(2));
					been.setLevel_std_server_id(cursor.getInt(3));
					been.setLevel_std_name(cursor.getString(4));
					been.setLevel_sub_id(cursor.getInt(5));
					been.setLevel_sub_server_id(cursor.getInt(6));
					been.setLevel_sub_name(cursor.getString(7));
					been.setLevel_chap_id(cursor.getInt(8));
					been.setLevel_chap_server_id(cursor.getInt(9));
					been.setLevel_chap_name(cursor.getString(10));
					been.setLevel_name(cursor.getString(11));
					been.setLevel_remark(cursor.getString(12));
					been.setLevel_entry_date(cursor.getString(13));
					been.setLevel_last_update_date(cursor.getString(14));
					
					// Runs one extra count query per level row, so n levels cost n+1 queries in
					// total.
					been.setTotal_que_in_level(get_level_que_cnt(cursor.getInt(1)));
					
					been.setChecked(false);
					
					// With an exam, the level's server id (column 1) is the map key; for a map
					// {7=4}, level server id 7 gets 4, while a level absent from the map keeps
					// Level_been's default.
					if(exm_id != -1) {
						if(get_h.containsKey(cursor.getInt(1))) {
							been.setSlected_que_cnt(get_h.get(cursor.getInt(1)));
						} 
					} else {
						been.setSlected_que_cnt(0);
					}
					
					level_lst.add(been);
				} while (cursor.moveToNext());
			}
			// Closed only when the loop finishes without throwing.
			cursor.close();
			
		} catch (SQLiteException e) {
			Log.e("error in get level lst", "error in get level lst");
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.close();
		}
		return level_lst;
	}
	
	/* All levels, each with its question count */
	public List<Level_been> get_all_level_list(Context context) {
		// No WHERE clause, so every level row is returned.
		String get_url = "SELECT * FROM "
				+ Mcq_Level;

		Log.e("get level", "" + get_url);
		SQLiteDatabase db = getWritableDatabase();
		List<Level_been> level_lst = new ArrayList<Level_been>();
		
		try {
			
			Cursor cursor = db.rawQuery(get_url, null);

			if (cursor.moveToFirst()) {
				do {
					Level_been been = new Level_been();

					been.setLevel_id(cursor.getInt(0));
					been.setLevel_server_id(cursor.getInt(1));
					been.setLevel_std_id(cursor.getInt(2));
					been.setLevel_std_server_id(cursor.getInt(3));
					been.setLevel_std_name(cursor.getString(4));
					been.setLevel_sub_id(cursor.getInt(5));
					been.setLevel_sub_server_id(cursor.getInt(6));
					been.setLevel_sub_name(cursor.getString(7));
					been.setLevel_chap_id(cursor.getInt(8));
					been.setLevel_chap_server_id(cursor.getInt(9));
					been.setLevel_chap_name(cursor.getString(10));
					been.setLevel_name(cursor.getString(11));
					been.setLevel_remark(cursor.getString(12));
					been.setLevel_entry_date(cursor.getString(13));
					been.setLevel_last_update_date(cursor.getString(14));
					
					been.setTotal_que_in_level(get_level_que_cnt(cursor.getInt(1)));
					
					// No selected-question count is set here, so each bean keeps Level_been's
					// default.
					been.setChecked(false);
					
					level_lst.add(been);
				} while (cursor.moveToNext());
			}
			cursor.close();
			
		} catch (SQLiteException e) {
			Log.e("error in get level lst", "error in get level lst");
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.close();
		}
		return level_lst;
	}
	
	
	// Number of questions stored for the given level
			public int get_level_que_cnt(int level_s_id) {
				// Selects full rows only to count them; the result is the number of Mcq_Que rows
				// whose que_level_server_id equals level_s_id.
				String url = "SELECT * FROM  Mcq_Que WHERE  que_level_server_id =" + level_s_id;

				SQLiteDatabase db = this.getReadableDatabase();
				Cursor cursor = null;

				// Stays 0 when nothing matches or when the query throws.
				int total_que = 0;
				
				try {
					
					cursor = db.rawQuery(url, null);
					total_que = cursor.getCount();
					
				} catch (SQLiteException e) {
					Log.e("error in get chap que count", "error in get chap que count");
					
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					// cursor is still null if rawQuery threw.
					if (cursor != null) {
						cursor.close();
					}
					db.close();
				}
				
				return total_que;
			}

	
}
