/*
 * Robolectric tests of Renew_App's key submission: a key sent to the service is refused with a
 * toast and leaves ex_date as it was. An empty key only sets a field error and sends nothing, so
 * no toast appears after a pause.
 */
package bns.mcq.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RenewAppTest {

	@Test
	public void theServiceRefusesTheRenewalKey() {
		Renew_App renew = Robolectric.buildActivity(Renew_App.class).setup().get();
		// ex_date is saved after setup, so the final check shows that a refusal leaves the stored
		// expiry untouched.
		All_Data.share_prafernce_save("ex_date", "2026-01-31", renew);
		((EditText) renew.findViewById(R.id.edt_key)).setText("RENEW-5678");
		renew.findViewById(R.id.btn_submit).performClick();
		assertTrue(AppRun.waitFor(() -> ShadowToast.getLatestToast() != null, 10000));
		assertEquals("Key not found Try Again", ShadowToast.getTextOfLatestToast());
		assertEquals("2026-01-31", All_Data.share_prafernce_get("ex_date", renew));
	}

	@Test
	public void anEmptyKeyIsAnErrorAndSendsNothing() {
		Renew_App renew = Robolectric.buildActivity(Renew_App.class).setup().get();
		renew.findViewById(R.id.btn_submit).performClick();
		assertEquals("Enter Your Key", ((EditText) renew.findViewById(R.id.edt_key)).getError().toString());
		// The 1000 ms pause would give a request time to produce a toast before the null check.
		AppRun.waitFor(() -> false, 1000);
		assertNull(ShadowToast.getLatestToast());
	}
}
