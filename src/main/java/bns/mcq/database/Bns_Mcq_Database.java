/*
 * Holds the app's local SQLite database for multiple-choice data. onCreate builds every table when
 * the helper creates a new file. openDataBase can instead copy a prebuilt file from an asset, and
 * it opens that file directly. The add, list, lookup and count methods work on the standard table,
 * and each opens and closes the database itself. The static ctx is set only in the constructor,
 * and the asset copy and the path helper both read it, so an instance must be built before
 * openDataBase is called.
 */
package bns.mcq.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import bns.mcq.been.Std_been;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Bns_Mcq_Database extends SQLiteOpenHelper {

	/**
	 * The same name serves as the helper's database name and as the file name in
	 * getDatabasePath(). Call_Url also passes it, so both helpers share one file.
	 */
	public static final String DATABASE_NAME = "Mcq_DB";
	/**
	 * onUpgrade is empty, so raising this number changes the stored version but migrates nothing.
	 */
	public static final int DATABASE_VERSION = 1;
	/**
	 * Static and overwritten by each new instance; the static getDatabasePath() depends on it
	 * being set.
	 */
	static Context ctx;
	private static final String DB_PATH_SUFFIX = "/databases/";
	/**
	 * openDataBase sets this just before copying; calling CopyDataBaseFromAsset directly first
	 * needs it set, or the asset open gets a null name.
	 */
	public static String DATABASE_NAME_assest;

	public Bns_Mcq_Database(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		ctx = context;
	}

	/**
	 * SQLiteOpenHelper runs this only when it finds the file at version 0. A file already copied
	 * from assets with a nonzero version skips it and keeps the asset's own schema.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// URL TABLE
		String Call_Url = "CREATE TABLE Call_Url(url TEXT,url_id INTEGER);";
		// No key or uniqueness, so several rows may share one url_id; Call_Url.get_url keeps the
		// last matching row.
		db.execSQL(Call_Url);

		// CREATE STANDARD TABLE
		String Mcq_Std = "CREATE TABLE Mcq_Std(std_id INTEGER PRIMARY KEY,std_server_id INTEGER NOT NULL UNIQUE,std_name TEXT,std_remark TEXT,entry_date TEXT,std_last_update_date TEXT);";
		// std_server_id is NOT NULL UNIQUE. Inserting a second row with the same server id makes
		// insert() return -1 instead of adding a duplicate.
		db.execSQL(Mcq_Std);
		// CREATE CHAPTER TABLE
		String Mcq_Chap = "CREATE TABLE Mcq_Chap(chap_id INTEGER PRIMARY KEY,"
				+ "chap_server_id INTEGER NOT NULL UNIQUE,chap_std_id INTEGER,chap_std_server_id INTEGER,chap_std_name TEXT,chap_sub_id TEXT,"
				+ "chap_sub_server_id TEXT,chap_sub_name TEXT,chap_name TEXT,chap_remark TEXT,chap_entry_date TEXT,chap_last_update_date TEXT);";
		// The chapter row also stores the standard and subject ids and names alongside its own.
		db.execSQL(Mcq_Chap);
		// CREATE LEVEL TABLE
		String level_str = "CREATE TABLE Mcq_Level(level_id INTEGER PRIMARY KEY,"
				+ "level_server_id INTEGER NOT NULL UNIQUE,level_std_id INTEGER,level_std_server_id INTEGER,level_std_name TEXT,level_sub_id TEXT,"
				+ "level_sub_server_id TEXT,level_sub_name TEXT,level_chap_id TEXT,level_chap_server_id TEXT,level_chap_name TEXT,level_name TEXT,"
				+ "level_remark TEXT,level_entry_date TEXT,level_last_update_date TEXT);";
		// A level row also stores the ids and names of its standard, subject and chapter, with
		// their server ids.
		db.execSQL(level_str);

		// CREATE GROUP TABLE
		String str_grp = "CREATE TABLE Mcq_Group(grp_id INTEGER PRIMARY KEY,"
				+ "grp_standard_id INTEGER,grp_subject_id INTEGER,grp_chapter_id INTEGER,grp_level_id INTEGER,"
				+ "grp_group_name TEXT,grp_type TEXT,grp_marks INTEGER,grp_remark TEXT,grp_entry_date TEXT,grp_last_updated_date TEXT,grp_lag TEXT);";
		// Unlike most tables here, groups have no unique server id column.
		db.execSQL(str_grp);
		// CREATE QUESTION TABLE
		String Mcq_Que = "CREATE TABLE Mcq_Que(que_id INTEGER PRIMARY KEY,"
				+ "que_server_id INTEGER NOT NULL UNIQUE,que_que TEXT,que_ans TEXT,que_opt1 TEXT,que_opt2 TEXT,que_opt3 TEXT,"
				+ "que_opt4 TEXT,que_descri TEXT,que_std_id INTEGER,que_std_server_id INTEGER,que_std_name TEXT,que_sub_id INTEGER,"
				+ "que_sub_server_id INTEGER,que_sub_name TEXT,que_chap_id INTEGER,que_chap_server_id INTEGER,que_chap_name TEXT,"
				+ "que_level_server_id INTEGER,que_add_date TEXT,que_update_date TEXT,que_wrong_ans TEXT,que_right_ans TEXT,"
				+ "que_satus TEXT,que_marks INTEGER);";
		// A question row holds four option columns and an answer column, plus copies of its
		// standard, subject and chapter ids and names.
		db.execSQL(Mcq_Que);
		// CREATE STUDENT TABLE
		String Mcq_Student = "CREATE TABLE Mcq_Student(stud_id INTEGER PRIMARY KEY,stud_server_id INTEGER NOT NULL UNIQUE,"
				+ "stud_std_id INTEGER,stud_std_server_id INTEGER,stud_name TEXT,stud_std TEXT,stud_mo_no TEXT,stud_email TEXT,"
				+ "stud_authokey TEXT,stud_school_regis_id TEXT,stud_enroll_no TEXT,stud_join_date TEXT);";
		db.execSQL(Mcq_Student);

		// CREATE SUBJECT TABLE
		String Mcq_Sub = "CREATE TABLE Mcq_Sub(sub_id INTEGER PRIMARY KEY,"
				+ "sub_std_server_id INTEGER,sub_server_id INTEGER NOT NULL UNIQUE,sub_std_id INTEGER,sub_std_name TEXT,sub_name TEXT,"
				+ "sub_remark TEXT,sub_entry_date TEXT,sub_last_update_date TEXT);";
		db.execSQL(Mcq_Sub);
		// CREATE SET EXAM TABLE

		String Set_Exam = "CREATE TABLE Set_Exam(exam_id INTEGER PRIMARY KEY,exam_name Text,exam_total_ques INTEGER,"
				+ "exam_add_datetime Text,exam_subject_id INTEGER,exam_subject TEXT);";
		// exam_id is the key that Set_Exam_Chap rows point to through chap_exam_id.
		db.execSQL(Set_Exam);

		// CREATE SET EXAM CHAPTER TABLE

		String Set_Exam_Chap = "CREATE TABLE Set_Exam_Chap(chap_exam_id INTEGER,chapter_server_id INTEGER,chap_slt_que INTEGER);";
		// No primary key: one row per chapter picked for an exam, with chap_slt_que as that
		// chapter's selected question count.
		db.execSQL(Set_Exam_Chap);

		// CREATE SAVE RESULT TABLE
		String Mcq_Save_Result = "CREATE TABLE Mcq_Save_Result(save_result_id INTEGER PRIMARY KEY,"
				+ "save_result_datetime TEXT,save_result_std_id TEXT,save_result_std TEXT,save_result_sub_id TEXT,save_result_sub TEXT,"
				+ "save_result_total_que TEXT,save_result_attm_que TEXT,save_result_right_ans TEXT,save_result_skip_que TEXT,"
				+ "save_result_time TEXT,save_result_t_marks TEXT,save_result_marks TEXT,save_result_per TEXT,save_result_grade TEXT," 
				+ "save_result_studentid TEXT,save_result_status TEXT,save_result_exam_send TEXT,save_result_ser_id TEXT);";
		// Every result figure is declared TEXT, so counts, marks and percentages come back as
		// strings.
		db.execSQL(Mcq_Save_Result);
		// CREATE SAVE RESULT QUESTION TABLE
		String Mcq_Save_Result_Que = "CREATE TABLE Mcq_Save_Result_Que(save_result_que_id INTEGER PRIMARY KEY,"
				+ "save_save_result_id TEXT,save_result_que_serv_id TEXT,save_result_que_user_ans TEXT,save_result_que_take_time TEXT,save_result_que_get_mark TEXT,save_result_que_user_action TEXT);";
		// save_save_result_id ties each answered question to a Mcq_Save_Result row's
		// save_result_id.
		db.execSQL(Mcq_Save_Result_Que);
		// CREATE ADD EXAM TABLE

		String Add_Exam = "CREATE TABLE Add_Exam(id INTEGER PRIMARY KEY,ser_id TEXT,standard_id TEXT,subject_id TEXT,title TEXT,"
				+ "question_ids TEXT,entry_date TEXT,last_updated_date TEXT);";
		// question_ids is a single TEXT column, so an exam's questions are kept together in one
		// string.
		db.execSQL(Add_Exam);

	}

	/* * * * *URL * * * */

	private static final String url = "url";
	private static final String url_id = "url_id";
	private static final String Call_Url = "Call_Url";

	/* * * * STANDARD * * * */

	// TABLE STANDARD

	private static final String std_id = "std_id";
	private static final String std_server_id = "std_server_id";
	private static final String std_name = "std_name";
	private static final String std_remark = "std_remark";
	/**
	 * The constant name has a std_ prefix but the column is "entry_date", matching the Mcq_Std
	 * schema above.
	 */
	private static final String std_entry_date = "entry_date";
	private static final String std_last_update_date = "std_last_update_date";
	private static final String Mcq_Std = "Mcq_Std";

	/* * * * CHAPTER * * * */

	// TABLE CHAPTER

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
	private static final String Mcq_Chap = "Mcq_Chap";

	/* * * * LEVEL * * * */

	// TABLE LEVEL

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
	private static final String Mcq_Level = "Mcq_Level";
	/* * * * GROUP * * * */

	// TABLE GROUP
	private static final String grp_id = "grp_id";
	private static final String grp_standard_id = "grp_standard_id";
	private static final String grp_subject_id = "grp_subject_id";
	private static final String grp_chapter_id = "grp_chapter_id";
	private static final String grp_level_id = "grp_level_id";
	private static final String grp_group_name = "grp_group_name";
	private static final String grp_type = "grp_type";
	private static final String grp_marks = "grp_marks";
	private static final String grp_remark = "grp_remark";
	private static final String grp_entry_date = "grp_entry_date";
	private static final String grp_last_updated_date = "grp_last_updated_date";
	private static final String grp_lag = "grp_lag";
	private static final String Mcq_Group = "Mcq_Group";
	/* * * * QUESTION * * * */

	// TABLE QUESTION
	private static final String que_id = "que_id";
	private static final String que_server_id = "que_server_id";
	private static final String que_que = "que_que";
	private static final String que_ans = "que_ans";
	private static final String que_opt1 = "que_opt1";
	private static final String que_opt2 = "que_opt2";
	private static final String que_opt3 = "que_opt3";
	private static final String que_opt4 = "que_opt4";
	private static final String que_descri = "que_descri";
	private static final String que_std_id = "que_std_id";
	private static final String que_std_server_id = "que_std_server_id";
	private static final String que_std_name = "que_std_name";
	private static final String que_sub_id = "que_sub_id";
	private static final String que_sub_server_id = "que_sub_server_id";
	private static final String que_sub_name = "que_sub_name";
	private static final String que_chap_id = "que_chap_id";
	private static final String que_chap_server_id = "que_chap_server_id";
	private static final String que_chap_name = "que_chap_name";
	private static final String que_level_server_id = "que_level_server_id";
	private static final String que_add_date = "que_add_date";
	private static final String que_update_date = "que_update_date";
	private static final String que_wrong_ans = "que_wrong_ans";
	private static final String que_right_ans = "que_right_ans";
	private static final String que_satus = "que_satus";
	private static final String que_marks = "que_marks";
	private static final String Mcq_Que = "Mcq_Que";

	/* * * * STUDENT * * * */

	// TABLE STUDENT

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
	private static final String Mcq_Student = "Mcq_Student";

	/* * * * SUBJECT * * * */

	// TABLE SUBJECT

	private static final String sub_id = "sub_id";
	private static final String sub_std_id = "sub_std_id";
	private static final String sub_std_name = "sub_std_name";
	private static final String sub_std_server_id = "sub_std_server_id";
	private static final String sub_server_id = "sub_server_id";
	private static final String sub_name = "sub_name";
	private static final String sub_remark = "sub_remark";
	private static final String sub_entry_date = "sub_entry_date";
	private static final String sub_last_update_date = "sub_last_update_date";
	private static final String Mcq_Sub = "Mcq_Sub";
	/* * * * * SET EXAM TABLE * * * * */

	// TABLE SET EXAM

	private static final String exam_id = "exam_id";
	private static final String exam_name = "exam_name";
	private static final String exam_total_ques = "exam_total_ques";
	private static final String exam_add_datetime = "exam_add_datetime";
	private static final String exam_subject_id = "exam_subject_id";
	private static final String exam_subject = "exam_subject";
	private static final String Set_Exam = "Set_Exam";

	// TABLE SET EXAM CHAPTER
	private static final String chap_exam_id = "chap_exam_id";
	private static final String chapter_server_id = "chapter_server_id";
	private static final String chap_slt_que = "chap_slt_que";
	private static final String Set_Exam_Chap = "Set_Exam_Chap";

	/* * * * * SAVE RESULT TABLE * * * * */

	// Mcq_Save_Result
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
	private static final String save_result_status = "save_result_status";
	private static final String save_result_exam_send = "save_result_exam_send";
	private static final String save_result_ser_id = "save_result_ser_id";
	private static final String Mcq_Save_Result = "Mcq_Save_Result";

	// Mcq_Save_Result_Que
	private static final String save_result_que_id = "save_result_que_id";
	private static final String save_save_result_id = "save_save_result_id";
	private static final String save_result_que_serv_id = "save_result_que_serv_id";
	private static final String save_result_que_user_ans = "save_result_que_user_ans";
	private static final String save_result_que_take_time = "save_result_que_take_time";
	private static final String save_result_que_get_mark = "save_result_que_get_mark";
	private static final String save_result_que_user_action = "save_result_que_user_action";
	private static final String Mcq_Save_Result_Que = "Mcq_Save_Result_Que";

	/* * * * * ADD EXAM TABLE * * * * */

	// TABLE Add exam

	private static final String id = "id";
	private static final String ser_id = "ser_id";
	private static final String standard_id = "standard_id";
	private static final String subject_id = "subject_id";
	private static final String title = "title";
	private static final String question_ids = "question_ids";
	/**
	 * Same column text as std_entry_date, used for the Add_Exam table.
	 */
	private static final String entry_date = "entry_date";
	private static final String last_updated_date = "last_updated_date";
	private static final String Add_Exam = "Add_Exam";

	/**
	 * Opens the database file, first copying it from the given asset when it
	 * does not exist yet.
	 * */
	public SQLiteDatabase openDataBase(String asset_db) throws SQLException {
		// Existence is checked at the Context's database path for DATABASE_NAME. The copy only
		// happens when no file is there yet, so an existing database is never overwritten.
		File dbFile = ctx.getDatabasePath(DATABASE_NAME);
		if (!dbFile.exists()) {
			try {
				DATABASE_NAME_assest = asset_db;
				CopyDataBaseFromAsset();
				System.out.println("Copying sucess from Assets folder");

			} catch (IOException e) {
				// The checked IOException is wrapped so callers only need to handle the declared
				// SQLException.
				throw new RuntimeException("Error creating source database", e);
			}
		}
		// Opens the file directly rather than through getWritableDatabase(), so onCreate and
		// onUpgrade do not run on this path. CREATE_IF_NECESSARY still creates an empty file if
		// none exists.
		return SQLiteDatabase.openDatabase(dbFile.getPath(), null,
				SQLiteDatabase.NO_LOCALIZED_COLLATORS
						| SQLiteDatabase.CREATE_IF_NECESSARY);
	}

	/**
	 * Copies your database from your local assets-folder to the just created
	 * empty database in the system folder, from where it can be accessed and
	 * handled. This is done by transferring bytestream.
	 * */
	public void CopyDataBaseFromAsset() throws IOException {
		// Reads the asset named by DATABASE_NAME_assest, as set by openDataBase.
		InputStream myInput = ctx.getAssets().open(DATABASE_NAME_assest);
		// Path to the just created empty db
		String outFileName = getDatabasePath();
		// if the path doesn't exist first, create it
		File f = new File(ctx.getApplicationInfo().dataDir + DB_PATH_SUFFIX);
		// mkdir() creates only the final databases directory; the app's dataDir already exists.
		if (!f.exists())
			f.mkdir();
		// Open the empty db as the output stream
		OutputStream myOutput = new FileOutputStream(outFileName);
		// transfer bytes from the inputfile to the outputfile
		byte[] buffer = new byte[10000];
		int length;
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}
		// Close the streams
		myOutput.flush();
		myOutput.close();
		myInput.close();
	}

	private static String getDatabasePath() {
		// Builds dataDir + "/databases/" + "Mcq_DB" from the static ctx, which is why it needs a
		// constructed instance first.
		return ctx.getApplicationInfo().dataDir + DB_PATH_SUFFIX + DATABASE_NAME;
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	/* * * *add STD * * * * */
	public long add_mcq_std(Std_been std_bn) {
		// The writable database is closed in finally, so each call reopens it through the helper.
		SQLiteDatabase db = this.getWritableDatabase();
		long n = 0;
		try {
			ContentValues add_std = new ContentValues();
			add_std.put(std_server_id, std_bn.getStd_server_id());
			add_std.put(std_name, std_bn.getStd_name());
			add_std.put(std_remark, std_bn.getStd_remark());
			add_std.put(std_entry_date, std_bn.getStd_entry_date());
			add_std.put(std_last_update_date, std_bn.getStd_last_update_date());

			// insert() logs constraint failures and returns -1 rather than throwing. n stays 0
			// only if an exception happens before the insert finishes.
			n = db.insert(Mcq_Std, null, add_std);

			Log.d("add std ", "" + n);
		} catch (SQLiteException e) {
			Log.e("error in insert std", "error in insert std");
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.close();
		}
		return n;

	}

	/* * * *STD LIST GET * * * * */
	public List<Std_been> get_std_list() {
		SQLiteDatabase db = this.getReadableDatabase();
		// The fixed indices below follow the Mcq_Std column order: 0 std_id, 1 std_server_id, 2
		// std_name, 3 std_remark, 4 entry_date, 5 std_last_update_date.
		String get_std_list = "SELECT * FROM Mcq_Std";

		Cursor cursor = db.rawQuery(get_std_list, null);
		List<Std_been> list_std = new ArrayList<Std_been>();
		try {
			// An empty table skips the loop and returns an empty list, never null.
			if (cursor.moveToFirst()) {
				do {
					Std_been std_bn = new Std_been();
					std_bn.setStd_id(cursor.getInt(0));
					std_bn.setStd_server_id(cursor.getInt(1));
					std_bn.setStd_name(cursor.getString(2));
					std_bn.setStd_remark(cursor.getString(3));
					std_bn.setStd_entry_date(cursor.getString(4));
					std_bn.setStd_last_update_date(cursor.getString(5));
					list_std.add(std_bn);
				} while (cursor.moveToNext());
			}
		} catch (SQLiteException e) {
			Log.e("error in insert std", "error in insert std");
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The cursor is closed before the database, on both the success and the error paths.
			cursor.close();
			db.close();
		}
		return list_std;

	}

	/* * * *STD DETAILS GET * * * * */
	public Std_been get_std_detals(int std_server_id_det) {

		SQLiteDatabase db = this.getReadableDatabase();
		// The parameter is an int, so concatenating it unquoted gives a valid numeric comparison.
		String get_std_list = "SELECT * FROM Mcq_Std WHERE std_server_id = "
				+ std_server_id_det;

		Cursor cursor = db.rawQuery(get_std_list, null);
		// When no row matches, a blank bean is returned instead of null, so callers must check its
		// fields to detect "not found".
		Std_been std_bn = new Std_been();
		try {
			if (cursor.moveToFirst()) {
				// The UNIQUE constraint on std_server_id means at most one row matches; the loop
				// would keep the last one.
				do {

					std_bn.setStd_id(cursor.getInt(0));
					std_bn.setStd_server_id(cursor.getInt(1));
					std_bn.setStd_name(cursor.getString(2));
					std_bn.setStd_remark(cursor.getString(3));
					std_bn.setStd_entry_date(cursor.getString(4));
					std_bn.setStd_last_update_date(cursor.getString(5));

				} while (cursor.moveToNext());
			}
		} catch (SQLiteException e) {
			Log.e("error in insert std", "error in insert std");
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			cursor.close();
			db.close();
		}
		return std_bn;

	}

	/**
	 * Counts by running a full SELECT and reading the cursor's row count; an empty table or a
	 * caught error returns 0.
	 */
	public int std_cnt() {
		SQLiteDatabase db = this.getReadableDatabase();
		int cnt = 0;
		try {
			String get_list_std = "SELECT * FROM Mcq_Std";

			Cursor cursor = db.rawQuery(get_list_std, null);
			cnt = cursor.getCount();
			cursor.close();
		} catch (SQLiteException e) {
			Log.e("error in cnt std ", "error in cnt std");
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.close();
		}
		return cnt;

	}

}
