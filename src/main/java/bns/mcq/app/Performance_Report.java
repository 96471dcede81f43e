/*
 * Lets the student pick a subject from a dialog, then opens a subject-wise, exam-wise or
 * chapter-wise performance screen for it. onCreate sets up the custom action-bar header. It loads
 * the student record from Student_Database and the subjects of that student's standard from
 * Sub_Database into sub_list, then shows the standard and name. Each of three EditText fields
 * opens a dialog whose CustomListAdapterDialog renders sub_list. A tap copies the chosen subject
 * into that field, records its server id and starts the matching activity.
 */
package bns.mcq.app;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import bns.mcq.been.Save_Exam_Result_been;
import bns.mcq.been.Student_been;
import bns.mcq.been.Sub_been;
import bns.mcq.database.Save_Exam_Result_DB;
import bns.mcq.database.Save_Result_Que;
import bns.mcq.database.Student_Database;
import bns.mcq.database.Sub_Database;

import java.util.ArrayList;
import java.util.List;

public class Performance_Report extends Activity {
	ActionBar actionBar;
	TextView txt_title, txt_title1;
	EditText edt_std, edt_stud_name, edt_sub_wise, edt_exam_wise,
			edt_chapter_wise;
	ImageView action_img;
	Typeface type_sruti;

	/**
	 * The databases are built in field initialisers with the activity as their context, so they
	 * exist before onCreate runs.
	 */
	Student_Database stud_db = new Student_Database(Performance_Report.this);
	Sub_Database sub_db = new Sub_Database(this);
	Save_Exam_Result_DB save_exam_db = new Save_Exam_Result_DB(this);
	Save_Result_Que save_result_que_db = new Save_Result_Que(this);
	Student_been stud_details = new Student_been();
	/**
	 * sub_list is shared by every dialog's adapter and item-click handler; a clicked position
	 * indexes straight into it, so both read the same list.
	 */
	List<Sub_been> sub_list = new ArrayList<Sub_been>();
	List<Save_Exam_Result_been> list_Save_Exam_Result = new ArrayList<Save_Exam_Result_been>();

	/**
	 * slt_sub_id holds the last subject picked in any of the three dialogs. std_ser_id is the
	 * student's standard id, which is forwarded to the exam-wise and chapter-wise screens.
	 */
	int slt_sub_id = 0, std_ser_id = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.performance_report);
		actionBar = getActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
		View view = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.action_bar_view, null);

		txt_title = (TextView) view.findViewById(R.id.hd_txt);
		txt_title1 = (TextView) view.findViewById(R.id.hd_txt2);
		action_img = (ImageView) view.findViewById(R.id.hd_img);
		Typeface tf_1 = Typeface.createFromAsset(getAssets(),
				"fonts/Snap ITC.ttf");

		Typeface tf_2 = Typeface.createFromAsset(getAssets(),
				"fonts/Broadway BT.ttf");

		txt_title.setTypeface(tf_1);
		txt_title1.setTypeface(tf_2);

		actionBar.setCustomView(view, new ActionBar.LayoutParams(
				ActionBar.LayoutParams.MATCH_PARENT,
				ActionBar.LayoutParams.MATCH_PARENT));
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		getActionBar().setBackgroundDrawable(
				new ColorDrawable(Color.parseColor("#869FFB")));

		// intialise() has to run before the setText calls and listener registrations below,
		// because it assigns the EditText fields they use.
		intialise();
		// type_sruti is loaded before any dialog can open; both the adapter rows and the field a
		// subject is picked into use it.
		type_sruti = Typeface.createFromAsset(getAssets(), "fonts/Shruti.ttf");
		// First the student's server id is fetched, then the full record for it; that record's
		// standard server id decides which subjects fill sub_list.
		stud_details = stud_db.get_student_details(stud_db
				.student_server_id());
		sub_list = sub_db.get_sub_list(stud_details.getStud_std_server_id());
		edt_std.setText(stud_details.getStud_std());
		edt_stud_name.setText(stud_details.getStud_name());
		std_ser_id = stud_details.getStud_std_server_id();
		edt_sub_wise.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				final Dialog dialog = new Dialog(Performance_Report.this);
				// Android only accepts window features requested before content is added, so the
				// no-title request comes before setContentView below.
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				View convertView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
						.inflate(R.layout.dailog_sub, null);
				ListView lv = (ListView) convertView
						.findViewById(R.id.custom_list);
				// A new adapter is created each time the dialog opens; it reads sub_list directly,
				// so its rows match the list loaded in onCreate.
				CustomListAdapterDialog adapter = new CustomListAdapterDialog();
				lv.setAdapter(adapter);
				lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int position, long arg3) {

						// The field switches to the Shruti face only once a subject is picked,
						// matching the font of the dialog rows.
						edt_sub_wise.setTypeface(type_sruti);
						edt_sub_wise.setText(sub_list.get(position)
								.getSub_name());
						slt_sub_id = sub_list.get(position)
								.getSub_server_id();
						// Clears any error indicator left on the field.
						edt_sub_wise.setError(null);
						// Sub_Wise receives only the subject id and name; unlike the other two
						// screens, it gets no std_ser_id.
						Intent intent = new Intent(Performance_Report.this,
								Sub_Wise.class);
						intent.putExtra("sub_ser_id", slt_sub_id);
						intent.putExtra("sub_name", sub_list.get(position)
								.getSub_name());
						startActivity(intent);
						// The dialog is dismissed after startActivity, so it closes while the new
						// screen opens.
						dialog.dismiss();

					}
				});
				dialog.setContentView(convertView);
				dialog.show();
			}
		});

		// Exam Wise ...........................
		edt_exam_wise.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				final Dialog dialog = new Dialog(Performance_Report.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				View convertView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
						.inflate(R.layout.dailog_sub, null);
				ListView lv = (ListView) convertView
						.findViewById(R.id.custom_list);
				CustomListAdapterDialog adapter = new CustomListAdapterDialog();
				lv.setAdapter(adapter);
				lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int position, long arg3) {

						edt_exam_wise.setTypeface(type_sruti);
						edt_exam_wise.setText(sub_list.get(position)
								.getSub_name());
						slt_sub_id = sub_list.get(position)
								.getSub_server_id();
						edt_exam_wise.setError(null);
						// Exam_Wise gets the standard id as well as the subject id and name; for
						// example, tapping the second row sends sub_list.get(1)'s server id.
						Intent intent = new Intent(Performance_Report.this,
								Exam_Wise.class);
						intent.putExtra("sub_ser_id", slt_sub_id);
						intent.putExtra("std_ser_id", std_ser_id);
						intent.putExtra("sub_name", sub_list.get(position)
								.getSub_name());
						startActivity(intent);
						dialog.dismiss();

					}
				});
				dialog.setContentView(convertView);
				dialog.show();
			}
		});

		// Chapter Wise ...................
		edt_chapter_wise.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				final Dialog dialog = new Dialog(Performance_Report.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				View convertView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
						.inflate(R.layout.dailog_sub, null);
				ListView lv = (ListView) convertView
						.findViewById(R.id.custom_list);
				CustomListAdapterDialog adapter = new CustomListAdapterDialog();
				lv.setAdapter(adapter);
				lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int position, long arg3) {

						edt_chapter_wise.setTypeface(type_sruti);
						edt_chapter_wise.setText(sub_list.get(position)
								.getSub_name());
						slt_sub_id = sub_list.get(position)
								.getSub_server_id();
						edt_chapter_wise.setError(null);
						// The chapter-wise screen receives the same three extras as Exam_Wise.
						Intent intent = new Intent(Performance_Report.this,
								Chapeter_Wise.class);
						intent.putExtra("sub_ser_id", slt_sub_id);
						intent.putExtra("std_ser_id", std_ser_id);
						intent.putExtra("sub_name", sub_list.get(position)
								.getSub_name());
						startActivity(intent);
						dialog.dismiss();

					}
				});
				dialog.setContentView(convertView);
				dialog.show();
			}
		});

	}

	/**
	 * Binds the five EditText fields from performance_report. The standard and name fields are
	 * only filled in, while the other three have click listeners that open the subject dialog.
	 */
	private void intialise() {
		edt_std = (EditText) findViewById(R.id.edt_std);
		edt_stud_name = (EditText) findViewById(R.id.edt_stud_name);
		edt_sub_wise = (EditText) findViewById(R.id.edt_sub_wise);
		edt_exam_wise = (EditText) findViewById(R.id.edt_exam_wise);
		edt_chapter_wise = (EditText) findViewById(R.id.edt_chapter_wise);

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		finish();
	}

	/**
	 * Adapter for the subject dialog; it keeps no list of its own and reads the enclosing
	 * activity's sub_list and type_sruti.
	 */
	public class CustomListAdapterDialog extends BaseAdapter {
		@Override
		public int getCount() {

			return sub_list.size();
		}

		@Override
		public Object getItem(int position) {
			// getItem returns the position itself, not the Sub_been, so the click handlers look
			// the subject up in sub_list by position.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			// A row is inflated only when the ListView offers no recycled view. Recycled rows
			// carry their ViewHolder as the tag, so the TextView lookup is skipped.
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = inflater.inflate(R.layout.dailog_sub_lst_row,
						null);
				viewHolder.txt_sub_name = (TextView) convertView
						.findViewById(R.id.txt_sub_name);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();

			}
			// The typeface and text are set on every call, because a recycled row still shows the
			// previous subject's name.
			viewHolder.txt_sub_name.setTypeface(type_sruti);
			viewHolder.txt_sub_name.setText(sub_list.get(
					position).getSub_name());
			return convertView;
		}

		/**
		 * Caches the row's subject TextView so recycled rows avoid another findViewById.
		 */
		public class ViewHolder {
			TextView txt_sub_name;

		}
	}
}
