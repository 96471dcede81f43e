/*
 * Checks a renewal key with a remote check_key service and, on success, stores a new expiry date
 * in shared preferences and returns to MainActivity. The submit handler rejects a blank key, shows
 * a progress dialog and starts asynktask with three strings: URL, JSON body and a request tag.
 * doInBackground posts the body and keeps the raw reply in the activity field jsn. onPostExecute
 * then dismisses the dialog, parses jsn and, for the "app_renew" tag, saves today plus the granted
 * days as the expiry date. jsn, type_data and pro_dialog are the activity fields that link the two
 * halves.
 */
package bns.mcq.app;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.protocol.HTTP;
import org.json.JSONObject;

public class Renew_App extends Activity
{
	ActionBar actionBar;
	TextView txt_title, txt_title1;
	ImageView action_img;
	ProgressDialog pro_dialog;
	/**
	 * jsn holds the latest reply text; type_data holds the tag passed as the third execute
	 * argument, which picks how the reply is handled.
	 */
	String jsn,type_data;
	EditText edt_exam_wise, edt_key, edt_std, edt_stud_name, edt_sub_wise, edt_chapter_wise;
	Typeface type_sruti;
	Button btn_submit;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.renew_app);

		actionBar = getActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
		LayoutInflater inflator = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflator.inflate(R.layout.action_bar_view, null);
		txt_title = (TextView) v.findViewById(R.id.hd_txt);
		txt_title1 = (TextView) v.findViewById(R.id.hd_txt2);
		action_img = (ImageView) v.findViewById(R.id.hd_img);

		Typeface tf_1 = Typeface.createFromAsset(getAssets(), "fonts/Snap ITC.ttf");
		Typeface tf_2 = Typeface.createFromAsset(getAssets(), "fonts/Broadway BT.ttf");

		txt_title.setTypeface(tf_1);
		txt_title1.setTypeface(tf_2);

		actionBar.setCustomView(v, new ActionBar.LayoutParams(ActionBar.LayoutParams.FILL_PARENT, ActionBar.LayoutParams.FILL_PARENT));
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

		getActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#869FFB")));

		edt_key = (EditText) findViewById(R.id.edt_key);
		btn_submit = (Button) findViewById(R.id.btn_submit);

		btn_submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A blank or spaces-only key only marks the field with an error; no request is
				// sent.
				if (edt_key.getText().toString().trim().length() == 0) {
					edt_key.setError("Enter Your Key");
				} else {
					asynktask tsk = new asynktask();
					try {
						// Created before execute so that onPostExecute has a dialog to dismiss.
						pro_dialog = new ProgressDialog(Renew_App.this);
						pro_dialog.setMessage("Loading...");
						pro_dialog.show();

						JSONObject jsonObject = new JSONObject();
						// The body is a JSON object with one field, so typing " ABC " sends
						// {"key":"ABC"}.
						jsonObject.put("key", "" + edt_key.getText().toString().trim());
						// doInBackground relies on this order: arg0[0] URL, arg0[1] body, arg0[2]
						// request tag.
						tsk.execute("http://mcq.example/web-service/index.php?service=check_key",jsonObject.toString(),"app_renew");
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
	}

	/**
	 * doInBackground runs off the UI thread and onPostExecute on it; the result passed between
	 * them is always null, so the reply travels through jsn.
	 */
	public class asynktask extends AsyncTask<String, Object, Object> {

		@Override
		protected String doInBackground(String... arg0) {

			try {
				HttpClient client = new DefaultHttpClient();
				String url = arg0[0];
				String json_data = arg0[1];
				type_data = arg0[2];

				Log.e("Call Url", url);

				StringEntity se = new StringEntity(json_data);
				// The JSON string is sent with an application/json content type on both the entity
				// and the request.
				se.setContentType(new BasicHeader(HTTP.CONTENT_TYPE, "application/json"));

				HttpPost post = new HttpPost(url);
				post.setHeader("content-type", "application/json");
				post.setEntity(se);
				HttpResponse response = client.execute(post);

				BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
				StringBuilder sb = new StringBuilder();
				String line;
				// Lines are joined without separators, which leaves a JSON reply parseable because
				// newlines between tokens carry no meaning.
				while ((line = reader.readLine()) != null) {
					sb.append(line);
				}
				jsn = sb.toString();
				Log.d("Responce", "data is " + jsn);
			} catch (Exception e) {
				Log.d("Error", "Error datatta" + e);
				onDestroy();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Object o) {
			try {
				pro_dialog.dismiss();
				Log.e("response", jsn);
				if (!jsn.equalsIgnoreCase(null)) {
					// Only the "app_renew" tag is handled; any other tag ends without a message.
					if (type_data.equalsIgnoreCase("app_renew")) {
						JSONObject jsonObject = new JSONObject(jsn);
						if (jsonObject.has("success")) {
							if (jsonObject.getInt("success") == 1) {
								int days = jsonObject.getInt("days");
								SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
								Date now = new Date();
								// Formatting now as yyyy-MM-dd and parsing it back starts the
								// calendar at midnight today, dropping the time of day; with days
								// = 30 the date moves 30 calendar days ahead, rolling over month
								// and year ends.
								String dt = sdf.format(now).trim();
								Calendar c = Calendar.getInstance();
								try {
									c.setTime(sdf.parse(dt));
								} catch (ParseException e1) {
									e1.printStackTrace();
								}
								// expiry date = today + granted days
								c.add(Calendar.DATE, days);

								dt = sdf.format(c.getTime());
								Log.e("date", dt);
								// Both values are stored as text: the expiry under "ex_date" and
								// All_Data.getDate() under "save_date".
								All_Data.share_prafernce_save("ex_date", dt.trim(), Renew_App.this);
								All_Data.share_prafernce_save("save_date", All_Data.getDate(), Renew_App.this);

								Toast.makeText(Renew_App.this, "Login Success", Toast.LENGTH_LONG).show();

								Intent i = new Intent(Renew_App.this, MainActivity.class);
								i.putExtra("call_service", 0);
								// Finishing before the new screen starts means Back from
								// MainActivity does not return here.
								finish();
								startActivity(i);
							} else {
								Toast.makeText(Renew_App.this, "Key not found Try Again", Toast.LENGTH_LONG).show();
							}
						} else {
							// A reply without "success" gets the same message as a success value
							// other than 1.
							Toast.makeText(Renew_App.this, "Key not found Try Again", Toast.LENGTH_LONG).show();
						}
					}
				}
				super.onPostExecute(o);
			} catch (Exception e) {
				// Any parsing failure, such as a reply that is not JSON or lacks "days", is only
				// printed; the user stays on this screen with no message.
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		finish();
	}
}
