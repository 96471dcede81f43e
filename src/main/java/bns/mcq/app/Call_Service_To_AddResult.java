/*
 * Uploads every exam result saved on the device to the web service in one request and marks
 * results as sent once the server confirms. onStart calls call_url, which reads the result list
 * from Save_Exam_Result_DB, turns each entry into a JSON object and posts the whole array on a
 * background AsyncTask. onPostExecute checks the reply's success text on the main thread and only
 * then calls update_satus_exam_send on the same database.
 */
package bns.mcq.app;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import bns.mcq.been.Add_Result_Been;
import bns.mcq.database.Save_Exam_Result_DB;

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

public class Call_Service_To_AddResult extends IntentService {
    public static final String NOTIFICATION_DATA = "NOTIFICATION_DATA";

    private NotificationManager myNotificationManager;
    private int notificationIdTwo = 112;
    private int numMessagesTwo = 0;
    NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this);
    NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
    NotificationManager manager;

    /**
     * The one database used both to read the results to upload and to mark them sent.
     */
    Save_Exam_Result_DB save_exam_db = new Save_Exam_Result_DB(this);
    /**
     * Replaced by the query result on each call_url.
     */
    List<Add_Result_Been> send_resultadd_list = new ArrayList<Add_Result_Been>();

    public Call_Service_To_AddResult() {
        super("Call_Service_To_AddResult");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

    }

    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        // "result_add" is both the service name appended to the URL and the tag that onPostExecute
        // checks.
        call_url("result_add");

    }

    @Override
    public void setIntentRedelivery(boolean enabled) {
        super.setIntentRedelivery(enabled);
    }

    @Override
    public void onDestroy() {
        Log.d("Destroy", "Call_Service_To_AddResult service Destory--------");
        super.onDestroy();
    }

    /**
     * Builds one JSON object per saved result, with the same twelve keys in each, and sends them
     * all as a single JSON array.
     */
    private void call_url(String call_url) {
        asynktask tsk = new asynktask();
        JSONArray jsArray = new JSONArray();
        send_resultadd_list = save_exam_db.get_save_exam_result_lst();
        // An empty list sends no request and marks nothing as sent.
        if (send_resultadd_list.size() > 0) {
            for (int i = 0; i < send_resultadd_list.size(); i++) {
                JSONObject jGroup = new JSONObject();
                try {
                    jGroup.put("student_id", send_resultadd_list.get(i).getStudent_id());
                    jGroup.put("exam_id", send_resultadd_list.get(i).getExam_id());
                    jGroup.put("total_q", send_resultadd_list.get(i).getTotal_q());
                    jGroup.put("attempt_q", send_resultadd_list.get(i).getAttempt_q());
                    jGroup.put("un_attend_q", send_resultadd_list.get(i).getUn_attend_q());
                    jGroup.put("total_correct_ans", send_resultadd_list.get(i).getTotal_correct_ans());
                    jGroup.put("total_wrong_ans", send_resultadd_list.get(i).getTotal_wrong_ans());
                    jGroup.put("marks", send_resultadd_list.get(i).getMarks());
                    jGroup.put("persantage", send_resultadd_list.get(i).getPersantage());
                    jGroup.put("grade", send_resultadd_list.get(i).getGrade());
                    jGroup.put("datetime", send_resultadd_list.get(i).getDatetime());
                    jGroup.put("take_time", send_resultadd_list.get(i).getTake_time());
                    jsArray.put(jGroup);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            try {
                // Params are the URL, the array as the body, and the service name used by
                // onPostExecute.
                tsk.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "http://quiz-service.example/web-service/index.php?service=" + call_url, "" + jsArray.toString(), call_url);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public class asynktask extends AsyncTask<String, Object, Object> {
        /**
         * jsn holds the reply body and stays null on any request error; type_data holds the
         * service name.
         */
        String jsn, type_data;

        /**
         * Runs on a worker thread: posts the array as JSON, joins the reply lines into jsn and
         * returns null, so onPostExecute works from the fields.
         */
        protected String doInBackground(String... params) {
            try {
                HttpClient httpClient = new DefaultHttpClient();
                String url = params[0];
                String json_data = params[1];
                type_data = params[2];
                Log.e("call url", url);
                Log.e("send_data", "string is" + json_data);
                StringEntity se = new StringEntity(json_data);
                se.setContentType(new BasicHeader(HTTP.CONTENT_TYPE, "application/json"));
                HttpPost httpPost = new HttpPost(url);
                httpPost.setHeader("content-type", "application/json");
                httpPost.setEntity(se);
                HttpResponse resposeGet = httpClient.execute(httpPost);
                BufferedReader reader = new BufferedReader(new InputStreamReader(resposeGet.getEntity().getContent()));
                StringBuilder builder = new StringBuilder();
                for (String line; (line = reader.readLine()) != null; ) {
                    builder.append(line);
                }
                jsn = builder.toString();
                reader.close();
                httpClient.getConnectionManager().shutdown();
            } catch (Exception e) {
                // Errors leave jsn null, so onPostExecute changes nothing in the database.
                Log.d("alex", "Error datatta" + e);
            }
            return null;
        }

        protected void onPostExecute(Object result) {
            try {
                Log.e("response", "" + jsn);
                if (jsn != null && type_data.equalsIgnoreCase("result_add")) {
                    try {
                        JSONObject object = new JSONObject(jsn);
                        // Only this exact success text, compared ignoring case, counts as
                        // confirmation; a missing key or any other message leaves the database
                        // untouched.
                        if (object.has("success") && object.getString("success").equalsIgnoreCase("exam result added successfully.")) {
                            // Takes no arguments, so which rows change is decided inside
                            // Save_Exam_Result_DB, not by the list sent in this request.
                            save_exam_db.update_satus_exam_send();
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
                super.onPostExecute(result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
