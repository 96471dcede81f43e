/*
 * Runs a second SQLiteOpenHelper on the same file name and version as Bns_Mcq_Database to manage
 * the Call_Url table of server URLs keyed by url_id. It creates no tables itself, so Call_Url must
 * already exist from Bns_Mcq_Database.onCreate or a copied asset. add_url inserts, get_url returns
 * the first id found in a fixed priority order, get_url_cnt counts rows, and delete_url removes
 * every row with an id. Each method opens the database and closes it in finally.
 */
package bns.mcq.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import bns.mcq.been.Call_Url_been;

public class Call_Url extends SQLiteOpenHelper {

	public Call_Url(Context context) {
		super(context, Bns_Mcq_Database.DATABASE_NAME, null,
				Bns_Mcq_Database.DATABASE_VERSION);
	}

	/**
	 * Empty. If this helper is the first to open a new file, the file's version becomes 1 with no
	 * tables, and Bns_Mcq_Database.onCreate then never runs. Create the schema through
	 * Bns_Mcq_Database first.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {

	}
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
	/* * * * URL * * * */

	// TABLE URL
	private static final String Call_Url = "Call_Url";
	private static final String url = "url";
	private static final String url_id = "url_id";

	/* * * *add URL * * * * */
	public long add_url(String url_call,int url_id_cal) {
		SQLiteDatabase db = this.getWritableDatabase();
		long n = 0;
		try {
			ContentValues add_url = new ContentValues();
			add_url.put(url, url_call);
			add_url.put(url_id, url_id_cal);
			// Returns the new row id, or -1 if the insert fails.
			n = db.insert(Call_Url, null, add_url);
			Log.d("add url", "" + n);
		} catch (SQLiteException e) {
			Log.e("error in add url", "error in add url");
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.close();
		}
		return n;

	}

	/* * * *GET URL * * * * */
	// Tries url ids in the order 1, 2, 5, 3, 4, 6 until a row is found
	public Call_Url_been get_url() {
		Call_Url_been url_bee;
		SQLiteDatabase db = this.getWritableDatabase();
		url_bee = new Call_Url_been();
		// A single space marks "not found". Each later step runs only while the url is still " ",
		// and a bean holding " " for both fields is returned if no id matches.
		url_bee.setUrl(" ");
		url_bee.setUrl_id(" ");
		try {
			String get_url = "SELECT  * FROM Call_Url WHERE url_id = 1";
			Cursor cursor = db.rawQuery(get_url, null);
			if (cursor.moveToFirst()) {
				do {
					url_bee.setUrl(cursor.getString(0));
					// getString on the INTEGER url_id column yields its decimal text, for example
					// "2".
					url_bee.setUrl_id(cursor.getString(1));
				} while (cursor.moveToNext());
			}

			// Reached only when id 1 had no row; the previous cursor is closed before the next
			// query replaces it.
			if (url_bee.getUrl().equals(" ")) {
				get_url = "SELECT * FROM Call_Url WHERE url_id = 2";
				cursor.close();
				cursor = db.rawQuery(get_url, null);
				if (cursor.moveToFirst()) {
					do {
						url_bee.setUrl(cursor.getString(0));
						url_bee.setUrl_id(cursor.getString(1));
					} while (cursor.moveToNext());
				}
			}
			if (url_bee.getUrl().equals(" ")) {
				get_url = "SELECT * FROM Call_Url WHERE url_id = 5";
				cursor.close();
				cursor = db.rawQuery(get_url, null);
				if (cursor.moveToFirst()) {
					do {
						url_bee.setUrl(cursor.getString(0));
						url_bee.setUrl_id(cursor.getString(1));
					} while (cursor.moveToNext());
				}
			}
			if (url_bee.getUrl().equals(" ")) {
				get_url = "SELECT * FROM Call_Url WHERE url_id = 3";
				cursor.close();
				cursor = db.rawQuery(get_url, null);
				if (cursor.moveToFirst()) {
					do {
						url_bee.setUrl(cursor.getString(0));
						url_bee.setUrl_id(cursor.getString(1));
					} while (cursor.moveToNext());
				}
			}

			if (url_bee.getUrl().equals(" ")) {
				get_url = "SELECT * FROM Call_Url WHERE url_id = 4";
				cursor.close();
				cursor = db.rawQuery(get_url, null);
				if (cursor.moveToFirst()) {
					do {
						url_bee.setUrl(cursor.getString(0));
						url_bee.setUrl_id(cursor.getString(1));
					} while (cursor.moveToNext());
				}
			}
			
			if (url_bee.getUrl().equals(" ")) {
				get_url = "SELECT * FROM Call_Url WHERE url_id = 6";
				cursor.close();
				cursor = db.rawQuery(get_url, null);
				if (cursor.moveToFirst()) {
					do {
						url_bee.setUrl(cursor.getString(0));
						url_bee.setUrl_id(cursor.getString(1));
					} while (cursor.moveToNext());
				}
			}
			// Closes whichever cursor the last executed step opened.
			cursor.close();
		} catch (SQLiteException e) {
			Log.e("error in get url", "error in get url");
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.close();
		}
		return url_bee;

	}

	/* * * * GET CNT URL * * * * */

	public int get_url_cnt() {
		int cnt = 0;
		SQLiteDatabase db = this.getWritableDatabase();
		try {
			String get_url = "SELECT * FROM Call_Url";

			Cursor cursor = db.rawQuery(get_url, null);

			// Counts every row, including duplicates of the same url_id.
			cnt = cursor.getCount();
			cursor.close();

		} catch (SQLiteException e) {
			Log.e("error in get cnt url", "error in get cnt url");
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.close();
		}
		return cnt;

	}

	
	public long delete_url(String id) {
		long deleted = 0;
		SQLiteDatabase db = this.getWritableDatabase();
		try {
			// The id is bound as a parameter. SQLite converts text such as "3" to match the
			// INTEGER column, and every row with that id is deleted; the return value is how many.
			deleted = db.delete(Call_Url, url_id + "= ?", new String[] { id });
			Log.e("delete url", "" + id);

		} catch (SQLiteException e) {
			Log.e("error in delete url", "error in get url");
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.close();
		}
		return deleted;

	}
}
