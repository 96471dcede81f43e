package bns.mcq.app;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Shows the about screen under a custom action bar, and shows the note line only when the
 * launching intent asks for it.
 */
public class About_Us extends Activity {

	TextView txt_title1, txt_title, txt_note;
	ActionBar actionBar;
	Typeface type_sruti;
	EditText edt_stud_name, edt_std, edt_sub_wise, edt_chapter_wise, edt_exam_wise;
	boolean visiblity = false;
	ImageView action_img;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_us);

		actionBar = getActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);

		// Inflated with no parent, so its size comes from the fill-parent layout params passed
		// when it is set as the custom view below.
		View customView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.action_bar_view, null);

		txt_title = (TextView) customView.findViewById(R.id.hd_txt);
		txt_title1 = (TextView) customView.findViewById(R.id.hd_txt2);
		action_img = (ImageView) customView.findViewById(R.id.hd_img);

		final Typeface tf_1 = Typeface.createFromAsset(getAssets(), "fonts/Snap ITC.ttf");
		Typeface tf_2 = Typeface.createFromAsset(getAssets(), "fonts/Broadway BT.ttf");
		txt_title.setTypeface(tf_1);
		txt_title1.setTypeface(tf_2);

		actionBar.setCustomView(customView, new ActionBar.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		// Setting only DISPLAY_SHOW_CUSTOM clears the other display flags, so the default title
		// and home icon are not drawn and the custom view stands alone.
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

		getActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#869FFB")));

		// When the extra is missing this yields false, so the note stays hidden unless the caller
		// passes true.
		visiblity = getIntent().getBooleanExtra("visiblity", false);

		txt_note = (TextView) findViewById(R.id.txt_note);
		if (visiblity == true) {
			txt_note.setVisibility(View.VISIBLE);
		} else {
			// GONE also frees the note's layout space, unlike INVISIBLE.
			txt_note.setVisibility(View.GONE);
		}

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

}
