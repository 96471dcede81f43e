/*
 * Robolectric walkthroughs of the exam flow. Practice_Exam takes subject, count, minutes and mode,
 * then Select_chaps, a set-exam blueprint or an added exam decides the questions. Give_Exam runs
 * them under its countdown, and Give_Exam_Report and Exam_Review show the outcome. Helpers click
 * the real views by id and follow each started intent into the next activity, so tests check both
 * intent extras and rows in Mcq_Save_Result, Mcq_Save_Result_Que and Mcq_Que. Every test seeds a
 * registered user first, and most also seed content.
 */
package bns.mcq.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;

import bns.mcq.been.Que_been;
import bns.mcq.database.Set_Exam_Database;

@RunWith(RobolectricTestRunner.class)
public class ExamTest {

	/**
	 * The four option buttons in order A to D; choose indexes this array with the position of the
	 * answer letter in "ABCD".
	 */
	static final int[] OPTIONS = { R.id.btn_opp1, R.id.btn_opp2, R.id.btn_opp3, R.id.btn_opp4 };

	static Intent next(Activity activity) {
		// getNextStartedActivity removes the intent it returns, so each call gives the next one
		// and null when none is left.
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Picks the row with this text in the latest list dialog (dailog_sub). */
	static void pick(String text) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		ListView list = dialog.findViewById(R.id.custom_list);
		// Each row is built fresh with getView so its text can be compared; the click goes to the
		// list's listener by position.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (((TextView) row.findViewById(R.id.txt_sub_name)).getText().toString().equals(text)) {
				shadowOf(list).performItemClick(i);
				return;
			}
		}
		// Fails the test when no row matches, instead of silently leaving nothing picked.
		throw new AssertionError("no row " + text);
	}

	/**
	 * Fills Practice_Exam as a user would: subject from the dialog, count and minutes as text, and
	 * the radio button labelled mode, e.g. "Exam" or "Pratice". An empty count is passed where a
	 * set or added exam supplies the questions.
	 */
	static Practice_Exam practice(String subject, String count, String minutes, String mode) {
		Practice_Exam start = Robolectric.buildActivity(Practice_Exam.class).setup().get();
		start.findViewById(R.id.edt_slt_sub).performClick();
		pick(subject);
		((EditText) start.findViewById(R.id.edt_no_of_que)).setText(count);
		((EditText) start.findViewById(R.id.edt_exam_time)).setText(minutes);
		RadioGroup modes = start.findViewById(R.id.radiorentsale);
		for (int i = 0; i < modes.getChildCount(); i++) {
			RadioButton button = (RadioButton) modes.getChildAt(i);
			// Labels are matched exactly, so mode must be spelled as on the button.
			if (button.getText().toString().equals(mode)) {
				button.performClick();
			}
		}
		return start;
	}

	/** Through Select_chaps with every level of the named chapter ticked. */
	static Give_Exam throughChapters(Practice_Exam start, String chapter) {
		return Robolectric.buildActivity(Give_Exam.class, toChapters(start, chapter)).setup().get();
	}

	/** The intent that Select_chaps starts the exam with, every level of the chapter ticked. */
	static Intent toChapters(Practice_Exam start, String chapter) {
		// Next on Practice_Exam must open Select_chaps; the assert fails early when validation or
		// a picked exam sends the user elsewhere.
		start.findViewById(R.id.lnr_next).performClick();
		Intent toChapters = next(start);
		assertEquals(Select_chaps.class.getName(), toChapters.getComponent().getClassName());
		Select_chaps chapters = Robolectric.buildActivity(Select_chaps.class, toChapters).setup().get();
		ExpandableListView list = chapters.findViewById(R.id.lst_chap);
		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		// Builds the group row at the chapter's position in listDataHeader and clicks its
		// check_main box.
		adapter.getGroupView(chapters.listDataHeader.indexOf(chapter), false, null, list)
				.findViewById(R.id.check_main).performClick();
		chapters.findViewById(R.id.lnr_done).performClick();
		return next(chapters);
	}

	/** Through Practice_Exam's set-exam picker with the named Maths blueprint. */
	static Intent throughSetExam(String blueprint) {
		// The count is left empty because the blueprint supplies the questions.
		Practice_Exam start = practice("Maths", "", "5", "Exam");
		start.findViewById(R.id.edt_slt_blue_prnt).performClick();
		pick(blueprint);
		start.findViewById(R.id.lnr_next).performClick();
		return next(start);
	}

	/** Clicks the right option, or the one after it, on the shown question. */
	static void choose(Give_Exam exam, boolean right) {
		// indexOf turns the answer letter into 0 to 3; a wrong pick wraps with (answer + 1) % 4,
		// so answer D (3) gives option A (0).
		int answer = "ABCD".indexOf(exam.array_lst_que.get(exam.que_no).getQue_ans());
		exam.findViewById(OPTIONS[right ? answer : (answer + 1) % 4]).performClick();
	}

	static int marksOf(Give_Exam exam, boolean... right) {
		int marks = 0;
		for (int i = 0; i < right.length; i++) {
			// right[i] pairs with question i, so the flags must follow question order.
			marks += right[i] ? exam.array_lst_que.get(i).getQue_mark() : 0;
		}
		return marks;
	}

	static int totalMarks(Give_Exam exam) {
		int total = 0;
		for (Que_been q : exam.array_lst_que) {
			total += q.getQue_mark();
		}
		return total;
	}

	/** Next on the last question asks to finish: OK opens the report. */
	static Intent finish(Give_Exam exam) {
		exam.findViewById(R.id.lnr_next).performClick();
		AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("This is last Question Are Want To Finish Exam",
				((TextView) done.findViewById(R.id.txt_title)).getText().toString());
		// txt_set confirms the finish; txt_cancle, used in the grading test, closes the dialog and
		// leaves the exam running.
		done.findViewById(R.id.txt_set).performClick();
		Intent report = next(exam);
		assertEquals(Give_Exam_Report.class.getName(), report.getComponent().getClassName());
		return report;
	}

	/**
	 * Three Algebra questions answered right, wrong, right, with 13 seconds idled. The report must
	 * carry the time, marks, right count and percentage, and the save must mark two questions
	 * right and one wrong.
	 */
	@Test
	public void anExamThroughChaptersIsScoredSavedAndReviewed() {
		Context context = Seed.registered("2099-12-31");
		Seed.content(context);
		Give_Exam exam = throughChapters(practice("Maths", "3", "5", "Exam"), "Algebra");
		assertEquals(3, exam.array_lst_que.size());
		for (Que_been q : exam.array_lst_que) {
			assertEquals(6, q.getQue_chap_server_id());
		}
		boolean[] right = { true, false, true };
		for (boolean r : right) {
			choose(exam, r);
			// Next is pressed after the first two answers only; finish presses it on the third.
			if (exam.que_no < 2) {
				exam.findViewById(R.id.lnr_next).performClick();
			}
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(13));
		// time taken = the 5 minutes less the time left on the countdown
		String[] left = ((TextView) exam.findViewById(R.id.txt_time_left)).getText().toString().split(":");
		// The countdown reads h:m:s; with 0:4:47 left of 300 seconds, 300 - 240 - 47 = 13 seconds
		// taken.
		int taken = 300 - Integer.parseInt(left[1]) * 60 - Integer.parseInt(left[2]);
		// The range allows one second of slack between the idled 13 seconds and the countdown.
		assertTrue(taken >= 13 && taken <= 14);
		Intent report = finish(exam);
		// The expected text is "00:0:" followed by the seconds, e.g. "00:0:13".
		assertEquals("00:0:" + taken, report.getStringExtra("txt_total_time"));
		assertEquals(1, Seed.count(context, "SELECT COUNT(*) FROM Mcq_Save_Result WHERE save_result_time = '00:0:" + taken + "'"));
		int marks = marksOf(exam, right), total = totalMarks(exam);
		assertEquals("" + marks, report.getStringExtra("txt_get_marks"));
		assertEquals("2", report.getStringExtra("currect_ans"));
		// Integer division happens before the float cast: 2 of 3 marks gives 200 / 3 = 66, shown
		// as "66.0".
		assertEquals("" + (float) (marks * 100 / total), report.getStringExtra("txt_percentage"));

		assertEquals(1, Seed.count(context, "SELECT COUNT(*) FROM Mcq_Save_Result WHERE save_result_marks = '" + marks
				+ "' AND save_result_right_ans = '2' AND save_result_attm_que = '3' AND save_result_t_marks = '" + total + "'"));
		// All three questions count as attended, the wrong one included.
		assertEquals(3, Seed.count(context, "SELECT COUNT(*) FROM Mcq_Save_Result_Que WHERE save_result_que_user_action = 'attend'"));
		assertEquals(2, Seed.count(context, "SELECT COUNT(*) FROM Mcq_Que WHERE que_right_ans = 'true'"));
		assertEquals(1, Seed.count(context, "SELECT COUNT(*) FROM Mcq_Que WHERE que_wrong_ans = 'true'"));

		Give_Exam_Report shown = Robolectric.buildActivity(Give_Exam_Report.class, report).setup().get();
		assertEquals("" + marks, ((TextView) shown.findViewById(R.id.txt_get_marks)).getText().toString());
		shown.findViewById(R.id.lnr_review).performClick();
		Exam_Review review = Robolectric.buildActivity(Exam_Review.class, next(shown)).setup().get();
		LinearLayout rows = review.findViewById(R.id.lnr_add_que_review);
		assertEquals(3, rows.getChildCount());
		int ticks = 0;
		for (int i = 0; i < 3; i++) {
			// A review row counts as ticked when its que_img has a background, so two right
			// answers give two.
			ticks += rows.getChildAt(i).findViewById(R.id.que_img).getBackground() != null ? 1 : 0;
		}
		assertEquals(2, ticks);
		review.findViewById(R.id.lnr_done).performClick();
		assertEquals(MainActivity.class.getName(), next(review).getComponent().getClassName());
	}

	/**
	 * Mode "Pratice" shows Lock in place of Skip. Each question must be locked before Next moves
	 * on, and no result is saved.
	 */
	@Test
	public void aPracticeRunShowsAnswersOnLockAndSavesNoResult() {
		Context context = Seed.registered("2099-12-31");
		Seed.content(context);
		Give_Exam exam = throughChapters(practice("Science", "2", "5", "Pratice"), "Light");
		assertEquals("Lock", ((TextView) exam.findViewById(R.id.txt_skip_lock)).getText().toString());
		// an unlocked question can't be left
		exam.findViewById(R.id.lnr_next).performClick();
		assertEquals("Go To Other Question Look the Question",
				((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.txt_msg)).getText().toString());
		assertEquals(0, exam.que_no);

		choose(exam, false);
		// In this mode lnr_skip locks the question, so the following Next can advance.
		exam.findViewById(R.id.lnr_skip).performClick();
		exam.findViewById(R.id.lnr_next).performClick();
		assertEquals(1, exam.que_no);
		choose(exam, true);
		exam.findViewById(R.id.lnr_skip).performClick();
		Intent report = finish(exam);
		assertEquals("1", report.getStringExtra("currect_ans"));
		assertEquals("" + marksOf(exam, false, true), report.getStringExtra("txt_get_marks"));
		assertEquals(0, Seed.count(context, "SELECT COUNT(*) FROM Mcq_Save_Result"));
	}

	@Test
	public void anAddedExamIsFetchedTakenAndItsResultSent() {
		Context context = Seed.registered("2099-12-31");
		Seed.content(context);
		Practice_Exam start = practice("Science", "", "5", "Exam");
		// The test waits for the toast shown once the reply is handled, then finds both exams
		// stored.
		start.findViewById(R.id.img_get_exam).performClick();
		assertTrue(AppRun.waitFor(() -> ShadowToast.getLatestToast() != null, 10000));
		assertEquals("Get Exam received", ShadowToast.getTextOfLatestToast());
		// the two exams of standard 10
		assertEquals(2, Seed.count(context, "SELECT COUNT(*) FROM Add_Exam"));

		start.findViewById(R.id.edt_slt_add_exam).performClick();
		pick("Science Unit Test");
		start.findViewById(R.id.lnr_next).performClick();
		Intent toExam = next(start);
		// The added exam starts with pass 3; the set-exam test expects 2, and the hand-built
		// intent below uses 1.
		assertEquals(3, toExam.getIntExtra("pass", 0));
		Give_Exam exam = Robolectric.buildActivity(Give_Exam.class, toExam).setup().get();
		assertEquals(5, exam.array_lst_que.size());
		for (int i = 0; i < 5; i++) {
			// Four right and the fifth wrong, so four right answers are saved.
			choose(exam, i != 4);
			if (i < 4) {
				exam.findViewById(R.id.lnr_next).performClick();
			}
		}
		Intent report = finish(exam);
		// The result stays unsend under the exam's server id until the upload runs.
		assertEquals(1, Seed.count(context, "SELECT COUNT(*) FROM Mcq_Save_Result WHERE save_result_status = 'Add Exam'"
				+ " AND save_result_exam_send = 'unsend' AND save_result_ser_id = '1' AND save_result_right_ans = '4'"));

		Give_Exam_Report shown = Robolectric.buildActivity(Give_Exam_Report.class, report).setup().get();
		// Opening the report starts Call_Service_To_AddResult, and the test then runs that service
		// itself with the recorded intent.
		Intent upload = shadowOf(shown).getNextStartedService();
		assertEquals(Call_Service_To_AddResult.class.getName(), upload.getComponent().getClassName());
		Robolectric.buildService(Call_Service_To_AddResult.class, upload).create().startCommand(0, 1);
		assertTrue(AppRun.waitFor(() -> Seed.count(context,
				"SELECT COUNT(*) FROM Mcq_Save_Result WHERE save_result_exam_send = 'send'") == 1, 10000));
	}

	/**
	 * The same blueprint runs twice, once with one 1-mark answer wrong and once all right. Both
	 * runs end through Done after the finish dialog is cancelled.
	 */
	@Test
	public void examsFinishedWithDoneAtEightyAndAHundredPercentAreGraded() {
		Context context = Seed.registered("2099-12-31");
		Seed.content(context);
		// four questions of 1, 1, 1 and 2 marks: one 1-mark question wrong gives 80 %, none 100 %
		Set_Exam_Database blueprints = new Set_Exam_Database(context);
		int blueprint = (int) blueprints.set_exam("Unit 1", 4, "2026-12-01", 2, "Maths");
		blueprints.add_Exam_Chap_data(blueprint, 16, 2);
		blueprints.add_Exam_Chap_data(blueprint, 17, 1);
		blueprints.add_Exam_Chap_data(blueprint, 18, 1);
		for (String per : new String[] { "80.0", "100.0" }) {
			// wrong counts the 1-mark misses still to make: the first 1-mark question uses it up,
			// and every later one is answered right.
			int wrong = per.equals("80.0") ? 1 : 0;
			Give_Exam exam = Robolectric.buildActivity(Give_Exam.class, throughSetExam("Unit 1")).setup().get();
			for (int i = 0; i < exam.array_lst_que.size(); i++) {
				// The 2-mark question is always answered right, so the 80 % run loses exactly 1 of
				// 5 marks: 4 / 5 = 80.
				boolean right = wrong == 0 || exam.array_lst_que.get(i).getQue_mark() != 1;
				wrong -= right ? 0 : 1;
				choose(exam, right);
				exam.findViewById(R.id.lnr_next).performClick();
			}
			// Next on the last question brought up the finish dialog; cancelling it lets the exam
			// end through Done instead.
			ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.txt_cancle).performClick();
			exam.findViewById(R.id.lnr_done).performClick();
			ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.txt_set).performClick();
			Give_Exam_Report shown = Robolectric.buildActivity(Give_Exam_Report.class, next(exam)).setup().get();
			assertEquals(per, ((TextView) shown.findViewById(R.id.txt_percentage)).getText().toString());
			assertEquals("A", ((TextView) shown.findViewById(R.id.txt_grade)).getText().toString());
			// 4 questions of 5 marks in all
			assertEquals("5", ((TextView) shown.findViewById(R.id.txt_total_marks)).getText().toString());
			// the saved grade is the one the report shows
			assertEquals(1, Seed.count(context, "SELECT COUNT(*) FROM Mcq_Save_Result WHERE save_result_per = '" + per
					+ " %' AND save_result_grade = 'A'"));
		}
	}

	/**
	 * Going back over an answered question and on again must not count it twice. A choice made on
	 * the last question without pressing Next is still taken by Done.
	 */
	@Test
	public void eachAnswerCountsOnceAndDoneTakesTheShownChoice() {
		Context context = Seed.registered("2099-12-31");
		Seed.content(context);
		Give_Exam exam = throughChapters(practice("Maths", "3", "5", "Exam"), "Algebra");
		choose(exam, true);
		exam.findViewById(R.id.lnr_next).performClick();
		// back to the answered question and on again
		exam.findViewById(R.id.lnr_pri).performClick();
		exam.findViewById(R.id.lnr_next).performClick();
		choose(exam, true);
		exam.findViewById(R.id.lnr_next).performClick();
		// the last choice is left to Done
		choose(exam, true);
		exam.findViewById(R.id.lnr_done).performClick();
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.txt_set).performClick();
		Intent report = next(exam);
		// Three attended and three right despite the revisit, so each question counted once.
		assertEquals("3", report.getStringExtra("txt_atm_que"));
		assertEquals("3", report.getStringExtra("currect_ans"));
		assertEquals("100.0", report.getStringExtra("txt_percentage"));
		assertEquals(3, Seed.count(context, "SELECT COUNT(*) FROM Mcq_Save_Result_Que WHERE save_result_que_user_action = 'attend'"));
	}

	/**
	 * A 90-minute exam, so the countdown has a non-zero hour field.
	 */
	@Test
	public void theTimeTakenOfAnExamOfAnHourOrMoreCountsTheHours() {
		Context context = Seed.registered("2099-12-31");
		Seed.content(context);
		Give_Exam exam = throughChapters(practice("Maths", "2", "90", "Exam"), "Geometry");
		choose(exam, true);
		exam.findViewById(R.id.lnr_next).performClick();
		choose(exam, false);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(13));
		String[] left = ((TextView) exam.findViewById(R.id.txt_time_left)).getText().toString().split(":");
		// Hours now count: 1:29:47 left gives 5400 - 3600 - 1740 - 47 = 13.
		int taken = 90 * 60 - Integer.parseInt(left[0]) * 3600 - Integer.parseInt(left[1]) * 60 - Integer.parseInt(left[2]);
		assertTrue(taken >= 13 && taken <= 14);
		// The expected text keeps the same "00:0:" form as for a short exam.
		assertEquals("00:0:" + taken, finish(exam).getStringExtra("txt_total_time"));
		assertEquals(1, Seed.count(context, "SELECT COUNT(*) FROM Mcq_Save_Result WHERE save_result_time = '00:0:" + taken + "'"));
	}

	/**
	 * Time on a question is added to lst_handle_que once per visit, when it is left: 3 s before
	 * the skip, then 2 s more after returning.
	 */
	@Test
	public void skippedQuestionsBankEachVisitsTimeOnce() {
		Context context = Seed.registered("2099-12-31");
		Seed.content(context);
		Give_Exam exam = throughChapters(practice("Maths", "3", "5", "Exam"), "Algebra");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		exam.findViewById(R.id.lnr_skip).performClick();
		// the stopwatch reads the clock every 100 ms
		assertEquals(3000, exam.lst_handle_que.get(0).getTimeSwapBuff(), 100);
		// Previous goes back to question 0 after the skip moved on.
		exam.findViewById(R.id.lnr_pri).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		exam.findViewById(R.id.lnr_next).performClick();
		// The two visits add to 5 s; the wider 200 ms allows one stopwatch tick per visit.
		assertEquals(5000, exam.lst_handle_que.get(0).getTimeSwapBuff(), 200);
	}

	/**
	 * After finishing through Done, the activity is destroyed. Idling past the one-minute limit
	 * must raise no time-up dialog, so the latest dialog is still the finish confirmation.
	 */
	@Test
	public void aFinishedExamStopsItsCountdown() {
		Context context = Seed.registered("2099-12-31");
		Seed.content(context);
		ActivityController<Give_Exam> controller = Robolectric
				.buildActivity(Give_Exam.class, toChapters(practice("Maths", "2", "1", "Exam"), "Geometry")).setup();
		controller.get().findViewById(R.id.lnr_done).performClick();
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.txt_set).performClick();
		controller.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		assertEquals("Are You Sure to Finish Exam",
				((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.txt_title)).getText().toString());
	}

	/**
	 * Changing the subject after picking an added exam drops that pick, so Next goes to chapter
	 * selection and not straight to the exam.
	 */
	@Test
	public void anotherSubjectDropsThePickedAddedExam() {
		Context context = Seed.registered("2099-12-31");
		Seed.content(context);
		Practice_Exam start = practice("Science", "3", "5", "Exam");
		start.findViewById(R.id.img_get_exam).performClick();
		assertTrue(AppRun.waitFor(() -> ShadowToast.getLatestToast() != null, 10000));
		start.findViewById(R.id.edt_slt_add_exam).performClick();
		pick("Science Unit Test");
		start.findViewById(R.id.edt_slt_sub).performClick();
		pick("Maths");
		start.findViewById(R.id.lnr_next).performClick();
		assertEquals(Select_chaps.class.getName(), next(start).getComponent().getClassName());
	}

	/**
	 * A failed fetch must still close the progress dialog, both as the first request and after an
	 * answered one. It must show no toast and leave Add_Exam unchanged.
	 */
	@Test
	public void aFailedFetchOfExamsClosesItsDialogAndStoresNothing() {
		Context context = Seed.registered("2099-12-31");
		Practice_Exam start = Robolectric.buildActivity(Practice_Exam.class).setup().get();
		// the first fetch fails
		start.pro_dialog = new ProgressDialog(start);
		start.pro_dialog.show();
		Practice_Exam.asynktask failed = start.new asynktask();
		// doInBackground and onPostExecute are called in order on this thread; null for
		// onPostExecute is the no-reply case.
		failed.doInBackground(AppRun.UNREACHABLE, "{}", "get_exam");
		failed.onPostExecute(null);
		assertFalse(start.pro_dialog.isShowing());

		// one answered, then one that fails: the answered reply is not handled again
		start.findViewById(R.id.img_get_exam).performClick();
		assertTrue(AppRun.waitFor(() -> ShadowToast.getLatestToast() != null, 10000));
		assertEquals(2, Seed.count(context, "SELECT COUNT(*) FROM Add_Exam"));
		// Resetting toasts lets the assertNull below show that the failed task showed none.
		ShadowToast.reset();
		start.pro_dialog.show();
		failed = start.new asynktask();
		failed.doInBackground(AppRun.UNREACHABLE, "{}", "get_exam");
		failed.onPostExecute(null);
		assertFalse(start.pro_dialog.isShowing());
		assertNull(ShadowToast.getLatestToast());
		assertEquals(2, Seed.count(context, "SELECT COUNT(*) FROM Add_Exam"));
	}

	/**
	 * A three-question Maths blueprint picked in Practice_Exam starts Give_Exam with pass 2 and
	 * exactly three questions.
	 */
	@Test
	public void aSetExamStartsWithItsBlueprintsQuestions() {
		Context context = Seed.registered("2099-12-31");
		Seed.content(context);
		Set_Exam_Database blueprints = new Set_Exam_Database(context);
		int exam = (int) blueprints.set_exam("Unit 1", 3, "2026-12-01", 2, "Maths");
		blueprints.add_Exam_Chap_data(exam, 16, 1);
		blueprints.add_Exam_Chap_data(exam, 17, 2);
		Intent toExam = throughSetExam("Unit 1");
		assertEquals(2, toExam.getIntExtra("pass", 0));
		Give_Exam started = Robolectric.buildActivity(Give_Exam.class, toExam).setup().get();
		assertEquals(3, started.array_lst_que.size());
	}

	/**
	 * Next with nothing filled in sets an error on all three fields and starts no activity.
	 */
	@Test
	public void missingFieldsStopTheStart() {
		Seed.registered("2099-12-31");
		Practice_Exam start = Robolectric.buildActivity(Practice_Exam.class).setup().get();
		start.findViewById(R.id.lnr_next).performClick();
		assertEquals("Select Subject", ((EditText) start.findViewById(R.id.edt_slt_sub)).getError().toString());
		assertEquals("Enter No of Questions", ((EditText) start.findViewById(R.id.edt_no_of_que)).getError().toString());
		assertEquals("Enter Exam Time in Minute", ((EditText) start.findViewById(R.id.edt_exam_time)).getError().toString());
		assertNull(next(start));
	}

	/**
	 * A one-minute exam with one answer. After 61 idled seconds the time-up dialog appears, and
	 * its OK saves and reports one attended and one skipped question.
	 */
	@Test
	public void timeOutEndsTheExamWithWhatWasAnswered() {
		Context context = Seed.registered("2099-12-31");
		Seed.content(context);
		Give_Exam exam = throughChapters(practice("Maths", "2", "1", "Exam"), "Geometry");
		choose(exam, true);
		exam.findViewById(R.id.lnr_next).performClick();
		// 61 seconds goes just past the 60-second countdown.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		AlertDialog timeUp = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Uppp.....Sorry Time Close.....", ((TextView) timeUp.findViewById(R.id.txt_msg)).getText().toString());
		timeUp.findViewById(R.id.txt_ok).performClick();
		Intent report = next(exam);
		assertEquals("1", report.getStringExtra("txt_atm_que"));
		assertEquals("1", report.getStringExtra("txt_skip_que"));
		assertEquals(1, Seed.count(context, "SELECT COUNT(*) FROM Mcq_Save_Result WHERE save_result_attm_que = '1'"));
	}

	/**
	 * No content is seeded and the chapter map holds only 999, so no question can match. Give_Exam
	 * shows its dialog, and OK finishes the activity.
	 */
	@Test
	public void noQuestionFoundShowsItsDialog() {
		Context context = Seed.registered("2099-12-31");
		Intent empty = new Intent(context, Give_Exam.class).putExtra("pass", 1).putExtra("st_grp", "Exam")
				.putExtra("chap_hashmap", new HashMap<>(java.util.Map.of(999, 999))).putExtra("total_que", 5)
				.putExtra("exam_mnt", 5).putExtra("sub_name", "Maths");
		Give_Exam exam = Robolectric.buildActivity(Give_Exam.class, empty).setup().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("No Any Question Found", ((TextView) dialog.findViewById(R.id.txt_title)).getText().toString());
		dialog.findViewById(R.id.txt_set).performClick();
		assertTrue(exam.isFinishing());
	}

	/**
	 * Give_Save_Exam_Report takes its questions as a JSON array in pass, and Review hands them to
	 * Exam_Review, which shows one row for the one question.
	 */
	@Test
	public void theSavedReportHandsTheQuestionsOnToReview() {
		Context context = Seed.registered("2099-12-31");
		Intent saved = new Intent(context, Give_Save_Exam_Report.class).putExtra("txt_subject", "Maths")
				.putExtra("txt_percentage", "50.0").putExtra("start_time", "2026-12-01").putExtra("save_result_id", "1")
				.putExtra("pass", "[{\"que_que\":\"<p>Q</p>\",\"que_ans\":\"A\",\"user_ans\":\"A\",\"que_opt1\":\"1\","
						+ "\"que_opt2\":\"2\",\"que_opt3\":\"3\",\"que_opt4\":\"4\",\"que_descri\":\"d\"}]");
		Give_Save_Exam_Report shown = Robolectric.buildActivity(Give_Save_Exam_Report.class, saved).setup().get();
		shown.findViewById(R.id.lnr_review).performClick();
		Exam_Review review = Robolectric.buildActivity(Exam_Review.class, next(shown)).setup().get();
		assertEquals(1, ((LinearLayout) review.findViewById(R.id.lnr_add_que_review)).getChildCount());
	}

	/**
	 * The exam-fetch service run alone stores both exams, records add_exam_last_date and posts one
	 * notification whose tap opens MainActivity.
	 */
	@Test
	public void newExamsAreStoredAndNotified() {
		Context context = Seed.registered("2099-12-31");
		Robolectric.buildService(Call_Service_For_Get_Exam.class).create().startCommand(0, 1);
		// The last date is waited on because All_Data returns "" for an absent key and a value
		// once the reply is handled.
		assertTrue(AppRun.waitFor(() -> !All_Data.share_prafernce_get("add_exam_last_date", context).isEmpty(), 10000));
		assertEquals(2, Seed.count(context, "SELECT COUNT(*) FROM Add_Exam WHERE standard_id = '5'"));
		NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(1, shadowOf(notifications).size());
		android.app.Notification posted = shadowOf(notifications).getAllNotifications().get(0);
		assertEquals("BNS MCQ New Exam Received!", posted.tickerText.toString());
		// getSavedIntent reads the Intent held inside the PendingIntent.
		Intent opens = shadowOf(posted.contentIntent).getSavedIntent();
		assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
	}
}
