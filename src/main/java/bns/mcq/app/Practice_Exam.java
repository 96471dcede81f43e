/*
 * Screen where a student sets up a practice exam and then opens either Give_Exam or Select_chaps
 * with the chosen settings as intent extras. onCreate loads the student's details, that student's
 * subject list and the stored set exams, then wires each field to a picker dialog or a live
 * validator. Three shared fields decide where Next goes: slt_exm_id for a set exam, add_exam_id
 * for an exam added on the server, and otherwise the chapter-selection path. A header icon posts a
 * JSON request on an AsyncTask, and its onPostExecute stores returned exams in Add_Exam_Database
 * and saves the reply's last_date in preferences for the next request.
 */
package bns.mcq.app;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import bns.mcq.been.Add_Exam_Bean;
import bns.mcq.been.Set_Exam_been;
import bns.mcq.been.Student_been;
import bns.mcq.been.Sub_been;
import bns.mcq.database.Add_Exam_Database;
import bns.mcq.database.Chap_Database;
import bns.mcq.database.Que_Database;
import bns.mcq.database.Set_Exam_Database;
import bns.mcq.database.Student_Database;
import bns.mcq.database.Sub_Database;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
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

/**
 * A subject must be picked before either exam picker opens. Picking a subject resets both exam
 * choices, so stale ids from another subject never reach the next screen.
 */
public class Practice_Exam extends Activity {
	LinearLayout lnr_back, lnr_next;
	TextView txt_title, txt_title1;
	ImageView action_img, img_get_exam;
	ActionBar actionBar;
	EditText edt_std, edt_stud_name, edt_no_of_que, edt_slt_blue_prnt,
			edt_exam_time, edt_slt_ques, edt_slt_sub, edt_slt_add_exam;
	WebView wv;
	String linkCss;

	RadioGroup radioGroup;
	RadioButton radioButton;

	Typeface type_sruti;

	/**
	 * Text of the checked radio button, trimmed; stays "Exam" until the group reports a change,
	 * and is sent as st_grp on the set-exam and chapter paths.
	 */
	String st_grp = "Exam";
	/**
	 * Server id of the chosen added exam kept as a string; the value "0" means none chosen and is
	 * what the Next handler tests with equalsIgnoreCase.
	 */
	String add_exam_id = "0";

	int sub_id, no_of_que, exam_time, grp_selected_id, slt_exm_id;
	/**
	 * slt_sub_id of 0 means no subject yet and blocks both exam pickers; slt_exm_id (declared
	 * above) of 0 means no set exam chosen.
	 */
	int slt_sub_id = 0, slt_set_exam = 0, slt_add_exm_id = 0;
	LinearLayout lnr_no_of_que;
	/**
	 * 1 for "Select All", 2 for "Select Wrong Questions"; passed as the selection extra on every
	 * path.
	 */
	int que_select_type = 1;
	/**
	 * Each database helper is built at field initialisation with this activity as its context,
	 * before onCreate runs.
	 */
	Student_Database stud_db = new Student_Database(this);

	Sub_Database sub_db = new Sub_Database(this);
	Chap_Database chap_db=new Chap_Database(this);
	Add_Exam_Database add_exam_db = new Add_Exam_Database(this);
	/**
	 * Replaced in onCreate by the record loaded from Student_Database; the sync listener reads it
	 * at click time, so it sees the loaded record.
	 */
	Student_been stud_details = new Student_been();
	List<Sub_been> sub_list = new ArrayList<Sub_been>();
	/**
	 * Set exams for the current subject; refilled whenever a subject is picked and read by the
	 * set-exam adapter.
	 */
	List<Set_Exam_been> lst_added_exam = new ArrayList<Set_Exam_been>();

	/**
	 * Refilled from Add_Exam_Database on each tap of the added-exam field, before its dialog and
	 * adapter are created.
	 */
	List<Add_Exam_Bean> lst_added_by_admin = new ArrayList<Add_Exam_Bean>();
	/**
	 * Question ids of the chosen added exam, forwarded to Give_Exam; stays null until an added
	 * exam is picked.
	 */
	String add_exam_que_ids;
	Que_Database que_db=new Que_Database(this);
	Set_Exam_Database set_exam_db = new Set_Exam_Database(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.practice_exam);

		// Replaces the standard action bar title with the inflated action_bar_view so the title
		// fonts and the sync icon can be shown.
		actionBar = getActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
		LayoutInflater mInflater = getLayoutInflater();
		View mCustomView = mInflater.inflate(R.layout.action_bar_view, null);
		txt_title = (TextView) mCustomView.findViewById(R.id.hd_txt);
		txt_title1 = (TextView) mCustomView.findViewById(R.id.hd_txt2);
		action_img = (ImageView) mCustomView.findViewById(R.id.hd_img);
		img_get_exam = (ImageView) mCustomView.findViewById(R.id.img_get_exam);
		img_get_exam.setVisibility(View.VISIBLE);
		radioGroup = (RadioGroup) findViewById(R.id.radiorentsale);

		edt_exam_time = (EditText) findViewById(R.id.edt_exam_time);

		Typeface tf_1 = Typeface.createFromAsset(getAssets(),
				"fonts/Snap ITC.ttf");
		Typeface tf_2 = Typeface.createFromAsset(getAssets(),
				"fonts/Broadway BT.ttf");

		type_sruti = Typeface.createFromAsset(getAssets(),
				"fonts/Shruti.ttf");

		txt_title.setTypeface(tf_1);
		txt_title1.setTypeface(tf_2);

		actionBar.setCustomView(mCustomView, new ActionBar.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// Only the custom view is displayed; the default title and home icon are turned off.
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		getActionBar().setBackgroundDrawable(
				new ColorDrawable(Color.parseColor("#869FFB")));

		// Fetches exams added on the server since the last sync
		img_get_exam.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A fresh task per click, since an AsyncTask instance can be executed only once.
				asynktask tsk = new asynktask();
				JSONObject object = new JSONObject();
				try {

					// Values are sent as strings; the standard id is concatenated with "" to turn
					// it into text.
					object.put("standard",
							"" + stud_details.getStud_std_server_id());
					object.put("subscribe_user_id",
							stud_details.getStud_school_regis_id());
					// The stored date of the last sync; onPostExecute overwrites it with the
					// server's last_date after a successful reply.
					object.put("last_date", All_Data.share_prafernce_get(
							"add_exam_last_date", Practice_Exam.this));
					object.put("from", "1");
					object.put("total", "25");

					// Dismissed in onPostExecute once a get_exam reply is handled or the request fails.
					pro_dialog = new ProgressDialog(Practice_Exam.this);
					pro_dialog.setTitle("Please Wait  It's Take Few Time.......");
					pro_dialog.show();

					// Array order matters: doInBackground reads the URL at index 0, the JSON body
					// at 1 and the reply tag at 2. The thread pool lets this task run alongside
					// other AsyncTasks instead of queueing behind them.
					tsk.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
							new String[] {
									"http://mcq-service.example/web-service/index.php?service=get_exam",
									object.toString(),
									"get_exam" });
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		// The student record is fetched by the id that student_server_id returns, and its standard
		// id then selects the subject list.
		stud_details = stud_db.get_student_details(stud_db
				.student_server_id());
		sub_list = sub_db.get_sub_list(stud_details.getStud_std_server_id());
		// slt_sub_id is still 0 here; the list is loaded again for the real subject when one is
		// picked.
		lst_added_exam = set_exam_db.get_set_exam_data_by_sub(slt_sub_id);

		edt_std = (EditText) findViewById(R.id.edt_std);
		edt_stud_name = (EditText) findViewById(R.id.edt_stud_name);
		edt_slt_sub = (EditText) findViewById(R.id.edt_slt_sub);

		edt_std.setText(stud_details.getStud_std());
		edt_stud_name.setText(stud_details.getStud_name());
		edt_slt_ques = (EditText) findViewById(R.id.edt_slt_ques);
		edt_no_of_que = (EditText) findViewById(R.id.edt_no_of_que);
		edt_slt_blue_prnt = (EditText) findViewById(R.id.edt_slt_blue_prnt);
		edt_slt_add_exam = (EditText) findViewById(R.id.edt_slt_add_exam);
		// Matches the starting que_select_type of 1.
		edt_slt_ques.setText("Select All");

		lnr_next = (LinearLayout) findViewById(R.id.lnr_next);
		lnr_back = (LinearLayout) findViewById(R.id.lnr_back);
		lnr_no_of_que = (LinearLayout) findViewById(R.id.lnr_no_of_que);

		// Opens a list of sub_list subjects; the row position indexes sub_list directly because
		// the adapter's getItem returns only the position.
		edt_slt_sub.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				final Dialog dialog = new Dialog(Practice_Exam.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

				LayoutInflater lv_main = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View view = lv_main.inflate(R.layout.dailog_sub, null);

				ListView lv = (ListView) view.findViewById(R.id.custom_list);
				lv.setAdapter(new CustomListAdapterDialog());

				lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {

						edt_slt_sub.setTypeface(type_sruti);
						edt_slt_sub.setText(sub_list.get(position)
								.getSub_name());
						// Picking a new subject clears any chosen set exam or added exam, since both
						// are loaded per subject.
						slt_sub_id = sub_list.get(position).getSub_server_id();

						// Clears the error that the exam pickers or validation set while no
						// subject was chosen.
						edt_slt_sub.setError(null);
						edt_slt_blue_prnt.setText("");
						slt_exm_id = 0;
						edt_slt_add_exam.setText("");
						add_exam_id = "0";
						// Only the question-count row is shown again; fields hidden by an earlier
						// exam pick stay hidden.
						lnr_no_of_que.setVisibility(View.VISIBLE);
						dialog.dismiss();

						// Reloaded after the dialog closes so the next set-exam dialog lists exams
						// for this subject only.
						lst_added_exam = set_exam_db
								.get_set_exam_data_by_sub(slt_sub_id);

					}
				});

				dialog.setContentView(view);
				dialog.show();
			}
		});

		edt_slt_ques.setOnClickListener(new View.OnClickListener() {

			// Labels are filled on every click; the chosen index doubles as the question type
			// (index 0 gives 1, index 1 gives 2).
			CharSequence select_que[] = new CharSequence[2];

			@Override
			public void onClick(View v) {
				select_que[0] = "Select All";
				select_que[1] = "Select Wrong Questions";

				AlertDialog.Builder builder = new AlertDialog.Builder(
						Practice_Exam.this);
				builder.setTitle("Select Question Type");
				builder.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.cancel();
							}
						});
				// -1 opens the list with nothing checked, so tapping either entry fires the
				// handler and closes the dialog.
				builder.setSingleChoiceItems(select_que, -1,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								edt_slt_ques.setText(select_que[which]);

								if (which == 0) {
									que_select_type = 1;
									lnr_no_of_que.setVisibility(View.VISIBLE);
									edt_slt_blue_prnt.setVisibility(View.VISIBLE);
									lnr_no_of_que.setVisibility(View.VISIBLE);
								} else {
									// Wrong-question mode hides the question count and the
									// set-exam field, so Next sends total_que as 0 and cannot take
									// the set-exam path unless one was picked before.
									que_select_type = 2;
									lnr_no_of_que.setVisibility(View.GONE);
									edt_slt_blue_prnt.setVisibility(View.GONE);
								}
								dialog.cancel();
							}
						});
				AlertDialog alertDialog = builder.create();
				alertDialog.show();
			}
		});

		edt_slt_blue_prnt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Without a subject, the set-exam list would be the one loaded for subject 0, so
				// the user is sent to pick a subject first.
				if (slt_sub_id != 0) {
					// An empty list still opens the same dialog layout, titled "Set Exam not
					// Found" and without an adapter.
					if (lst_added_exam.size() > 0) {
						final Dialog dialog = new Dialog(Practice_Exam.this);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

						LayoutInflater lv_main = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
						View view = lv_main.inflate(R.layout.dailog_sub,
								null);

						ListView lv = (ListView) view
								.findViewById(R.id.custom_list);

						TextView txt_title = (TextView) view
								.findViewById(R.id.txt_title);
						txt_title.setText("Select Exam");

						lv.setAdapter(new CustomList_for_set_exam_AdapterDialog());

						lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> parent,
									View view, int position, long id) {
								edt_slt_blue_prnt.setTypeface(type_sruti);
								edt_slt_blue_prnt.setText(lst_added_exam.get(
										position).getExam_name());
								// A non-zero id here makes Next take the set-exam path even if an
								// added exam is also chosen.
								slt_exm_id = lst_added_exam.get(position)
										.getExam_id();
								edt_slt_sub.setError(null);
								// Hiding the count row makes Next send total_que 0 and makes
								// validation skip the count field.
								lnr_no_of_que.setVisibility(View.GONE);
								edt_slt_add_exam.setVisibility(View.GONE);
								dialog.dismiss();
							}
						});

						dialog.setContentView(view);
						dialog.show();
					} else {
						final Dialog dialog = new Dialog(Practice_Exam.this);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

						LayoutInflater lv_main = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
						View view = lv_main.inflate(R.layout.dailog_sub,
								null);

						TextView txt_title = (TextView) view
								.findViewById(R.id.txt_title);
						txt_title.setText("Set Exam not Found");

						dialog.setContentView(view);
						dialog.show();

					}
				} else {
					edt_slt_sub.setError("Select Subject");
					edt_slt_sub.setHint(Html
							.fromHtml("<font color='#FF0000'>Select Subject</font> "));
				}
			}
		});

		edt_slt_add_exam.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (slt_sub_id != 0) {
					// Queried on every tap by the student's standard and the current subject, so
					// exams stored by a recent sync appear straight away.
					lst_added_by_admin = add_exam_db.get_exam_list(
							Practice_Exam.this,
							stud_details.getStud_std_server_id(), slt_sub_id);
					if (lst_added_by_admin.size() > 0) {
						final Dialog dialog = new Dialog(Practice_Exam.this);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

						LayoutInflater lv_main = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
						View view = lv_main.inflate(R.layout.dailog_sub,
								null);

						ListView lv = (ListView) view
								.findViewById(R.id.custom_list);

						TextView txt_title = (TextView) view
								.findViewById(R.id.txt_title);
						txt_title.setText("Select Add Exam");

						lv.setAdapter(new CustomList_for_add_exam_AdapterDialog());

						lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> parent,
									View view, int position, long id) {
								edt_slt_add_exam.setTypeface(type_sruti);
								edt_slt_add_exam.setText(lst_added_by_admin
										.get(position).getTitle());
								// add_exam_id becomes non-"0" here, which selects the added-exam
								// path on Next unless slt_exm_id is also set.
								add_exam_id = lst_added_by_admin.get(position)
										.getSer_id();
								add_exam_que_ids=lst_added_by_admin.get(position).getQuestion_ids();
								Log.e("que ids", ""+add_exam_que_ids);
								edt_slt_sub.setError(null);
								// The count row, question-type field and set-exam field are
								// hidden; the added exam's own question ids replace them.
								lnr_no_of_que.setVisibility(View.GONE);
								edt_slt_ques.setVisibility(View.GONE);
								edt_slt_blue_prnt.setVisibility(View.GONE);
								dialog.dismiss();
							}
						});

						dialog.setContentView(view);
						dialog.show();
					} else {
						final Dialog dialog = new Dialog(Practice_Exam.this);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

						LayoutInflater lv_main = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
						View view = lv_main.inflate(R.layout.dailog_sub,
								null);

						TextView txt_title = (TextView) view
								.findViewById(R.id.txt_title);
						txt_title.setText("Add Exam not Found");

						dialog.setContentView(view);
						dialog.show();
					}
				} else {
					edt_slt_sub.setError("Select Subject");
					edt_slt_sub.setHint(Html
							.fromHtml("<font color='#FF0000'>Select Subject</font> "));
				}
			}
		});

		radioGroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group,
							int checkedId) {

						Log.e("checked_id", "" + checkedId);
						// Looks up the checked button by the id the group reports and keeps its
						// label in st_grp.
						radioButton = (RadioButton) findViewById(checkedId);
						st_grp = radioButton.getText().toString().trim();

					}

				});

		edt_no_of_que.addTextChangedListener(new TextWatcher() {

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

				// The count is required only while its row is visible; a hidden row never shows
				// this error.
				if (lnr_no_of_que.getVisibility() == View.VISIBLE) {
					if (edt_no_of_que.getText().toString().trim().length() == 0) {
						edt_no_of_que.setError("Enter No of Questions");
					} else {
						edt_no_of_que.setError(null);
					}
				}
			}
		});

		edt_exam_time.addTextChangedListener(new TextWatcher() {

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

				// Shows or clears the required-field error as the time is typed.
				if (edt_exam_time.getText().toString().trim().length() == 0) {

					edt_exam_time.setError("Enter Exam Time in Minute");
				} else {
					edt_exam_time.setError(null);
				}
			}
		});

		lnr_next.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// validation marks every empty field before returning, so nothing is started until
				// all required fields are filled.
				if (validation()) {
					// Order decides the path: a set exam wins, then an added exam, then chapter
					// selection.
					if (slt_exm_id != 0) {
						Intent intent = new Intent(Practice_Exam.this,
								Give_Exam.class);
						// Ids go out as strings, for example subject 7 becomes "7".
						intent.putExtra("sub_ser_id", ""+slt_sub_id);
						intent.putExtra("std_ser_id", ""
								+ stud_details.getStud_std_server_id());
						Log.e("Practice_Exam", "std_ser_id = "
								+ stud_details.getStud_std_server_id());
						intent.putExtra(
								"sub_name",
								""
										+ edt_slt_sub.getText().toString().trim()
										+ "\n"
										+ edt_slt_blue_prnt.getText()
												.toString().trim());
						intent.putExtra("selection", que_select_type);
						Log.e("selection type", "" + que_select_type);
						// pass is 2 for the set-exam path, 3 for the added-exam path and 1 for the
						// chapter path, telling the next screen how the exam was set up.
						intent.putExtra("pass", 2);
						intent.putExtra("std", edt_std.getText().toString()
								.trim());
						intent.putExtra("st_grp", st_grp);
						intent.putExtra("exam_id", slt_exm_id);
						// Integer.parseInt is reached only while the row is visible, which
						// validation has checked for non-empty text.
						if (lnr_no_of_que.getVisibility() == View.VISIBLE) {
							intent.putExtra("total_que", Integer
									.parseInt(edt_no_of_que.getText()
											.toString().trim()));
						} else {
							intent.putExtra("total_que", 0);
						}
						String time;
						// Builds an hours:minutes:seconds string from minutes: 5 becomes
						// "00:05:00" and 45 becomes "00:45:00".
						if (Integer.parseInt(edt_exam_time.getText().toString()
								.trim()) < 10)
							time = "00:0"
									+ edt_exam_time.getText().toString().trim()
									+ ":00";
						else
							time = "00:"
									+ edt_exam_time.getText().toString().trim()
									+ ":00";

						intent.putExtra("exam_time", time);
						intent.putExtra("exam_mnt", Integer
								.parseInt(edt_exam_time.getText().toString()
										.trim()));
						// finish() only requests that this activity be closed, so startActivity
						// still runs; Back from the next screen then skips this form.
						finish();
						startActivity(intent);
					} else if (!add_exam_id.equalsIgnoreCase("0")) {

						Intent intent = new Intent(Practice_Exam.this,
								Give_Exam.class);
						// Concatenating with "" keeps the extra a String, like the other id
						// extras.
						intent.putExtra("add_exam_id", ""+add_exam_id);
						intent.putExtra("sub_ser_id", ""+slt_sub_id);
						intent.putExtra("add_exam_que_ids", ""+add_exam_que_ids);
						Log.e("que ids1", ""+add_exam_que_ids);
						intent.putExtra("std_ser_id", ""
								+ stud_details.getStud_std_server_id());
						Log.e("Practice_Exam", "std_ser_id = "
								+ stud_details.getStud_std_server_id());
						intent.putExtra(
								"sub_name",
								""
										+ edt_slt_sub.getText().toString().trim()
										+ "\n"
										+ edt_slt_add_exam.getText()
												.toString().trim());
						intent.putExtra("selection", que_select_type);
						Log.e("selection type", "1");
						// Added-exam path: st_grp is fixed to "Exam" and exam_id carries
						// slt_exm_id, which is 0 on this branch because the first branch took
						// every non-zero id.
						intent.putExtra("pass", 3);
						intent.putExtra("std", edt_std.getText().toString()
								.trim());
						intent.putExtra("st_grp", "Exam");
						intent.putExtra("exam_id", slt_exm_id);
						if (lnr_no_of_que.getVisibility() == View.VISIBLE) {
							intent.putExtra("total_que", Integer
									.parseInt(edt_no_of_que.getText()
											.toString().trim()));
						} else {
							intent.putExtra("total_que", 0);
						}
						String time;
						if (Integer.parseInt(edt_exam_time.getText().toString()
								.trim()) < 10)
							time = "00:0"
									+ edt_exam_time.getText().toString().trim()
									+ ":00";
						else
							time = "00:"
									+ edt_exam_time.getText().toString().trim()
									+ ":00";

						intent.putExtra("exam_time", time);
						intent.putExtra("exam_mnt", Integer
								.parseInt(edt_exam_time.getText().toString()
										.trim()));
						finish();
						startActivity(intent);

					}else {
						// No exam chosen: the student picks chapters next, and no exam_id extra is
						// sent.
						Intent intent = new Intent(Practice_Exam.this,
								Select_chaps.class);

						intent.putExtra("sub_ser_id", ""+slt_sub_id);
						intent.putExtra("std_ser_id", ""
								+ stud_details.getStud_std_server_id());
						Log.e("Practice Exam", ""+ stud_details.getStud_std_server_id());
						Log.e("Practice_Exam", "std_ser_id = "
								+ stud_details.getStud_std_server_id());
						intent.putExtra("sub_name", edt_slt_sub.getText()
								.toString().trim());
						intent.putExtra("selection", que_select_type);
						Log.e("selection type", ""+que_select_type);
						intent.putExtra("pass", 1);
						intent.putExtra("std", edt_std.getText().toString()
								.trim());
						intent.putExtra("st_grp", st_grp);
						if (lnr_no_of_que.getVisibility() == View.VISIBLE) {
							intent.putExtra("total_que", Integer
									.parseInt(edt_no_of_que.getText()
											.toString().trim()));
						} else {
							intent.putExtra("total_que", 0);
						}
						String time;
						if (Integer.parseInt(edt_exam_time.getText().toString()
								.trim()) < 10)
							time = "00:0"
									+ edt_exam_time.getText().toString().trim()
									+ ":00";
						else
							time = "00:"
									+ edt_exam_time.getText().toString().trim()
									+ ":00";

						intent.putExtra("exam_time", time);
						intent.putExtra("exam_mnt", Integer
								.parseInt(edt_exam_time.getText().toString()
										.trim()));
						finish();
						startActivity(intent);
					}

				}

			}

			// Returns false if any required field is empty, setting an error on each such field
			// rather than stopping at the first one.
			private boolean validation() {

				boolean valid = true;

				if (edt_slt_sub.getText().toString().trim().length() == 0) {
					edt_slt_sub.setError("Select Subject");
					edt_slt_sub.setHint(Html
							.fromHtml("<font color='#FF0000'>Select Subject</font> "));
					valid = false;
				}

				// Follows the same visibility rule as the count field's TextWatcher.
				if (lnr_no_of_que.getVisibility() == View.VISIBLE) {
					if (edt_no_of_que.getText().toString().trim().length() == 0) {
						edt_no_of_que.setError("Enter No of Questions");
						valid = false;
					}
				}

				if (edt_exam_time.getText().toString().trim().length() == 0) {
					edt_exam_time.setError("Enter Exam Time in Minute");
					valid = false;
				}

				return valid;

			}

		});

		lnr_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				finish();

			}
		});

	}

	/**
	 * Created in the sync click handler just before the task starts and dismissed in
	 * onPostExecute.
	 */
	ProgressDialog pro_dialog;

	/**
	 * Posts a JSON body and keeps the raw reply in jsn, which stays null when the request fails.
	 * doInBackground always returns null, so onPostExecute reads jsn and type_data, not its
	 * argument.
	 */
	public class asynktask extends AsyncTask<String, Object, Object> {
		/**
		 * Raw reply text; stays null when any step of the request throws, which onPostExecute
		 * treats as a failed request.
		 */
		String jsn;
		/**
		 * Reply tag from params[2]; onPostExecute parses the reply only when it is "get_exam".
		 */
		String type_data;

		@Override
		protected String doInBackground(String... params) {

			try {
				// A new client per request, whose connection manager is shut down after the reply
				// has been read.
				HttpClient client = new DefaultHttpClient();
				String url = params[0];
				String json_data = params[1];
				// Kept in a field of this task so onPostExecute knows which request the reply belongs to.
				type_data = params[2];
				Log.e("call url", url);
				Log.e("send_data", "string is" + json_data);
				StringEntity se = new StringEntity(json_data);
				se.setContentType(new BasicHeader(HTTP.CONTENT_TYPE,
						"application/json"));
				HttpPost post = new HttpPost(url);
				post.setHeader("content-type", "application/json");
				post.setEntity(se);
				// The HTTP status is not checked, so any reply body, error pages included, ends up
				// in jsn.
				HttpResponse response = client.execute(post);
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(response.getEntity().getContent()));
				StringBuilder sb = new StringBuilder();
				String line = null;
				while ((line = reader.readLine()) != null) {
					sb.append(line);
				}
				// Lines are appended without separators, which is enough for a JSON reply.
				jsn = sb.toString();
				reader.close();
				client.getConnectionManager().shutdown();

			} catch (Exception e) {
				Log.d("devlog", "Error datatta" + e);
			}
			// The result is always null; the outcome travels through jsn and type_data instead.
			return null;
		}

		@Override
		protected void onPostExecute(Object result) {

			try {

				Log.e("response", "" + jsn);

				// A null jsn means the request failed, so the progress dialog is just dismissed
				// below without a message.
				if (jsn != null) {

					if (type_data.equalsIgnoreCase("get_exam")) {
						pro_dialog.dismiss();
						try {
							JSONObject object = new JSONObject(jsn);
							// A reply without a success key is reported as having no new exams;
							// one with success other than 1 shows nothing.
							if (object.has("success")) {

								if (object.getInt("success") == 1) {
									Toast.makeText(Practice_Exam.this,
											"Get Exam received",
											Toast.LENGTH_LONG).show();

									JSONArray jsn_array = object
											.getJSONArray("exam");
									// Each array entry is copied field by field into a bean and
									// stored; a missing key throws JSONException, which skips the
									// rest of the loop and the date update.
									for (int i = 0; i < jsn_array.length(); i++) {

										JSONObject object2 = jsn_array
												.getJSONObject(i);

										Add_Exam_Bean been = new Add_Exam_Bean();

										been.setSer_id(object2.getString("id"));
										been.setTitle(object2
												.getString("title"));
										been.setStandard_id(object2
												.getString("standard_id"));
										been.setSubject_id(object2
												.getString("subject_id"));
										been.setQuestion_ids(object2
												.getString("question_ids"));
										been.setEntry_date(object2
												.getString("entry_date"));
										been.setLast_updated_date(object2
												.getString("last_updated_date"));

										// Rows are stored here and read later by the added-exam
										// picker through get_exam_list.
										add_exam_db.add_exam(been);

									}
									// Saved only after every exam has been stored, so a reply that
									// fails partway leaves the old date in place for the next
									// request.
									All_Data.share_prafernce_save(
											"add_exam_last_date", object
													.getString("last_date"),
											Practice_Exam.this);
								}
							} else {
								Toast.makeText(Practice_Exam.this,
										"No Any New Exam Found",
										Toast.LENGTH_LONG).show();
							}

						} catch (JSONException e1) {
							e1.printStackTrace();
						}
					}

				} else {
					// Dismisses the dialog when the request failed.
					pro_dialog.dismiss();
				}
				super.onPostExecute(result);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

	/**
	 * Lists sub_list subject names in the subject dialog; the list is read at draw time, so it
	 * must not change while the dialog is open.
	 */
	public class CustomListAdapterDialog extends BaseAdapter {

		public class ViewHolder {
			TextView txt_sub_name;
		}

		@Override
		public int getCount() {
			return sub_list.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position, not the subject; click handlers index sub_list themselves.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder vh;
			LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

			// Inflates a row only when none is recycled, keeping the TextView in a ViewHolder tag
			// for reuse.
			if (convertView == null) {
				vh = new ViewHolder();
				convertView = inflater.inflate(R.layout.dailog_sub_lst_row,
						null);

				vh.txt_sub_name = (TextView) convertView
						.findViewById(R.id.txt_sub_name);
				convertView.setTag(vh);
			} else {
				vh = (ViewHolder) convertView.getTag();
			}

			// Set on every bind because a recycled row may come from any position.
			vh.txt_sub_name.setTypeface(type_sruti);
			vh.txt_sub_name.setText(sub_list.get(position).getSub_name());

			return convertView;
		}
	}

	/**
	 * Same row layout and ViewHolder reuse as the subject adapter, showing lst_added_exam exam
	 * names.
	 */
	public class CustomList_for_set_exam_AdapterDialog extends BaseAdapter {

		public class ViewHolder {
			TextView txt_sub_name;
		}

		@Override
		public int getCount() {
			return lst_added_exam.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder vh;
			LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

			if (convertView == null) {
				vh = new ViewHolder();
				convertView = inflater.inflate(R.layout.dailog_sub_lst_row,
						null);

				vh.txt_sub_name = (TextView) convertView
						.findViewById(R.id.txt_sub_name);
				convertView.setTag(vh);
			} else {
				vh = (ViewHolder) convertView.getTag();
			}

			vh.txt_sub_name.setTypeface(type_sruti);
			vh.txt_sub_name.setText(lst_added_exam.get(position).getExam_name());

			return convertView;
		}

	}

	/**
	 * Shows lst_added_by_admin titles, using the list that the added-exam click handler loaded
	 * just before creating this adapter.
	 */
	public class CustomList_for_add_exam_AdapterDialog extends BaseAdapter {

		public class ViewHolder {
			TextView txt_sub_name;
		}

		@Override
		public int getCount() {
			return lst_added_by_admin.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder vh;
			LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

			if (convertView == null) {
				vh = new ViewHolder();
				convertView = inflater.inflate(R.layout.dailog_sub_lst_row,
						null);

				vh.txt_sub_name = (TextView) convertView
						.findViewById(R.id.txt_sub_name);
				convertView.setTag(vh);
			} else {
				vh = (ViewHolder) convertView.getTag();
			}

			vh.txt_sub_name.setTypeface(type_sruti);
			vh.txt_sub_name.setText(lst_added_by_admin.get(position)
					.getTitle());

			return convertView;
		}

	}

	/**
	 * Calls finish after the default back handling.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();

		finish();
	}

}
