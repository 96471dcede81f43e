/*
 * Reacts to the device boot broadcast by scheduling Call_Service to run through AlarmManager, so
 * the sync keeps going after a restart. It first scans the running services for Call_Service and
 * does nothing more if it is found. Otherwise the "alarm_set" preference picks the path: when
 * false, it schedules the repeating alarm on a new thread; when true, it cancels the existing
 * alarm and schedules a new one the same way. In both cases the flag is then saved as true.
 */
package bns.mcq.app;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Calendar;

public class Auto_Start_Contact_Service extends BroadcastReceiver {
	private final String BOOT_COMPLETED_ACTION = "android.intent.action.BOOT_COMPLETED";
	/**
	 * Kept in a field so the anonymous threads below can reach the receiver's Context.
	 */
	Context context;

	@Override
	public void onReceive(Context con, Intent intent) {
		context = con;
		// Only the boot action is handled; any other action sent to this receiver does nothing.
		if (intent.getAction().equalsIgnoreCase(BOOT_COMPLETED_ACTION)) {
			if (intent.getAction().equals(BOOT_COMPLETED_ACTION)) {
				Log.e("call", "Contact_Update_Service");
				ActivityManager manager = (ActivityManager) context
						.getSystemService(Context.ACTIVITY_SERVICE);
				// The alarm is set once, and only when Call_Service is not among the running services.
				boolean running = false;
				for (ActivityManager.RunningServiceInfo service : manager
						.getRunningServices(Integer.MAX_VALUE)) {
					if (Call_Service.class.getName().equals(
							service.service.getClassName())) {
						running = true;
					}
				}
				if (running) {
					Log.e("running", "running");
				} else {
					// A false flag schedules directly, while a true flag cancels the earlier alarm
					// first.
					if (!All_Data.share_prafernce_get_boolean("alarm_set",
							context)) {
						Thread thread1 = new Thread() {
							public void run() {
								try {
									Log.e("set alarm", "set alarm");
									Intent myIntent = new Intent(context,
											Call_Service.class);
									PendingIntent pendingIntent = PendingIntent
											.getService(context, 0, myIntent, 0);
									// The period between service starts: 21600000 ms / 1000 / 60 /
									// 60 = 6 hours.
									int interval = 21600000;
									AlarmManager alarmManager = (AlarmManager) context
											.getSystemService(Context.ALARM_SERVICE);
									Calendar calendar = Calendar
											.getInstance();
									calendar.setTimeInMillis(System
											.currentTimeMillis());
									// The first start fires 10 seconds from now, and RTC_WAKEUP
									// uses wall-clock time and wakes the device if it is asleep.
									calendar.add(Calendar.SECOND, 10);
									alarmManager.setRepeating(
											AlarmManager.RTC_WAKEUP,
											calendar.getTimeInMillis(),
											interval, pendingIntent);
								} catch (Exception e) {
									e.printStackTrace();
									Log.d("RYAN", " " + e);
								}
							}
						};
						thread1.start();
						// The flag is saved right after start(), without waiting for the thread to
						// schedule the alarm.
						All_Data.share_prafernce_save_boolean("alarm_set",
								true, context);
					} else {
						try {
							Log.e("call stop alarm", "call stop alarm");
							Intent myIntent = new Intent(context,
									Call_Service.class);
							PendingIntent pendingIntent = PendingIntent
									.getService(context, 0, myIntent, 0);
							AlarmManager alarmManager = (AlarmManager) context
									.getSystemService(Context.ALARM_SERVICE);
							Calendar calendar = Calendar.getInstance();
							calendar.setTimeInMillis(System
									.currentTimeMillis());
							calendar.add(Calendar.SECOND, 10);
							// cancel matches an equal PendingIntent, so it needs the same
							// Call_Service intent and request code 0 that were used when
							// scheduling.
							alarmManager.cancel(pendingIntent);
							// Rescheduling uses the same 6-hour interval and 10-second delay as
							// the first branch.
							Thread thread1 = new Thread() {
								public void run() {
									try {
										Log.e("set alarm", "set alarm");
										Intent myIntent = new Intent(
												context, Call_Service.class);
										PendingIntent pendingIntent = PendingIntent
												.getService(context, 0,
														myIntent, 0);
										int interval = 21600000;
										AlarmManager alarmManager = (AlarmManager) context
												.getSystemService(Context.ALARM_SERVICE);
										Calendar calendar = Calendar
												.getInstance();
										calendar.setTimeInMillis(System
												.currentTimeMillis());
										calendar.add(Calendar.SECOND, 10);
										alarmManager.setRepeating(
												AlarmManager.RTC_WAKEUP,
												calendar.getTimeInMillis(),
												interval, pendingIntent);
									} catch (Exception e) {
										e.printStackTrace();
										Log.d("RYAN", " " + e);
									}
								}
							};
							thread1.start();
							All_Data.share_prafernce_save_boolean(
									"alarm_set", true, context);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
	}
}
