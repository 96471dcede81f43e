/*
 * Shows the signed-in student's standard and name, and lets the student pick a subject to open
 * either the subject-wise or the chapter-wise question screen. onCreate reads the student record
 * and that standard's subject list from local databases into stud_details and sub_list. Tapping
 * either picker field opens an untitled dialog whose list is drawn by CustomListAdapterDialog from
 * the shared sub_list. Choosing a row puts the subject name in the field, stores its server id in
 * slt_sub_id and starts the matching screen with that id.
 */
package bns.mcq.app;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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

import bns.mcq.been.Student_been;
import bns.mcq.been.Sub_been;
import bns.mcq.database.Save_Exam_Result_DB;
import bns.mcq.database.Save_Result_Que;
import bns.mcq.database.Student_Database;
import bns.mcq.database.Sub_Database;

import java.util.ArrayList;
import java.util.List;

public class Question_Use extends Activity
{
	ActionBar actionBar;
	TextView txt_title, txt_title1;
	ImageView action_img;
	EditText edt_std, edt_stud_name, edt_sub_wise, edt_chapter_wise;
	/**
	 * Created with the activity as context when the instance is built; here only stud_db and
	 * sub_db are read.
	 */
	Student_Database stud_db = new Student_Database(this);
	Sub_Database sub_db=new Sub_Database(this);
	Save_Exam_Result_DB save_exam_db = new Save_Exam_Result_DB(this);
	Save_Result_Que save_result_que_db=new Save_Result_Que(this);
	Student_been stud_details = new Student_been();
	List<Sub_been> sub_list = new ArrayList<Sub_been>();
	/**
	 * Server id of the last subject picked in either dialog; 0 until a row is chosen.
	 */
	int slt_sub_id=0;
	int std_ser_id=0;
	Typeface type_sruti;


	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.question_use);

		actionBar = getActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
		LayoutInflater inflator = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflator.inflate(R.layout.action_bar_view, null);
		txt_title = (TextView) v.findViewById(R.id.hd_txt);
		txt_title1 = (TextView) v.findViewById(R.id.hd_txt2);
		action_img = (ImageView) v.findViewById(R.id.hd_img);

		Typeface tf_1 = Typeface.createFromAsset(Question_Use.this.getAssets(), "fonts/Snap ITC.ttf");
		Typeface tf_2 = Typeface.createFromAsset(Question_Use.this.getAssets(), "fonts/Broadway BT.ttf");

		txt_title.setTypeface(tf_1);
		txt_title1.setTypeface(tf_2);

		actionBar.setCustomView(v, new ActionBar.LayoutParams(ActionBar.LayoutParams.FILL_PARENT, ActionBar.LayoutParams.FILL_PARENT));
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

		getActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#869FFB")));

		// Must run before the setText calls and listeners below, since it is what assigns the
		// EditText fields.
		intialise();
		// Set before any dialog can open, because the adapter rows and the row click handlers both
		// apply this typeface.
		type_sruti =Typeface.createFromAsset(Question_Use.this.getAssets(),"fonts/Shruti.ttf");

		// Uses the id from student_server_id to fetch the student, then that student's standard
		// server id to fetch subjects; sub_list must be filled before a dialog opens because
		// getCount reads its size.
		stud_details=stud_db.get_student_details(stud_db.student_server_id());
		sub_list=sub_db.get_sub_list(stud_details.getStud_std_server_id());

		edt_std.setText(stud_details.getStud_std());
		edt_stud_name.setText(stud_details.getStud_name());
		std_ser_id=stud_details.getStud_std_server_id();

		edt_sub_wise.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final Dialog dialog=new Dialog(Question_Use.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				View subview=((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dailog_sub, null);
				ListView lv=(ListView)subview.findViewById(R.id.custom_list);
				// Each dialog gets a new adapter that reads the shared sub_list when rows are
				// drawn.
				lv.setAdapter(new CustomListAdapterDialog());

				lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						edt_sub_wise.setTypeface(type_sruti);
						edt_sub_wise.setText(sub_list.get(position).getSub_name());
						// position indexes sub_list directly because the adapter lists it in
						// order, so row 0 is sub_list.get(0).
						slt_sub_id=sub_list.get(position).getSub_server_id();
						edt_sub_wise.setError(null);

						Intent in=new Intent(Question_Use.this,Sub_Wise_Que_Use.class);
						in.putExtra("sub_ser_id",slt_sub_id);
						in.putExtra("sub_name",sub_list.get(position).getSub_name());
						startActivity(in);
						// The dialog is closed after the next screen starts; this activity stays
						// below it.
						dialog.dismiss();
					}
				});
				dialog.setContentView(subview);
				dialog.show();
			}
		});
		edt_chapter_wise.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				final Dialog dialog=new Dialog(Question_Use.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				View subview=((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dailog_sub, null);
				ListView lv=(ListView)subview.findViewById(R.id.custom_list);
				lv.setAdapter(new CustomListAdapterDialog());

				lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

						edt_chapter_wise.setTypeface(type_sruti);
						edt_chapter_wise.setText(sub_list.get(position).getSub_name());
						slt_sub_id=sub_list.get(position).getSub_server_id();
						edt_chapter_wise.setError(null);
						Intent in=new Intent(Question_Use.this,Chapter_Wise_Que_Use.class);
						in.putExtra("sub_ser_id",slt_sub_id);
						// Only the chapter-wise path also passes the standard's server id.
						in.putExtra("std_ser_id",std_ser_id);
						in.putExtra("sub_name",sub_list.get(position).getSub_name());

						startActivity(in);
						dialog.dismiss();
					}
				});
				dialog.setContentView(subview);
				dialog.show();
			}
		});
	}

	private void intialise()
	{
		edt_std=(EditText)findViewById(R.id.edt_std);
		edt_stud_name=(EditText)findViewById(R.id.edt_stud_name);
		edt_sub_wise=(EditText)findViewById(R.id.edt_sub_wise);
		edt_chapter_wise=(EditText)findViewById(R.id.edt_chap_wise);
	}

	/**
	 * getItem and getItemId return the row position, not a Sub_been, so callers index sub_list
	 * themselves.
	 */
	public class CustomListAdapterDialog extends BaseAdapter
	{
		public class ViewHolder {
			TextView txt_sub_name;

		}

		@Override
		public int getCount() {
			return sub_list.size();
		}

		@Override
		public Object getItem(int i) {
			return i;
		}

		@Override
		public long getItemId(int i) {
			return i;
		}

		@Override
		public View getView(int i, View convertView, ViewGroup viewGroup) {
			final ViewHolder vh;
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// A row is inflated only when no recycled view is offered; a recycled row already
			// carries its ViewHolder in its tag, which saves repeated findViewById calls.
			if (convertView == null) {
				vh = new ViewHolder();
				convertView = inflater.inflate(R.layout.dailog_sub_lst_row, null);

				vh.txt_sub_name = (TextView) convertView.findViewById(R.id.txt_sub_name);
				convertView.setTag(vh);

			} else {
				vh = (ViewHolder) convertView.getTag();
			}
			// Typeface and text are set on every call because a recycled row may have shown a
			// different subject.
			vh.txt_sub_name.setTypeface(type_sruti);
			vh.txt_sub_name.setText(sub_list.get(i).getSub_name());


			return convertView;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
}
