package bns.mcq.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	@Test
	public void launcherOpensTheRegistrationForm() {
		Login login = Robolectric.buildActivity(Login.class).setup().get();
		for (int id : new int[] { R.id.edt_name, R.id.edt_key, R.id.edt_add, R.id.edt_mo_no, R.id.edt_std,
				R.id.edt_enroll_no, R.id.edt_email }) {
			assertTrue(login.findViewById(id) instanceof EditText);
			assertEquals(View.VISIBLE, login.findViewById(id).getVisibility());
		}
		assertEquals("Submit", ((Button) login.findViewById(R.id.btn_submit)).getText().toString());
	}
}
