/*
 * Wraps a local SQLite database of multiple-choice questions held in the Mcq_Que table. Rows come
 * in through add_que and are pruned by delete_duplicate_data. They are read back as Que_been
 * objects chosen by level, by exam settings or by server id, and they are counted per subject or
 * chapter. update_que_attend writes the text flags that the counting methods later filter on with
 * the text true. Each public method opens its own database handle and closes it before returning,
 * so callers never hold a connection between calls.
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
import bns.mcq.been.Set_Exam_Chap_been;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Que_Database extends SQLiteOpenHelper{
	/**
	 * Mcq_Que is the table name and the other constants are its column names; the readers below
	 * address columns by position, from 0 (que_id) and 1 (que_server_id) through 24 (que_marks),
	 * so these positions must match the table's column order.
	 */
	private static final String que_server_id="que_server_id";
	private static final String Mcq_Que = "Mcq_Que";
	private static final String que_id="que_id";
	private static final String que_que="que_que";
	private static final String que_ans="que_ans";
	private static final String que_opt1="que_opt1";
	private static final String que_opt2="que_opt2";
	private static final String que_opt3="que_opt3";
	private static final String que_opt4="que_opt4";
	private static final String que_descri="que_descri";
	private static final String que_std_id="que_std_id";
	private static final String que_std_server_id="que_std_server_id";
	private static final String que_std_name="que_std_name";
	private static final String que_sub_id="que_sub_id";
	private static final String que_sub_server_id="que_sub_server_id";
	private static final String que_sub_name="que_sub_name";
	private static final String que_chap_id="que_chap_id";
	private static final String que_chap_server_id="que_chap_server_id";
	private static final String que_chap_name="que_chap_name";
	private static final String que_level_server_id="que_level_server_id";
	private static final String que_add_date="que_add_date";
	private static final String que_update_date="que_update_date";
	private static final String que_wrong_ans="que_wrong_ans";
	private static final String que_right_ans="que_right_ans";
	private static final String que_satus="que_satus";
	private static final String que_marks = "que_marks";
	
	
	/**
	 * Opens the database file named Mcq_DB at schema version 1.
	 */
	public Que_Database(Context context) {
		super(context, "Mcq_DB", null, 1);
	}

	/**
	 * Creates no tables, so every query in this class relies on Mcq_Que already existing in the
	 * Mcq_DB file.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		
	}

	/**
	 * Does nothing on a version change, so raising the version passed to the constructor leaves
	 * the schema as it is.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}
	
	
	/**
	 * Returns the value from SQLiteDatabase.insert, which is the new row id or -1 when the insert
	 * fails; it stays 0 if an exception is thrown before the insert returns.
	 */
	public long add_que(Que_been obj) {
		long rtrn=0;
		SQLiteDatabase db = this.getWritableDatabase();
		try {
			ContentValues values = new ContentValues();
			// The put order does not matter, because ContentValues maps each value to its column
			// by name; only the positional reads elsewhere depend on the table's column order.
			values.put(que_server_id,obj.getQue_server_id());
			values.put(que_que,obj.getQue_que());
			values.put(que_ans,obj.getQue_ans());
			values.put(que_marks,obj.getQue_mark());
			values.put(que_opt1,obj.getQue_opt1());
			values.put(que_opt2,obj.getQue_opt2());
			values.put(que_opt3,obj.getQue_opt3());
			values.put(que_opt4,obj.getQue_opt4());
			values.put(que_descri,obj.getQue_descri());
			values.put(que_std_id,obj.getQue_std_id());
			values.put(que_std_server_id,obj.getQue_std_server_id());
			values.put(que_std_name,obj.getQue_std_name());
			values.put(que_sub_id,obj.getQue_sub_id());
			values.put(que_sub_server_id,obj.getQue_sub_server_id());
			values.put(que_sub_name,obj.getQue_sub_name());
			values.put(que_chap_id,obj.getQue_chap_id());
			values.put(que_chap_server_id,obj.getQue_chap_server_id());
			values.put(que_chap_name,obj.getQue_chap_name());
			values.put(que_level_server_id,obj.getQue_level_server_id());
			values.put(que_add_date,obj.getQue_add_date());
			values.put(que_update_date,obj.getQue_update_date());
			values.put(que_wrong_ans,obj.getQue_wrong_ans());
			values.put(que_right_ans,obj.getQue_right_ans());
			values.put(que_satus,obj.getQue_satus());
			rtrn = db.insert(Mcq_Que, null, values);
			
			Log.d("add que msg",rtrn + "");
		} catch (SQLiteException e) {
			Log.e("error in add que ","error in add que");
			e.printStackTrace();
		}catch(Exception e){
			e.printStackTrace();
		} finally {
			// Closes the handle even after a failed insert, so no connection is left open.
			db.close();
		}
		return rtrn;
	}
	
	
	/**
	 * Counts the rows whose chapter server id equals chap_s_id by taking the row count of the
	 * SELECT * cursor; it returns 0 when nothing matches or the query throws.
	 */
	public int get_chap_que_cnt(int chap_s_id){
		int total_que = 0;
		String url = "SELECT * FROM  " + Mcq_Que +" WHERE  " + que_chap_server_id + " =" +chap_s_id;

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = null;
		try {
			cursor = db.rawQuery(url, null);
			total_que = cursor.getCount();
		} catch (SQLiteException e) {
			Log.e("error in get chap que count", "error in get chap que count");
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			db.close();
		}
		return total_que;
	}
	
	/**
	 * Counts the questions of one subject whose status column holds the text true, as written by
	 * update_que_attend through its attend argument.
	 */
	public int get_que_status_true_cnt(int sub_s_id){
		int total_que = 0;
		String url ="SELECT * FROM  "+Mcq_Que+" WHERE  "+que_sub_server_id+" = "+sub_s_id+" AND "+que_satus+" = \"true\"";

		Log.e("Call Query", url + "");
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = null;
		try {
			cursor = db.rawQuery(url, null);
			total_que = cursor.getCount();
		} catch (SQLiteException e) {
			Log.e("error in get_que_status_true_cnt", "get_que_status_true_cnt");
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			cursor.close();
			db.close();
		}
		return total_que;
	}
	
	/**
	 * Returns the number of stored questions for one subject, whatever their status flags are.
	 */
	public int get_subwise_total_que(int sub_s_id){
		int total_que = 0;
		String url ="SELECT * FROM  "+Mcq_Que+" WHERE  "+que_sub_server_id+" = "+sub_s_id;

		Log.e("Call Query", url + "");
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = null;
		try {
			cursor = db.rawQuery(url, null);
			total_que = cursor.getCount();
		} catch (SQLiteException e) {
			Log.e("error in get_subwise_total_que", "get_subwise_total_que");
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			cursor.close();
			db.close();
		}
		return total_que;
	}
	
	
	
	/**
	 * Runs the same filter as get_chap_que_cnt and returns the same count for a given chapter
	 * server id.
	 */
	public int get_chapwise_total_que(int chap_s_id){
		int total_que = 0;
		String url ="SELECT * FROM  "+Mcq_Que+" WHERE "+que_chap_server_id+"= "+chap_s_id;

		Log.e("Call Query", url + "");
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = null;
		try {
			cursor = db.rawQuery(url, null);
			total_que = cursor.getCount();
		} catch (SQLiteException e) {
			Log.e("error in get_chapwise_total_que", "get_chapwise_total_que");
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			cursor.close();
			db.close();
		}
		return total_que;
	}
	
	/**
	 * Counts a subject's questions whose right-answer flag is the text true; set against
	 * get_subwise_total_que, it gives how many of that subject were answered correctly.
	 */
	public int get_que_rightans_true_cnt(int sub_s_id){
		int total_que = 0;
		String url ="SELECT * FROM  "+Mcq_Que+" WHERE  "+que_sub_server_id+" = "+sub_s_id+" AND "+que_right_ans+" = \"true\"";
		Log.e("Call Query", url + "");
		
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = null;
		try {
			cursor = db.rawQuery(url, null);
			total_que = cursor.getCount();
		} catch (SQLiteException e) {
			Log.e("error in get_que_status_true_cnt", "get_que_status_true_cnt");
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			cursor.close();
			db.close();
		}
		return total_que;
	}
	
	/**
	 * Counts a chapter's questions whose status column is the text true, the chapter counterpart
	 * of get_que_status_true_cnt.
	 */
	public int get_que_status_by_chap_attend_cnt(int chap_s_id){
		int total_que = 0;
		String url ="SELECT * FROM  "+Mcq_Que+" WHERE  "+que_chap_server_id+" = "+chap_s_id+" AND "+que_satus+" = \"true\"";

		Log.e("Call Query", url + "");
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = null;
		try {
			cursor = db.rawQuery(url, null);
			total_que = cursor.getCount();
		} catch (SQLiteException e) {
			Log.e("error in get_que_status_by_chap_true_cnt", "get_que_status_by_chap_true_cnt");
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			cursor.close();
			db.close();
		}
		return total_que;
	}
	
	/**
	 * Counts a chapter's questions whose right-answer flag is the text true.
	 */
	public int get_que_rightans_by_chap_true_cnt(int chap_s_id){
		int total_que = 0;
		String url ="SELECT * FROM  "+Mcq_Que+" WHERE  "+que_chap_server_id+" = "+chap_s_id+" AND "+que_right_ans+" = \"true\"";

		Log.e("Call Query", url + "");
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = null;
		try {
			cursor = db.rawQuery(url, null);
			total_que = cursor.getCount();
		} catch (SQLiteException e) {
			Log.e("error in get_que_status_true_cnt", "get_que_status_true_cnt");
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			cursor.close();
			db.close();
		}
		return total_que;
	}
	
		
	/**
	 * Returns the question text (column 2) of the row whose server id is 43. If several rows share
	 * that id, the loop keeps the last one read; it returns null when no row matches.
	 */
	public String get_que(){
		String get_url="SELECT * FROM "+Mcq_Que+" WHERE "+que_server_id+" = 43";
		
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor=db.rawQuery(get_url, null);
		String que=null;
		try{
			
			if (cursor.moveToFirst()) {
				do {
					 que=cursor.getString(2);
				} while (cursor.moveToNext());
			}
		} catch (SQLiteException e) {
			Log.e("error in get que", "error in get que");
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			cursor.close();
			db.close();
		}
		return que;
	}
	
	/**
	 * Builds one query that ORs together the level server ids taken from the map's values, while
	 * the keys serve only for iteration. The map needs at least one entry, or the statement ends
	 * right after WHERE or after the opening parenthesis.
	 */
	public List<Que_been> get_lst_que(HashMap<Integer, Integer> map, int que_cnt, int exam_type_id){
		List<Que_been> lst_que = new ArrayList<Que_been>();
		String get_url = "";
		// type 1 picks random questions from the levels, otherwise only wrongly answered ones
		if(exam_type_id == 1)
			get_url="SELECT * FROM "+Mcq_Que+" WHERE ";
		else
			get_url="SELECT * FROM "+Mcq_Que+" WHERE  "+que_wrong_ans+" = \"true\" AND (";
		
		Log.e("size","" +map.size());
		// i tracks the position in the key set so that the last entry closes the clause instead of
		// appending OR. For example, values 5 and 7 with exam type 1 and que_cnt 10 give
		// "que_level_server_id = 5 OR que_level_server_id = 7 ORDER BY RANDOM() LIMIT 10".
		int i = 0;
		for (int key : map.keySet()) {
			i++;
			if(i == map.size()){
				// Only type 1 adds ORDER BY RANDOM() LIMIT que_cnt. The other branch closes the
				// parenthesis opened after the wrong-answer condition and adds no limit, so it
				// returns every wrongly answered question at the chosen levels.
				if(exam_type_id == 1)
					get_url+=que_level_server_id+" = "+map.get(key)+" ORDER BY RANDOM() LIMIT "+que_cnt;
				else
					get_url+=que_level_server_id+" = "+map.get(key)+")";
			}else{
				get_url+=que_level_server_id+" = "+map.get(key)+" OR ";
			}
		}
		
		Log.e("str", get_url);
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor=db.rawQuery(get_url, null);
		try{
			
			if (cursor.moveToFirst()) {
				do {
					Que_been que_been = new Que_been();
					// Reads columns by index and so depends on the table's column order. The user
					// action, user answer and answer flag are not stored, so they are reset to
					// empty and false for a new attempt.
					que_been.setQue_id(cursor.getInt(0));
					que_been.setQue_server_id(cursor.getInt(1));
					que_been.setQue_que(cursor.getString(2));
					que_been.setQue_ans(cursor.getString(3));
					que_been.setQue_opt1(cursor.getString(4));
					que_been.setQue_opt2(cursor.getString(5));
					que_been.setQue_opt3(cursor.getString(6));
					que_been.setQue_opt4(cursor.getString(7));
					que_been.setQue_descri(cursor.getString(8));
					que_been.setQue_std_id(cursor.getInt(9));
					que_been.setQue_std_server_id(cursor.getInt(10));
					que_been.setQue_std_name(cursor.getString(11));
					que_been.setQue_sub_id(cursor.getInt(12));
					que_been.setQue_sub_server_id(cursor.getInt(13));
					que_been.setQue_sub_name(cursor.getString(14));
					que_been.setQue_chap_id(cursor.getInt(15));
					que_been.setQue_chap_server_id(cursor.getInt(16));
					que_been.setQue_chap_name(cursor.getString(17));
					que_been.setQue_level_server_id(cursor.getInt(18));
					que_been.setQue_add_date(cursor.getString(19));
					que_been.setQue_update_date(cursor.getString(20));
					que_been.setQue_wrong_ans(cursor.getString(21));
					que_been.setQue_right_ans(cursor.getString(22));
					que_been.setQue_satus(cursor.getString(23));
					que_been.setQue_mark(cursor.getInt(24));
					que_been.setUser_action("");
					que_been.setUser_ans("");
					que_been.setAns(false);
					lst_que.add(que_been);
				} while (cursor.moveToNext());
			}
		} catch (SQLiteException e) {
			Log.e("error in get que", "error in get que");
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			cursor.close();
			db.close();
		}
		return lst_que;
	}
	
	
	/**
	 * Loads the level selections saved for exam_id and, for each one, draws getSlt_que() random
	 * questions whose level server id equals that selection's getChap_ser_id(). The results are
	 * appended in selection order, for example 3 from the first level and then 5 from the second.
	 */
	public List<Que_been> get_lst_que_from_exam_id(int exam_id, Context context){
		Set_Exam_Database exam_database = new Set_Exam_Database(context);
		List<Set_Exam_Chap_been> lst_slected_level = new ArrayList<Set_Exam_Chap_been>();
		lst_slected_level = exam_database.get_exam_chap_details(exam_id);
		
		
		List<Que_been> lst_que = new ArrayList<Que_been>();
		
		for(int i = 0; i < lst_slected_level.size(); i++){
			String get_url = "SELECT * FROM "+Mcq_Que+" WHERE "+que_level_server_id+" = "+lst_slected_level.get(i).getChap_ser_id()+" ORDER BY RANDOM() LIMIT "+lst_slected_level.get(i).getSlt_que();
			Log.e("Call Query", get_url + "");
			
			// A fresh handle is opened and closed on every loop pass, because closing it in the
			// finally block means the next selection cannot reuse it.
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor=db.rawQuery(get_url, null);
			try{
				
				if (cursor.moveToFirst()) {
					do {
						Que_been que_been = new Que_been();
						que_been.setQue_id(cursor.getInt(0));
						que_been.setQue_server_id(cursor.getInt(1));
						que_been.setQue_que(cursor.getString(2));
						que_been.setQue_ans(cursor.getString(3));
						que_been.setQue_opt1(cursor.getString(4));
						que_been.setQue_opt2(cursor.getString(5));
						que_been.setQue_opt3(cursor.getString(6));
						que_been.setQue_opt4(cursor.getString(7));
						que_been.setQue_descri(cursor.getString(8));
						que_been.setQue_std_id(cursor.getInt(9));
						que_been.setQue_std_server_id(cursor.getInt(10));
						que_been.setQue_std_name(cursor.getString(11));
						que_been.setQue_sub_id(cursor.getInt(12));
						que_been.setQue_sub_server_id(cursor.getInt(13));
						que_been.setQue_sub_name(cursor.getString(14));
						que_been.setQue_chap_id(cursor.getInt(15));
						que_been.setQue_chap_server_id(cursor.getInt(16));
						que_been.setQue_chap_name(cursor.getString(17));
						que_been.setQue_level_server_id(cursor.getInt(18));
						que_been.setQue_add_date(cursor.getString(19));
						que_been.setQue_update_date(cursor.getString(20));
						que_been.setQue_wrong_ans(cursor.getString(21));
						que_been.setQue_right_ans(cursor.getString(22));
						que_been.setQue_satus(cursor.getString(23));
						que_been.setQue_mark(cursor.getInt(24));
						que_been.setUser_action("");
						que_been.setUser_ans("");
						que_been.setAns(false);
						lst_que.add(que_been);
					} while (cursor.moveToNext());
				}
			} catch (SQLiteException e) {
				Log.e("error in get que", "error in get que");
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				cursor.close();
				db.close();
			}
		}
		return lst_que;
	}
	
	/**
	 * add_exams_ids is placed as it stands inside IN (...), so it must be a comma-separated list
	 * of server ids such as "3,8,12". Rows come back in SQLite's order, not in the order of the
	 * ids in the string.
	 */
	public List<Que_been> get_lst_que_from_add_exam_id(String add_exams_ids, Context context){
		List<Que_been> lst_que = new ArrayList<Que_been>();
		String get_url = "SELECT * FROM "+Mcq_Que+" WHERE "+que_server_id+" in ("+add_exams_ids+")";
		
		Log.e("Call Query", get_url + "");
		
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor=db.rawQuery(get_url, null);
		try{
			
			if (cursor.moveToFirst()) {
				do {
					Que_been que_been = new Que_been();
					que_been.setQue_id(cursor.getInt(0));
					que_been.setQue_server_id(cursor.getInt(1));
					que_been.setQue_que(cursor.getString(2));
					que_been.setQue_ans(cursor.getString(3));
					que_been.setQue_opt1(cursor.getString(4));
					que_been.setQue_opt2(cursor.getString(5));
					que_been.setQue_opt3(cursor.getString(6));
					que_been.setQue_opt4(cursor.getString(7));
					que_been.setQue_descri(cursor.getString(8));
					que_been.setQue_std_id(cursor.getInt(9));
					que_been.setQue_std_server_id(cursor.getInt(10));
					que_been.setQue_std_name(cursor.getString(11));
					que_been.setQue_sub_id(cursor.getInt(12));
					que_been.setQue_sub_server_id(cursor.getInt(13));
					que_been.setQue_sub_name(cursor.getString(14));
					que_been.setQue_chap_id(cursor.getInt(15));
					que_been.setQue_chap_server_id(cursor.getInt(16));
					que_been.setQue_chap_name(cursor.getString(17));
					que_been.setQue_level_server_id(cursor.getInt(18));
					que_been.setQue_add_date(cursor.getString(19));
					que_been.setQue_update_date(cursor.getString(20));
					que_been.setQue_wrong_ans(cursor.getString(21));
					que_been.setQue_right_ans(cursor.getString(22));
					que_been.setQue_satus(cursor.getString(23));
					que_been.setQue_mark(cursor.getInt(24));
					que_been.setUser_action("");
					que_been.setUser_ans("");
					que_been.setAns(false);
					lst_que.add(que_been);
				} while (cursor.moveToNext());
			}
		} catch (SQLiteException e) {
			Log.e("error in get que", "error in get que");
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			cursor.close();
			db.close();
		}
		return lst_que;
	}
	
	/**
	 * Looks a question up by its server id. It returns null when no row matches, and when
	 * duplicates exist the last row read overwrites the earlier ones.
	 */
	public Que_been get_que(int _id){
		String get_url="SELECT * FROM "+Mcq_Que+" WHERE "+que_server_id+" = "+_id;
		Log.e("str", get_url);
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor=db.rawQuery(get_url, null);
		Que_been que_been = null;
		try{
			
			if (cursor.moveToFirst()) {
				do {
					que_been = new Que_been();
					que_been.setQue_id(cursor.getInt(0));
					que_been.setQue_server_id(cursor.getInt(1));
					que_been.setQue_que(cursor.getString(2));
					que_been.setQue_ans(cursor.getString(3));
					que_been.setQue_opt1(cursor.getString(4));
					que_been.setQue_opt2(cursor.getString(5));
					que_been.setQue_opt3(cursor.getString(6));
					que_been.setQue_opt4(cursor.getString(7));
					que_been.setQue_descri(cursor.getString(8));
					que_been.setQue_std_id(cursor.getInt(9));
					que_been.setQue_std_server_id(cursor.getInt(10));
					que_been.setQue_std_name(cursor.getString(11));
					que_been.setQue_sub_id(cursor.getInt(12));
					que_been.setQue_sub_server_id(cursor.getInt(13));
					que_been.setQue_sub_name(cursor.getString(14));
					que_been.setQue_chap_id(cursor.getInt(15));
					que_been.setQue_chap_server_id(cursor.getInt(16));
					que_been.setQue_chap_name(cursor.getString(17));
					que_been.setQue_level_server_id(cursor.getInt(18));
					que_been.setQue_add_date(cursor.getString(19));
					que_been.setQue_update_date(cursor.getString(20));
					que_been.setQue_wrong_ans(cursor.getString(21));
					que_been.setQue_right_ans(cursor.getString(22));
					que_been.setQue_satus(cursor.getString(23));
					que_been.setQue_mark(cursor.getInt(24));
					que_been.setUser_action("");
					que_been.setUser_ans("");
					que_been.setAns(false);
				} while (cursor.moveToNext());
			}
		} catch (SQLiteException e) {
			Log.e("error in get que", "error in get que");
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			cursor.close();
			db.close();
		}
		return que_been;
	}
	
	/**
	 * Writes the right-answer, wrong-answer and status flags to every row that carries the given
	 * server id. The strings are stored as given, so only the exact text true is picked up by the
	 * counting methods and by the wrong-answer filter in get_lst_que.
	 */
	public void update_que_attend(int _id, String right_ans, String wrong_ans, String attend){
		 ContentValues values = new ContentValues();
		 SQLiteDatabase db = this.getWritableDatabase();
		 try{
			 values.put(que_right_ans,right_ans);
			 values.put(que_wrong_ans,wrong_ans);
			 values.put(que_satus,attend);
			 // i is the number of rows changed, which is 0 when no question has that server id and
			 // more than 1 when duplicates remain.
			 long i = db.update(Mcq_Que, values, que_server_id + " = " + _id, null);
			 Log.e("msg update_que_attend", " update_que_attend" + " = " + i);
		}catch (SQLiteException e) {
			Log.e("error in update_que_attend ", "error in update_que_attend");
			e.printStackTrace();
		}catch(Exception e){
			e.printStackTrace();
		} finally {
			db.close();
		}
	}
	
	/**
	 * After this runs, each server id has one row, so get_que(int) and update_que_attend match at
	 * most a single question per id.
	 */
	public void delete_duplicate_data() {
		
		// keeps only the first stored row of each server question id
		String get_url="DELETE FROM "+Mcq_Que+" WHERE rowid NOT IN (SELECT MIN(rowid)FROM "+Mcq_Que+" GROUP BY "+que_server_id+")";
		Log.e("str", get_url);
		SQLiteDatabase db = this.getWritableDatabase();
		try{
			// execSQL is used because a DELETE returns no cursor, and the number of deleted rows
			// is not reported.
			db.execSQL(get_url);
		}catch (SQLiteException e) {
			Log.e("error in delete duplicate que data", "error in delete duplicate que data");
			e.printStackTrace();
		}catch(Exception e){
			e.printStackTrace();
		} finally {
			db.close();
		}
	}

	
}
