/*
 * Lists the exams stored in Set_Exam_Database and sends the user to Add_Exam either to create a
 * new exam or to edit a chosen one. onCreate builds the custom action bar, loads the fonts, reads
 * lst_added_exam once and binds it to the ListView through List_data, whose row positions match
 * list indexes. The add button sends pass "add"; a row tap sends pass "update" with that exam's
 * id, subject, subject id, name and question count. Both paths close this screen, so the list is
 * read again only when the screen is opened anew.
 */
package bns.mcq.app;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import bns.mcq.been.Set_Exam_been;
import bns.mcq.database.Set_Exam_Database;

import java.util.ArrayList;
import java.util.List;

public class Saved_Exam extends Activity
{

	ActionBar actionBar;
	TextView txt_title, txt_title1;
	ImageView action_img;

	/**
	 * Filled once in onCreate; it does not refresh while this screen is showing.
	 */
	List<Set_Exam_been> lst_added_exam = new ArrayList<Set_Exam_been>();
	Set_Exam_Database set_exam_db = new Set_Exam_Database(this);
	List<EditText> edit_text = new ArrayList<EditText>();
	LinearLayout lnr_back, lnr_add;
	ListView lst_set_exam;
	Typeface type_sruti;

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.save_exam);

		lnr_add = (LinearLayout) findViewById(R.id.lnr_add);
		lnr_back = (LinearLayout) findViewById(R.id.lnr_back);
		lst_set_exam = (ListView) findViewById(R.id.lst_added_exam);
		actionBar = getActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
		LayoutInflater inflator = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflator.inflate(R.layout.action_bar_view, null);
		txt_title = (TextView) v.findViewById(R.id.hd_txt);
		txt_title1 = (TextView) v.findViewById(R.id.hd_txt2);
		action_img = (ImageView) v.findViewById(R.id.hd_img);

		Typeface tf_1 = Typeface.createFromAsset(getAssets(), "fonts/Snap ITC.ttf");
		Typeface tf_2 = Typeface.createFromAsset(getAssets(), "fonts/Broadway BT.ttf");
		// Must be loaded before the adapter is set, because getView applies it to each new row.
		type_sruti = Typeface.createFromAsset(getAssets(), "fonts/Shruti.ttf");

		txt_title.setTypeface(tf_1);
		txt_title1.setTypeface(tf_2);

		actionBar.setCustomView(v, new ActionBar.LayoutParams(ActionBar.LayoutParams.FILL_PARENT, ActionBar.LayoutParams.FILL_PARENT));
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

		getActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#869FFB")));

		lst_added_exam = set_exam_db.get_set_exam_data();
		// Bound after the list is loaded, since getCount reads its size.
		lst_set_exam.setAdapter(new List_data());

		lnr_add.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent in = new Intent(Saved_Exam.this, Add_Exam.class);
				in.putExtra("pass", "add");
				// Closing this screen means Back from Add_Exam does not return to this list.
				finish();
				startActivity(in);
			}
		});
		lst_set_exam.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				Intent in = new Intent(Saved_Exam.this, Add_Exam.class);
				in.putExtra("pass", "update");
				// position indexes lst_added_exam directly because List_data shows it in order.
				in.putExtra("exm_id", lst_added_exam.get(position).getExam_id());
				in.putExtra("sub_name", lst_added_exam.get(position).getExam_subject());
				in.putExtra("sub_id", lst_added_exam.get(position).getExam_subject_id());
				in.putExtra("exm_name", lst_added_exam.get(position).getExam_name());
				in.putExtra("total_que", lst_added_exam.get(position).getExam_total_ques());
				startActivity(in);
				finish();
			}
		});

		lnr_back.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The back layout only closes the screen.
				finish();
			}
		});
	}

	public class List_data extends BaseAdapter
	{
		public class ViewHolder
		{
			TextView exam_name,date, txt_exm_subject, total_que;
		}

		@Override
		public int getCount()
		{
			return lst_added_exam.size();
		}

		@Override
		public Object getItem(int i)
		{
			return i;
		}

		@Override
		public long getItemId(int i)
		{
			return i;
		}

		@Override
		public View getView(final int position, View convertView, final ViewGroup viewgroup)
		{
			final ViewHolder vh;
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Typefaces are set only when a row is first inflated; a recycled row keeps them,
			// because every row uses the same font.
			if (convertView == null)
			{
				vh = new ViewHolder();
				convertView = inflater.inflate(R.layout.row_set_exam, null);

				vh.exam_name = (TextView) convertView.findViewById(R.id.txt_exm_name);
				vh.txt_exm_subject = (TextView) convertView.findViewById(R.id.txt_exm_subject);
				vh.exam_name.setTypeface(type_sruti);
				vh.txt_exm_subject.setTypeface(type_sruti);
				vh.total_que = (TextView) convertView.findViewById(R.id.selected_que);
				vh.date = (TextView) convertView.findViewById(R.id.txt_date);
				convertView.setTag(vh);
			}
			else
			{
				vh = (ViewHolder) convertView.getTag();
			}
			vh.exam_name.setText( lst_added_exam.get(position).getExam_name());
			// Prefixing "" turns each value into its string form, so a number is shown as text and
			// a null value shows the text null.
			vh.total_que.setText( "" +lst_added_exam.get(position).getExam_total_ques());
			vh.txt_exm_subject.setText( "" +lst_added_exam.get(position).getExam_subject());
			vh.date.setText( "" +lst_added_exam.get(position).getExam_add_datetime());
			return convertView;
		}
	}
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		finish();
	}
}
