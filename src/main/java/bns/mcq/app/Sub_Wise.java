/*
 * Shows how well the user answered one subject. The subject id and name come from the Intent, and
 * Que_Database supplies the counts of attended questions and right answers for that id. From these
 * it derives the right-answer percentage, sizes a bar to match, and prints both counts. All of
 * this happens once in onCreate.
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
import android.widget.ListView;
import android.widget.TextView;

import bns.mcq.been.Sub_been;
import bns.mcq.database.Que_Database;

import java.util.ArrayList;
import java.util.List;

public class Sub_Wise extends Activity
{
	ListView lst_sub_wise;
	Que_Database db_que=new Que_Database(Sub_Wise.this);
	List<Sub_been> sub_lst=new ArrayList<Sub_been>();
	int right_ans_que,total_attend_que;
	int sub_ser_id;
	String sub_name="";
	TextView txt_error;
	TextView txt_title,txt_title1;
	ActionBar actionBar;
	ImageView action_img;
	TextView txt_sub_name,txt_percentage,txt_details;
	View per_view;
	Typeface type_sruti;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sub_wise_itemview_main);
		actionBar = getActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        LayoutInflater inflator = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflator.inflate(R.layout.action_bar_view, null);
        txt_title  = ((TextView) v.findViewById(R.id.hd_txt));
        txt_title1  = ((TextView) v.findViewById(R.id.hd_txt2));
        action_img  = ((ImageView) v.findViewById(R.id.hd_img));
        Typeface tf_1 = Typeface.createFromAsset(getAssets(), "fonts/Snap ITC.ttf");
        Typeface tf_2 = Typeface.createFromAsset(getAssets(), "fonts/Broadway BT.ttf");
        txt_title.setTypeface(tf_1);
        txt_title1.setTypeface(tf_2);
        actionBar.setCustomView(v,new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		this.getActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#869FFB")));
		type_sruti=Typeface.createFromAsset(getAssets(),"fonts/Shruti.ttf");
		Intent intent=getIntent();
		// A missing extra gives subject id 0, which is then passed to the count queries as is.
		sub_ser_id=intent.getIntExtra("sub_ser_id", 0);
		sub_name=intent.getStringExtra("sub_name");
		total_attend_que=db_que.get_que_status_true_cnt(sub_ser_id);
		right_ans_que=db_que.get_que_rightans_true_cnt(sub_ser_id);
		float per=0f;
		// The guard avoids dividing by zero attended questions; with zero right answers the
		// percentage stays 0 anyway. Example: 12 right of 16 attended gives 1200/16 = 75.0.
		if(right_ans_que>0 && total_attend_que>0)
		{
			per=(right_ans_que*100f)/total_attend_que;
			Log.e("percentage", per+"");
		}
		txt_sub_name=(TextView)findViewById(R.id.txt_sub_name);
		txt_sub_name.setTypeface(type_sruti);
		per_view=findViewById(R.id.per_view);
		txt_percentage=(TextView)findViewById(R.id.txt_percentage);
		txt_details=(TextView)findViewById(R.id.txt_details);
		// bar width grows with the percentage
		ViewGroup.LayoutParams layoutParams = per_view.getLayoutParams();
		// Seven pixels per percentage point, truncated to int: 75.0 gives 525 px and 100 gives 700
		// px.
		layoutParams.width = (int) (7*per);
		per_view.setLayoutParams(layoutParams);
		txt_sub_name.setText(sub_name);
		// Two decimals, so 75.0 shows as "75.00". String.format uses the default locale, so the
		// decimal separator can be a comma.
		String per_text=String.format("%.02f", per);
		txt_percentage.setText(per_text+" %");
		// Prints the raw counts under the percentage so the ratio can be checked.
		String details="Attend Question = "+total_attend_que+"\n"+"Right Ans = "+right_ans_que;
		txt_details.setText(details);
	}
	@Override
    public void onBackPressed() 
    {
		super.onBackPressed();
		finish();
    }
}
