/*
 * Test helper that drives Robolectric's paused main looper while polling wall-clock time, so the
 * main-thread callbacks of work finished on background threads get run.
 */
package bns.mcq.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Test helper: lets the app's background calls and main-thread posts run. */
public class AppRun {

	/** A service address on this machine where nothing answers: a request to it fails. */
	public static final String UNREACHABLE = "http://localhost:1/web-service/index.php";

	/** Runs the main looper until the condition holds or the time is up; says whether it held. */
	public static boolean waitFor(BooleanSupplier condition, long millis) {
		long end = System.currentTimeMillis() + millis;
		while (true) {
			// idle() runs every task already queued on the main looper; without it, results posted
			// back to the main thread would never be delivered during a test.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return true;
			}
			if (System.currentTimeMillis() > end) {
				return false;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				return false;
			}
		}
	}
}
