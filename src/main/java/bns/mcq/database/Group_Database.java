/*
 * Inserts question-group records into the Mcq_Group table of the shared Mcq_DB database. The
 * helper creates and upgrades nothing, so the table must already exist, and add_group opens and
 * closes its own handle on each call.
 */
package bns.mcq.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import bns.mcq.been.Group_been;

public class Group_Database extends SQLiteOpenHelper{
	
	private static final String Mcq_Group = "Mcq_Group";
	
	private static final String grp_id = "grp_id";
	private static final String grp_standard_id = "grp_standard_id";
	private static final String grp_subject_id = "grp_subject_id";
	private static final String grp_chapter_id = "grp_chapter_id";
	private static final String grp_level_id = "grp_level_id";
	private static final String grp_group_name = "grp_group_name";
	private static final String grp_type = "grp_type";
	private static final String grp_marks = "grp_marks";
	private static final String grp_lag = "grp_lag";
	private static final String grp_remark = "grp_remark";
	private static final String grp_entry_date = "grp_entry_date";
	private static final String grp_last_updated_date = "grp_last_updated_date";
	
	public Group_Database(Context context) {
		// Uses the same file name and version 1 as the chapter and level helpers; with an empty
		// onUpgrade, no migration runs from here.
		super(context, "Mcq_DB", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
	
	public long add_group(Group_been been) {
		// Returns the new row id, -1 when insert fails, or 0 when an exception is thrown before
		// insert returns.
		long rtrn = 0;
		SQLiteDatabase db = getWritableDatabase();
		try {
			
			ContentValues values = new ContentValues();
			
			// Unlike the chapter and level inserts, grp_id is taken from the bean rather than left
			// to the table, so whether a repeated id succeeds depends on the table's constraints.
			values.put(grp_id, been.getGrp_id());
			values.put(grp_standard_id, been.getGrp_standard_id());
			values.put(grp_subject_id, been.getGrp_subject_id());
			values.put(grp_chapter_id, been.getGrp_chapter_id());	
			values.put(grp_level_id, been.getGrp_level_id());
			values.put(grp_group_name, been.getGrp_group_name());
			values.put(grp_type, been.getGrp_type());
			values.put(grp_marks, been.getGrp_marks());	
			values.put(grp_remark, been.getGrp_remark());
			values.put(grp_entry_date, been.getGrp_entry_date());
			values.put(grp_last_updated_date, been.getGrp_last_updated_date());
			
			rtrn = db.insert(Mcq_Group, null, values);
			
			Log.d("add grp msg", "" + rtrn);
			
		} catch (SQLiteException e) {
			Log.e("error in add grp ", "error in add grp");
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Closed on every path, so each call reopens the database through the helper.
			db.close();
		}
		return rtrn;
	}
	
	
}
