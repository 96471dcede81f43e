/*
 * Shows one saved exam question by question. onCreate reads the string extras sent by Exam_Report,
 * decodes the pass JSON back into a list of Que_been, and fills the header with date, subject and
 * percentage. For each question it inflates an exam_review_raw row into lnr_add_que_review. It
 * loads the question, correct answer, chosen answer and description into WebViews, and shows
 * marks, time taken and a tick image when the answer letters match. Back returns to the previous
 * screen; Done finishes and brings MainActivity to the front.
 */
package bns.mcq.app;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bns.mcq.been.Que_been;
import bns.mcq.database.Save_Result_Que;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class Exam_Review extends Activity{
	
	TextView txt_title,txt_title1,txt_date,txt_sub,txt_result;
	Typeface type_sruti;
	String get_pass,start_time,sub,save_result_id,result;
	LinearLayout lnr_back,lnr_done;
	
	List<Que_been> lst_que=new ArrayList<Que_been>();
	
	Save_Result_Que save_Result_Que_db=new Save_Result_Que(Exam_Review.this);
	
	LinearLayout lnr_add_que_review;
	
	ActionBar actionBar;
	ImageView action_img;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.exam_review);
		
		Intent intent=getIntent();
		get_pass=intent.getStringExtra("pass");
		start_time=intent.getStringExtra("start_time");
		sub=intent.getStringExtra("sub");
		result=intent.getStringExtra("result");
		// The stored percentage may carry its own sign, so it is stripped here and added once
		// below: "80%" becomes "80", shown as "80 %".
		result=result.replace("%", "");
		
		save_result_id=intent.getStringExtra("save_result_id");
	
		lnr_back=(LinearLayout)findViewById(R.id.lnr_back);
		lnr_done=(LinearLayout)findViewById(R.id.lnr_done);
		
		Gson gson=new Gson();
		// The TypeToken keeps the list's element type, which erasure would lose; without it Gson
		// could not rebuild Que_been objects.
		lst_que=gson.fromJson(get_pass, new TypeToken<List<Que_been>>(){}.getType());
		
		lnr_add_que_review=(LinearLayout)findViewById(R.id.lnr_add_que_review);
		
		
		actionBar = getActionBar();    
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
		
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflater.inflate(R.layout.action_bar_view, null);
		txt_title=(TextView)v.findViewById(R.id.hd_txt);
		txt_title1=(TextView)v.findViewById(R.id.hd_txt2);
		action_img=(ImageView)v.findViewById(R.id.hd_img);
		
		Typeface tf_1=Typeface.createFromAsset(getAssets(), "fonts/Snap ITC.ttf"); 
		Typeface tf_2=Typeface.createFromAsset(getAssets(), "fonts/Broadway BT.ttf");
		type_sruti=Typeface.createFromAsset(getAssets(), "fonts/Shruti.ttf");
		
		txt_title.setTypeface(tf_1);
		txt_title1.setTypeface(tf_2);
		actionBar.setCustomView(v, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		
	    
		txt_date=(TextView)findViewById(R.id.txt_date);
		txt_sub=(TextView)findViewById(R.id.txt_sub);
		txt_sub.setTypeface(type_sruti);
		txt_result=(TextView)findViewById(R.id.txt_result);
		
		txt_date.setText(""+start_time);
		txt_sub.setText(""+sub);
		txt_result.setText(result+" %");
		
	    lnr_back.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		
		lnr_done.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// FLAG_ACTIVITY_CLEAR_TOP closes the activities stacked above an existing
				// MainActivity in the task instead of starting a second copy on top.
				finish();
			     
	             Intent intent = new Intent(Exam_Review.this,MainActivity.class);
	             intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	             startActivity(intent);
				
			}
		});
		
	    
	    LayoutInflater main_item_layout1;
		main_item_layout1=(LayoutInflater)Exam_Review.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// Rows are built eagerly, one inflated view per question, rather than through an adapter,
		// so a long exam creates all its WebViews at once.
		for(int i=0;i<lst_que.size();i++){
		
			View vi1=main_item_layout1.inflate(R.layout.exam_review_raw, null);
			lnr_add_que_review.addView(vi1);
			
			WebView web_que=(WebView)vi1.findViewById(R.id.web_que);
			WebView web_r_ans=(WebView)vi1.findViewById(R.id.web_r_ans);
			WebView web_usr_ans=(WebView)vi1.findViewById(R.id.web_usr_ans);
			
			WebView web_que_des=(WebView)vi1.findViewById(R.id.web_que_des);
			
			ImageView que_img=(ImageView)vi1.findViewById(R.id.que_img);
			
			TextView txt_take_time=(TextView)vi1.findViewById(R.id.txt_take_time);	
			TextView txt_marks=(TextView)vi1.findViewById(R.id.txt_marks);		
			TextView txt_queno=(TextView)vi1.findViewById(R.id.txt_queno);			 
			// Question numbers are shown starting from 1.
			txt_queno.setText("Que-"+(i+1));
			String user_ans="",r_ans="";
			
			// The tick image depends only on the answer letters, compared ignoring case; on a
			// mismatch the row keeps whatever its layout sets.
			if(lst_que.get(i).getUser_ans().equalsIgnoreCase(lst_que.get(i).getQue_ans())){
				que_img.setBackgroundResource(R.drawable.right_mark);
			}
			
			// Letters A to D map to option texts 1 to 4; any other letter leaves the text empty.
			if(lst_que.get(i).getUser_ans().equalsIgnoreCase("A")){
				user_ans=lst_que.get(i).getQue_opt1();
			}
			if(lst_que.get(i).getUser_ans().equalsIgnoreCase("B")){
				user_ans=lst_que.get(i).getQue_opt2();
			}
			if(lst_que.get(i).getUser_ans().equalsIgnoreCase("C")){
				user_ans=lst_que.get(i).getQue_opt3();
			}
			if(lst_que.get(i).getUser_ans().equalsIgnoreCase("D")){
				user_ans=lst_que.get(i).getQue_opt4();
			}
			
			if(lst_que.get(i).getQue_ans().equalsIgnoreCase("A")){
				r_ans=lst_que.get(i).getQue_opt1();
			}
			if(lst_que.get(i).getQue_ans().equalsIgnoreCase("B")){
				r_ans=lst_que.get(i).getQue_opt2();
			}
			if(lst_que.get(i).getQue_ans().equalsIgnoreCase("C")){
				r_ans=lst_que.get(i).getQue_opt3();
			}
			if(lst_que.get(i).getQue_ans().equalsIgnoreCase("D")){
				r_ans=lst_que.get(i).getQue_opt4();
			}
			
			// Marks compare the option texts, not the letters: with que_mark 2 a match shows "2/2"
			// and otherwise "0/2". If neither letter maps to an option, both texts are empty and
			// count as a match.
			if(user_ans.equalsIgnoreCase(r_ans)){
				txt_marks.setText(lst_que.get(i).getQue_mark()+"/"+lst_que.get(i).getQue_mark());
			}else{
				txt_marks.setText("0/"+lst_que.get(i).getQue_mark());
			}
			
			txt_take_time.setText(""+lst_que.get(i).getTime_take());
			
			// The relative stylesheet link resolves against base_url, so mycss.css is loaded from
			// the app's assets folder.
			String linkCss="<link rel='stylesheet' href="+"'mycss.css'"+" type='text/css'>";
			String base_url = "file:///android_asset/";
			
			// embedded base64 images lack their mime subtype, so "png" is filled in
			web_que.loadDataWithBaseURL(base_url, ("<html><head>"+linkCss+"</head><body >" + lst_que.get(i).getQue_que().trim().replace("/;base64","/png;base64") + "</body></html>").trim(), "text/html", "UTF-8", null);
			// The answers get the same HTML wrapper and base64 type fix as the question.
			web_r_ans.loadDataWithBaseURL(base_url, ("<html><head>"+linkCss+"</head><body>"+r_ans.trim().replace("/;base64","/png;base64")+"</body></html>").trim(), "text/html", "UTF-8", null);
			web_usr_ans.loadDataWithBaseURL(base_url, ("<html><head>"+linkCss+"</head><body>"+user_ans.trim().replace("/;base64","/png;base64")+"</body></html>").trim(), "text/html", "UTF-8", null);
			web_que_des.loadDataWithBaseURL(base_url, ("<html><head>"+linkCss+"</head><body>"+lst_que.get(i).getQue_descri().trim().replace("/;base64","/png;base64")+"</body></html>").trim(), "text/html", "UTF-8", null);
			
		}
	
	}

	@Override
	public void onBackPressed() {
	    super.onBackPressed();
	    finish();
	}
	
}
