/*
 * Lists a student's saved exam results for a chosen subject and opens the review of one result.
 * onCreate loads the current student from Student_Database, then loads the subjects of that
 * student's standard from Sub_Database. Tapping the subject field shows a dialog backed by
 * sub_list. Picking a row stores the subject id, reloads list_Save_Exam_Result from
 * Save_Exam_Result_DB for that standard and subject, and attaches a new List_data adapter. Tapping
 * a result row loads its questions from Save_Result_Que, serializes them to JSON and starts
 * Exam_Review with the result's fields as string extras.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import bns.mcq.been.Que_been;
import bns.mcq.been.Save_Exam_Result_been;
import bns.mcq.been.Student_been;
import bns.mcq.been.Sub_been;
import bns.mcq.database.Save_Exam_Result_DB;
import bns.mcq.database.Save_Result_Que;
import bns.mcq.database.Student_Database;
import bns.mcq.database.Sub_Database;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class Exam_Report extends Activity{

	/**
	 * Questions of the result row tapped last; replaced on every tap before being serialized.
	 */
	List<Que_been> array_lst_que=new ArrayList<Que_been>();
	
	/**
	 * The database helpers are built in field initializers with this activity as their context, so
	 * they exist before onCreate runs.
	 */
	Student_Database stud_db=new Student_Database(Exam_Report.this);
	Sub_Database sub_db=new Sub_Database(Exam_Report.this);
	Save_Exam_Result_DB save_exam_db=new Save_Exam_Result_DB(Exam_Report.this);
	Save_Result_Que save_result_que_db=new Save_Result_Que(Exam_Report.this);
	
	Student_been stud_details=new Student_been();
	List<Sub_been> sub_list=new ArrayList<Sub_been>();
	List<Save_Exam_Result_been> list_Save_Exam_Result=new ArrayList<Save_Exam_Result_been>();
	
	ActionBar actionBar;
	ImageView action_img;
	TextView txt_title;
	TextView txt_title1;
	
	EditText edt_std,edt_stud_name,edt_slt_sub;
	ListView lst_exam_report;
	
	Typeface type_sruti;
	
	/**
	 * slt_sub_id stays 0 until a subject is picked in the dialog; std_ser_id is filled in onCreate
	 * and reused later by the dialog's click listener.
	 */
	int slt_sub_id=0,std_ser_id=0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.exam_report);
		
		actionBar = getActionBar();    
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
		
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflater.inflate(R.layout.action_bar_view, null);
		txt_title=(TextView)v.findViewById(R.id.hd_txt);
		txt_title1=(TextView)v.findViewById(R.id.hd_txt2);
		action_img=(ImageView)v.findViewById(R.id.hd_img);
		
		Typeface tf_1=Typeface.createFromAsset(getAssets(), "fonts/Snap ITC.ttf"); 
		Typeface tf_2=Typeface.createFromAsset(getAssets(), "fonts/Broadway BT.ttf");
		
		txt_title.setTypeface(tf_1);
		txt_title1.setTypeface(tf_2);
		
	    // The inflated action_bar_view fills the bar, and DISPLAY_SHOW_CUSTOM as the only display
	    // option hides the default title so just this custom view shows.
	    actionBar.setCustomView(v, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,ActionBar.LayoutParams.MATCH_PARENT));
	    actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
	    getActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#869FFB")));
		
	    
		// Binds the form fields; it must run before the setText calls below, which would otherwise
		// hit null views.
		intialise();
		
		type_sruti=Typeface.createFromAsset(getAssets(), "fonts/Shruti.ttf");
		
		// The stored student server id selects the student, whose standard server id then selects
		// the subject list.
		stud_details=stud_db.get_student_details(stud_db.student_server_id());
		sub_list=sub_db.get_sub_list(stud_details.getStud_std_server_id());
		
		edt_std.setText(stud_details.getStud_std());
		edt_stud_name.setText(stud_details.getStud_name());
		std_ser_id=stud_details.getStud_std_server_id();
		
		edt_slt_sub.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// A new dialog and adapter are built on every tap, so the dialog always lists the
				// current sub_list.
				final Dialog dialog=new Dialog(Exam_Report.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				
				LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    		View vi=li.inflate(R.layout.dailog_sub,null);
	    		ListView lv=(ListView)vi.findViewById(R.id.custom_list);
	    		
	    		lv.setAdapter(new CustomListAdapterDialog());
	    		
	    		lv.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
						
						edt_slt_sub.setTypeface(type_sruti);
						edt_slt_sub.setText(sub_list.get(position).getSub_name());
						
						slt_sub_id=sub_list.get(position).getSub_server_id();
						
						edt_slt_sub.setError(null);
						
						// The result list is replaced and a fresh List_data attached, since the
						// adapter reads the field at draw time and an old adapter would not be
						// notified of the change; a subject with no saved results gives an empty
						// list and an empty ListView.
						list_Save_Exam_Result=save_exam_db.get_save_exam_result_list(std_ser_id,slt_sub_id);
						lst_exam_report.setAdapter(new List_data());
						
						dialog.dismiss();
						
					}
				});

	    		
	    		dialog.setContentView(vi);
	    		dialog.show();
				
			}
		});
		
		lst_exam_report.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				
				Intent intent=new Intent(Exam_Report.this,Exam_Review.class);
				
				// position indexes list_Save_Exam_Result directly, which lines up because
				// List_data shows that list in order; the numeric result id is turned into a
				// string for the query.
				array_lst_que=save_result_que_db.get_save_result_que(""+list_Save_Exam_Result.get(position).getSave_result_id(),Exam_Report.this);
				
				// questions of the saved exam are passed to the review screen as JSON
				Gson gson=new Gson();
				String get_pass=gson.toJson(array_lst_que);
				
				
				// Each extra is concatenated with an empty string so Exam_Review can read all of
				// them with getStringExtra; a null value arrives as the text null.
				intent.putExtra("start_time",""+list_Save_Exam_Result.get(position).getSave_result_datetime());
				intent.putExtra("sub", ""+list_Save_Exam_Result.get(position).getSave_result_sub());
				intent.putExtra("save_result_id", ""+list_Save_Exam_Result.get(position).getSave_result_id());
				intent.putExtra("result", ""+list_Save_Exam_Result.get(position).getSave_result_per());
				Log.e("per",""+list_Save_Exam_Result.get(position).getSave_result_per());
				intent.putExtra("pass", get_pass);
				
				startActivity(intent);

			}
		});
		
		
	}
	
	/**
	 * Looks up the four views of R.layout.exam_report, so it only works after setContentView.
	 */
	private void intialise(){
		
		edt_std=(EditText)findViewById(R.id.edt_std);
		edt_stud_name=(EditText)findViewById(R.id.edt_stud_name);
		edt_slt_sub=(EditText)findViewById(R.id.edt_slt_sub);
		lst_exam_report=(ListView)findViewById(R.id.lst_exam_report);
	}
	
	/**
	 * Feeds the subject dialog one row per sub_list entry; getItem and getItemId return the
	 * position, so callers read sub_list themselves.
	 */
	public class CustomListAdapterDialog extends BaseAdapter{

		@Override
		public int getCount() {
			return sub_list.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		
		public class ViewHolder {
	        TextView txt_sub_name;
	    }
       
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			ViewHolder vh;
	        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        
	        // A null convertView means a fresh row: inflate it and keep its TextView in a
	        // ViewHolder tag; recycled rows reuse that tag instead of looking the view up again.
	        if (convertView == null) {
	            vh = new ViewHolder();
	            convertView = inflater.inflate(R.layout.dailog_sub_lst_row, null);

	            vh.txt_sub_name = (TextView) convertView.findViewById(R.id.txt_sub_name);
                
	            convertView.setTag(vh);

	        } else {
	            vh = (ViewHolder) convertView.getTag();
	        }
	        
	        vh.txt_sub_name.setTypeface(type_sruti);
	        vh.txt_sub_name.setText(sub_list.get(position).getSub_name());

			return convertView;
		}

		
	}
	
	/**
	 * Feeds lst_exam_report one row per saved result, showing subject, date and the stored
	 * percentage text.
	 */
	public class List_data extends BaseAdapter{

		@Override
		public int getCount() {
			return list_Save_Exam_Result.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		
		public class ViewHolder {
	        TextView txt_sub,txt_date,txt_result;
	    }
       
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			ViewHolder vh;
	        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        
	        if (convertView == null) {
	            vh = new ViewHolder();
	            convertView = inflater.inflate(R.layout.raw_exam_report, null);

	            vh.txt_sub = (TextView) convertView.findViewById(R.id.txt_sub);
	            vh.txt_date = (TextView) convertView.findViewById(R.id.txt_date);
	            vh.txt_result = (TextView) convertView.findViewById(R.id.txt_result);
	            
	            convertView.setTag(vh);

	        } else {
	            vh = (ViewHolder) convertView.getTag();
	        }
	        
	        vh.txt_sub.setTypeface(type_sruti);
	        vh.txt_sub.setText(list_Save_Exam_Result.get(position).getSave_result_sub());
	        vh.txt_date.setText(list_Save_Exam_Result.get(position).getSave_result_datetime());
	        vh.txt_result.setText(list_Save_Exam_Result.get(position).getSave_result_per());

			return convertView;
		}

		
	}
	
	@Override
	public void onBackPressed() {
	    super.onBackPressed();
	    finish();
	}
	
}
