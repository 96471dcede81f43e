package bns.mcq.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import bns.mcq.been.Student_been;
import bns.mcq.been.Sub_been;

@RunWith(RobolectricTestRunner.class)
public class AssetDatabaseTest {

	@Test
	public void theStandardsAssetBecomesTheDatabaseTheHelpersUse() {
		Context context = RuntimeEnvironment.getApplication();
		new Bns_Mcq_Database(context).openDataBase("tenth_db").close();
		assertTrue(context.getDatabasePath(Bns_Mcq_Database.DATABASE_NAME).exists());

		Student_Database students = new Student_Database(context);
		Student_been student = new Student_been();
		student.setStud_server_id(10);
		student.setStud_std_server_id(5);
		student.setStud_name("Asha Patel");
		assertTrue(students.add_student(student) > 0);
		assertEquals("Asha Patel", students.get_student_details(students.student_server_id()).getStud_name());

		Sub_been subject = new Sub_been();
		subject.setSub_server_id(1);
		subject.setSub_std_server_id(5);
		subject.setSub_name("Science");
		new Sub_Database(context).add_sub(subject);
		assertEquals("Science", new Sub_Database(context).get_sub_list(5).get(0).getSub_name());

		assertEquals(1, new Call_Url(context).add_url("http://quiz-portal.example/x", 1));
		assertEquals(1, new Call_Url(context).get_url_cnt());
	}
}
