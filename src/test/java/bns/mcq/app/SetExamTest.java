/*
 * Robolectric tests of building an exam blueprint in Add_Exam, reached from Saved_Exam. setCount
 * opens a level's count dialog from the expandable chapter list and types a number into it. The
 * tests check validation, the per-level cap, the running selected_que total, saving to Set_Exam
 * and Set_Exam_Chap, reopening for an update and switching subjects. Content comes from
 * Seed.content, so each test starts from the same synced data.
 */
package bns.mcq.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SetExamTest {

	/** Opens the count dialog of a level and types a count into it. */
	static void setCount(Add_Exam add, String chapter, int level, String count) {
		ExpandableListView list = add.findViewById(R.id.lst_chap);
		// The child view is built straight from the adapter with a null convertView; the group
		// index comes from listDataHeader by chapter name and the child position is the level.
		View row = list.getExpandableListAdapter().getChildView(add.listDataHeader.indexOf(chapter), level, false, null, list);
		row.findViewById(R.id.edt_chap_que_cnt).performClick();
		// The latest dialog is the one the click has just opened.
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.edt_que_cnt)).setText(count);
		dialog.findViewById(R.id.txt_set).performClick();
	}

	@Test
	public void aBlueprintIsSavedThenUpdated() {
		Context context = Seed.registered("2099-12-31");
		Seed.content(context);
		Saved_Exam saved = Robolectric.buildActivity(Saved_Exam.class).setup().get();
		saved.findViewById(R.id.lnr_add).performClick();
		Add_Exam add = Robolectric.buildActivity(Add_Exam.class, shadowOf(saved).getNextStartedActivity()).setup().get();

		// nothing filled in: each rule shows its error and nothing is saved
		add.findViewById(R.id.lnr_done).performClick();
		assertEquals("Enter Exaam Name", ((EditText) add.findViewById(R.id.edt_exam_name)).getError().toString());
		assertEquals("Select Subject", ((EditText) add.findViewById(R.id.edt_sub)).getError().toString());
		assertEquals(View.VISIBLE, add.findViewById(R.id.txt_error).getVisibility());

		((EditText) add.findViewById(R.id.edt_exam_name)).setText("Light and Power");
		add.findViewById(R.id.edt_sub).performClick();
		ExamTest.pick("Science");
		setCount(add, "Light", 0, "2");
		setCount(add, "Light", 1, "2");
		setCount(add, "Light", 2, "5");
		// Light's levels hold 2 questions each: 5 is refused and the level goes back to 0
		assertEquals("You can not Select Question More then 2", ShadowToast.getTextOfLatestToast());
		setCount(add, "Light", 2, "2");
		setCount(add, "Electricity", 0, "1");
		setCount(add, "Electricity", 1, "1");
		setCount(add, "Electricity", 2, "1");
		// 2 + 2 + 2 + 1 + 1 + 1 = 9 across Light and Electricity.
		assertEquals(9, add.selected_que);
		add.findViewById(R.id.lnr_done).performClick();
		// A total of 9 is refused, so no activity starts; one more Magnetism question brings it to
		// 10, which is accepted.
		assertNull(shadowOf(add).getNextStartedActivity());
		setCount(add, "Magnetism", 0, "1");
		add.findViewById(R.id.lnr_done).performClick();
		assertEquals(Saved_Exam.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
		assertEquals(1, Seed.count(context, "SELECT COUNT(*) FROM Set_Exam WHERE exam_name = 'Light and Power' AND exam_total_ques = 10"));
		// 3 + 3 + 1 = 7 chapter rows, one for each level with a nonzero count, holding 10
		// questions in all.
		assertEquals(7, Seed.count(context, "SELECT COUNT(*) FROM Set_Exam_Chap"));
		assertEquals(10, Seed.count(context, "SELECT SUM(chap_slt_que) FROM Set_Exam_Chap"));

		saved = Robolectric.buildActivity(Saved_Exam.class).setup().get();
		ListView exams = saved.findViewById(R.id.lst_added_exam);
		assertEquals(1, exams.getAdapter().getCount());
		View row = exams.getAdapter().getView(0, null, exams);
		assertEquals("Light and Power", ((TextView) row.findViewById(R.id.txt_exm_name)).getText().toString());
		shadowOf(exams).performItemClick(0);
		Intent reopen = shadowOf(saved).getNextStartedActivity();
		add = Robolectric.buildActivity(Add_Exam.class, reopen).setup().get();
		// Reopening restores the saved total of 10.
		assertEquals(10, add.selected_que);
		// a level cleared, one raised, one added
		setCount(add, "Electricity", 0, "0");
		setCount(add, "Magnetism", 0, "0");
		setCount(add, "Magnetism", 1, "1");
		setCount(add, "Magnetism", 2, "1");
		add.findViewById(R.id.lnr_done).performClick();
		// After the edits the total is 10 - 1 - 1 + 1 + 1 = 10, and the rows are Light 3,
		// Electricity 2 and Magnetism 2, still 7 summing to 10.
		assertEquals(1, Seed.count(context, "SELECT COUNT(*) FROM Set_Exam WHERE exam_total_ques = 10"));
		assertEquals(7, Seed.count(context, "SELECT COUNT(*) FROM Set_Exam_Chap"));
		assertEquals(10, Seed.count(context, "SELECT SUM(chap_slt_que) FROM Set_Exam_Chap"));
	}

	@Test
	public void anotherSubjectStartsTheCountAgainAndPlusReadsTheLevelsCount() {
		Context context = Seed.registered("2099-12-31");
		Seed.content(context);
		Saved_Exam saved = Robolectric.buildActivity(Saved_Exam.class).setup().get();
		saved.findViewById(R.id.lnr_add).performClick();
		Add_Exam add = Robolectric.buildActivity(Add_Exam.class, shadowOf(saved).getNextStartedActivity()).setup().get();
		((EditText) add.findViewById(R.id.edt_exam_name)).setText("Mixed");
		add.findViewById(R.id.edt_sub).performClick();
		ExamTest.pick("Science");
		// Nine levels at 1 each give a total of 9.
		for (String chapter : new String[] { "Light", "Electricity", "Magnetism" }) {
			for (int level = 0; level < 3; level++) {
				setCount(add, chapter, level, "1");
			}
		}
		// the count field emptied, then plus: one more than the level's count
		setCount(add, "Light", 0, "");
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.btn_plus).performClick();
		// Plus on the emptied field reads the level's stored count of 1 and shows 2, which raises
		// the total to 10.
		assertEquals("2", ((EditText) dialog.findViewById(R.id.edt_que_cnt)).getText().toString());
		assertEquals(10, add.selected_que);

		// Maths' levels start at 0, and so does the total: the blueprint is refused
		add.findViewById(R.id.edt_sub).performClick();
		ExamTest.pick("Maths");
		// Choosing another subject resets every level and the total to 0.
		assertEquals(0, add.selected_que);
		add.findViewById(R.id.lnr_done).performClick();
		assertNull(shadowOf(add).getNextStartedActivity());
		// A total of 0 is refused, so nothing reaches Set_Exam.
		assertEquals(0, Seed.count(context, "SELECT COUNT(*) FROM Set_Exam"));
	}
}
