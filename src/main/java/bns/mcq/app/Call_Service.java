/*
 * Runs a chain of HTTP POST requests that uploads saved exam results and then downloads subjects,
 * chapters, groups, levels and questions into local tables. onStartCommand loads the student, and
 * call_url builds the JSON body for one step and starts an asynktask. That task's onPostExecute
 * stores the returned rows and calls call_url for the next step, so each step waits for the
 * response to the previous one. The order is fixed: result_add, get_subjects, get_chapters,
 * get_groups, get_level, get_questions. A last_date value saved in preferences for each step
 * carries progress from one page to the next and from one run to the next.
 */
package bns.mcq.app;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;
import android.util.Log;

import bns.mcq.been.Add_Result_Been;
import bns.mcq.been.Chap_been;
import bns.mcq.been.Group_been;
import bns.mcq.been.Level_been;
import bns.mcq.been.Que_been;
import bns.mcq.been.Student_been;
import bns.mcq.been.Sub_been;
import bns.mcq.database.Add_Exam_Database;
import bns.mcq.database.Chap_Database;
import bns.mcq.database.Group_Database;
import bns.mcq.database.Level_Database;
import bns.mcq.database.Que_Database;
import bns.mcq.database.Save_Exam_Result_DB;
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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Call_Service extends Service {
	/**
	 * Set in onStartCommand, and its standard server id goes into every get_* request body.
	 */
	Student_been stud_details = new Student_been();
	/**
	 * Each table helper is built once, with this service as its Context, and is shared by call_url
	 * and the task callbacks.
	 */
	Sub_Database sub_db = new Sub_Database(this);
	Chap_Database chap_db = new Chap_Database(this);
	Que_Database que_db = new Que_Database(this);
	Group_Database group_db = new Group_Database(this);
	Level_Database level_db = new Level_Database(this);
	Add_Exam_Database add_exam_db = new Add_Exam_Database(this);
	Student_Database stud_db = new Student_Database(this);
	Save_Exam_Result_DB save_exam_db = new Save_Exam_Result_DB(this);
	/**
	 * The saved exam result rows that the result_add step sends as one JSON array.
	 */
	List<Add_Result_Been> send_resultadd_list = new ArrayList<Add_Result_Been>();
	/**
	 * Incremented once for each HTTP request made by doInBackground.
	 */
	int count = 0;

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The student must be loaded before the chain starts, because every get_* body needs its
		// standard id.
		stud_details = stud_db.get_student_details(stud_db
				.student_server_id());
		// Starts the chain with the upload of pending results, and every later step is started
		// from onPostExecute.
		call_url("result_add");
		Log.e("call service", "call service");
		// START_STICKY asks the system to recreate the service after it is killed, which calls
		// onStartCommand and runs the whole chain again.
		return START_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Binding is refused, so the service works only through onStartCommand.
		return null;
	}

	@Override
	public void onDestroy() {
		Log.d("Destroy", "Call_Service service Destory--------");
		super.onDestroy();
	}

	/**
	 * Builds the request body for the sync step named by call_url and posts it on a new task. The
	 * same name is passed along so onPostExecute knows which response it is handling. A name that
	 * matches none of the blocks still sends an empty JSON object.
	 */
	private void call_url(String call_url) {
		asynktask tsk = new asynktask();
		JSONObject object = new JSONObject();
		JSONArray jsArray = new JSONArray();
		// Saves the "service" preference as running each time a step is sent.
		All_Data.share_prafernce_save("service", "running", Call_Service.this);
		
		if(call_url.equalsIgnoreCase("result_add"))
		{
			// Every saved result row becomes one JSON object in the array, and with no rows an
			// empty array "[]" is still sent.
			send_resultadd_list = save_exam_db.get_save_exam_result_lst();
			if (send_resultadd_list.size() > 0) {
				for (int i = 0; i < send_resultadd_list.size(); i++) {
					JSONObject jGroup = new JSONObject();
					try {
							jGroup.put("student_id",send_resultadd_list.get(i).getStudent_id());
							jGroup.put("exam_id",send_resultadd_list.get(i).getExam_id());
							jGroup.put("total_q",send_resultadd_list.get(i).getTotal_q());
							jGroup.put("attempt_q",send_resultadd_list.get(i).getAttempt_q());
							jGroup.put("un_attend_q",send_resultadd_list.get(i).getUn_attend_q());
							jGroup.put("total_correct_ans",send_resultadd_list.get(i).getTotal_correct_ans());
							jGroup.put("total_wrong_ans",send_resultadd_list.get(i).getTotal_wrong_ans());
							jGroup.put("marks",send_resultadd_list.get(i).getMarks());
							jGroup.put("persantage",send_resultadd_list.get(i).getPersantage());
							jGroup.put("grade",send_resultadd_list.get(i).getGrade());
							jGroup.put("datetime",send_resultadd_list.get(i).getDatetime());
							jGroup.put("take_time",send_resultadd_list.get(i).getTake_time());
							jsArray.put(jGroup);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}
		
		if(call_url.equalsIgnoreCase("get_subjects"))
		{
			try {
				// The standard id goes as a string, and last_date is the value saved from the
				// previous subjects response.
				object.put("standard", "" + stud_details.getStud_std_server_id());
				object.put("last_date", All_Data.share_prafernce_get("sub_lastdate", Call_Service.this));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		if(call_url.equalsIgnoreCase("get_chapters"))
		{
			try {
				object.put("standard", "" + stud_details.getStud_std_server_id());
				object.put("last_date", All_Data.share_prafernce_get("chap_lastdate", Call_Service.this));
				// from and total are always 1 and 25, so a repeated request differs only by its
				// updated last_date, and 25 matches the full-page test in onPostExecute.
				object.put("from", "1");
				object.put("total", "25");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		if(call_url.equalsIgnoreCase("get_groups"))
		{
			try {
				object.put("standard", "" + stud_details.getStud_std_server_id());
				object.put("last_date", All_Data.share_prafernce_get("group_lastdate", Call_Service.this));
				object.put("from", "1");
				object.put("total", "25");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		if(call_url.equalsIgnoreCase("get_questions"))
		{
			try {
				object.put("standard", "" + stud_details.getStud_std_server_id());
				object.put("last_date", All_Data.share_prafernce_get("que_lastdate", Call_Service.this));
				object.put("from", "1");
				object.put("total", "25");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		if(call_url.equalsIgnoreCase("get_level"))
		{
			try {
				object.put("standard", "" + stud_details.getStud_std_server_id());
				// The level step keeps its date under the key lavel_lastdate, the same key
				// onPostExecute writes.
				object.put("last_date", All_Data.share_prafernce_get("lavel_lastdate", Call_Service.this));
				object.put("from", "1");
				object.put("total", "25");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		
		// result_add sends the array and every other step sends the object, and all go to the same
		// endpoint with the step name as the service query parameter.
		if (call_url.equalsIgnoreCase("result_add")) {
			try {
				tsk.executeOnExecutor(
					AsyncTask.THREAD_POOL_EXECUTOR,
					"http://quiz-server.example/web-service/index.php?service=" + call_url,jsArray.toString(), call_url);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else{
			try {
				tsk.executeOnExecutor(
						AsyncTask.THREAD_POOL_EXECUTOR,
						"http://quiz-server.example/web-service/index.php?service=" + call_url, object.toString(), call_url);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Each instance makes one POST. The response text and the step name are kept in fields so
	 * onPostExecute, on the main thread, can read them after doInBackground finishes.
	 */
	public class asynktask extends AsyncTask<String, Object, Object> {
		String jsn;
		String type_data;

		@Override
		protected String doInBackground(String... params) {
			try {
				HttpClient client = new DefaultHttpClient();
				String url = params[0];
				String send_data = params[1];
				// type_data is set before the request, so it is already known if the request
				// fails.
				type_data = params[2];

				Log.e("call url", "" + url);
				count++;
				Log.e("send_data", "string is" + send_data);
				// The body is sent as a JSON string, with the application/json content type set on
				// both the entity and the request.
				StringEntity se = new StringEntity(send_data);
				se.setContentType(new BasicHeader("Content-Type",
						"application/json"));
				HttpPost post = new HttpPost(url);
				post.setHeader("content-type", "application/json");
				post.setEntity(se);
				HttpResponse response = client.execute(post);
				BufferedReader rd = new BufferedReader(new InputStreamReader(
						response.getEntity().getContent()));
				String line = "";
				StringBuilder sb = new StringBuilder();
				// Lines are joined with no separators, which leaves JSON content intact.
				while ((line = rd.readLine()) != null) {
					sb.append(line);
				}
				jsn = sb.toString();
				rd.close();
				client.getConnectionManager().shutdown();

			} catch (Exception e) {
				// Any failure here is only logged and leaves jsn null, so onPostExecute starts no
				// further step and the chain ends for this run.
				Log.d("ramesh", "Error datatta" + e);
			}
			// The return value is unused, because results pass through the jsn and type_data
			// fields.
			return null;

		}

		// Each response starts the next sync step; a full page of 25 rows fetches the same step again.
		@Override
		protected void onPostExecute(Object result) {
			try {

				if (jsn != null) {

					// Each block checks the step name, so only one block runs for each response.
					if (type_data.equalsIgnoreCase("result_add")) {
						Log.e("response", "result_add = " + jsn);
						try {
							JSONObject object = new JSONObject(jsn);
							if(object.has("success"))
							{
								// Only this exact success text marks the rows as sent. Any other
								// reply, or a reply without success, still moves on to subjects
								// and leaves the rows unmarked, while text that is not JSON ends
								// the chain.
								if(object.getString("success").equalsIgnoreCase("exam result added successfully."))
								{
									// The next request is started before the rows are marked, and
									// the marking runs on this thread while the request runs on
									// the pool.
									call_url("get_subjects");
									save_exam_db.update_satus_exam_send();
								}
								else
								{
									call_url("get_subjects");
								}
							}
							else
							{
								call_url("get_subjects");
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					if (type_data.equalsIgnoreCase("get_subjects")) {
						Log.e("response", "get_subjects = " + jsn);
						try {
							JSONObject object = new JSONObject(jsn);
							// getInt throws if success is missing, which lands in the catch and
							// ends the chain, and any value other than 1 skips straight to
							// chapters.
							if (object.getInt("success") == 1) {
								JSONArray jsn_array = object.getJSONArray("subject");
								for (int i = 0; i < jsn_array.length(); i++) {
									JSONObject object2 = jsn_array.getJSONObject(i);
									Sub_been been = new Sub_been();
									been.setSub_server_id(object2.getInt("id"));
									been.setSub_std_server_id(object2.getInt("standard_id"));
									been.setSub_name(object2.getString("subject_name"));
									been.setSub_remark(object2.getString("remark"));
									been.setSub_entry_date(object2.getString("entry_date"));
									been.setSub_last_update_date(object2.getString("last_updated_date"));
									sub_db.add_sub(been);
									// The top-level last_date is saved only after the last row is
									// stored, so an empty list keeps the old date.
									if (i == jsn_array.length() - 1) {
										All_Data.share_prafernce_save("sub_lastdate", object.getString("last_date"),Call_Service.this);
									}
								}
								// For example, 25 rows repeat get_subjects with the new last_date,
								// while 24 or fewer go on to get_chapters.
								if (jsn_array.length() == 25)
									 call_url("get_subjects");
								else 
									 call_url("get_chapters");
							}
							else
							{
								call_url("get_chapters");
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					if (type_data.equalsIgnoreCase("get_chapters")) {
						Log.e("response", "get_chapters = " + jsn);
						try {
							JSONObject object = new JSONObject(jsn);
							if (object.getInt("success") == 1) {
								JSONArray jsn_array = object.getJSONArray("chapter");
								for (int i = 0; i < jsn_array.length(); i++) {
									JSONObject object2 = jsn_array
											.getJSONObject(i);
									Chap_been been = new Chap_been();
									been.setChap_server_id(object2.getInt("id"));
									been.setChap_sub_server_id(object2.getInt("subject_id"));
									been.setChap_std_server_id(object2.getInt("standard_id"));
									been.setChap_name("" + object2.getString("chapter_name"));
									been.setChap_remark(object2.getString("remark"));
									been.setChap_entry_date(object2.getString("entry_date"));
									been.setChap_last_update_date(object2.getString("last_updated_date"));
									chap_db.add_chap(been);
									if (i == jsn_array.length() - 1) {
										All_Data.share_prafernce_save("chap_lastdate", object.getString("last_date"),Call_Service.this);
									}
								}
								if (jsn_array.length() == 25) 
									 call_url("get_chapters");
								else 
									 call_url("get_groups");
							}
							else
							{
								 call_url("get_groups");
							}
						} catch (JSONException e) {
						}
					}
					if (type_data.equalsIgnoreCase("get_groups")) {
						Log.e("response", "get_groups = " + jsn);
						try {
							JSONObject object = new JSONObject(jsn);
							if (object.getInt("success") == 1) {
								JSONArray jsn_array = object.getJSONArray("group");
								for (int i = 0; i < jsn_array.length(); i++) {
									JSONObject object2 = jsn_array.getJSONObject(i);
									Group_been been = new Group_been();

									been.setGrp_id(object2.getInt("id"));
									been.setGrp_standard_id(object2.getInt("standard_id"));
									been.setGrp_subject_id(object2.getInt("subject_id"));
									// Chapter and level ids are stored as 0, not read from the
									// response.
									been.setGrp_chapter_id(0);
									been.setGrp_level_id(0);
									been.setGrp_group_name(object2.getString("group_name"));
									been.setGrp_type(object2.getString("type"));
									been.setGrp_marks(object2.getInt("marks"));
									been.setGrp_remark(object2.getString("remark"));
									been.setGrp_entry_date(object2.getString("entry_date"));
									been.setGrp_last_updated_date(object2.getString("last_updated_date"));
									group_db.add_group(been);
									if (i == jsn_array.length() - 1) {
										All_Data.share_prafernce_save("group_lastdate", object.getString("last_date"),Call_Service.this);
									}
								}
								if (jsn_array.length() == 25) 
									 call_url("get_groups");
								else 
									 call_url("get_level");
							}
							else
							{
								call_url("get_level");
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					if (type_data.equalsIgnoreCase("get_level")) {
						Log.e("response", "get_level = " + jsn);
						try {
							JSONObject object = new JSONObject(jsn);
							if (object.getInt("success") == 1) {
								// Level rows are read from the array named group in the level
								// response.
								JSONArray jsn_array = object.getJSONArray("group");
								for (int i = 0; i < jsn_array.length(); i++) {
									JSONObject object2 = jsn_array.getJSONObject(i);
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
									if (i == jsn_array.length() - 1) {
										All_Data.share_prafernce_save("lavel_lastdate", object.getString("last_date"),Call_Service.this);
									}
								}
								if (jsn_array.length() == 25) 
									 call_url("get_level");
								else 
									 call_url("get_questions");
							}
							else
							{
								 call_url("get_questions");
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					if (type_data.equalsIgnoreCase("get_questions")) {
						Log.e("response", "get_questions = " + jsn);
						try {
							JSONObject object = new JSONObject(jsn);
							if (object.getInt("success") == 1) {
								JSONArray jsn_array = object.getJSONArray("question");
								for (int i = 0; i < jsn_array.length(); i++) {
									JSONObject object2 = jsn_array.getJSONObject(i);
									Que_been been = new Que_been();
									been.setQue_server_id(object2.getInt("id"));
									been.setQue_std_server_id(object2.getInt("standard_id"));
									been.setQue_sub_server_id(object2.getInt("subject_id"));
									been.setQue_chap_server_id(object2.getInt("chapter_id"));
									been.setQue_que(object2.getString("question_name"));
									been.setQue_level_server_id(object2.getInt("level_id"));
									been.setQue_mark(object2.getInt("marks"));
									// Options A to D map to opt1 to opt4 in that order, and
									// conclusion becomes the description.
									been.setQue_opt1(object2.getString("A"));
									been.setQue_opt2(object2.getString("B"));
									been.setQue_opt3(object2.getString("C"));
									been.setQue_opt4(object2.getString("D"));
									been.setQue_ans(object2.getString("ans"));
									been.setQue_descri(object2.getString("conclusion"));
									been.setQue_add_date(object2.getString("entry_date"));
									been.setQue_update_date(object2.getString("last_updated_date"));
									que_db.add_que(been);
									if (i == jsn_array.length() - 1) {
										All_Data.share_prafernce_save("que_lastdate", object.getString("last_date"),Call_Service.this);
									}
								}
								if (jsn_array.length() == 25) 
									 call_url("get_questions");
								else 
									 que_db.delete_duplicate_data();
							}
							else
							{
								que_db.delete_duplicate_data();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}
				super.onPostExecute(result);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
