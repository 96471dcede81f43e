/*
 * Robolectric tests of the background sync path. They cover the periodic service sending unsent
 * results and then pulling questions, and the boot receiver scheduling that service only when it
 * is not already running. They also cover the exam-fetch and result-upload tasks meeting a failed
 * request after a successful one. Each test seeds a registered user through Seed, then checks row
 * counts and preferences.
 */
package bns.mcq.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.List;

import bns.mcq.been.Save_Exam_Result_been;
import bns.mcq.database.Save_Exam_Result_DB;

@RunWith(RobolectricTestRunner.class)
public class BackgroundSyncTest {

	/** An unsent result of the added exam 1. */
	static Save_Exam_Result_been addedExamResult() {
		// Every field is filled so the row is complete; status "Add Exam" and send state "unsend"
		// are what the count queries select on.
		Save_Exam_Result_been result = new Save_Exam_Result_been();
		result.setSave_result_datetime("2026-12-01");
		result.setSave_result_studentid("10");
		result.setSave_result_total_que("5");
		result.setSave_result_attm_que("4");
		result.setSave_result_right_ans("3");
		result.setSave_result_marks("3");
		result.setSave_result_per("60.00");
		result.setSave_result_grade("B");
		result.setStatus("Add Exam");
		result.setExam_send("unsend");
		result.setExam_serv_id("1");
		return result;
	}

	@Test
	public void callServiceSendsUnsentResultsThenBringsTheQuestions() {
		Context context = Seed.registered("2099-12-31");
		new Save_Exam_Result_DB(context).add_Save_Exam_Result(addedExamResult());

		// Results arrive asynchronously, so the assertions wait on row counts instead of checking
		// at once.
		Robolectric.buildService(Call_Service.class).create().startCommand(0, 1);
		// 36 questions of standard 10: a full page of 25, then the rest
		assertTrue(AppRun.waitFor(() -> Seed.count(context, "SELECT COUNT(*) FROM Mcq_Que") == 36, 30000));
		// Idles half a second more with a condition that never holds, so any work still queued
		// after the question count is reached can finish before the exact counts below.
		AppRun.waitFor(() -> false, 500);
		assertEquals(36, Seed.count(context, "SELECT COUNT(*) FROM Mcq_Que WHERE que_std_server_id = 5"));
		assertEquals(30, Seed.count(context, "SELECT COUNT(*) FROM Mcq_Level"));
		assertEquals(10, Seed.count(context, "SELECT COUNT(*) FROM Mcq_Chap"));
		assertEquals("2026-01-06 08:36:00", All_Data.share_prafernce_get("que_lastdate", context));
		assertEquals(0, Seed.count(context, "SELECT COUNT(*) FROM Mcq_Save_Result WHERE save_result_exam_send = 'unsend'"));
	}

	@Test
	public void bootSchedulesCallService() {
		Context context = Seed.registered("2099-12-31");
		// A running service other than Call_Service, so the receiver has a list to scan and finds
		// no match.
		ActivityManager.RunningServiceInfo other = new ActivityManager.RunningServiceInfo();
		other.service = new ComponentName("android", "com.android.Other");
		shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setServices(List.of(other));
		ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));

		new Auto_Start_Contact_Service().onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));
		assertTrue(AppRun.waitFor(() -> alarms.peekNextScheduledAlarm() != null, 5000));
		assertEquals(Call_Service.class.getName(),
				shadowOf(alarms.peekNextScheduledAlarm().operation).getSavedIntent().getComponent().getClassName());
		// 21600000 ms is six hours between repeats.
		assertEquals(21600000L, alarms.peekNextScheduledAlarm().getIntervalMs());
		assertTrue(All_Data.share_prafernce_get_boolean("alarm_set", context));
	}

	@Test
	public void bootLeavesARunningCallServiceAlone() {
		Context context = Seed.registered("2099-12-31");
		ActivityManager.RunningServiceInfo other = new ActivityManager.RunningServiceInfo();
		other.service = new ComponentName("android", "com.android.Other");
		ActivityManager.RunningServiceInfo sync = new ActivityManager.RunningServiceInfo();
		sync.service = new ComponentName(context, Call_Service.class);
		shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setServices(List.of(other, sync));
		ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));

		new Auto_Start_Contact_Service().onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));
		// Nothing is expected to happen, so the test only idles a second and then checks that no
		// alarm was set and the flag stayed false.
		AppRun.waitFor(() -> false, 1000);
		assertNull(alarms.peekNextScheduledAlarm());
		assertFalse(All_Data.share_prafernce_get_boolean("alarm_set", context));
	}

	@Test
	public void aFailedRequestAfterAnAnsweredOneHandlesNoReply() {
		Context context = Seed.registered("2099-12-31");
		Call_Service_For_Get_Exam exams = Robolectric.buildService(Call_Service_For_Get_Exam.class).create().get();
		exams.onStart(new Intent(), 1);
		assertTrue(AppRun.waitFor(() -> Seed.count(context, "SELECT COUNT(*) FROM Add_Exam") == 2, 10000));
		// A second task on the same service is run by hand: doInBackground against an address
		// where nothing answers, then onPostExecute with null, the no-reply case.
		Call_Service_For_Get_Exam.asynktask nextPage = exams.new asynktask();
		nextPage.doInBackground(AppRun.UNREACHABLE, "{}", "get_exam");
		nextPage.onPostExecute(null);
		// The two exams stored by the answered fetch must survive the failed one.
		assertEquals(2, Seed.count(context, "SELECT COUNT(*) FROM Add_Exam"));

		Save_Exam_Result_DB results = new Save_Exam_Result_DB(context);
		Call_Service_To_AddResult upload = Robolectric.buildService(Call_Service_To_AddResult.class).create().get();
		results.add_Save_Exam_Result(addedExamResult());
		upload.onStart(new Intent(), 1);
		assertTrue(AppRun.waitFor(() -> Seed.count(context,
				"SELECT COUNT(*) FROM Mcq_Save_Result WHERE save_result_exam_send = 'send'") == 1, 10000));
		// A fresh unsent row is added after the first upload, and the failed upload must leave it
		// unsent.
		results.add_Save_Exam_Result(addedExamResult());
		Call_Service_To_AddResult.asynktask failed = upload.new asynktask();
		failed.doInBackground(AppRun.UNREACHABLE, "[]", "result_add");
		failed.onPostExecute(null);
		assertEquals(1, Seed.count(context, "SELECT COUNT(*) FROM Mcq_Save_Result WHERE save_result_exam_send = 'unsend'"));
	}
}
