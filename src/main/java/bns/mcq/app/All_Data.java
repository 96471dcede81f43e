/*
 * Static helpers that hold no state of their own. Each settings call looks up the one private
 * preferences file, and each date call makes its own SimpleDateFormat, so callers need only a
 * Context and no setup. The savers write with commit, and the getters fall back to "", 0 or false.
 * Text from date_to_string parses back with string_to_date to midnight of the same day, since both
 * use the default time zone.
 */
package bns.mcq.app;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Shared helpers: the app's saved settings (SharedPreferences) and its dates, which are kept as
 * "yyyy-MM-dd" strings.
 */
public class All_Data {

	/**
	 * Every setting is kept under this one file name; changing it makes the getters return their
	 * defaults for values saved earlier.
	 */
	static final String PREF_NAME = "bns_mcq_pref";
	static final String DATE_FORMAT = "yyyy-MM-dd";

	static SharedPreferences pref(Context context) {
		return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
	}

	public static void share_prafernce_save(String key, String value, Context context) {
		// commit writes before it returns, so a get right after a save sees the new value; its
		// boolean result is not checked.
		pref(context).edit().putString(key, value).commit();
	}

	public static String share_prafernce_get(String key, Context context) {
		// An absent key reads as "", so a stored empty string and a missing value look the same to
		// callers.
		return pref(context).getString(key, "");
	}

	public static void share_prafernce_save_int(String key, int value, Context context) {
		pref(context).edit().putInt(key, value).commit();
	}

	public static int share_prafernce_get_int(String key, Context context) {
		// An absent key reads as 0, and likewise false for the boolean getter below.
		return pref(context).getInt(key, 0);
	}

	public static void share_prafernce_save_boolean(String key, boolean value, Context context) {
		pref(context).edit().putBoolean(key, value).commit();
	}

	public static boolean share_prafernce_get_boolean(String key, Context context) {
		return pref(context).getBoolean(key, false);
	}

	/** Today as "yyyy-MM-dd". */
	public static String getDate() {
		return date_to_string(new Date());
	}

	/**
	 * Parses "yyyy-MM-dd". A missing or unreadable date gives the earliest date there is, so an
	 * unreadable expiry date counts as long past.
	 */
	public static Date string_to_date(String date) {
		try {
			// parse reads only the leading date, so text with a time of day after the date still
			// parses; surrounding spaces are trimmed first.
			return new SimpleDateFormat(DATE_FORMAT).parse(date.trim());
		} catch (ParseException | NullPointerException e) {
			return new Date(Long.MIN_VALUE);
		}
	}

	public static String date_to_string(Date date) {
		return new SimpleDateFormat(DATE_FORMAT).format(date);
	}

	/** "yyyy-MM-dd" to "dd-MM-yyyy"; text that is not such a date comes back as it is. */
	public static String yyyymmdd_to_ddmmyyyy(String date) {
		try {
			Date parsed = new SimpleDateFormat(DATE_FORMAT).parse(date.trim());
			// The same leading-date parse applies, so a date followed by a time comes back as
			// dd-MM-yyyy with the time dropped.
			return new SimpleDateFormat("dd-MM-yyyy").format(parsed);
		} catch (ParseException | NullPointerException e) {
			return date;
		}
	}
}
