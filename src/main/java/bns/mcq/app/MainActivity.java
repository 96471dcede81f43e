/*
 * Runs the app's home screen: it decides whether the subscription has lapsed, wires the menu tiles
 * to their screens, and works through a queue of pending sync requests into the local tables. Each
 * queued entry is read from Call_Url and sent as a JSON POST by the inner AsyncTask. Its reply is
 * parsed by type id into subject, chapter, group, question, level or exam rows. A reply holding a
 * full page of 25 rows triggers a follow-up request from the newly saved last_date cursor.
 * Otherwise the queue entry is deleted and the next one starts, until the queue is empty and the
 * progress dialog is dismissed. When nothing is queued, a repeating alarm is registered instead so
 * the background service can run later.
 */
package bns.mcq.app;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import bns.mcq.been.Add_Exam_Bean;
import bns.mcq.been.Call_Url_been;
import bns.mcq.been.Chap_been;
import bns.mcq.been.Group_been;
import bns.mcq.been.Level_been;
import bns.mcq.been.Que_been;
import bns.mcq.been.Student_been;
import bns.mcq.been.Sub_been;
import bns.mcq.database.Add_Exam_Database;
import bns.mcq.database.Bns_Mcq_Database;
import bns.mcq.database.Call_Url;
import bns.mcq.database.Chap_Database;
import bns.mcq.database.Group_Database;
import bns.mcq.database.Level_Database;
import bns.mcq.database.Que_Database;
import bns.mcq.database.Student_Database;
import bns.mcq.database.Sub_Database;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.protocol.HTTP;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity {
	ImageView img_bns,action_img;
	LinearLayout lnr_set_exm,lnr_per_report,lnr_que_use,lnr_exm_report,lnr_pra_exam,lnr_about_us;
	Bns_Mcq_Database dbHelper;
	/**
	 * Standard server id of the stored student, kept as a string. It is the standard value in
	 * every sync payload, so it must be filled before call_url runs.
	 */
	String student_std_ser_id;
	
	/**
	 * Created in onCreate only on the two sync paths, and dismissed by whichever reply leaves the
	 * queue empty.
	 */
	ProgressDialog pro_dialog;
	ActionBar actionBar;
	TextView txt_title,txt_title1, txt_exp_date,txt_help;
	
	/**
	 * call_db and db are two Call_Url helpers over the same context. onCreate reads the queue
	 * count through call_db, while the sync chain reads, deletes and counts entries through db.
	 */
	Call_Url call_db = new Call_Url(MainActivity.this);
	/**
	 * Set once in onCreate from the stored dates. Every menu tile except About Us checks it and
	 * opens Renew_App instead while it is true.
	 */
	boolean expired = false;
	
	/**
	 * Student record loaded in onCreate; its school registration id is sent as subscribe_user_id
	 * for exam sync.
	 */
	Student_been stud_details = new Student_been();
	Call_Url db = new Call_Url(MainActivity.this);
	/**
	 * One helper per local table; the reply handlers insert parsed rows through these.
	 */
	Sub_Database sub_db = new Sub_Database(MainActivity.this);
    Chap_Database chap_db = new Chap_Database(MainActivity.this);
    Que_Database que_db = new Que_Database(MainActivity.this);
    Group_Database group_db = new Group_Database(MainActivity.this);
    Level_Database level_db = new Level_Database(MainActivity.this);
    Student_Database stud_db = new Student_Database(MainActivity.this);
    Add_Exam_Database add_exam_db = new Add_Exam_Database(MainActivity.this);
	 
	/**
	 * The queue entry being processed. Follow-up page requests reuse its URL and id, so it must
	 * stay unchanged while a type is paging.
	 */
	Call_Url_been url_been = new Call_Url_been();
    ScrollView scrview_help;
    /**
     * count tallies requests started by the background task; cnt_call_url tallies chapter requests
     * started from call_url and is only logged.
     */
    int count = 0, cnt_call_url = 0;
    
    /**
     * Levels to fetch questions for, walked by index cnt_level; total_level is the highest index
     * get_que_from_lavel accepts.
     */
    List<Level_been> level_lst = new ArrayList<Level_been>();
    int total_level = 0, cnt_level = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		// Runs on every launch, before the network check or any sync, so it happens even offline.
		que_db.delete_duplicate_data();
		
		// The dialog does not block. The rest of onCreate keeps running underneath it, including
		// the sync start below.
		if(isNetworkAvailable() == false) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
	        builder.setMessage("Internet Connection Required")
	               .setCancelable(false)
	               .setPositiveButton("Retry", new DialogInterface.OnClickListener() {
	                   public void onClick(DialogInterface dialog, int id) {
	                	   // Restart the activity to retry the connection check
	                	   Intent intent = getIntent();
	                	   // Relaunching with getIntent() keeps the original extras, so a forced
	                	   // sync requested through call_service is asked for again.
	                	   finish();
	                	   startActivity(intent);
	                   }
	               })
	               .setNegativeButton("Exit", new DialogInterface.OnClickListener() {
	                   public void onClick(DialogInterface dialog, int which) {
	                	   // Goes through onBackPressed, so if the help panel were open this press
	                	   // would only hide it.
	                	   onBackPressed();
	                   }
	                   });
	        AlertDialog alert = builder.create();
	        alert.show();
		}
		
		
        // save_date only moves forward here: it is replaced with today when it is earlier, and
        // kept when it is today or later. For example, saved day 10 with current day 12 stores day
        // 12, while saved day 14 with current day 12 keeps day 14.
        Date saved_date = All_Data.string_to_date(All_Data.share_prafernce_get("save_date", MainActivity.this)); 	
	 	Date currentdate = All_Data.string_to_date(All_Data.getDate()); 		 	
	 	if(saved_date.before(currentdate)){	 			
	 		String compair_date	= All_Data.date_to_string(currentdate);
	 		All_Data.share_prafernce_save("save_date", compair_date, MainActivity.this);
	 			
	 		Log.e("call condition", "saved_date.before(currentdate");
	 	}
	 	
	 	// ex_date is read from preferences and parsed the same way as save_date, so both must use
	 	// the format string_to_date expects.
	 	Date exp_date = All_Data.string_to_date(All_Data.share_prafernce_get("ex_date",MainActivity.this));
		Log.e("date formate",""+ All_Data.share_prafernce_get("ex_date",MainActivity.this));
			  	
	 	// Reread after the possible update above, so the comparison uses the latest recorded date.
	 	// Expiry is strict: with expiry day 11, a recorded day 11 is not expired but day 12 is.
	 	Date date = All_Data.string_to_date(All_Data.share_prafernce_get("save_date", MainActivity.this));
	 	if(date.after(exp_date)){
	 			Log.e("call condition", "date.after(exp_date)");
	 			expired = true;
	 	}
	 	else{
	 			Log.e("call else condition", "date.after(exp_date)");
	 			expired = false;
	 	}
	 	
	 	
		lnr_about_us = (LinearLayout) findViewById(R.id.lnr_about_us);
		
		lnr_pra_exam = (LinearLayout)findViewById(R.id.lnr_pra_exam);
		
		lnr_exm_report = (LinearLayout) findViewById(R.id.lnr_exm_report);
		
		lnr_per_report = (LinearLayout)findViewById(R.id.lnr_per_report);
		
		lnr_que_use = (LinearLayout) findViewById(R.id.lnr_que_use);
		
		lnr_set_exm =(LinearLayout) findViewById(R.id.lnr_set_exm);
		
		txt_exp_date = (TextView) findViewById(R.id.txt_exp_date);
		txt_help = (TextView) findViewById(R.id.txt_help);
		
		scrview_help = (ScrollView) findViewById(R.id.scrview_help);
	 	
	 	// Replaces the standard title with an inflated custom view. Passing only
	 	// DISPLAY_SHOW_CUSTOM to setDisplayOptions hides the default title and icon.
	 	actionBar = getActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        LayoutInflater inflator = (LayoutInflater) this
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        		View v = inflator.inflate(R.layout.action_bar_view, null);

        txt_title = (TextView) v.findViewById(R.id.hd_txt);
        txt_title1 = (TextView) v.findViewById(R.id.hd_txt2);
        action_img = (ImageView) v.findViewById(R.id.hd_img);
        
        // Both fonts are loaded from the assets folder by path, so these names must match the
        // files there exactly.
        Typeface tf_1 = Typeface.createFromAsset(getAssets(), "fonts/Snap ITC.ttf");
		Typeface tf_2 = Typeface.createFromAsset(getAssets(), "fonts/Broadway BT.ttf");
		
		txt_title.setTypeface(tf_1);
		txt_title1.setTypeface(tf_2);

        actionBar.setCustomView(v, new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT));
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#869FFB")));
        
        // Must run before call_url below, since every payload reads student_std_ser_id and exam
        // sync also reads the registration id.
        stud_details = stud_db.get_student_details(stud_db.student_server_id());
        student_std_ser_id = "" + stud_details.getStud_std_server_id();
        
        // The stored expiry string is converted by yyyymmdd_to_ddmmyyyy for display only; the
        // comparison above uses the stored form.
        txt_exp_date.setText("Application Expiry Date "+ All_Data.yyyymmdd_to_ddmmyyyy(All_Data.share_prafernce_get("ex_date", MainActivity.this)));
       
        
        Intent intent = getIntent();
        // A caller can force a sync by passing call_service = 1; otherwise a sync starts only when
        // the queue already holds entries. Both paths create and show the dialog first, because
        // the reply handlers dismiss it.
        if(intent.getIntExtra("call_service", 0) == 1){
        	pro_dialog = new ProgressDialog(MainActivity.this);
    		pro_dialog.setTitle("Please Wait  It's Take Few Time....");
    		pro_dialog.show();
        	
        	call_url();
        }
        else if(call_db.get_url_cnt() > 0){
        	pro_dialog = new ProgressDialog(MainActivity.this);
    		pro_dialog.setTitle("Please Wait  It's Take Few Time....");
    		pro_dialog.show();
        	
        	call_url();
        }
        else{
        	
        	// Schedule Call_Service to repeat every few hours
        	if(All_Data.share_prafernce_get_boolean("alarm_set", MainActivity.this) == false){
        		new Thread(){
        			public void run() {
        				try {
        					Log.e("set alarm", "set alarm");
        					Intent myIntent = new Intent(MainActivity.this, Call_Service.class);
        					// The same intent with request code 0 yields a matching PendingIntent
        					// on every call. That is what lets the cancel in the else branch find
        					// the alarm registered earlier.
        					PendingIntent pendingIntent = PendingIntent.getService(MainActivity.this, 0, myIntent, 0);
        					int alarm_hr = 6; 
        					// Six hours in milliseconds: 1000 * 60 * 60 * 6 = 21,600,000, well
        					// within int range.
        					int interval = 1000 * 60 * 60 * alarm_hr;
        					AlarmManager alarmManager = (AlarmManager)getSystemService(Activity.ALARM_SERVICE) ;
        					Calendar calendar = Calendar.getInstance();
        					calendar.setTimeInMillis(System.currentTimeMillis()) ;
        					// The first firing is ten seconds from now and repeats every interval
        					// after that. RTC_WAKEUP wakes the device for it.
        					calendar.add(Calendar.SECOND, 10);
        					alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,calendar.getTimeInMillis(),interval, pendingIntent);
        				} catch(Exception e) {
        					e.printStackTrace();
        					Log.d("ALEX", " "+e);
        				}
        			}
        		}.start();
        		
        		// Saved on the UI thread right after the thread starts, so the flag is set even if
        		// registration inside the thread throws.
        		All_Data.share_prafernce_save_boolean("alarm_set", true, MainActivity.this);
        	}
        	else{
        		try {
        			
        			Log.e("call stop alarm", "call stop alarm");
        			Intent myIntent = new Intent(MainActivity.this, Call_Service.class);
					PendingIntent pendingIntent = PendingIntent.getService(MainActivity.this, 0, myIntent, 0);
					AlarmManager alarmManager = (AlarmManager)getSystemService(Activity.ALARM_SERVICE) ;
					Calendar calendar = Calendar.getInstance();
					calendar.setTimeInMillis(System.currentTimeMillis()) ;
					calendar.add(Calendar.SECOND, 10);
        			// Removes any alarm matching this PendingIntent before the thread below
        			// registers a fresh one.
        			alarmManager.cancel(pendingIntent);
        			
        			
        			new Thread(){
            			public void run() {
            				try {
            					Log.e("set alarm", "set alarm");
            					Intent myIntent = new Intent(MainActivity.this, Call_Service.class);
            					PendingIntent pendingIntent = PendingIntent.getService(MainActivity.this, 0, myIntent, 0);
            					int alarm_hr = 6; 
            					int interval = 1000 * 60 * 60 * alarm_hr;
            					AlarmManager alarmManager = (AlarmManager)getSystemService(Activity.ALARM_SERVICE) ;
            					Calendar calendar = Calendar.getInstance();
            					calendar.setTimeInMillis(System.currentTimeMillis()) ;
            					calendar.add(Calendar.SECOND, 10);
            					alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,calendar.getTimeInMillis(),interval, pendingIntent);
            				} catch(Exception e) {
            					e.printStackTrace();
            					Log.d("ALEX", " "+e);
            				}
            			}
            		}.start();
            		
            		All_Data.share_prafernce_save_boolean("alarm_set", true, MainActivity.this);
        			
        			
        		}
        		catch (Exception e) {
        			e.printStackTrace();
        		}
        		
        	}
        }
        
        txt_help.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Back hides the panel again; see onBackPressed.
				scrview_help.setVisibility(View.VISIBLE);
				
			}
		});
		
		lnr_set_exm.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The same gate is used on each tile: while expired, Renew_App opens with
				// visiblity = true instead of the requested screen.
				if (expired) {
					Intent intent = new Intent(MainActivity.this,Renew_App.class);
					intent.putExtra("visiblity", true); 
					startActivity(intent);
				}else{
					Intent intent = new Intent(MainActivity.this, Saved_Exam.class);
					startActivity(intent);
				}
			}
		});
		
		lnr_per_report.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (expired) {
					Intent intent = new Intent(MainActivity.this,Renew_App.class);
					intent.putExtra("visiblity", true); 
					startActivity(intent);
				}else{
				Intent intent = new Intent(MainActivity.this, Performance_Report.class);
				startActivity(intent);
				}
			}
		});
		
		lnr_que_use.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (expired) {
					Intent intent = new Intent(MainActivity.this,Renew_App.class);
					intent.putExtra("visiblity", true); 
					startActivity(intent);
				}else{
				Intent intent = new Intent(MainActivity.this, Question_Use.class);
				startActivity(intent);
				
				}
			}
		});
		
		lnr_exm_report.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (expired) {
					Intent intent = new Intent(MainActivity.this,Renew_App.class);
					intent.putExtra("visiblity", true); 
					startActivity(intent);
				}else{
				Intent intent = new Intent(MainActivity.this, Exam_Report.class);
				startActivity(intent);
				}
			}
		});
		
		lnr_pra_exam.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (expired) {
					Intent intent = new Intent(MainActivity.this,Renew_App.class);
					intent.putExtra("visiblity", true); 
					startActivity(intent);
				}else{
				Intent intent = new Intent(MainActivity.this, Practice_Exam.class);
				startActivity(intent);
				}
			}
		});
		
		lnr_about_us.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (expired) {
					// About Us opens in both cases; only the visiblity extra differs, and it
					// carries the expired flag.
					Intent intent = new Intent(MainActivity.this, About_Us.class);
					intent.putExtra("visiblity", true);
					startActivity(intent);
				}else{
				Intent intent = new Intent(MainActivity.this, About_Us.class);
				intent.putExtra("visiblity", false);
				startActivity(intent);
				}
			}
		});
	} 
	
	/**
	 * Starts the question download for the level at index cnt_level. Each getque reply increments
	 * cnt_level and calls back here, so levels are fetched one at a time. The walk ends with a
	 * finished toast once cnt_level passes total_level. The bound is inclusive, so with
	 * total_level 2 the indexes 0, 1 and 2 are all requested.
	 */
	public void get_que_from_lavel(){
		if(cnt_level <= total_level){
			asynktask tsk = new asynktask();
			JSONObject object1 = new JSONObject();
			try {
				object1.put("level", "" + level_lst.get(cnt_level).getLevel_server_id());
				
				// executeOnExecutor with the thread pool exists from Honeycomb on; older devices
				// fall back to execute.
				if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
					  try{            
					        tsk.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "http://quiz-server.example/web-service/index.php?service=get_level_question", object1.toString(), "getque");
					  } catch (Exception e) {
					        e.printStackTrace();
					  }
					}else{
					   try{
					        tsk.execute("http://quiz-server.example/web-service/index.php?service=get_level_question", object1.toString(), "getque");          
					   } catch (Exception e) {
					        e.printStackTrace();
					   }
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
		else {
			Toast.makeText(MainActivity.this, "finished", Toast.LENGTH_SHORT).show();
		}
    }
    
    
    
    /**
     * Takes the next queued entry from Call_Url, builds the JSON body its id expects, and starts
     * one background POST; the reply handler decides what runs next. Ids 1 to 6 send the standard
     * and a last_date cursor read from the matching preference, so only rows changed after that
     * cursor are requested. An id outside 1 to 6 is still sent, with an empty JSON object.
     */
    private void call_url(){
    	url_been = db.get_url();
    	
    	if(!url_been.getUrl().equalsIgnoreCase(null)){
    		
    		asynktask tsk = new asynktask();
        	JSONObject object = new JSONObject();
    		
        	// Subjects are requested without from and total, and their reply is never paged.
        	if(url_been.getUrl_id().equalsIgnoreCase("1")){
        		try {
					object.put("standard", "" + student_std_ser_id);
					object.put("last_date", All_Data.share_prafernce_get("sub_lastdate", MainActivity.this));
					
				} catch (JSONException e) {
					e.printStackTrace();
				}
        	}
        	
        	if(url_been.getUrl_id().equalsIgnoreCase("2")){
        		
        		try {
        			cnt_call_url++;
        			Log.e("cnt_call_url",""+cnt_call_url);
					
        			object.put("standard", "" + student_std_ser_id);
					object.put("last_date", All_Data.share_prafernce_get("chap_lastdate", MainActivity.this));
					
					// from stays 1 on every request, including follow-ups, because paging advances
					// by the last_date cursor rather than by offset; total 25 is the page size the
					// reply handler compares against.
					object.put("from", "1");
					object.put("total", "25");
				
				} catch (Exception e) {
					e.printStackTrace();
				}
        		
        	}
        	
        	if(url_been.getUrl_id().equalsIgnoreCase("3")){
        		try {
					object.put("standard", "" + student_std_ser_id);
					object.put("last_date", All_Data.share_prafernce_get("group_lastdate", MainActivity.this));
					
					object.put("from", "1");
					object.put("total", "25");
					
				} catch (Exception e) {
					e.printStackTrace();
				}
        	}
        	
        	if(url_been.getUrl_id().equalsIgnoreCase("4")){
        		try {
					object.put("standard", "" + student_std_ser_id);
					object.put("last_date", All_Data.share_prafernce_get("que_lastdate", MainActivity.this));
					
					object.put("from", "1");
					object.put("total", "25");
					
					
				} catch (Exception e) {
					e.printStackTrace();
				}
        	}
        	
        	if(url_been.getUrl_id().equalsIgnoreCase("5")){
        		try {
					object.put("standard", "" + student_std_ser_id);
					object.put("last_date", All_Data.share_prafernce_get("lavel_lastdate", MainActivity.this));
					
					object.put("from", "1");
					object.put("total", "25");
					
				} catch (Exception e) {
					e.printStackTrace();
				}
        	}
        	
        	if(url_been.getUrl_id().equalsIgnoreCase("6")){
        		try {
					object.put("standard", "" + student_std_ser_id);
					
					// Exam sync is the only type that also identifies the student by school
					// registration id.
					object.put("subscribe_user_id", stud_details.getStud_school_regis_id());
					object.put("last_date", All_Data.share_prafernce_get("add_exam_last_date", MainActivity.this));
					
					object.put("from", "1");
					object.put("total", "25");
					
					
				} catch (Exception e) {
					e.printStackTrace();
				}
        	}
        	
        	try {
        		// The entry's id travels as the third parameter, so onPostExecute knows which
        		// parser to apply.
        		tsk.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url_been.getUrl(), object.toString(), url_been.getUrl_id());
        	} catch (Exception e) {
        		e.printStackTrace();
        	}
        	
    	}
    }
    
    /**
     * Sends one JSON POST and hands the raw reply to onPostExecute through the jsn and type_data
     * fields, since doInBackground always returns null. An AsyncTask runs only once, which is why
     * every follow-up request creates a new instance.
     */
    public class asynktask extends AsyncTask<String, Object, Object> {
   	 /**
   	  * Null until a reply body has been read; it stays null when any step of the request throws.
   	  */
   	 String jsn;
   	 String type_data;
   	 /**
   	  * Parameters are URL, JSON body and type id, in that order.
   	  */
   	 protected String doInBackground(String... param) {
   		 try {   
   			    HttpClient client = new DefaultHttpClient();
   			 String url = param[0];
   			 String json_data = param[1];
   			 
   			
   			 type_data = param[2];
   			 Log.e("call url", url);
   			 
   			 	count++;
   			Log.e("send_data", "string is"+json_data);
   			 
   			 
   		     // The body is the JSON string, labelled application/json both on the entity and in a
   		     // request header.
   		     StringEntity se =  new StringEntity(json_data);
	   	  	 se.setContentType(new BasicHeader(HTTP.CONTENT_TYPE,"application/json"));
	   	 	
	   	 	HttpPost post = new HttpPost(url);
	   	 	post.setHeader("content-type", "application/json");
	   	 	post.setEntity(se);
	   	 	HttpResponse response1 = client.execute(post);
	   	 	/*Checking response */
	   	 	
	        BufferedReader reader1 = new BufferedReader(new InputStreamReader(response1.getEntity().getContent()));
	        StringBuilder sb1 = new StringBuilder();
	     
	        String line1 = null;
	        // Lines are joined without separators. This is harmless for JSON, where newlines are
	        // only whitespace.
	        while ((line1 = reader1.readLine()) != null) {
	            sb1.append(line1);
	        }
	        jsn =sb1.toString();
	        reader1.close();
	        // Each task builds its own client, and shutting down its connection manager releases
	        // that client's connections.
	        client.getConnectionManager().shutdown();
   		 }catch(Exception e){
   			 // Any failure is only logged. jsn stays null and onPostExecute takes the failure
   			 // branch, which drops the queue entry.
   			 Log.d("mohan", "Error datatta"+e);
   		 }
    
   		 return null;
    }
    @Override
    protected void onPostExecute(Object result) {
   	 try {
   		Log.e("response",""+jsn);
   		
   		// A null body means the request itself failed. Those types are handled in the else branch
   		// at the end, which removes the entry without retrying.
   		if(jsn!=null){
   			 	if(type_data.equalsIgnoreCase("1")){
   			 		try {
   			 			
   			 			JSONObject 	object = new JSONObject(jsn);
   			 			
   			 			if(object.getInt("success") == 1){
   			 				JSONArray jsn_array = object.getJSONArray("subject");
   			 			   
   			 			 for(int i = 0;i < jsn_array.length();i++){
   			 			     	
   			 			    	 JSONObject  	object2 = jsn_array.getJSONObject(i);
   			 			    	 
   			 			    	 
   			 			    	 Sub_been been = new Sub_been();
   			 			    	 			 			    	 
   			 			    	 // Fields are read with getInt and getString, so a missing or
   			 			    	 // mistyped key throws and skips the rest of this reply.
   			 			    	 been.setSub_server_id(object2.getInt("id"));
   			 			    	 been.setSub_std_server_id(object2.getInt("standard_id"));
   			 			    	 been.setSub_name(object2.getString("subject_name"));
   			 			    	 been.setSub_remark(object2.getString("remark"));
   			 			    	 been.setSub_entry_date(object2.getString("entry_date"));
   			 			    	 been.setSub_last_update_date(object2.getString("last_updated_date"));
	 			    	 
   			 			    	 sub_db.add_sub(been);
   			 			 }
   			 			 
   			 			 
   			 			// Saved only after every row is added, so the next subject sync asks only
   			 			// for rows changed after this server date.
   			 			All_Data.share_prafernce_save("sub_lastdate", object.getString("last_date"), MainActivity.this);
   			 			
   			 			
   			 			// The entry is deleted before counting, so the count covers only entries
   			 			// still waiting.
   			 			db.delete_url("1");
   			 			if(db.get_url_cnt() > 0){
   			 				call_url();
   			 			}
   			 			else{
   			 				pro_dialog.dismiss();
   			 			}
   			 			
   			 			}
   			 			else{
   			 				db.delete_url("1");
   			 				if(db.get_url_cnt() > 0){
   			 					call_url();
   			 				}
   			 				else{
   			 					pro_dialog.dismiss();
   			 				}
   	 					 }
   			 				
   					
   			 		} catch (JSONException e) {
   						// A parse failure only logs. The entry is not deleted and no next request
   						// starts, so the chain ends here with the dialog still shown.
   						e.printStackTrace();
   			 		}
   			 	}
   			 	
   			 	if(type_data.equalsIgnoreCase("2")){
   			 		try {
   			 			
   			 			JSONObject 	object = new JSONObject(jsn);

   			 			if(object.getInt("success") == 1){
   			 				JSONArray jsn_array = object.getJSONArray("chapter");
   			 				for(int i = 0;i < jsn_array.length();i++){
   			 					JSONObject  	object2 = jsn_array.getJSONObject(i);
   			 					
   			 					Chap_been been = new Chap_been();
	 					 			    	 
	 					 			    	 been.setChap_server_id(object2.getInt("id"));
	 					 			    	 been.setChap_sub_server_id(object2.getInt("subject_id"));
	 					 			    	 been.setChap_std_server_id(object2.getInt("standard_id"));
	 					 			    	 been.setChap_name("" + object2.getString("chapter_name"));
	 					 			    	 been.setChap_remark(object2.getString("remark"));
	 					 			    	 been.setChap_entry_date(object2.getString("entry_date"));
	 					 			    	 been.setChap_last_update_date(object2.getString("last_updated_date"));
	 					 			    	
	 					 			    	 chap_db.add_chap(been);
	 					 			}
   			 			   
   			 						
   			 						
   					/********* call chapter *********/	 			    	
   			 						All_Data.share_prafernce_save("chap_lastdate", object.getString("last_date"), MainActivity.this);
   			 				
   			 						// A full page was received, so request the next one
   			 						if(jsn_array.length() == 25){
   			 							asynktask tsk = new asynktask();
   					    
   			 							JSONObject object1 = new JSONObject();
   			 							try {
   			 								object1.put("standard", "" + student_std_ser_id);
   			 								// The cursor is taken straight from the reply rather
   			 								// than by rereading the preference saved just above;
   			 								// both hold the same value.
   			 								object1.put("last_date", object.getString("last_date"));
   			 								
   			 								object1.put("from", "1");
   			 								object1.put("total", "25");
   			 								
   			 							if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
					  				        	try{            
					  				            	tsk.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url_been.getUrl(), object1.toString(), url_been.getUrl_id());
					  				             }catch (Exception e) {
   			 								    	e.printStackTrace();
   			 									}
   			 								}else{
   			 								   try{
   			 									   tsk.execute(url_been.getUrl(), object1.toString(), url_been.getUrl_id());          
   			 								   } catch (Exception e) {
   			 								       e.printStackTrace();
   			 								   }
   			 							}
   			 								
   			 							} catch (Exception e) {
   			 								e.printStackTrace();
   			 							}
   			 						
   			 						}
   			 						else{
   			 						
   			 							// For example, pages of 25, 25 and 7 chapters make three
   			 							// requests. Only the third, being short, removes entry 2
   			 							// from the queue.
   			 							db.delete_url("2");
   			 							if(db.get_url_cnt() > 0){
   			 								call_url();
   			 							}
   			 							else{
   			 								pro_dialog.dismiss();
   			 							}
   			 							
   			 						}

   			 			}
   			 			else{
   			 				db.delete_url("2");
   			 				if(db.get_url_cnt() > 0){
   			 					call_url();
   			 				}
   			 				else{
   			 					pro_dialog.dismiss();
   			 				}
   	 					 }
   				
   			 			
   			 		} catch (JSONException e) {
   			 		}
   			 	}
   			 	
   			 	if(type_data.equalsIgnoreCase("3")){
   			 		try {
   			 			
   			 			JSONObject 	object = new JSONObject(jsn);
   			 			
   			 			if(object.getInt("success") == 1){
   			 				JSONArray jsn_array = object.getJSONArray("group");
   			 				for(int i = 0;i < jsn_array.length();i++){
   			 					JSONObject  	object2 = jsn_array.getJSONObject(i);
   			 					
   			 					
   			 					Group_been been = new Group_been();
				 			    	 
				 			    	 been.setGrp_id(object2.getInt("id"));
				 			    	 been.setGrp_standard_id(object2.getInt("standard_id"));
				 			    	 been.setGrp_subject_id(object2.getInt("subject_id"));
				 			    	 // Group replies carry no chapter or level, so both are stored
				 			    	 // as 0.
				 			    	 been.setGrp_chapter_id(0);
				 			    	 been.setGrp_level_id(0);
				 			    	 been.setGrp_group_name(object2.getString("group_name"));
				 			    	 been.setGrp_type(object2.getString("type"));
				 			    	 been.setGrp_marks(object2.getInt("marks"));
				 			    	 been.setGrp_remark(object2.getString("remark"));
				 			    	 
				 			    	 been.setGrp_entry_date(object2.getString("entry_date"));
				 			    	 been.setGrp_last_updated_date(object2.getString("last_updated_date"));
				 			    	 
				 			    	 group_db.add_group(been);
				 			}
   			 			
   			 						
   			 						All_Data.share_prafernce_save("group_lastdate", object.getString("last_date"), MainActivity.this);
   			 				
   			 						// Same paging rule as chapters: exactly 25 rows means more may
   			 						// remain after the new cursor.
   			 						if(jsn_array.length() == 25){
   			 							asynktask tsk = new asynktask();
   					    
   			 							JSONObject object1 = new JSONObject();
   			 							try {
   			 								object1.put("standard", "" + student_std_ser_id);
   			 								// Rereads the cursor saved just above, so the next
   			 								// page starts after the last group received.
   			 								object1.put("last_date", All_Data.share_prafernce_get("group_lastdate", MainActivity.this));
   			 								
   			 								object1.put("from", "1");
   			 								object1.put("total", "25");
   			 								
   			 								if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
						  				        try{            
						  				            tsk.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url_been.getUrl(), object1.toString(), url_been.getUrl_id());
						  				         } catch (Exception e) {
   			 								        e.printStackTrace();
   			 									}
   			 									}else{
   			 									   try{
   			 										    tsk.execute(url_been.getUrl(), object1.toString(), url_been.getUrl_id());          
   			 									   } catch (Exception e) {
   			 									        e.printStackTrace();
   			 									   }
   			 								}
   			 								
   			 							} catch (Exception e) {
   			 								e.printStackTrace();
   			 							}
   			 						
   			 						}
   			 						else{
   			 						
   			 							db.delete_url("3");
   			 							if(db.get_url_cnt() > 0){
   			 								call_url();
   			 							}
   			 							else{
   			 								pro_dialog.dismiss();
   			 							}
   			 						
   			 						}

   			 			}
   			 			else{
   			 				db.delete_url("3");
   			 				if(db.get_url_cnt() > 0){
   			 					call_url();
   			 				}
   			 				else{
   			 					pro_dialog.dismiss();
   			 				}
   	 					 }
   				
   			 			
   			 		} catch (JSONException e) {
   						e.printStackTrace();
   			 		}
   			 	}
   			 	
   			 	if(type_data.equalsIgnoreCase("4")){
   			 		try {
   			 			
   			 			JSONObject 	object = new JSONObject(jsn);

   			 			
   			 			if(object.getInt("success") == 1){
   			 				JSONArray jsn_array = object.getJSONArray("question");
   			 				for(int i = 0;i < jsn_array.length();i++){
   			 					JSONObject  	object2 = jsn_array.getJSONObject(i);
   			 					
   			 					
   			 					Que_been been = new Que_been();
				 			    	 
				 			    	 been.setQue_server_id(object2.getInt("id"));
				 			    	 been.setQue_std_server_id(object2.getInt("standard_id"));
				 			    	 been.setQue_sub_server_id(object2.getInt("subject_id"));
				 			    	 been.setQue_chap_server_id(object2.getInt("chapter_id"));
				 			    	 been.setQue_que(object2.getString("question_name"));
				 			    	 
				 			    	 been.setQue_level_server_id(object2.getInt("level_id"));
				 			    	 
				 			    	 been.setQue_mark(object2.getInt("marks"));
				 			    	 // Option texts arrive under keys A to D and the answer under
				 			    	 // ans; all are stored as received.
				 			    	 been.setQue_opt1(object2.getString("A"));
				 			    	 been.setQue_opt2(object2.getString("B"));
				 			    	 been.setQue_opt3(object2.getString("C"));
				 			    	 been.setQue_opt4(object2.getString("D"));
				 			    	 been.setQue_ans(object2.getString("ans"));
				 			    	 been.setQue_descri(object2.getString("conclusion"));
				 			    	 been.setQue_add_date(object2.getString("entry_date"));
				 			    	 been.setQue_update_date(object2.getString("last_updated_date"));
				 			    	 
				 			    	 que_db.add_que(been);
				 			}
   			 			
   			 			
   			 			
   			 				// que_lastdate is the same key call_url reads for type 4, so the next
   			 				// queued question sync continues from here.
   			 				All_Data.share_prafernce_save("que_lastdate", object.getString("last_date"), MainActivity.this);
   				
   			 				if(jsn_array.length() == 25){
   			 					asynktask tsk = new asynktask();
   			 					JSONObject object2 = new JSONObject();
   			 					try {
   			 						object2.put("standard", "" + student_std_ser_id);
   			 						object2.put("last_date", All_Data.share_prafernce_get("que_lastdate", MainActivity.this));
   			 						
   			 						object2.put("from", "1");
   			 						object2.put("total", "25");
   			 						
   			 						if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
					  				        try{            
					  				            tsk.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url_been.getUrl(), object2.toString(), url_been.getUrl_id());
					  				         } catch (Exception e) {
   			 								        e.printStackTrace();
   			 									}
   			 									}else{
   			 									   try{
   			 										    tsk.execute(url_been.getUrl(), object2.toString(), url_been.getUrl_id());          
   			 									   } catch (Exception e) {
   			 									        e.printStackTrace();
   			 									   }
   			 								}
   			 						
   			 						
   			 					} catch (Exception e) {
   			 						e.printStackTrace();
   			 					}
   			 				
   			 				}
   			 				else{
   			 				
   			 					db.delete_url("4");
   			 					if(db.get_url_cnt() > 0){
   			 						call_url();
   			 					}
   			 					else{
   			 						pro_dialog.dismiss();
   			 					}
   			 				
   			 				}
   				
   			 			}
   			 			else{
   			 				db.delete_url("4");
   			 				if(db.get_url_cnt() > 0){
   			 					call_url();
   			 				}
   			 				else{
   			 					pro_dialog.dismiss();
   			 				}
   	 					 }
   				
   			 			
   			 		} catch (JSONException e) {
   						e.printStackTrace();
   			 		}
   			 	}
   			 	
   			 	if(type_data.equalsIgnoreCase("5")){
   			 		try {
   			 			
   			 			JSONObject 	object = new JSONObject(jsn);
   			 			
   			 			if(object.getInt("success") == 1){
   			 				// Level rows arrive under the reply's group key, not a level key.
   			 				JSONArray jsn_array = object.getJSONArray("group");
   			 				for(int i = 0;i < jsn_array.length();i++){
   			 					JSONObject  	object2 = jsn_array.getJSONObject(i);
   			 					
   			 					
   			 					Level_been been = new Level_been();
				 			    	 
				 			    	 been.setLevel_server_id(object2.getInt("id"));
				 			    	 been.setLevel_std_server_id(object2.getInt("standard_id"));
				 			    	 been.setLevel_sub_server_id(object2.getInt("subject_id"));
				 			    	 been.setLevel_chap_server_id(object2.getInt("chapter_id"));
				 			    	 been.setLevel_name(object2.getString("level_name"));
				 			    	 
				 			    	 been.setLevel_remark(object2.getString("remark"));
				 			    	
				 			    	 been.setLevel_entry_date(object2.getString("entry_date"));
				 			    	 been.setLevel_last_update_date(object2.getString("last_updated_date"));
				 			    	 
				 			    	 level_db.add_level(been);
				 			}
   			 			
   			 			
   			 			
   			 				// Saved under lavel_lastdate, the key call_url reads for type 5.
   			 				All_Data.share_prafernce_save("lavel_lastdate", object.getString("last_date"), MainActivity.this);
   				
   			 				if(jsn_array.length() == 25){
   			 					asynktask tsk = new asynktask();
   			 					JSONObject object2 = new JSONObject();
   			 					try {
   			 						object2.put("standard", "" + student_std_ser_id);
   			 						object2.put("last_date", All_Data.share_prafernce_get("lavel_lastdate", MainActivity.this));
   			 						
   			 						object2.put("from", "1");
   			 						object2.put("total", "25");
   			 						
   			 						if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
					  				        try{            
					  				            tsk.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url_been.getUrl(), object2.toString(), url_been.getUrl_id());
					  				         } catch (Exception e) {
   			 								        e.printStackTrace();
   			 									}
   			 									}else{
   			 									   try{
   			 										    tsk.execute(url_been.getUrl(), object2.toString(), url_been.getUrl_id());          
   			 									   } catch (Exception e) {
   			 									        e.printStackTrace();
   			 									   }
   			 								}
   			 						
   			 						
   			 					} catch (Exception e) {
   			 						e.printStackTrace();
   			 					}
   			 				
   			 				}
   			 				else{
   			 				
   			 					db.delete_url("5");
   			 					if(db.get_url_cnt() > 0){
   			 						call_url();
   			 					}
   			 					else{
   			 						pro_dialog.dismiss();
   			 					}
   			 				
   			 				}
   			
   			 			}
   			 			else{
   			 				db.delete_url("5");
   			 				if(db.get_url_cnt() > 0){
   			 					call_url();
   			 				}
   			 				else{
   			 					pro_dialog.dismiss();
   			 				}
   	 					 }
   				
   			 			
   			 		} catch (JSONException e) {
   						e.printStackTrace();
   			 		}
   			 	}
   			 	
   			 	if(type_data.equalsIgnoreCase("6")){
   			 		try {
   			 			
   			 			JSONObject 	object = new JSONObject(jsn);
   			 			
   			 			if(object.getInt("success") == 1){
   			 				JSONArray jsn_array = object.getJSONArray("exam");
   			 				for(int i = 0;i < jsn_array.length();i++){
   			 					JSONObject  	object2 = jsn_array.getJSONObject(i);
   			 					
   			 					Add_Exam_Bean been = new Add_Exam_Bean();
   			 					
   			 					// Exam ids and question id lists are kept as strings exactly as
   			 					// received.
   			 					been.setSer_id(object2.getString("id"));
   			 					been.setTitle(object2.getString("title"));
   			 					been.setStandard_id(object2.getString("standard_id"));
   			 					been.setSubject_id(object2.getString("subject_id"));
   			 					been.setQuestion_ids(object2.getString("question_ids"));
   			 					
   			 					been.setEntry_date(object2.getString("entry_date"));
   			 					been.setLast_updated_date(object2.getString("last_updated_date"));
   			 					
   			 					add_exam_db.add_exam(been);
				 			}
   			 			
   			 			
   			 			
   			 				All_Data.share_prafernce_save("add_exam_last_date", object.getString("last_date"), MainActivity.this);
   				
   			 				if(jsn_array.length() == 25){
   			 					asynktask tsk = new asynktask();
   			 					JSONObject object2 = new JSONObject();
   			 					try {
   			 						object2.put("standard", "" + student_std_ser_id);
   			 						// Follow-up exam pages send subscribe_user_id again, as the
   			 						// first request did.
   			 						object2.put("subscribe_user_id", stud_details.getStud_school_regis_id());
   			 						object2.put("last_date", All_Data.share_prafernce_get("add_exam_last_date", MainActivity.this));
   			 						
   			 						object2.put("from", "1");
   			 						object2.put("total", "25");
   			 						
   			 						if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
					  				        try{            
					  				            tsk.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url_been.getUrl(), object2.toString(), url_been.getUrl_id());
					  				         } catch (Exception e) {
   			 								        e.printStackTrace();
   			 									}
   			 									}else{
   			 									   try{
   			 										    tsk.execute(url_been.getUrl(), object2.toString(), url_been.getUrl_id());          
   			 									   } catch (Exception e) {
   			 									        e.printStackTrace();
   			 									   }
   			 								}
   			 						
   			 						
   			 					} catch (Exception e) {
   			 						e.printStackTrace();
   			 					}
   			 				
   			 				}
   			 				else{
   			 				
   			 					db.delete_url("6");
   			 					pro_dialog.dismiss();
   			 					if(db.get_url_cnt() > 0){
   			 						call_url();
   			 					}
   			 				
   			 				}
   				
   			 			}
   			 			else{
   			 				db.delete_url("6");
   			 				if(db.get_url_cnt() > 0){
   			 					call_url();
   			 				}
   			 				else{
   			 					pro_dialog.dismiss();
   			 				}
   	 					 }
   				
   			 			
   			 		} catch (JSONException e) {
   						e.printStackTrace();
   			 		}
   			 	}
   			 	
   			 	// call_url never sends get_exam. Its reply is handled on its own, outside the
   			 	// queue chain: the dialog is dismissed at once and call_url is never called from
   			 	// here.
   			 	if(type_data.equalsIgnoreCase("get_exam")){
   			 		pro_dialog.dismiss();
   			 		try {
   			 			
   			 			JSONObject 	object = new JSONObject(jsn);
   			 			
   			 			// A reply without a success key shows the no-new-exams toast. One whose
   			 			// success is not 1 shows nothing.
   			 			if(object.has("success")){
   			 				if(object.getInt("success") == 1){
   			 					
   			 					Toast.makeText(MainActivity.this, "Get Exam received", Toast.LENGTH_LONG).show();
   			 					
   			 					JSONArray jsn_array = object.getJSONArray("exam");
				 				for(int i = 0;i < jsn_array.length();i++){
				 					JSONObject  	object2 = jsn_array.getJSONObject(i);
				 					
				 					Add_Exam_Bean been = new Add_Exam_Bean();
	 					
	 					 					been.setSer_id(object2.getString("id"));
	 					 					been.setTitle(object2.getString("title"));
	 					 					been.setStandard_id(object2.getString("standard_id"));
	 					 					been.setSubject_id(object2.getString("subject_id"));
	 					 					been.setQuestion_ids(object2.getString("question_ids"));
	 					
	 					 					been.setEntry_date(object2.getString("entry_date"));
	 					 					been.setLast_updated_date(object2.getString("last_updated_date"));
	 					
	 					 					add_exam_db.add_exam(been);
				 				}
				 			
				 					// Uses the same add_exam_last_date cursor as queued type 6, so
				 					// either path advances it.
				 					All_Data.share_prafernce_save("add_exam_last_date", object.getString("last_date"), MainActivity.this);
   			 			}
   			 			}
   			 			else{
   			 				Toast.makeText(MainActivity.this, "No Any New Exam Found", Toast.LENGTH_LONG).show();
	 	 				
   			 			}
   				
   			 			
   			 		} catch (JSONException e) {
   						e.printStackTrace();
   			 		}
   			 	}
   			 	
   			 	// Question replies for get_que_from_lavel. Whether or not success is 1, cnt_level
   			 	// moves on and the next level is requested. A parse failure ends the level walk.
   			 	if(type_data.equalsIgnoreCase("getque")){
   			 		
   			 		try {
   			 			
   			 			JSONObject 	object = new JSONObject(jsn);
   			 			
   			 			if(object.getInt("success") == 1){
   			 				JSONArray jsn_array = object.getJSONArray("question");
   			 				for(int i = 0;i < jsn_array.length();i++){
   			 					JSONObject  	object2 = jsn_array.getJSONObject(i);
   			 					
   			 					
   			 					Que_been been = new Que_been();
				 			    	 
				 			    	 been.setQue_server_id(object2.getInt("id"));
				 			    	 been.setQue_std_server_id(object2.getInt("standard_id"));
				 			    	 been.setQue_sub_server_id(object2.getInt("subject_id"));
				 			    	 been.setQue_chap_server_id(object2.getInt("chapter_id"));
				 			    	 been.setQue_que(object2.getString("question_name"));
				 			    	 
				 			    	 been.setQue_level_server_id(object2.getInt("level_id"));
				 			    	 
				 			    	 been.setQue_mark(object2.getInt("marks"));
				 			    	 been.setQue_opt1(object2.getString("A"));
				 			    	 been.setQue_opt2(object2.getString("B"));
				 			    	 been.setQue_opt3(object2.getString("C"));
				 			    	 been.setQue_opt4(object2.getString("D"));
				 			    	 been.setQue_ans(object2.getString("ans"));
				 			    	 been.setQue_descri(object2.getString("conclusion"));
				 			    	 been.setQue_add_date(object2.getString("entry_date"));
				 			    	 been.setQue_update_date(object2.getString("last_updated_date"));
				 			    	 
				 			    	 que_db.add_que(been);
				 			}
				 			
				 			cnt_level++;
				 			// The toast shows the count after incrementing, so the first completed
				 			// level shows level = 1.
				 			Toast.makeText(MainActivity.this, "level = "+cnt_level, Toast.LENGTH_SHORT).show();
				 			get_que_from_lavel();
				 			
   			 			}
   			 			else{
   			 					
   			 				cnt_level++;
   			 				Toast.makeText(MainActivity.this, "level = "+cnt_level, Toast.LENGTH_SHORT).show();
   			 				get_que_from_lavel();
   	 					 }
   				
   			 			
   			 		} catch (JSONException e) {
   						e.printStackTrace();
   			 		}
   			 	}
   			 	
   		}
   		else{
   			 	
   			 	// Failure branch: the failed type's entry is removed and the queue moves on, so
   			 	// that type's data is not fetched in this run. A null reply for getque or get_exam
   			 	// matches none of these branches, so nothing further happens.
   			 	if(type_data.equalsIgnoreCase("1")){
   			 		
   			 		db.delete_url("1");
	 				if(db.get_url_cnt() > 0){
	 					call_url();
	 				}
	 				else{
	 					pro_dialog.dismiss();
	 				}
   			 	}
   			 	
   			 	if(type_data.equalsIgnoreCase("2")){
   			 		db.delete_url("2");
		 			if(db.get_url_cnt() > 0){
		 				call_url();
		 			}
		 			else{
		 				pro_dialog.dismiss();
		 			}
   			 	}
   			 	
   			 	if(type_data.equalsIgnoreCase("3")){
   			 		db.delete_url("3");
		 			if(db.get_url_cnt() > 0){
		 				call_url();
		 			}
		 			else{
		 				pro_dialog.dismiss();
		 			}
   			 	}
   			 	
   			 	if(type_data.equalsIgnoreCase("4")){
   			 		db.delete_url("4");
 					if(db.get_url_cnt() > 0){
 						call_url();
 					}
 					else{
 						pro_dialog.dismiss();
 					}
   			 	}
   			 	
   			 	
   			 	if(type_data.equalsIgnoreCase("5")){
   			 		db.delete_url("5");
	 				if(db.get_url_cnt() > 0){
	 					call_url();
	 				}
	 				else{
	 					pro_dialog.dismiss();
	 				}
   			 	}
   			 	
   			 	
   			 	if(type_data.equalsIgnoreCase("6")){
   			 		db.delete_url("6");
 					if(db.get_url_cnt() > 0){
 						call_url();
 					}
 					else{
 						pro_dialog.dismiss();
 					}
   			 	}
   			 	
   		}
		super.onPostExecute(result);
   	 } catch (Exception e) {
   		 // Any runtime exception the per-type handlers do not catch is logged and swallowed here,
   		 // so later steps of this reply are skipped.
   		 e.printStackTrace();
	 }
    }

    }
    
    /**
     * True whenever the system reports an active network; getActiveNetworkInfo returns null when
     * there is no default network.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager 
              = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if(activeNetworkInfo!= null) {
        	return true;
        }
        else {
        	return false;
        }
    }
    
    
	@Override
	public void onBackPressed() {
		if(scrview_help.getVisibility() == View.VISIBLE){
			scrview_help.setVisibility(View.GONE);
		}
		else{
			finish();
		}
	}
	
}
