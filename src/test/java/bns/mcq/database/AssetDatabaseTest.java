/*
 * These tests run the app's SQLite helpers against Robolectric's application context, and each
 * test starts from fresh app storage. One test opens the bundled standards asset through
 * Bns_Mcq_Database and then shows that the student, subject and URL helpers read and write through
 * that file. Another shows that a helper opened without those tables gives zero values instead of
 * failing. The last checks that an answer saved for a result comes back with its four columns.
 */
package bns.mcq.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import bns.mcq.been.Que_been;
import bns.mcq.been.Save_Result_Que_been;
import bns.mcq.been.Student_been;
import bns.mcq.been.Sub_been;

@RunWith(RobolectricTestRunner.class)
public class AssetDatabaseTest {

	@Test
	public void theStandardsAssetBecomesTheDatabaseTheHelpersUse() {
		Context context = RuntimeEnvironment.getApplication();
		// Once the asset named tenth_db has been opened, a file under DATABASE_NAME must exist in
		// the app's database folder, and every helper below works on that file.
		new Bns_Mcq_Database(context).openDataBase("tenth_db").close();
		assertTrue(context.getDatabasePath(Bns_Mcq_Database.DATABASE_NAME).exists());

		Student_Database students = new Student_Database(context);
		Student_been student = new Student_been();
		student.setStud_server_id(10);
		student.setStud_std_server_id(5);
		student.setStud_name("Asha Patel");
		student.setStud_enroll_no("A-17");
		assertTrue(students.add_student(student) > 0);
		// student_server_id gives back the stored server id, 10, so this lookup and the one by 10
		// on the next line read the same row.
		assertEquals("Asha Patel", students.get_student_details(students.student_server_id()).getStud_name());
		assertEquals("A-17", students.get_student_details(10).getStud_enroll_no());

		Sub_been subject = new Sub_been();
		subject.setSub_server_id(1);
		subject.setSub_std_server_id(5);
		subject.setSub_name("Science");
		new Sub_Database(context).add_sub(subject);
		// get_sub_list picks subjects by standard server id, so 5 has to match the value set on
		// the subject above.
		assertEquals("Science", new Sub_Database(context).get_sub_list(5).get(0).getSub_name());

		assertEquals(1, new Call_Url(context).add_url("http://quiz-portal.example/x", 1));
		// A count of exactly 1 holds only if the URL table had no rows before this single insert.
		assertEquals(1, new Call_Url(context).get_url_cnt());
	}

	@Test
	public void withoutTheStudentTableTheStudentReadsAsNone() {
		// Student_Database creates no tables, so Mcq_DB opened through it first has none
		Student_Database students = new Student_Database(RuntimeEnvironment.getApplication());
		// With no table behind it, the count and the id read as 0, and the details come back as a
		// been whose server id is 0 instead of raising an error.
		assertEquals(0, students.student_cnt());
		assertEquals(0, students.student_server_id());
		assertEquals(0, students.get_student_details(10).getStud_server_id());
	}

	@Test
	public void anAnswerOfASavedResultKeepsItsColumns() {
		Context context = RuntimeEnvironment.getApplication();
		// Opening through Bns_Mcq_Database first sets up the database file that the question and
		// saved-answer helpers then write into.
		new Bns_Mcq_Database(context).getWritableDatabase().close();
		Que_been question = new Que_been();
		question.setQue_server_id(7);
		question.setQue_que("2 + 2");
		new Que_Database(context).add_que(question);
		Save_Result_Que_been answer = new Save_Result_Que_been();
		answer.setSave_save_result_id("1");
		// The answer refers to question 7 by its server id as a string, which matches the question
		// stored just above.
		answer.setSave_result_que_serv_id("7");
		answer.setSave_result_que_user_ans("B");
		answer.setSave_result_que_take_time("0:07");
		answer.setSave_result_que_get_mark("2");
		answer.setSave_result_que_user_action("attend");
		new Save_Result_Que(context).add_Save_Result_Que(answer);

		// The lookup is by saved result id "1", and the answer's columns must come back on the
		// returned Que_been.
		Que_been saved = new Save_Result_Que(context).get_save_result_que("1", context).get(0);
		assertEquals("B", saved.getUser_ans());
		assertEquals("0:07", saved.getTime_take());
		assertEquals("2", saved.getGet_mark());
		assertEquals("attend", saved.getUser_action());
	}
}
