/*
 * Runs the first-launch registration screen, or forwards straight to MainActivity when the stored
 * "usr_id" flag is already set. On first run it fetches the standards list through asynktask with
 * type "get_std" and prefills the email from device accounts. It then checks the form fields as
 * they are typed and again on submit, and posts a JSON registration with type "login_request". A
 * successful reply makes onPostExecute open the asset database that matches the chosen standard's
 * name. After a 5 second delay it stores the student, queues sync URLs, saves an expiry date,
 * copies the standards, sets "usr_id" to 1 and opens MainActivity. The task shares activity fields
 * (std_list_been, std_list_pos, std_id, en_roll_no, email, pro_dialog), so standards must load and
 * one must be picked before submit.
 */
package bns.mcq.app;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import bns.mcq.been.Register_been;
import bns.mcq.been.Std_been;
import bns.mcq.been.Student_been;
import bns.mcq.database.Bns_Mcq_Database;
import bns.mcq.database.Call_Url;
import bns.mcq.database.Student_Database;
import bns.mcq.gcm.AlertDialogManager;
import bns.mcq.gcm.ConnectionDetector;
import bns.mcq.gcm.WakeLocker;

import com.google.android.gcm.GCMRegistrar;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity owns every field that asynktask and the broadcast receiver read, so both inner
 * classes depend on onCreate having bound the views first.
 */
public class Login extends Activity {
	
	Button btn_submit;
	EditText edt_add,edt_email,edt_enroll_no,edt_key,edt_mo_no,edt_name,edt_std;
	/**
	 * Sent as the enrollment number when the enrollment row is hidden, because submit only
	 * overwrites it from edt_enroll_no while that row is visible.
	 */
	String en_roll_no="0";
	Call_Url call_db=new Call_Url(this);
	/**
	 * Server id of the standard picked in the dialog; it stays at the int default of 0 until a
	 * choice is made.
	 */
	int std_id;
	ProgressDialog pro_dialog;
	TextView txt_title,txt_title1;
	ActionBar actionBar;
	ImageView action_img;
	/**
	 * Static and set only in get_gcm_key from GCMRegistrar; the receiver saves it under "reg_id"
	 * and the success path stores it as the student's authorization key.
	 */
	public static String regId;
	ConnectionDetector cd;
	AlertDialogManager alert = new AlertDialogManager();
	Bns_Mcq_Database dbHelper=new Bns_Mcq_Database(this);
	/**
	 * email is filled first by the device-account scan in onCreate and replaced whenever edt_email
	 * holds a value that passes isValidEmail.
	 */
	static String name,email;
	LinearLayout lnr_email,lnr_enroll_no;
	/**
	 * Index into std_list_been of the chosen standard; the success handler uses it to pick both
	 * the asset database name and the Std_been copied into the student record.
	 */
	int std_list_pos=0;
	/**
	 * Rebuilt from the server's "get_std" reply; it is empty until that reply arrives, so the
	 * standard dialog shows no items before then.
	 */
	List<Std_been> std_list_been=new ArrayList<Std_been>();
	/**
	 * Filled in onPostExecute with one slot per server entry; the standard dialog rebuilds lst_std
	 * from std_list_been before showing it.
	 */
	CharSequence[] lst_std,lst_std_id;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 setContentView(R.layout.login);
		 
	        // Formats today as yyyy-MM-dd and parses it back, so c ends up at midnight of the
	        // current day; a parse failure only logs and leaves c at the current time.
	        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	        Date dat = new Date();
	        String dt=sdf.format(dat).trim();
	        Calendar c = Calendar.getInstance();
	        try {
				c.setTime(sdf.parse(dt));
			} catch (ParseException e1) {
				e1.printStackTrace();
			}
		 // A stored "usr_id" of 0 means no student has registered yet; the success path in
		 // asynktask writes 1, which sends later launches to the else branch.
		 if(All_Data.share_prafernce_get_int("usr_id", Login.this)==0){
		// custom action bar
		
		actionBar = getActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
		
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view=inflater.inflate(R.layout.action_bar_view, null);
		txt_title=(TextView)view.findViewById(R.id.hd_txt);
		
		txt_title1=(TextView)view.findViewById(R.id.hd_txt2);

		action_img=(ImageView)view.findViewById(R.id.hd_img);
		Typeface  tf_1= Typeface.createFromAsset(getAssets(),"fonts/Snap ITC.ttf");
		Typeface  tf_2= Typeface.createFromAsset(getAssets(),"fonts/Broadway BT.ttf");
		txt_title.setTypeface(tf_1);
		txt_title1.setTypeface(tf_2);
		actionBar.setCustomView(view,new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,ActionBar.LayoutParams.MATCH_PARENT));
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		
		// The custom view replaces the title, and the bar background is set separately from the
		// inflated layout.
		getActionBar().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.parseColor("#869FFB")));
		
			//asyntask call for first time to get standard details
			asynktask tsk=new asynktask();
			try{
				// Shown before the standards request starts; onPostExecute dismisses it in the
				// "get_std" branch or when no response text was read.
				pro_dialog = new ProgressDialog(this);
			    pro_dialog.setMessage("Loading...");
			    pro_dialog.show();
				// Parameters are URL, request body and response type; the empty body is still
				// posted as application/json, and "get_std" picks the parsing branch in
				// onPostExecute.
				tsk.execute("http://quiz-portal.example/web-service/index.php?service=get_standards","","get_std");
			}catch(Exception ex){
				ex.printStackTrace();
			}
			//take the first device account name that looks like an email id
			Pattern emailPattern = Patterns.EMAIL_ADDRESS;
			// Every account whose name matches the platform email pattern is logged, but only the
			// first match is kept in s; with no match email becomes the empty string.
			Account[] accounts = AccountManager.get(getApplicationContext()).getAccounts();
			String s="";
			int i=0;
			for (Account account : accounts) {
				if (emailPattern.matcher(account.name).matches()) {
					
						Log.e(" Email id",""+account.name);
					
					if(i==0){
						s=account.name;
					}
					i++;
				}
			}
			email=s;
			Log.e("register Email",""+s);
			
			
		//define id's
		edt_add=(EditText)findViewById(R.id.edt_add);
		edt_email=(EditText)findViewById(R.id.edt_email);
		edt_enroll_no=(EditText)findViewById(R.id.edt_enroll_no);
		edt_key=(EditText)findViewById(R.id.edt_key);
		edt_mo_no=(EditText)findViewById(R.id.edt_mo_no);
		edt_name=(EditText)findViewById(R.id.edt_name);
		
		edt_std=(EditText)findViewById(R.id.edt_std);
		btn_submit=(Button)findViewById(R.id.btn_submit);
		lnr_email=(LinearLayout)findViewById(R.id.lnr_email);
		lnr_enroll_no=(LinearLayout)findViewById(R.id.lnr_enroll);
		
		
		
		edt_std.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Rebuilt here from std_list_be en because the array filled in onPostExecute keeps
				// null slots for skipped entries, while the list holds only kept standards in
				// matching order.
				lst_std= new CharSequence[std_list_been.size()];
				for(int i=0;i<std_list_been.size();i++){
					lst_std[i]=""+std_list_been.get(i).getStd_name();
				}
				
				AlertDialog.Builder builder = new AlertDialog.Builder(Login.this);
			    builder.setTitle("Select Standard");
			    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				});
			    // Passing -1 shows the list with nothing preselected, so the user has to tap an
			    // item before the field and std_id change.
			    builder.setSingleChoiceItems(lst_std, -1, new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The chosen name, its list position and its server id are stored
						// together; later code assumes all three refer to the same entry.
						edt_std.setText(""+lst_std[which]);
						std_list_pos=which;
						std_id=std_list_been.get(which).getStd_server_id();
						dialog.cancel();
					}
				});
			    
			    AlertDialog alertDialog = builder.create();
			    alertDialog.show();
			    
			}
		});	
		edt_name.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Each watcher gives live feedback only; the submit handler repeats the same
				// checks, because a field that is never edited never runs its watcher.
				if(edt_name.getText().toString().trim().length()==0){
					edt_name.setError("Enter Your Name");
				}else{
					edt_name.setError(null);
				}
			}
		});
		
		edt_add.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				if(edt_add.getText().toString().trim().length()==0){
					edt_add.setError("Enter Your Address");
				}
				else{
					edt_add.setError(null);
				}
			}
		});
		edt_key.addTextChangedListener(new TextWatcher() {
			
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				if(edt_key.getText().toString().trim().length()==0){
					edt_key.setError("Enter Your Key");
				}
				else{
					edt_key.setError(null);
				}
			}
		});
		edt_mo_no.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Only length is checked, so 9 characters show the error and 10 or more clear it
				// whatever the characters are.
				if (edt_mo_no.getText().toString().trim().length()<10){
					edt_mo_no.setError("Enter Your Mobile No");
				}else{
					edt_mo_no.setError(null);
				}
			}
		});
		
		edt_std.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				if(edt_std.getText().toString().trim().length()==0){
					edt_std.setError("Select Your Standard");
				}else{
					edt_std.setError(null);
				}
			}
		});
		
		edt_enroll_no.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				if (edt_enroll_no.getText().toString().trim().length()==0){
					edt_enroll_no.setError("Enter Your Enrollment No");
				}else{
					edt_enroll_no.setError(null);
				}
			}
		});
		edt_email.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Besides the error state, a valid entry also overwrites the static email, so the
				// account-derived address is replaced as soon as the user types a valid one.
				if(!isValidEmail(edt_email.getText().toString().trim())){
					edt_email.setError("Invalid Email");
				}else{
					email=edt_email.getText().toString().trim();
					edt_email.setError(null);
				}
				
				
			}
		});
		
		btn_submit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Each check runs in turn, so every invalid field shows its error at once instead
				// of only the first.
				Boolean b=true;
				if(edt_name.getText().toString().trim().length()==0){
					edt_name.setError("Enter Your Name");
					b=false;
				}
				if(edt_key.getText().toString().trim().length()==0){
					edt_key.setError("Enter Your Key");
					b=false;
				}
				if(edt_add.getText().toString().trim().length()==0){
					edt_add.setError("Enter Your Address");
					b=false;
				}
				if(edt_mo_no.getText().toString().trim().length()<10){
					edt_mo_no.setError("Enter Your Mobile No");
					b=false;
				}
				if(edt_std.getText().toString().trim().length()==0){
					edt_std.setError("Select Your Standard");
					b=false;
				}
				// The enrollment and email fields count only when their rows are visible; a hidden
				// row leaves en_roll_no at "0" and email at its current value.
				if(lnr_enroll_no.getVisibility()==View.VISIBLE){
					if(edt_enroll_no.getText().toString().trim().length()==0){
						edt_enroll_no.setError("Enter Your Enrollment No");
						b=false;
					}else{
						en_roll_no=edt_enroll_no.getText().toString().trim();
					}
				}
				if(lnr_email.getVisibility()==View.VISIBLE){
					if(!isValidEmail(edt_email.getText().toString().trim())){
						edt_email.setError("Invalid Email");
						b=false;
					}else{
						email=edt_email.getText().toString().trim();
					}
				}
				// The request is sent straight from here rather than through get_gcm_key, and the
				// authorization key is whatever "reg_id" currently holds in preferences.
				if(b){
					name = edt_name.getText().toString().trim();
					pro_dialog = new ProgressDialog(Login.this);
					pro_dialog.setTitle("Loding...");
					pro_dialog.show();
					//build register request as json and call
					Gson gson = new Gson();
					Register_been pass_data=new Register_been();
					pass_data.setName(edt_name.getText().toString().trim());
					pass_data.setEn_no(en_roll_no);
					pass_data.setKey(edt_key.getText().toString().trim());
					pass_data.setStadrard(std_id);
					// The server gets the mobile number only inside the address text, as
					// "<address> Mobile No = <number>".
					pass_data.setAddress(edt_add.getText().toString().trim() +" Mobile No = "+edt_mo_no.getText().toString().trim());
					pass_data.setEmail(""+email);
					pass_data.setAutho_key(All_Data.share_prafernce_get("reg_id", Login.this));
					
					String pass_str=gson.toJson(pass_data);
					Log.e("Register Data","sending register request");
					asynktask tsk=new asynktask();
					// From Honeycomb on, executeOnExecutor with THREAD_POOL_EXECUTOR lets this
					// request run beside other tasks instead of queuing on the default serial
					// executor; older releases use plain execute.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
					{ 
						try{
							//Honeycomb or above
							tsk.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{"http://quiz-portal.example/web-service/index.php?service=register",pass_str,"login_request"});
						}catch(Exception ex){
							ex.printStackTrace();
						}
						
					}else{
						try{
							tsk.execute(new String[]{"http://quiz-portal.example/web-service/index.php?service=register",pass_str,"login_request"});
						}catch(Exception ex){
							ex.printStackTrace();
						}
						 
					}  
				}
				
			}
		});
		 
		
		 }else{
			 // An already registered user skips the form; call_service is 0 here and 1 after a
			 // fresh registration.
			 Intent intent = new Intent(Login.this, MainActivity.class);
			 intent.putExtra("call_service", 0);
			 finish();
	      	 startActivity(intent);
		 }
		
	}
	
	public void get_gcm_key(String name, String send_email) {
		// Without a connection it only shows an alert and sends nothing.
		cd = new ConnectionDetector(getApplicationContext());
		// Check if Internet present
		if (!cd.isConnectingToInternet()) {
			// Internet Connection is not present
			alert.showAlertDialog(Login.this, "Internet Connection Error",
					"Please connect to WORKING Internet connection", false);
		} else {
			
			GCMRegistrar.checkDevice(this);
			GCMRegistrar.checkManifest(this);
			// The receiver fires only for broadcasts whose action equals this literal exactly,
			// including its leading space.
			registerReceiver(mHandleMessageReceiver, new IntentFilter(" Success"));
			regId = GCMRegistrar.getRegistrationId(this);
			// An empty id starts GCM registration and sends nothing here. An existing id sends the
			// registration request only when GCMRegistrar also reports server registration;
			// otherwise nothing happens.
			if (regId.equals("")) {
				// Not registered yet: register with GCM
				GCMRegistrar.register(this, "YOUR_GCM_SENDER_ID");
			} else {
				// Device is already registered on GCM, check server.
				if (GCMRegistrar.isRegisteredOnServer(this)) {
					//build register request as json and call
					Gson gson = new Gson();
					Register_been pass_data=new Register_been();
					pass_data.setName(edt_name.getText().toString().trim());
					pass_data.setEn_no(en_roll_no);
					pass_data.setKey(edt_key.getText().toString().trim());
					pass_data.setStadrard(std_id);
					// Same request as the submit button builds, but the address and mobile number
					// are joined with ", Mobile No = ".
					pass_data.setAddress(edt_add.getText().toString().trim() +", Mobile No = "+edt_mo_no.getText().toString().trim());
					pass_data.setEmail(""+email);
					pass_data.setAutho_key(All_Data.share_prafernce_get("reg_id", Login.this));
					
					String pass_str=gson.toJson(pass_data);
					Log.e("Register Data","sending register request");
					asynktask tsk=new asynktask();
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
					{ 
						try{
							//Honeycomb or above
							tsk.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{"http://quiz-portal.example/web-service/index.php?service=register",pass_str,"login_request"});
						}catch(Exception ex){
							ex.printStackTrace();
						}
						
					}else{
						try{
							tsk.execute(new String[]{"http://quiz-portal.example/web-service/index.php?service=register",pass_str,"login_request"});
						}catch(Exception ex){
							ex.printStackTrace();
						}
						 
					}
				}
			}

		}
			

	}
	
	
	/**
	 * Saves the GCM registration id and sends the register request
	 * */
	private final BroadcastReceiver mHandleMessageReceiver = new BroadcastReceiver() {
		// The id is saved under "reg_id" before the request is built, because setAutho_key reads
		// it back from that preference.
		@Override
		public void onReceive(Context context, Intent intent) {
			// Waking up mobile if it is sleeping
			WakeLocker.acquire(getApplicationContext());
			Log.e("Gcm Key","registration id received");
			All_Data.share_prafernce_save("reg_id",regId,Login.this);
			WakeLocker.release();
			//build register request as json and call
			Gson gson = new Gson();
			Register_been pass_data=new Register_been();
			pass_data.setName(edt_name.getText().toString().trim());
			pass_data.setEn_no(en_roll_no);
			pass_data.setKey(edt_key.getText().toString().trim());
			pass_data.setStadrard(std_id);
			pass_data.setAddress(edt_add.getText().toString().trim() +", Mobile No = "+edt_mo_no.getText().toString().trim());
			pass_data.setEmail(""+email);
			pass_data.setAutho_key(All_Data.share_prafernce_get("reg_id", Login.this));
			
			String pass_str=gson.toJson(pass_data);
			Log.e("Register Data","sending register request");
			asynktask tsk=new asynktask();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			{ 
				try{
					//Honeycomb or above
					tsk.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{"http://quiz-portal.example/web-service/index.php?service=register",pass_str,"login_request"});
				}catch(Exception ex){
					ex.printStackTrace();
				}
				
			}else{
				try{
					tsk.execute(new String[]{"http://quiz-portal.example/web-service/index.php?service=register",pass_str,"login_request"});
				}catch(Exception ex){
					ex.printStackTrace();
				}
				 
			}
				
		}
	};
	//---------------------------- Asyntask Call --------------------------------//
		public class asynktask extends AsyncTask<String,Object,Object > {
			/**
			 * Results go through these fields rather than the return value: doInBackground fills
			 * jsn and type_data, and onPostExecute reads them on the main thread.
			 */
			String jsn,type_data;
			
			@Override
		    protected String doInBackground(String... params) {
		     
		        try {
		            HttpClient client = new DefaultHttpClient(); 
		            String url=params[0];
		            String json_data=params[1];
		            // type_data is set before any network work, so it is known in onPostExecute
		            // even when the request throws; jsn then stays null.
		            type_data=params[2];
		            Log.e("Call Url",""+url);
		            // The body is params[1] sent as JSON, an empty string for "get_std" and the
		            // Gson registration for "login_request".
		            StringEntity se = new StringEntity(json_data);  
		            se.setContentType(new BasicHeader("Content-Type", "application/json"));
		            //sets the post request as the resulting string
		            HttpPost post = new HttpPost(url);
		            post.setHeader("content-type", "application/json");
		            post.setEntity(se);
		            HttpResponse response = client.execute(post);
		            BufferedReader rd = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
		            String line = "";
		            StringBuilder sb = new StringBuilder();
		            // readLine drops line breaks, so a multi-line reply is joined into one line;
		            // that does not change how JSONObject parses it.
		            while ((line = rd.readLine()) != null) {
		            	sb.append(line);
		            }
		            jsn = sb.toString();
		            rd.close();
		            // The client is created per call, so its connection manager is shut down once
		            // the body has been read.
		            client.getConnectionManager().shutdown();
		            Log.d("Responce", "data is "+jsn);
		            
		        } catch (Exception ex) {
		            Log.d("Error", "Error datatta" + ex);
		        
		        }
		        // Always null; callers learn the outcome only from jsn.
		        return null;
		    }
		    @Override
		    protected void onPostExecute(Object result) {
		    	try{
		    		Log.e("response",""+jsn);
		            // A null jsn means the request or read threw; the dialog is dismissed and
		            // nothing else runs.
		            if(jsn!=null){
		            	// The dialog is dismissed before parsing, so a reply whose "success" is
		            	// not 1 leaves the list unchanged with the dialog closed.
		            	if(type_data.equalsIgnoreCase("get_std")){
		            		pro_dialog.dismiss();
		            		JSONObject object=new JSONObject(jsn);
		            		int status=object.getInt("success");
		            		if(status==1){
		            			std_list_been=new ArrayList<Std_been>();
		            			JSONArray arr_std=object.getJSONArray("standard");
		            			lst_std= new CharSequence[arr_std.length()];
		            			lst_std_id= new CharSequence[arr_std.length()];
		            			for(int i=0;i<arr_std.length();i++){
		            				JSONObject obj=arr_std.getJSONObject(i);
		            				// Entries whose id is 13 are left out of both the list and the
		            				// arrays. For three entries with the middle one left out, the
		            				// arrays have length 3 with index 1 null and std_list_be en
		            				// has size 2.
		            				if(obj.getInt("id")!=13){
		            					lst_std[i]=obj.getString("standard_name");
		            					lst_std_id[i]=obj.getString("id");
		            					Log.e("std",""+obj.getString("standard_name"));
		            					Std_been been=new Std_been();
		            					been.setStd_server_id(obj.getInt("id"));
		            					been.setStd_name(obj.getString("standard_name"));
		            					been.setStd_remark(obj.getString("remark"));
		            					been.setStd_entry_date(obj.getString("entry_date"));
		            					been.setStd_last_update_date(obj.getString("last_updated_date"));
		            					
		            					std_list_been.add(been);
		            				}
		            			}
		            			
		            			// Records that a standards list was received; nothing in this
		            			// class reads the flag back.
		            			All_Data.share_prafernce_save_int("save_std", 1, Login.this);
		            			
		            		}
		            	}
		            	if(type_data.equalsIgnoreCase("login_request")){
		            		final JSONObject jsonObject=new JSONObject(jsn);
		            		int rslt=jsonObject.getInt("success");
		            		if(rslt==1){
		            		// The asset database is chosen by matching the trimmed standard name,
		            		// ignoring case. For example "NEET" opens "neet_db" and "9" opens
		            		// "nineth_db". A name matching none of the six leaves assest_db empty.
		            		dbHelper=new Bns_Mcq_Database(Login.this);
		            		String assest_db="";
		            		if(std_list_been.get(std_list_pos).getStd_name().toString().trim().equalsIgnoreCase("6")){
		            			assest_db="sixth_db";
		            		}
		            		if(std_list_been.get(std_list_pos).getStd_name().toString().trim().equalsIgnoreCase("7")){
		            			assest_db="seventh_db";
		            		}
		            		if(std_list_been.get(std_list_pos).getStd_name().toString().trim().equalsIgnoreCase("8")){
		            			assest_db="eightth_db";
		            		}
		            		if(std_list_been.get(std_list_pos).getStd_name().toString().trim().equalsIgnoreCase("9")){
		            			assest_db="nineth_db";
		            		}
		            		if(std_list_been.get(std_list_pos).getStd_name().toString().trim().equalsIgnoreCase("10")){
		            			assest_db="tenth_db";
		            		}
		            		if(std_list_been.get(std_list_pos).getStd_name().toString().trim().equalsIgnoreCase("NEET")){
		            			assest_db="neet_db";
		            		}
		            		dbHelper.openDataBase(assest_db);
		            		
		            		// The Handler is created in onPostExecute on the main thread, so the
		            		// delayed block runs on the UI thread 5000 ms later and can touch the
		            		// views directly.
		            		Handler handler = new Handler(); 
		            	    handler.postDelayed(new Runnable() { 
		            	         public void run() { 
		            	         	Std_been new_been=new Std_been();
					            	Student_Database stud_db=new Student_Database(Login.this);
					            	
					            	try{
					            		Std_been been=std_list_been.get(std_list_pos);
					            		Student_been st_been=new Student_been();
					            		// student_id, standard and subscribe_user_id come from the
					            		// server reply; name, mobile, email and enrollment come
					            		// from the form as it is when the block runs.
					            		st_been.setStud_server_id(jsonObject.getInt("student_id"));
						            	st_been.setStud_std_id(been.getStd_id());
						            	st_been.setStud_std_server_id(jsonObject.getInt("standard"));
						            	st_been.setStud_name(edt_name.getText().toString().trim());
						            	st_been.setStud_std(been.getStd_name());
						            	st_been.setStud_mo_no(edt_mo_no.getText().toString());
						            	st_been.setStud_email(email);
						            	// Uses the static regId, which is set only in get_gcm_key.
						            	st_been.setStud_authokey(regId);
						            	st_been.setStud_school_regis_id(jsonObject.getString("subscribe_user_id"));
						            	st_been.setStud_enroll_no(en_roll_no);
						            	st_been.setStud_join_date("Remaining");
					            		
					            	    stud_db.add_student(st_been);
					            	    
					            	    // Setting "usr_id" to 1 is what makes onCreate skip this
					            	    // screen on later launches.
					            	    All_Data.share_prafernce_save_int("usr_id", 1, Login.this);
					            	    // Records four service URLs in call_db, each with the
					            	    // integer passed beside it.
					            	    call_db.add_url("http://quiz-portal.example/web-service/index.php?service=get_subjects", 1);
					            	    call_db.add_url("http://quiz-portal.example/web-service/index.php?service=get_chapters", 2);
					    				call_db.add_url("http://quiz-portal.example/web-service/index.php?service=get_groups",3);
					    				call_db.add_url("http://quiz-portal.example/web-service/index.php?service=get_level", 5);
					    				 SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
					    			     Date now = new Date();
					    			     
					    			     
					    			        String dt=sdf.format(now).trim();
					    			        Calendar c = Calendar.getInstance();
					    			        try {
												c.setTime(sdf.parse(dt));
											} catch (ParseException e1) {
												e1.printStackTrace();
											}
					    			        

					    					// The expiry date is today plus the reply's "days".
					    					// With days 30, ex_date is today's yyyy-MM-dd plus 30
					    					// days, and Calendar rolls over month and year ends.
					    					c.add(Calendar.DATE, jsonObject.getInt("days"));  // number of days to add
					    			        dt = sdf.format(c.getTime());  // dt is now the new date
					    			        Log.e("date",dt);
					    			        All_Data.share_prafernce_save("ex_date",dt,Login.this);
					    					All_Data. share_prafernce_save("save_date", All_Data.getDate(), Login.this);
					    					
					    					// Each standard is copied field by field into a new
					    					// Std_been before dbHelper stores it, so every kept
					    					// standard goes into the opened database, not only the
					    					// chosen one.
					    					for(int i=0;i<std_list_been.size();i++){
					            				Std_been been1=new Std_been();
					            					been1.setStd_server_id(std_list_been.get(i).getStd_server_id());
					            					been1.setStd_name(std_list_been.get(i).getStd_name());
					            					been1.setStd_remark(std_list_been.get(i).getStd_remark());
					            					been1.setStd_entry_date(std_list_been.get(i).getStd_entry_date());
					            					been1.setStd_last_update_date(std_list_been.get(i).getStd_last_update_date());
					            					
					            					dbHelper.add_mcq_std(been1);
					            					
					            		
					            			}
					    				
					    				
					            	    
					            	    // Success ends with the dialog closed, a toast, and
					            	    // MainActivity started with call_service 1 after this
					            	    // activity finishes.
					            	    Login.this.pro_dialog.dismiss();
				                    	 
				                    	 Toast.makeText(Login.this, "Login Success", Toast.LENGTH_LONG).show();
	         		                	    Intent intent = new Intent(Login.this, MainActivity.class);
	         		           		intent.putExtra("call_service", 1);
	         		           		
	         		           		finish();
	         		    			startActivity(intent);
	         		    			
					            	} catch (JSONException e) {
										e.printStackTrace();
									}
		            	         } 
		            	    }, 5000);
		            	
		            		}else{
		            			// On a failed registration the server's "msg" text is shown and
		            			// the form stays open for another submit.
		            			pro_dialog.dismiss();
		            			Toast.makeText(Login.this,""+jsonObject.getString("msg").trim(),Toast.LENGTH_LONG).show();
		            		}
		            	}
		            }else{
		            	pro_dialog.dismiss();
		            }
		            
				super.onPostExecute(result);
		    	}catch(Exception ex){
		    		ex.printStackTrace();
		    	}
		    }
		}
		//---------------------------- End Asyntask Call --------------------------------//
		
		private boolean isValidEmail(String email) {

			String EMAIL_PATTERN = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@"

				+ "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

			// Compiled on every call; the pattern is the same each time.
			Pattern pattern = Pattern.compile(EMAIL_PATTERN);

			Matcher matcher = pattern.matcher(email);

			return matcher.matches();

		}
		@Override
		public void onBackPressed() {
			// Default back handling is followed by finish, so this screen is closed when the user
			// leaves it.
			super.onBackPressed();
			finish();
		}
}
