/*
 * Shared fixture for these tests. registered creates the database, adds one student, saves the
 * usr_id, ex_date and save_date preferences and returns the application context. syncUrls queues
 * the sync URLs, content runs Call_Service once and waits for its questions, and count runs a
 * single-value SQL query. The tests call registered before syncUrls or content.
 */
package bns.mcq.app;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import bns.mcq.been.Student_been;
import bns.mcq.database.Bns_Mcq_Database;
import bns.mcq.database.Call_Url;
import bns.mcq.database.Student_Database;

/**
 * Test helper: the state that Login's success path leaves (the licence check itself stays in
 * force; tests start behind it): the Mcq_DB tables, one student of standard "10" (server id 5),
 * usr_id, ex_date and save_date.
 */
public class Seed {

	public static Context registered(String exDate) {
		Context context = RuntimeEnvironment.getApplication();
		// Opening and closing a writable database creates the tables before Student_Database
		// writes to them.
		new Bns_Mcq_Database(context).getWritableDatabase().close();
		Student_been student = new Student_been();
		student.setStud_server_id(10);
		student.setStud_std_server_id(5);
		student.setStud_std("10");
		student.setStud_name("Asha Patel");
		student.setStud_school_regis_id("3");
		new Student_Database(context).add_student(student);
		// A nonzero usr_id is what sends Login straight to home, as LoginTest checks.
		All_Data.share_prafernce_save_int("usr_id", 1, context);
		All_Data.share_prafernce_save("ex_date", exDate, context);
		All_Data.share_prafernce_save("save_date", All_Data.getDate(), context);
		return context;
	}

	/** The sync URLs that Login stores. */
	public static void syncUrls(Context context) {
		Call_Url urls = new Call_Url(context);
		urls.add_url("http://quiz-portal.example/web-service/index.php?service=get_subjects", 1);
		urls.add_url("http://quiz-portal.example/web-service/index.php?service=get_chapters", 2);
		urls.add_url("http://quiz-portal.example/web-service/index.php?service=get_groups", 3);
		// The keys are 1, 2, 3 and 5, in that order.
		urls.add_url("http://quiz-portal.example/web-service/index.php?service=get_level", 5);
	}

	/** Subjects, chapters, groups, levels and 36 questions of standard 10, as Call_Service brings them. */
	public static void content(Context context) {
		// startCommand(0, 1) passes flags 0 and start id 1 to the created service.
		org.robolectric.Robolectric.buildService(Call_Service.class).create().startCommand(0, 1);
		// 36 rows in Mcq_Que mark the sync as done; after 20000 ms without them the fixture throws
		// an AssertionError.
		if (!AppRun.waitFor(() -> count(context, "SELECT COUNT(*) FROM Mcq_Que") == 36, 20000)) {
			throw new AssertionError("the sync brought no questions");
		}
	}

	/**
	 * Reads column 0 of the first row, so the query must return at least one row; the cursor
	 * closes first, then the database in finally.
	 */
	public static int count(Context context, String sql) {
		SQLiteDatabase db = new Bns_Mcq_Database(context).getReadableDatabase();
		try (Cursor cursor = db.rawQuery(sql, null)) {
			cursor.moveToFirst();
			return cursor.getInt(0);
		} finally {
			db.close();
		}
	}
}
