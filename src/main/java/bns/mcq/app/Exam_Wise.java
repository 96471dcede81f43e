/*
 * Charts every saved exam result of one subject for one standard. onCreate reads the standard and
 * subject server ids and the subject name from the intent, then loads the results from
 * Save_Exam_Result_DB. For each result it inflates a sub_wise_itemview and appends it to
 * lnr_sub_wise. Each row shows the date, a percentage computed from obtained and total marks, a
 * bar sized by that percentage, and the raw mark strings.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bns.mcq.been.Save_Exam_Result_been;
import bns.mcq.database.Save_Exam_Result_DB;

import java.util.ArrayList;
import java.util.List;

public class Exam_Wise extends Activity{
	
	List<Save_Exam_Result_been> exam_lst=new ArrayList<Save_Exam_Result_been>();
	
	Save_Exam_Result_DB db_save_exam=new Save_Exam_Result_DB(Exam_Wise.this);
	
	ActionBar actionBar;
	LinearLayout lst_sub_wise;
	TextView txt_sub_name,txt_error;
	ImageView action_img;
	TextView txt_title;
	TextView txt_title1;
	
	Typeface type_sruti;
	
	int std_ser_id,sub_ser_id;
	String sub_name;
    
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.subject_wise);
		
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
		
	    actionBar.setCustomView(v, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,ActionBar.LayoutParams.MATCH_PARENT));
	    actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
	    getActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#869FFB")));
		
	    
	    type_sruti=Typeface.createFromAsset(getAssets(), "fonts/Shruti.ttf");
	    
	    Intent intent=getIntent();
	    // Missing id extras default to 0, which is passed to the query as is.
	    std_ser_id=intent.getIntExtra("std_ser_id", 0);
	    sub_ser_id=intent.getIntExtra("sub_ser_id", 0);
	    sub_name=intent.getStringExtra("sub_name");
	    
	    exam_lst=db_save_exam.get_save_exam_result_list(std_ser_id, sub_ser_id);
	    
	    lst_sub_wise=(LinearLayout)findViewById(R.id.lnr_sub_wise);
	    txt_sub_name=(TextView)findViewById(R.id.txt_sub_name);
	    
	    txt_sub_name.setTypeface(type_sruti);
	    
	    // Prefixing with an empty string shows a missing name as the text null.
	    txt_sub_name.setText(""+sub_name);
	    
	    for(int i=0;i<exam_lst.size();i++){
	    	
	    	LinearLayout secondlayoout = (LinearLayout) getLayoutInflater().inflate(R.layout.sub_wise_itemview, null);
	    	
	    	TextView txt_sub_sub_name = (TextView) secondlayoout.findViewById(R.id.txt_sub_name);
	    	View per_view=secondlayoout.findViewById(R.id.per_view);
	    	TextView txt_percentage=(TextView)secondlayoout.findViewById(R.id.txt_percentage);
	    	TextView txt_details=(TextView)secondlayoout.findViewById(R.id.txt_details);
	    
	    	// per stays 0 when either mark is 0 or negative, or when a mark string fails to parse;
	    	// the exception is only printed and the row is still added.
	    	float per=0;
	    	
	    	try{ 
	    		if((Integer.parseInt(exam_lst.get(i).getSave_result_marks()))>0 && (Integer.parseInt(exam_lst.get(i).getSave_result_t_marks()))>0){
		    		// Float division keeps the fraction: 7 marks of 9 gives "77.78 %".
		    		per=(Integer.parseInt(exam_lst.get(i).getSave_result_marks())*100f)/(Integer.parseInt(exam_lst.get(i).getSave_result_t_marks()));
		    	}
	
			}catch (Exception e) {
			e.printStackTrace();}
	    	
	    	Log.e("percentage",""+per);
	    	// The inflated params are changed and set again below so the new width applies; the
	    	// width is in pixels, 7 per percent, truncated by the int cast: 77.78 % gives 544 px
	    	// and 100 % gives 700 px.
	    	ViewGroup.LayoutParams params = per_view.getLayoutParams();
       	    
       	    // bar width grows with the percentage
       	    params.width=(int) (7*(per));
       	 
       	    per_view.setLayoutParams(params);
       	    
	    	txt_sub_sub_name.setText("Date:  "+exam_lst.get(i).getSave_result_datetime());
	    	
	    	// Two decimals: 77.777… is shown as "77.78 %", and 0 as "0.00 %".
	    	String per_text=String.format("%.02f",per);
	    	txt_percentage.setText(per_text+" %");
	    
	    	// The detail text uses the stored strings, not the parsed numbers, so it still shows
	    	// them when parsing failed.
	    	String t_marks=exam_lst.get(i).getSave_result_t_marks();
	    	String marks=exam_lst.get(i).getSave_result_marks();
	    	
	    	String str="Total Marks = "+t_marks+"\n"+"Marks = "+marks;
	    	
	    	txt_details.setText(str);
	    	
	    	// Rows are appended in the order the query returns them.
	    	lst_sub_wise.addView(secondlayoout);
	    }

	}
	
	@Override
	public void onBackPressed() {
	    super.onBackPressed();
	    finish();
	}
}
