/*
 * Robolectric tests of the report screens against a fixed history. Before each test the student is
 * registered, content is synced and two Maths exams are sat through ExamTest: Algebra with 3
 * questions (2 right) and Geometry with 2 (1 right). Each report intent is kept, and Exam_Report,
 * Performance_Report and Question_Use are compared with numbers traced from that history. open,
 * text and rows read screens by view id, and rows joins a row's name, percentage and details with
 * " | ".
 */
package bns.mcq.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

	Context context;
	/** The report extras of the two Maths exams sat in setUp. */
	List<Intent> reports = new ArrayList<>();

	/** Sits an exam of the named Maths chapter, answering right where asked; returns its report. */
	Intent sit(String chapter, boolean... right) {
		// The question count passed is right.length as a string, so the exam holds exactly one
		// question per planned answer.
		Give_Exam exam = ExamTest.throughChapters(ExamTest.practice("Maths", "" + right.length, "5", "Exam"), chapter);
		for (int i = 0; i < right.length; i++) {
			ExamTest.choose(exam, right[i]);
			// Next is clicked between questions but not after the last one, from which finish ends
			// the exam.
			if (i < right.length - 1) {
				exam.findViewById(R.id.lnr_next).performClick();
			}
		}
		return ExamTest.finish(exam);
	}

	@Before
	public void twoMathsExams() {
		context = Seed.registered("2099-12-31");
		Seed.content(context);
		// Across both exams: 3 + 2 = 5 attended and 2 + 1 = 3 right.
		reports.add(sit("Algebra", true, false, true));
		reports.add(sit("Geometry", true, false));
	}

	/** Opens a report screen from one of its screen's subject pickers. */
	static Activity open(Class<? extends Activity> screen, int picker, String subject) {
		Activity from = Robolectric.buildActivity(screen).setup().get();
		from.findViewById(picker).performClick();
		ExamTest.pick(subject);
		Intent intent = shadowOf(from).getNextStartedActivity();
		// classOf resolves the started intent's target, so one helper can open any report screen.
		return Robolectric.buildActivity(classOf(intent), intent).setup().get();
	}

	@SuppressWarnings("unchecked")
	static Class<? extends Activity> classOf(Intent intent) {
		try {
			return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			// A missing class turns into an AssertionError, so the test fails rather than passing
			// an unchecked exception up.
			throw new AssertionError(e);
		}
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static String text(Activity screen, int id) {
		// The decor view lets the View overload search the whole activity window.
		return text(screen.getWindow().getDecorView(), id);
	}

	/** "percentage | details" of each row of a per-chapter or per-exam screen. */
	static List<String> rows(Activity screen) {
		LinearLayout list = screen.findViewById(R.id.lnr_sub_wise);
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			rows.add(text(row, R.id.txt_sub_name) + " | " + text(row, R.id.txt_percentage) + " | "
					+ text(row, R.id.txt_details).replace("\n", ", "));
		}
		return rows;
	}

	@Test
	public void examReportListsSavedResultsAndOpensTheirReview() {
		Exam_Report report = Robolectric.buildActivity(Exam_Report.class).setup().get();
		assertEquals("10", text(report, R.id.edt_std));
		assertEquals("Asha Patel", text(report, R.id.edt_stud_name));
		report.findViewById(R.id.edt_slt_sub).performClick();
		ExamTest.pick("Maths");
		ListView results = report.findViewById(R.id.lst_exam_report);
		assertEquals(2, results.getAdapter().getCount());
		View first = results.getAdapter().getView(0, null, results);
		// The first row shows the first report's txt_percentage followed by " %".
		assertEquals(reports.get(0).getStringExtra("txt_percentage") + " %", text(first, R.id.txt_result));
		shadowOf(results).performItemClick(0);
		Exam_Review review = Robolectric.buildActivity(Exam_Review.class, shadowOf(report).getNextStartedActivity())
				.setup().get();
		// The review lists the Algebra exam's 3 questions.
		assertEquals(3, ((LinearLayout) review.findViewById(R.id.lnr_add_que_review)).getChildCount());

		report.findViewById(R.id.edt_slt_sub).performClick();
		ExamTest.pick("Science");
		// No Science exam was sat, so switching the picker to Science empties the list.
		assertEquals(0, results.getAdapter().getCount());
	}

	@Test
	public void subjectWiseCountsRightAnswersOfAttendedQuestions() {
		Activity maths = open(Performance_Report.class, R.id.edt_sub_wise, "Maths");
		// 3 right of 5 attended: 3 * 100 / 5 = 60.00 %.
		assertEquals("60.00 %", text(maths, R.id.txt_percentage));
		assertEquals("Attend Question = 5\nRight Ans = 3", text(maths, R.id.txt_details));
		Activity science = open(Performance_Report.class, R.id.edt_sub_wise, "Science");
		// With no Science answers, 0 of 0 is shown as 0.00 % instead of failing.
		assertEquals("0.00 %", text(science, R.id.txt_percentage));
		assertEquals("Attend Question = 0\nRight Ans = 0", text(science, R.id.txt_details));
	}

	@Test
	public void examWiseShowsEachSavedExam() {
		Activity screen = open(Performance_Report.class, R.id.edt_exam_wise, "Maths");
		List<String> expected = new ArrayList<>();
		for (Intent r : reports) {
			int marks = Integer.parseInt(r.getStringExtra("txt_get_marks"));
			int total = Integer.parseInt(r.getStringExtra("txt_t_mark"));
			// Both exams were sat during this run, so their date is All_Data.getDate(), and the
			// percentage is marks * 100 / total with two decimals.
			expected.add("Date:  " + All_Data.getDate() + " | " + String.format("%.02f", marks * 100f / total)
					+ " % | Total Marks = " + total + ", Marks = " + marks);
		}
		assertEquals(expected, rows(screen));
	}

	@Test
	public void chapterWiseCountsRightAnswersPerChapter() {
		List<String> rows = rows(open(Performance_Report.class, R.id.edt_chapter_wise, "Maths"));
		// All five Maths chapters are listed, including those never attempted.
		assertEquals(5, rows.size());
		// Algebra 2 of 3 = 66.67 %, Geometry 1 of 2 = 50.00 %.
		assertEquals("Chap:  Algebra | 66.67 % | Attend Question = 3, Right Ans = 2", rows.get(0));
		assertEquals("Chap:  Geometry | 50.00 % | Attend Question = 2, Right Ans = 1", rows.get(1));
		assertEquals("Chap:  Trigonometry | 0.00 % | Attend Question = 0, Right Ans = 0", rows.get(2));
	}

	@Test
	public void questionUseCountsUsedQuestions() {
		Activity maths = open(Question_Use.class, R.id.edt_sub_wise, "Maths");
		// 18 Maths questions, 5 of them used
		assertEquals("27.78 %", text(maths, R.id.txt_percentage));
		assertEquals("Total Question = 18\nUsed Question = 5", text(maths, R.id.txt_details));

		List<String> rows = rows(open(Question_Use.class, R.id.edt_chap_wise, "Maths"));
		// Algebra 3 of 6 = 50.00 % and Geometry 2 of 3 = 66.67 %; Statistics, at row 3, has none
		// used.
		assertEquals("Chap:  Algebra | 50.00 % | Total Qustion = 6, Used Question = 3", rows.get(0));
		assertEquals("Chap:  Geometry | 66.67 % | Total Qustion = 3, Used Question = 2", rows.get(1));
		assertEquals("Chap:  Statistics | 0.00 % | Total Qustion = 3, Used Question = 0", rows.get(3));
	}
}
