/*
 * Builds and shows the dialog at once, so the context must be able to host a dialog window. The OK
 * button only dismisses it, and the caller gets no callback.
 */
package bns.mcq.gcm;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Shows a simple message dialog with an OK button.
 */
public class AlertDialogManager {

	/**
	 * @param status true for a success message, false for a failure, null for neither; it is
	 *               shown in the title.
	 */
	public void showAlertDialog(Context context, String title, String message, Boolean status) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		if (status != null) {
			// For example, status false with title "Login" shows "✗ Login", while null leaves the
			// title as passed.
			title = (status ? "\u2713 " : "\u2717 ") + title;
		}
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}
}
