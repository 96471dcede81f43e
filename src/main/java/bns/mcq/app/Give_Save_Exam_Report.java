/*
 * Displays a saved exam's result summary from the launching Intent's string extras and offers a
 * button into Exam_Review. onCreate inflates a custom action-bar header and fills each report view
 * from its extra. It also stores five extras in fields that the review click handler forwards
 * later. Both the back row and the system back button close the screen.
 */
package bns.mcq.app;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Uses the same layout and extras as Give_Exam_Report, but never starts Call_Service_To_AddResult.
 * Like it, it hands the "pass" extra on to Exam_Review.
 */
public class Give_Save_Exam_Report extends Activity {
	ActionBar actionBar;
	TextView txt_title, txt_title1, txt_std, txt_subject, txt_t_mark,
			txt_total_que, txt_atm_que, txt_right_ans, txt_skip_que,
			txt_total_time, txt_get_marks, txt_total_marks, txt_percentage,
			txt_grade;
	ImageView action_img;
	Typeface type_sruti;
	LinearLayout lnr_review, lnr_back;
	/**
	 * Values read once in onCreate for the review button. Each holds "null" as text if its extra
	 * was missing, because of the + "" concatenation.
	 */
	String save_result_id, start_time, sub, persantage, get_pass;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.given_exam_report);
		actionBar = getActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
		// Inflated with a null parent; its size is set later by the MATCH_PARENT params given to
		// setCustomView.
		View view = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.action_bar_view, null);

		// These three views live in the action-bar header layout, so they are found through the
		// inflated view rather than the activity's own layout.
		txt_title = (TextView) view.findViewById(R.id.hd_txt);
		txt_title1 = (TextView) view.findViewById(R.id.hd_txt2);
		action_img = (ImageView) view.findViewById(R.id.hd_img);
		type_sruti = Typeface.createFromAsset(getAssets(), "fonts/Shruti.ttf");
		txt_std = (TextView) findViewById(R.id.txt_std);
		txt_subject = (TextView) findViewById(R.id.txt_subject);
		txt_t_mark = (TextView) findViewById(R.id.txt_t_marks);
		txt_total_que = (TextView) findViewById(R.id.txt_total_que);
		txt_atm_que = (TextView) findViewById(R.id.txt_atm_que);
		txt_right_ans = (TextView) findViewById(R.id.txt_right_ans);
		txt_skip_que = (TextView) findViewById(R.id.txt_skip_que);
		txt_total_time = (TextView) findViewById(R.id.txt_total_time);
		txt_get_marks = (TextView) findViewById(R.id.txt_get_marks);
		txt_total_marks = (TextView) findViewById(R.id.txt_total_marks);
		txt_percentage = (TextView) findViewById(R.id.txt_percentage);
		txt_grade = (TextView) findViewById(R.id.txt_grade);
		lnr_review = (LinearLayout) findViewById(R.id.lnr_review);
		lnr_back = (LinearLayout) findViewById(R.id.lnr_back);

		Typeface tf_1 = Typeface.createFromAsset(getAssets(),
				"fonts/Snap ITC.ttf");

		Typeface tf_2 = Typeface.createFromAsset(getAssets(),
				"fonts/Broadway BT.ttf");

		txt_title.setTypeface(tf_1);
		txt_title1.setTypeface(tf_2);

		// In code, only the subject view gets the Shruti face; the other report views are left
		// with whatever the layout gives them.
		txt_subject.setTypeface(type_sruti);
		Intent intent = getIntent();
		// A missing extra becomes the text "null" here rather than an empty string; for example,
		// no "txt_subject" extra displays "null".
		txt_subject.setText(intent.getStringExtra("txt_subject") + "");
		txt_t_mark.setText(intent.getStringExtra("txt_t_mark") + "");
		txt_total_que.setText(intent.getStringExtra("txt_total_que") + "");
		txt_atm_que.setText(intent.getStringExtra("txt_atm_que") + "");
		// The right-answer count must be sent under the exact key "currect_ans".
		txt_right_ans.setText(intent.getStringExtra("currect_ans") + "");
		txt_skip_que.setText(intent.getStringExtra("txt_skip_que") + "");
		txt_total_time.setText(intent.getStringExtra("txt_total_time") + "");
		txt_std.setText(intent.getStringExtra("txt_std") + "");
		txt_get_marks.setText(intent.getStringExtra("txt_get_marks") + "");
		txt_grade.setText(intent.getStringExtra("txt_grade") + "");
		txt_percentage.setText(intent.getStringExtra("txt_percentage") + "");
		// Total marks come from the key "txt_mark", not a key matching the view's name.
		txt_total_marks.setText(intent.getStringExtra("txt_mark") + "");
		save_result_id = intent.getStringExtra("save_result_id") + "";
		start_time = intent.getStringExtra("start_time") + "";
		// sub and persantage repeat the subject and percentage extras already displayed, kept as
		// strings so the click handler can forward them.
		sub = intent.getStringExtra("txt_subject") + "";
		persantage = intent.getStringExtra("txt_percentage") + "";
		get_pass = intent.getStringExtra("pass") + "";

		actionBar.setCustomView(view, new ActionBar.LayoutParams(
				ActionBar.LayoutParams.MATCH_PARENT,
				ActionBar.LayoutParams.MATCH_PARENT));
		// Passing only DISPLAY_SHOW_CUSTOM turns off the standard title and home display, leaving
		// just the custom header.
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		getActionBar().setBackgroundDrawable(
				new ColorDrawable(Color.parseColor("#869FFB")));

		// The back row closes the screen just as the system back button does.
		lnr_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				finish();
			}
		});

		lnr_review.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// Exam_Review receives the start time, subject, result id, percentage and the
				// question list under "pass".
				Intent intent = new Intent(Give_Save_Exam_Report.this,
						Exam_Review.class);
				intent.putExtra("start_time", start_time);
				intent.putExtra("sub", sub);
				intent.putExtra("save_result_id", save_result_id);
				// The percentage travels under the key "result", not "txt_percentage".
				intent.putExtra("result", persantage);
				intent.putExtra("pass", get_pass);
				startActivity(intent);
			}
		});
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		finish();
	}
}
