/*
 * Robolectric tests of the Login registration screen, each building the activity and driving its
 * views by id. They check the form fields, the standard picker filled from the service, field
 * validation, a refused key and the jump to home when a usr_id is already stored. Tests that
 * depend on the service assert on AppRun.waitFor with a time limit, because the standard list and
 * the toast only arrive after setup returns. fill sets every text field except the standard, which
 * only the picker writes.
 */
package bns.mcq.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	@Test
	public void launcherOpensTheRegistrationForm() {
		// setup() runs the whole lifecycle, so the views exist and are attached before they are
		// looked up by id.
		Login login = Robolectric.buildActivity(Login.class).setup().get();
		for (int id : new int[] { R.id.edt_name, R.id.edt_key, R.id.edt_add, R.id.edt_mo_no, R.id.edt_std,
				R.id.edt_enroll_no, R.id.edt_email }) {
			assertTrue(login.findViewById(id) instanceof EditText);
			assertEquals(View.VISIBLE, login.findViewById(id).getVisibility());
		}
		assertEquals("Submit", ((Button) login.findViewById(R.id.btn_submit)).getText().toString());
	}

	@Test
	public void standardsComeFromTheServiceAndTheKeyIsRefused() {
		Login login = Robolectric.buildActivity(Login.class).setup().get();
		// The picker is opened only after std_list_been has entries; opened earlier it shows an
		// empty list, as the third test checks.
		assertTrue(AppRun.waitFor(() -> !login.std_list_been.isEmpty(), 10000));

		login.findViewById(R.id.edt_std).performClick();
		AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		ListView items = picker.getListView();
		List<String> names = new ArrayList<>();
		for (int i = 0; i < items.getAdapter().getCount(); i++) {
			names.add(items.getAdapter().getItem(i).toString());
		}
		// standard id 13 is left out of the picker
		assertEquals(List.of("6", "7", "8", "9", "10", "NEET"), names);
		// In the list asserted above, position 4 is "10", so the standard field must then read
		// "10".
		shadowOf(items).performItemClick(4);
		assertEquals("10", ((EditText) login.findViewById(R.id.edt_std)).getText().toString());

		fill(login, "Asha Patel", "KEY-1234", "12 Lake Road", "9876543210", "A-17", "asha@example.org");
		login.findViewById(R.id.btn_submit).performClick();
		assertTrue(AppRun.waitFor(() -> ShadowToast.getLatestToast() != null, 10000));
		assertEquals("Invalid key, registration refused", ShadowToast.getTextOfLatestToast());
		// A refused key must still dismiss the progress dialog, leave usr_id reading 0 and start
		// no activity.
		assertFalse(login.pro_dialog.isShowing());
		assertEquals(0, All_Data.share_prafernce_get_int("usr_id", login));
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void beforeTheStandardsComeThePickerIsEmptyAndAFailedRequestClosesTheDialog() {
		// create() alone stops before the later lifecycle steps, yet the progress dialog already
		// shows and the picker adapter has count 0, since no standards have arrived.
		Login login = Robolectric.buildActivity(Login.class).create().get();
		assertTrue(login.pro_dialog.isShowing());
		login.findViewById(R.id.edt_std).performClick();
		assertEquals(0, ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView().getAdapter().getCount());

		// asynktask is an inner class, so it is built on this login instance; calling
		// doInBackground against AppRun.UNREACHABLE and then onPostExecute(null) by hand shows
		// that a null result still dismisses the dialog.
		Login.asynktask failed = login.new asynktask();
		failed.doInBackground(AppRun.UNREACHABLE, "", "get_std");
		failed.onPostExecute(null);
		assertFalse(login.pro_dialog.isShowing());
	}

	@Test
	public void aShortMobileNumberOrBadEmailStopsTheRequest() {
		Login login = Robolectric.buildActivity(Login.class).setup().get();
		// "98765" has five digits, "asha@" has no domain and no standard is picked; one click sets
		// all three errors, so validation checks every field instead of stopping at the first, and
		// the valid name keeps no error.
		fill(login, "Asha Patel", "KEY-1234", "12 Lake Road", "98765", "A-17", "asha@");
		login.findViewById(R.id.btn_submit).performClick();
		assertEquals("Enter Your Mobile No", ((EditText) login.findViewById(R.id.edt_mo_no)).getError().toString());
		assertEquals("Invalid Email", ((EditText) login.findViewById(R.id.edt_email)).getError().toString());
		assertEquals("Select Your Standard", ((EditText) login.findViewById(R.id.edt_std)).getError().toString());
		assertNull(((EditText) login.findViewById(R.id.edt_name)).getError());
		// A condition that is never true makes waitFor simply let 1500 ms pass, giving any stray
		// request time to show a toast before the null check.
		AppRun.waitFor(() -> false, 1500);
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void aRegisteredStudentGoesStraightHome() {
		// get() without setup only constructs the activity; it serves as a context for saving
		// usr_id 1 before a second Login is set up.
		Login login = Robolectric.buildActivity(Login.class).get();
		All_Data.share_prafernce_save_int("usr_id", 1, login);
		Robolectric.buildActivity(Login.class).setup();
		// The second Login is not kept, so the started intent is read from the application's
		// shadow.
		Intent next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		// The default of -1 makes the check fail unless the extra is present and equals 0.
		assertEquals(0, next.getIntExtra("call_service", -1));
	}

	static void fill(Login login, String name, String key, String address, String mobile, String enrollNo,
			String email) {
		((EditText) login.findViewById(R.id.edt_name)).setText(name);
		((EditText) login.findViewById(R.id.edt_key)).setText(key);
		((EditText) login.findViewById(R.id.edt_add)).setText(address);
		((EditText) login.findViewById(R.id.edt_mo_no)).setText(mobile);
		((EditText) login.findViewById(R.id.edt_enroll_no)).setText(enrollNo);
		((EditText) login.findViewById(R.id.edt_email)).setText(email);
	}
}
