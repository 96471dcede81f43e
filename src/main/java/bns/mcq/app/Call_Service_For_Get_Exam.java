/*
 * Downloads new exams for the stored student from the web service in pages of up to 25, saves them
 * in the local exam database and posts a notification for each page received. onStart loads the
 * student record, then call_url builds a JSON request from that record and the last sync date kept
 * in shared preferences, and posts it on a background AsyncTask. onPostExecute parses the reply on
 * the main thread, inserts each exam through Add_Exam_Database, saves the server's last_date back
 * into preferences and calls call_url again when the page was full. The work starts in onStart;
 * onHandleIntent does nothing.
 */
package bns.mcq.app;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import bns.mcq.been.Add_Exam_Bean;
import bns.mcq.been.Student_been;
import bns.mcq.database.Add_Exam_Database;
import bns.mcq.database.Student_Database;

import java.io.BufferedReader;
import java.io.InputStreamReader;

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

public class Call_Service_For_Get_Exam extends IntentService {
    /**
     * Key of the extra put on the intent that opens MainActivity when the notification is tapped.
     */
    public static final String NOTIFICATION_DATA = "NOTIFICATION_DATA";
    /**
     * Replaced in onStart by the stored record; call_url reads it, so onStart must run before the
     * first request.
     */
    Student_been stud_details = new Student_been();
    Student_Database stud_db = new Student_Database(this);
    Add_Exam_Database add_exam_db = new Add_Exam_Database(this);
    private NotificationManager myNotificationManager;
    /**
     * Fixed id 112, so each notify call replaces the one notification instead of adding another.
     */
    private int notificationIdTwo = 112;
    /**
     * Counts notifications posted by this service instance and is shown as the notification
     * number; it is never reset.
     */
    private int numMessagesTwo = 0;
    /**
     * The builder and inbox style are fields, so each displayNotificationTwo call adds one more
     * line to the same inbox style.
     */
    NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this);
    NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
    NotificationManager manager;

    /**
     * The name passed to IntentService names its worker thread.
     */
    public Call_Service_For_Get_Exam() {
        super("Call_Service_For_Get_Exam");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

    }

    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        // Reads the stored server id first, then the full student record by that id; every request
        // field below comes from it.
        stud_details = stud_db.get_student_details(stud_db.student_server_id());
        call_url("get_exam");

    }

    public void call_url(String call_url) {
        asynktask tsk = new asynktask();
        JSONObject object = new JSONObject();
        // Only "get_exam" builds and sends a request; any other name does nothing.
        if(call_url.equalsIgnoreCase("get_exam")){
            try {
                object.put("standard", "" + stud_details.getStud_std_server_id());
                object.put("subscribe_user_id", stud_details.getStud_school_regis_id());
                // The sync point saved from the previous successful page; onPostExecute overwrites
                // it after each page, so the next request sends the newer date.
                object.put("last_date", All_Data.share_prafernce_get("add_exam_last_date", Call_Service_For_Get_Exam.this));
                // from and total are always "1" and "25"; moving to the next page depends on
                // last_date changing, and 25 matches the full-page check in onPostExecute.
                object.put("from", "1");
                object.put("total", "25");
                // Params are the URL with the service name appended, the JSON body, and the
                // service name that onPostExecute uses to pick its branch; the thread pool
                // executor runs it beside other tasks instead of in the serial queue.
                tsk.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "http://quiz-service.example/web-service/index.php?service=" + call_url, "" + object.toString(),call_url);
            } catch (Exception e) {
                // A failure while building the JSON is only printed, and no request is sent.
                e.printStackTrace();
            }
        }
    }

    /*---------For New Exam-> */

    protected void displayNotificationTwo(String msg) {
        // Builds the notification on the shared builder; it is called once per successful page, so
        // the title and ticker stay the same while lines and the number grow.
        mBuilder.setContentTitle("BNS MCQ");
        mBuilder.setContentText("" + msg);
        mBuilder.setTicker("BNS MCQ New Exam Received!");
        mBuilder.setSmallIcon(R.drawable.bns_mcq);
        inboxStyle.setBigContentTitle("More Details:");
        inboxStyle.addLine(msg);
        mBuilder.setStyle(inboxStyle);
        // Pre-increment, so the first page shows 1 and the third shows 3.
        mBuilder.setNumber(++numMessagesTwo);
        mBuilder.setAutoCancel(true);

        Intent resultIntent = new Intent(getApplicationContext(), MainActivity.class);
        resultIntent.putExtra(NOTIFICATION_DATA, "send notification");
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        // The parent stack means Back from the opened MainActivity follows its declared parent
        // chain.
        stackBuilder.addParentStack(MainActivity.class);
        stackBuilder.addNextIntent(resultIntent);
        // FLAG_ONE_SHOT lets this pending intent be sent only once.
        PendingIntent resultPendingIntent =
                stackBuilder.getPendingIntent(0,
                        PendingIntent.FLAG_ONE_SHOT);
        mBuilder.setContentIntent(resultPendingIntent);
        myNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        myNotificationManager.notify(notificationIdTwo, mBuilder.build());
    }

    /*------Asynctask--------*/

    public class asynktask extends AsyncTask<String, Object, Object> {
        /**
         * jsn holds the response body and stays null if the request throws; type_data holds the
         * service name from the third parameter.
         */
        String jsn, type_data;

        /**
         * Runs on a worker thread: posts the body as JSON, reads the whole reply into jsn and
         * always returns null, so results reach onPostExecute through the fields.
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
                // readLine drops line breaks, so a multi-line reply is joined into one string
                // before parsing.
                for (String line; (line = reader.readLine()) != null; ) {
                    builder.append(line);
                }
                jsn = builder.toString();
                reader.close();
                httpClient.getConnectionManager().shutdown();
            } catch (Exception e) {
                // Any network or read error leaves jsn null, which onPostExecute skips.
                Log.d("alex", "Error datatta" + e);
            }
            return null;
        }

        protected void onPostExecute(Object result) {
            try {
                Log.e("response", "" + jsn);
                if (jsn != null && type_data.equalsIgnoreCase("get_exam")) {
                    try {
                        JSONObject object = new JSONObject(jsn);
                        // The notification is posted before the exams are parsed, so it appears
                        // even when the array is empty or a later field is missing.
                        if (object.getInt("success")==1) {
                            displayNotificationTwo("BNS MCQ New Exam Received!");
                            JSONArray jsn_array = object.getJSONArray("exam");
                            for (int i = 0; i < jsn_array.length(); i++) {
                                JSONObject object2 = jsn_array.getJSONObject(i);
                                Add_Exam_Bean been = new Add_Exam_Bean();
                                been.setSer_id(object2.getString("id"));
                                been.setTitle(object2.getString("title"));
                                been.setStandard_id(object2.getString("standard_id"));
                                been.setSubject_id(object2.getString("subject_id"));
                                been.setQuestion_ids(object2.getString("question_ids"));
                                been.setEntry_date(object2.getString("entry_date"));
                                been.setLast_updated_date(object2.getString("last_updated_date"));
                                // Each exam is stored as soon as it is parsed; a JSONException
                                // partway leaves the earlier ones stored but skips the last_date
                                // save and the next-page request.
                                add_exam_db.add_exam(been);
                            }
                            // Saved only after every exam on the page is inserted, so the next
                            // request starts after this page.
                            All_Data.share_prafernce_save("add_exam_last_date", object.getString("last_date"), Call_Service_For_Get_Exam.this);
                            // A page of 25 exams triggers another request with the new last_date;
                            // 24 or fewer ends the chain, and a final page of exactly 25 costs one
                            // more request.
                            if (jsn_array.length() == 25) {
                                call_url("get_exam");
                            }}}
                     catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
                super.onPostExecute(result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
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
}
