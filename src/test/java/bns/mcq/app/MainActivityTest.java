/*
 * Robolectric tests of the MainActivity home screen, each built on Seed.registered. Tiles lead to
 * their screens or to Renew_App depending on the stored ex_date, help toggles with back, and
 * call_service=1 starts a first sync that drains the Call_Url table into the Mcq tables. They also
 * check that the Call_Service alarm stays single and that a missing network brings a retry dialog.
 * TILES and SCREENS are parallel arrays: the tile at index i must open the screen at index i.
 * Asynchronous steps are awaited through the progress dialog or the alarm with AppRun.waitFor
 * limits.
 */
package bns.mcq.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import bns.mcq.database.Call_Url;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * The order here must match SCREENS, so a new tile needs its screen at the same index.
	 */
	static final int[] TILES = { R.id.lnr_set_exm, R.id.lnr_per_report, R.id.lnr_que_use, R.id.lnr_exm_report,
			R.id.lnr_pra_exam };
	static final Class<?>[] SCREENS = { Saved_Exam.class, Performance_Report.class, Question_Use.class,
			Exam_Report.class, Practice_Exam.class };

	@Test
	public void tilesOpenTheirScreensBeforeExpiry() {
		// A far-future ex_date keeps every tile unlocked.
		Seed.registered("2099-12-31");
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		// ex_date is stored year-month-day and shown day-month-year after the fixed label.
		assertEquals("Application Expiry Date 31-12-2099",
				((TextView) home.findViewById(R.id.txt_exp_date)).getText().toString());
		for (int i = 0; i < TILES.length; i++) {
			home.findViewById(TILES[i]).performClick();
			assertEquals(SCREENS[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
		home.findViewById(R.id.lnr_about_us).performClick();
		Intent about = shadowOf(home).getNextStartedActivity();
		assertEquals(About_Us.class.getName(), about.getComponent().getClassName());
		About_Us aboutUs = Robolectric.buildActivity(About_Us.class, about).setup().get();
		// txt_note is hidden before expiry and visible after it, as the next test checks.
		assertEquals(View.GONE, aboutUs.findViewById(R.id.txt_note).getVisibility());
	}

	@Test
	public void pastTheExpiryDateTilesOpenRenewal() {
		// A past ex_date sends all five tiles to Renew_App while About_Us stays reachable.
		Seed.registered("2020-01-31");
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		for (int tile : TILES) {
			home.findViewById(tile).performClick();
			assertEquals(Renew_App.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
		home.findViewById(R.id.lnr_about_us).performClick();
		Intent about = shadowOf(home).getNextStartedActivity();
		About_Us aboutUs = Robolectric.buildActivity(About_Us.class, about).setup().get();
		assertEquals(View.VISIBLE, aboutUs.findViewById(R.id.txt_note).getVisibility());
	}

	@Test
	public void anUnreadableExpiryDateCountsAsExpired() {
		// A string that cannot be parsed as a date takes the same path as a past date.
		Seed.registered("not a date");
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		home.findViewById(R.id.lnr_pra_exam).performClick();
		assertEquals(Renew_App.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void helpOpensAndBackClosesItThenLeaves() {
		Seed.registered("2099-12-31");
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		View help = home.findViewById(R.id.scrview_help);
		assertEquals(View.GONE, help.getVisibility());
		home.findViewById(R.id.txt_help).performClick();
		assertEquals(View.VISIBLE, help.getVisibility());
		// The first back press only hides the help panel; the second one finishes the activity.
		home.onBackPressed();
		assertEquals(View.GONE, help.getVisibility());
		assertFalse(home.isFinishing());
		home.onBackPressed();
		assertTrue(home.isFinishing());
	}

	@Test
	public void firstRunSyncStoresTheStudentsStandardPageByPage() {
		Context context = Seed.registered("2099-12-31");
		// syncUrls queues four URLs, and call_service=1 makes this start work through them.
		Seed.syncUrls(context);
		Intent start = new Intent(context, MainActivity.class).putExtra("call_service", 1);
		MainActivity home = Robolectric.buildActivity(MainActivity.class, start).setup().get();
		// The progress dialog is the latest dialog right after setup, and its dismissal is taken
		// as the end of the whole sync.
		ProgressDialog wait = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(wait.isShowing());
		assertTrue(AppRun.waitFor(() -> !wait.isShowing(), 20000));

		// Each URL row is removed once it is handled, so none remain.
		assertEquals(0, new Call_Url(context).get_url_cnt());
		assertEquals(2, Seed.count(context, "SELECT COUNT(*) FROM Mcq_Sub"));
		assertEquals(10, Seed.count(context, "SELECT COUNT(*) FROM Mcq_Chap"));
		assertEquals(2, Seed.count(context, "SELECT COUNT(*) FROM Mcq_Group"));
		// 30 levels: a full page of 25, then the rest
		assertEquals(30, Seed.count(context, "SELECT COUNT(*) FROM Mcq_Level"));
		// Every stored level carries server id 5, the standard that Seed.registered gives the
		// student.
		assertEquals(0, Seed.count(context, "SELECT COUNT(*) FROM Mcq_Level WHERE level_std_server_id != 5"));
		// The lavel_lastdate preference holds the value stored after the last level page.
		assertEquals("2026-01-05 08:30:00", All_Data.share_prafernce_get("lavel_lastdate", home));
	}

	@Test
	public void aFailedRequestMovesTheFirstSyncOnToTheNextUrl() {
		Context context = Seed.registered("2099-12-31");
		Call_Url urls = new Call_Url(context);
		// The first URL points at AppRun.UNREACHABLE; its failure must not stop the chain.
		urls.add_url(AppRun.UNREACHABLE + "?service=get_subjects", 1);
		urls.add_url("http://quiz-portal.example/web-service/index.php?service=get_chapters", 2);
		Intent start = new Intent(context, MainActivity.class).putExtra("call_service", 1);
		Robolectric.buildActivity(MainActivity.class, start).setup();
		ProgressDialog wait = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(AppRun.waitFor(() -> !wait.isShowing(), 20000));
		// Both rows are consumed: the failed request leaves Mcq_Sub empty, while the chapter URL
		// still loads 10 chapters.
		assertEquals(0, urls.get_url_cnt());
		assertEquals(0, Seed.count(context, "SELECT COUNT(*) FROM Mcq_Sub"));
		assertEquals(10, Seed.count(context, "SELECT COUNT(*) FROM Mcq_Chap"));
	}

	@Test
	public void withNothingToSyncCallServiceIsScheduledEverySixHours() {
		Context context = Seed.registered("2099-12-31");
		ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
		Robolectric.buildActivity(MainActivity.class).setup();
		assertTrue(AppRun.waitFor(() -> alarms.peekNextScheduledAlarm() != null, 5000));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		// 6 * 60 * 60 * 1000 = 21,600,000 ms, a repeating six-hour interval.
		assertEquals(6 * 60 * 60 * 1000L, alarm.getIntervalMs());
		assertEquals(Call_Service.class.getName(),
				shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
		// The alarm_set flag is saved once the alarm is scheduled.
		assertTrue(All_Data.share_prafernce_get_boolean("alarm_set", context));

		// a later start cancels the alarm and sets it again: still one alarm
		Robolectric.buildActivity(MainActivity.class).setup();
		// A 500 ms pause lets the second start run; exactly one alarm then remains scheduled.
		AppRun.waitFor(() -> false, 500);
		assertEquals(1, alarms.getScheduledAlarms().size());
	}

	@Test
	public void withoutANetworkItAsksToRetry() {
		Context context = Seed.registered("2099-12-31");
		// A null active network info makes the connection check fail.
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("Internet Connection Required", shadowOf(dialog).getMessage().toString());
		// The positive button must finish home and start some activity; which one is not asserted.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(AppRun.waitFor(home::isFinishing, 2000));
		assertNotNull(shadowOf(home).getNextStartedActivity());
	}
}
