/*
 * Runs one timed multiple-choice session. onCreate loads questions from the source picked by the
 * "pass" extra, adds a numbered button and a Handle_Que_been state per question, and inserts
 * result rows. The index que_no ties array_lst_que, lst_handle_que and lst_buttons together. Next,
 * Previous and Skip move a question from "nothing" to "skip" or "attend", scoring it when it turns
 * "attend". A CountDownTimer bounds the session, and updateTimer runs a per-question stopwatch
 * that is paused and resumed on each move. Done, time-out and Back score any pending choice; they
 * and the last-question dialogs save totals, and all but Back open Give_Exam_Report.
 */
package bns.mcq.app;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import bns.mcq.been.Handle_Que_been;
import bns.mcq.been.Que_been;
import bns.mcq.been.Save_Exam_Result_been;
import bns.mcq.been.Save_Result_Que_been;
import bns.mcq.been.Student_been;
import bns.mcq.database.Que_Database;
import bns.mcq.database.Save_Exam_Result_DB;
import bns.mcq.database.Save_Result_Que;
import bns.mcq.database.Student_Database;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Implements OnClickListener for the numbered question buttons alone: onCreate passes this to each
 * of them, while every other view gets its own anonymous listener.
 */
public class Give_Exam extends Activity implements OnClickListener {

    /**
     * Question count asked of Que_Database for source 1 only. The count shown and used everywhere
     * else is array_lst_que.size(), which can differ from it.
     */
    int total_que;
    /**
     * std_ser_id goes into the exam result row's std_id field; std goes into its std field and
     * into the report's txt_std extra.
     */
    String std_ser_id, std;
    /**
     * Subject name and server id are copied into the exam result row; the name is also shown on
     * screen and sent to the report.
     */
    String sub_name, sub_ser_id;
    /**
     * Mode string from the intent. equalsIgnoreCase("Pratice") switches on practice behaviour in
     * every handler, and any other value runs as an exam. Its methods are called directly, so the
     * extra must be present.
     */
    String st_grp;
    /**
     * Index of the shown question. It indexes array_lst_que, lst_handle_que and lst_buttons alike,
     * which onCreate fills in step. Next and Skip advance it only while que_no + 2 <= size, and
     * Previous lowers it only while it is above 0, so it stays inside the list.
     */
    int que_no = 0;
    /**
     * Server id of an added exam (source 3), stored in the result row's exam_serv_id field.
     */
    String add_exam_id;
    /**
     * Text shown in txt_time_left until the first countdown tick replaces it with HH:MM:SS.
     */
    String exam_time;
    /**
     * Session length in minutes; it defaults to 1. It feeds the countdown and is written to
     * txt_exam_mnt, whose text the finish code parses back to work out the time taken.
     */
    int exam_mnt;
    /**
     * Exam id used for source 2.
     */
    int exam_id;
    /**
     * Count of questions that reached "attend". The finish code reports the list size minus this
     * as skipped, so questions never visited also count as skipped there.
     */
    int attempt_que = 0;
    /**
     * Questions currently in the "skip" state: raised when an untouched question is skipped and
     * lowered when a skipped one is answered. It drives only txt_skip_que.
     */
    int skip_que = 0;
    /**
     * get_mark sums the marks of right answers, currect_ans counts them, and total_mark sums the
     * marks of all loaded questions. The finish code divides get_mark by total_mark.
     */
    int get_mark = 0, currect_ans = 0, total_mark = 0;
    /**
     * Layouts used as the Next, Previous, Skip and Done controls through their click listeners.
     */
    LinearLayout lnr_next, lnr_pri, lnr_skip, lnr_done, lnr_w_view_opp4;
    LinearLayout lnr_btn_add_que_no;
    ActionBar actionBar;
    /**
     * Question id string handed to Que_Database for source 3.
     */
    String add_exam_que_ids;
    /**
     * Loaded questions. Besides their text and answer, each carries the user's answer, time taken,
     * action and right-answer flag as the session sets them. The list is sent to the report as
     * JSON.
     */
    List<Que_been> array_lst_que;
    /**
     * The four database helpers are created while the Activity object is constructed, each given
     * this Activity as its Context.
     */
    Que_Database que_db = new Que_Database(this);
    /**
     * Replaced in onCreate by the stored details of the student whose server id stud_db returns;
     * that server id goes into the result row.
     */
    Student_been stud_details = new Student_been();
    Student_Database stud_db = new Student_Database(this);
    Save_Exam_Result_DB save_exam_db = new Save_Exam_Result_DB(this);
    Save_Result_Que save_exam_que_db = new Save_Result_Que(this);
    /**
     * Option passed through to get_lst_que for source 1.
     */
    int selection;
    /**
     * txt_time_left shows the countdown, txt_que_time the per-question stopwatch, and txt_exam_mnt
     * the minute count that is parsed back at finish.
     */
    TextView txt_time_left, txt_que_time, txt_exam_mnt;
    TextView txt_subject, txt_total_Mark, txt_skip_lock;
    TextView txt_total_que, txt_attem_que, txt_skip_que;
    /**
     * Option buttons A to D; the letters they record are compared with each question's answer.
     */
    Button btn_opp1, btn_opp2, btn_opp3, btn_opp4;
    /**
     * One WebView for the question text and one per option, each loaded with HTML taken from the
     * question.
     */
    WebView w_view_que, w_view_opp1, w_view_opp2, w_view_opp3, w_view_opp4;
    /**
     * Stopwatch state for the shown question. starttime is the uptime clock value at the last
     * resume, timeInMilliseconds is the time since then as last computed by updateTimer, and
     * timeSwapBuff is the time banked from earlier stretches on the same question.
     */
    long starttime = 0;
    long timeInMilliseconds = 0;
    long timeSwapBuff = 0;
    /**
     * Banked time plus current time, recomputed on each stopwatch run.
     */
    long updatedtime = 0;
    /**
     * updateTimer declares its own local secs and mins, so these fields keep 0 unless set
     * elsewhere; Lock copies them into the question state.
     */
    int secs = 0;
    int mins = 0;
    int milliseconds = 0;
    Boolean que_ans = false;
    /**
     * Set by an option click on the shown question outside practice mode, and cleared when an
     * unscored question is shown. Next, Previous, Skip and commit_choice read it to decide whether
     * a choice is waiting to be scored.
     */
    Boolean opp_slt = false;
    /**
     * Set by any option click in either mode and read only by Lock in practice. It is cleared in
     * onCreate and after each lock.
     */
    Boolean pratice_opp_slt = false;
    /**
     * Numbered question buttons in list order; each one's background colour shows its question's
     * state.
     */
    List<Button> lst_buttons = new ArrayList<Button>();
    /**
     * Per-question state in list order. It holds the mark string "nothing", "skip" or "attend",
     * the right and selected answers, and the stopwatch values and time text restored when the
     * question is shown again.
     */
    List<Handle_Que_been> lst_handle_que = new ArrayList<Handle_Que_been>();
    HorizontalScrollView activity_exam_start_scroollview;
    /**
     * Row id returned when the exam result row is inserted. In practice mode no row is inserted,
     * so it stays 0, and the question rows added in onCreate carry "0" as their result id.
     */
    int save_exam_id;
    /**
     * Chapter map from the intent, read for source 1 only.
     */
    HashMap<Integer, Integer> chap_hashmap = new HashMap<Integer, Integer>();
    TextView txt_title, txt_title1;
    Typeface type_sruti;
    ImageView action_img;
    /**
     * Letter of the last option clicked. Lock compares it with the right answer to pick the colour
     * to show and the answer to store.
     */
    String click_opp = "";
    /**
     * Created during construction on the main thread, so the stopwatch runnable it posts runs on
     * that thread and may update views.
     */
    Handler handler = new Handler();
    /**
     * Session countdown; it is cancelled in onDestroy.
     */
    CounterClass timer;
    /**
     * Question source: 1 is the chapter map, 2 an exam id, 3 an added exam. It defaults to 1 and
     * is sent on to the report as call_status.
     */
    int pass;
    /**
     * Start stamp from All_Data.getDate(), written to the result row and sent to the report.
     */
    String start_time = "";

    /**
     * Sets up the session in a required order. The result row is inserted before the per-question
     * loop because each question row stores its id. The button and state lists are filled in step
     * so that que_no indexes both. The stopwatch starts only once a first question exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.give_practice_exam);
        // Taken first, so the stamp marks when the screen opened rather than when the questions
        // finished loading.
        start_time = All_Data.getDate();

		/*...........Custom Layout Action Bar.............*/

        actionBar = getActionBar();
        // The bar shows the inflated custom view in place of the title; passing only
        // DISPLAY_SHOW_CUSTOM to setDisplayOptions clears the other display flags.
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        LayoutInflater inflator = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflator.inflate(R.layout.action_bar_view, null);

        txt_title = (TextView) v.findViewById(R.id.hd_txt);
        txt_title1 = (TextView) v.findViewById(R.id.hd_txt2);
        action_img = (ImageView) v.findViewById(R.id.hd_img);

        // Both fonts are read from the fonts folder of the app assets and used for the two title
        // views.
        Typeface tf_1 = Typeface.createFromAsset(getAssets(),
                "fonts/Snap ITC.ttf");
        Typeface tf_2 = Typeface.createFromAsset(getAssets(),
                "fonts/Broadway BT.ttf");

        txt_title.setTypeface(tf_1);
        txt_title1.setTypeface(tf_2);

        actionBar.setCustomView(v, new ActionBar.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

        getActionBar().setBackgroundDrawable(
                new ColorDrawable(Color.parseColor("#869FFB")));

        /** Get student details */
        stud_details = stud_db.get_student_details(stud_db
                .student_server_id());
        // Missing extras fall back to exam_mnt 1, total_que 0, selection 0 and pass 1; string
        // extras are null when absent.
        Intent intent = getIntent();
        exam_time = intent.getStringExtra("exam_time");
        exam_mnt = intent.getIntExtra("exam_mnt", 1);
        sub_name = intent.getStringExtra("sub_name");
        total_que = intent.getIntExtra("total_que", 0);
        sub_ser_id = intent.getStringExtra("sub_ser_id");
        selection = intent.getIntExtra("selection", 0);
        std_ser_id = intent.getStringExtra("std_ser_id");
        pass = intent.getIntExtra("pass", 1);
        std = intent.getStringExtra("std");
        st_grp = intent.getStringExtra("st_grp");
        Log.e("type =", st_grp);
        // Starts empty, so a pass other than 1, 2 or 3 leaves no questions and leads to the "No
        // Any Question Found" dialog below.
        array_lst_que = new ArrayList<Que_been>();
        // Source 1: questions picked from the chapter map, limited by total_que and selection.
        if (pass == 1) {
            chap_hashmap = (HashMap<Integer, Integer>) intent
                    .getSerializableExtra("chap_hashmap");
            array_lst_que = que_db.get_lst_que(chap_hashmap, total_que,
                    selection);
        }
        // Source 2: the questions of a stored exam, looked up by exam_id.
        if (pass == 2) {
            exam_id = intent.getIntExtra("exam_id", 0);
            array_lst_que = que_db.get_lst_que_from_exam_id(exam_id, this);
        }

        // Source 3: the questions listed in the add_exam_que_ids string.
        if (pass == 3) {
            add_exam_id = intent.getStringExtra("add_exam_id");
            add_exam_que_ids = intent.getStringExtra("add_exam_que_ids");
            Log.e("que ids", "" + add_exam_que_ids);
            array_lst_que = que_db.get_lst_que_from_add_exam_id(
                    add_exam_que_ids, this);
        }
        txt_time_left = (TextView) findViewById(R.id.txt_time_left);
        txt_que_time = (TextView) findViewById(R.id.txt_que_time);
        txt_exam_mnt = (TextView) findViewById(R.id.txt_exam_mnt);
        txt_subject = (TextView) findViewById(R.id.txt_subject);
        txt_total_que = (TextView) findViewById(R.id.txt_total_que);
        txt_attem_que = (TextView) findViewById(R.id.txt_attem_que);
        txt_skip_que = (TextView) findViewById(R.id.txt_skip_que);
        txt_skip_lock = (TextView) findViewById(R.id.txt_skip_lock);
        txt_total_Mark = (TextView) findViewById(R.id.txt_total_Mark);
        btn_opp1 = (Button) findViewById(R.id.btn_opp1);
        btn_opp2 = (Button) findViewById(R.id.btn_opp2);
        btn_opp3 = (Button) findViewById(R.id.btn_opp3);
        btn_opp4 = (Button) findViewById(R.id.btn_opp4);
        w_view_que = (WebView) findViewById(R.id.w_view_que);
        w_view_opp1 = (WebView) findViewById(R.id.w_view_opp1);
        w_view_opp2 = (WebView) findViewById(R.id.w_view_opp2);
        w_view_opp3 = (WebView) findViewById(R.id.w_view_opp3);
        w_view_opp4 = (WebView) findViewById(R.id.w_view_opp4);
        lnr_next = (LinearLayout) findViewById(R.id.lnr_next);
        lnr_pri = (LinearLayout) findViewById(R.id.lnr_pri);
        lnr_skip = (LinearLayout) findViewById(R.id.lnr_skip);
        lnr_done = (LinearLayout) findViewById(R.id.lnr_done);
        lnr_w_view_opp4 = (LinearLayout) findViewById(R.id.lnr_w_view_opp4);
        lnr_btn_add_que_no = (LinearLayout) findViewById(R.id.lnr_btn_add_que_no);
        activity_exam_start_scroollview = (HorizontalScrollView) findViewById(R.id.activity_exam_start_scroollview);

        // txt_exam_mnt keeps the plain minute count because the finish code parses it back with
        // Integer.parseInt.
        txt_exam_mnt.setText("" + exam_mnt);
        txt_time_left.setText("" + exam_time);
        // exam_mnt * 1000 * 60 is computed in int before widening to long. For example, 30 minutes
        // gives 1 800 000 ms with one tick each second. An int holds the product only up to 35 791
        // minutes.
        timer = new CounterClass(exam_mnt * 1000 * 60, 1000);
        // The countdown starts before the question count is checked, so it also runs behind the
        // empty-list dialog.
        timer.start();

        type_sruti = Typeface
                .createFromAsset(getAssets(), "fonts/Shruti.ttf");
        txt_subject.setTypeface(type_sruti);
        txt_subject.setText("Suject :  " + sub_name);
        // The total shown comes from the loaded list, not from total_que.
        txt_total_que.setText("" + array_lst_que.size());
        txt_attem_que.setText("" + attempt_que);
        txt_skip_que.setText("" + skip_que);

        /** Create the exam result row (not for practice) */
        if (st_grp.equalsIgnoreCase("Pratice")) {
            // In practice the Skip control reads Lock, and its listener locks the answer and
            // reveals the right one instead of skipping. No exam result row is made, so
            // save_exam_id stays 0.
            txt_skip_lock.setText("Lock");
        } else {
            // Exam row with single-space placeholders. The finish paths fill in marks, grade,
            // counts and time through update_Save_Exam_Result, using the id kept below.
            Save_Exam_Result_been save_m = new Save_Exam_Result_been();
            save_m.setSave_result_datetime(start_time);
            save_m.setSave_result_t_marks(" ");
            save_m.setSave_result_std_id("" + std_ser_id);
            Log.e("Give-Exam", "" + std_ser_id);
            save_m.setSave_result_std(std);
            save_m.setSave_result_sub_id("" + sub_ser_id);
            save_m.setSave_result_sub(sub_name);
            save_m.setSave_result_total_que("" + array_lst_que.size());
            save_m.setSave_result_attm_que(" ");
            save_m.setSave_result_grade(" ");
            save_m.setSave_result_marks(" ");
            save_m.setSave_result_per(" ");
            save_m.setSave_result_right_ans(" ");
            save_m.setSave_result_skip_que(" ");
            save_m.setSave_result_time(" ");
            // The student id here comes from stud_details, while std_id above comes from the
            // intent extra.
            save_m.setSave_result_studentid("" + stud_details.getStud_server_id());

            // Source 3 rows are tagged "Add Exam", marked "unsend" and linked to the added exam's
            // server id; other sources leave those fields as single spaces.
            if (pass == 3) {
                save_m.setStatus("Add Exam");
                save_m.setExam_send("unsend");
                save_m.setExam_serv_id("" + add_exam_id);
            } else {
                save_m.setStatus(" ");
                save_m.setExam_send(" ");
                save_m.setExam_serv_id(" ");
            }
            // This id is what every later update_Save_Result_Que and update_Save_Exam_Result call
            // uses to find its rows.
            save_exam_id = save_exam_db.add_Save_Exam_Result(save_m);
            Log.e("save_exam_id", "when add Exam = " + save_exam_id);
        }

		/* One numbered button and one state entry per question */

        for (int i = 0; i < array_lst_que.size(); i++) {

            // Full-width buttons with 5-pixel side margins, placed in the horizontal bar.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(5, 0, 5, 0);
            // The tag is the 0-based index as a String; the Activity's own onClick reads it back.
            final Button myButton = new Button(this);
            myButton.setText("" + (i + 1));
            myButton.setTextColor(Color.parseColor("#ffffff"));
            myButton.setTag("" + i);
            // Colour code for question buttons across the handlers: #9B5D15 untouched, #FF931E
            // shown now, #BF0063AE attended, #B22A00 skipped.
            myButton.setBackgroundColor(Color.parseColor("#9B5D15"));
            myButton.setOnClickListener(this);
            lnr_btn_add_que_no.addView(myButton, lp);
            lst_buttons.add(myButton);

            // Each question starts as "nothing", with the right answer copied from the question
            // and a zero stopwatch.
            Handle_Que_been m = new Handle_Que_been();
            m.setQue_mark("nothing");
            // The right answer is copied once here. Scoring later reads it from this state, while
            // Lock reads it from the question itself.
            m.setRight_ans(array_lst_que.get(i).getQue_ans());
            m.setQue_time("00:00:00");
            m.setTimeInMilliseconds(0);
            m.setTimeSwapBuff(0);
            m.setStarttime(0);
            m.setSecs(0);
            m.setMins(0);
            lst_handle_que.add(m);

            // Sum of all marks; for example, questions worth 1, 2 and 2 give 5.
            total_mark = total_mark + array_lst_que.get(i).getQue_mark();

            /** Add a result row for each question */
            Save_Result_Que_been save_que_m = new Save_Result_Que_been();
            // One row per question, keyed by the result id and the question server id, which is
            // the same pair later updates use to find it. The fields stay single spaces until the
            // question is attended or skipped.
            save_que_m.setSave_save_result_id("" + save_exam_id);
            save_que_m.setSave_result_que_serv_id(""
                    + array_lst_que.get(i).getQue_server_id());
            Log.e("que_ser_id", "" + array_lst_que.get(i).getQue_server_id());
            save_que_m.setSave_result_que_get_mark(" ");
            save_que_m.setSave_result_que_take_time(" ");
            save_que_m.setSave_result_que_user_action(" ");
            save_que_m.setSave_result_que_user_ans(" ");
            save_exam_que_db.add_Save_Result_Que(save_que_m);
        }

        // Shows the total marks, which the report later receives as both txt_mark and txt_t_mark.
        txt_total_Mark.setText("" + total_mark);

		/* Show the first question, or close when there is none */
        if (array_lst_que.size() != 0) {

            String linkCss = "<link rel='stylesheet' href=" + "'mycss.css'"
                    + " type='text/css'>";
            // The replace turns every "/;base64" in the HTML into "/png;base64", so inline data
            // URIs lacking an image subtype are read as png.
            w_view_que.loadDataWithBaseURL(
                    "file:///android_asset/",
                    "<html><head>"
                            + linkCss
                            + "</head><body>"
                            + array_lst_que.get(0).getQue_que()
                            .replace("/;base64", "/png;base64")
                            + "</body></html>", "text/html", "UTF-8", null);

            w_view_opp1.loadDataWithBaseURL("file:///android_asset/",
                    "<html><head>" + linkCss + "</head><body>"
                            + array_lst_que.get(0).getQue_opt1().replace("/;base64", "/png;base64")
                            + "</body></html>", "text/html", "UTF-8", null);
            w_view_opp2.loadDataWithBaseURL("file:///android_asset/",
                    "<html><head>" + linkCss + "</head><body>"
                            + array_lst_que.get(0).getQue_opt2().replace("/;base64", "/png;base64")
                            + "</body></html>", "text/html", "UTF-8", null);
            w_view_opp3.loadDataWithBaseURL("file:///android_asset/",
                    "<html><head>" + linkCss + "</head><body>"
                            + array_lst_que.get(0).getQue_opt3().replace("/;base64", "/png;base64")
                            + "</body></html>", "text/html", "UTF-8", null);
            w_view_opp4.loadDataWithBaseURL("file:///android_asset/",
                    "<html><head>" + linkCss + "</head><body>"
                            + array_lst_que.get(0).getQue_opt4().replace("/;base64", "/png;base64")
                            + "</body></html>", "text/html", "UTF-8", null);

            // The first question's button turns orange to mark it as the shown question.
            lst_buttons.get(que_no).setBackgroundColor(
                    Color.parseColor("#FF931E"));

            /** Start the time counter for the first question */
            opp_slt = false;
            pratice_opp_slt = false;
            // Both stored values are 0 here, so the stopwatch starts at 0:00.
            timeSwapBuff = lst_handle_que.get(que_no).getTimeSwapBuff();
            timeInMilliseconds = lst_handle_que.get(que_no)
                    .getTimeInMilliseconds();
            // The runnable posted with no delay runs on the next main-thread loop and then posts
            // itself every 100 ms.
            starttime = SystemClock.uptimeMillis();
            handler.postDelayed(updateTimer, 0);

        } else {
            // With no questions, a dialog that Back cannot dismiss is shown; its two buttons both
            // close the screen.
            LayoutInflater li = LayoutInflater.from(Give_Exam.this);
            View promptsView = li.inflate(R.layout.dailog_done, null);
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                    Give_Exam.this);
            alertDialogBuilder.setView(promptsView);
            final AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
            alertDialog.setCancelable(false);
            TextView txt_title = (TextView) promptsView
                    .findViewById(R.id.txt_title);
            TextView txt_ok = (TextView) promptsView.findViewById(R.id.txt_set);
            TextView txt_cancle = (TextView) promptsView
                    .findViewById(R.id.txt_cancle);
            txt_title.setText("No Any Question Found");
            lnr_next.setClickable(false);
            lnr_skip.setClickable(false);
            lnr_done.setClickable(false);
            lnr_pri.setClickable(false);
            // OK and Cancel both dismiss the dialog and finish the screen.
            txt_ok.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    finish();
                }
            });
            txt_cancle.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    Give_Exam.this.finish();
                }
            });
        }

        // Option A handler; the B, C and D handlers below differ only in the letter and in which
        // button turns blue. A choice is taken only while the shown question is "nothing" or
        // "skip", so an attended or locked answer cannot change. The chosen button turns blue and
        // the others grey, and the letter goes to click_opp and to the question's selected answer.
        btn_opp1.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // que_no points at the shown question, so the state checked is the one on screen.
                if (lst_handle_que
                        .get(que_no).getQue_mark()
                        .equalsIgnoreCase("nothing")
                        || lst_handle_que
                        .get(que_no).getQue_mark()
                        .equalsIgnoreCase("Skip")) {

                    btn_opp1.setBackgroundColor(Color.parseColor("#BF00ACF8"));
                    btn_opp2.setBackgroundColor(Color.parseColor("#BF6E6E6E"));
                    btn_opp3.setBackgroundColor(Color.parseColor("#BF6E6E6E"));
                    btn_opp4.setBackgroundColor(Color.parseColor("#BF6E6E6E"));

                    // click_opp keeps the letter even after moving to another question; Lock reads
                    // it.
                    click_opp = "A";

                    lst_handle_que.get(que_no)
                            .setSelect_ans("A");

                    // Outside practice, opp_slt marks a pending choice for Next, Previous, Skip
                    // and commit_choice. In practice only Lock can use the choice, through
                    // pratice_opp_slt.
                    if (!st_grp.equalsIgnoreCase("Pratice")) {
                        opp_slt = true;
                    }

                    pratice_opp_slt = true;
                }
            }
        });
        // Same as option A, with letter B.
        btn_opp2.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (lst_handle_que
                        .get(que_no).getQue_mark()
                        .equalsIgnoreCase("nothing")
                        || lst_handle_que
                        .get(que_no).getQue_mark()
                        .equalsIgnoreCase("Skip")) {
                    btn_opp1.setBackgroundColor(Color.parseColor("#BF6E6E6E"));
                    btn_opp2.setBackgroundColor(Color.parseColor("#BF00ACF8"));
                    btn_opp3.setBackgroundColor(Color.parseColor("#BF6E6E6E"));
                    btn_opp4.setBackgroundColor(Color.parseColor("#BF6E6E6E"));
                    click_opp = "B";

                    lst_handle_que.get(que_no)
                            .setSelect_ans("B");

                    if (!st_grp.equalsIgnoreCase("Pratice")) {
                        opp_slt = true;
                    }

                    pratice_opp_slt = true;
                }
            }
        });
        // Same as option A, with letter C.
        btn_opp3.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (lst_handle_que
                        .get(que_no).getQue_mark()
                        .equalsIgnoreCase("nothing")
                        || lst_handle_que
                        .get(que_no).getQue_mark()
                        .equalsIgnoreCase("Skip")) {
                    btn_opp1.setBackgroundColor(Color.parseColor("#BF6E6E6E"));
                    btn_opp2.setBackgroundColor(Color.parseColor("#BF6E6E6E"));
                    btn_opp3.setBackgroundColor(Color.parseColor("#BF00ACF8"));
                    btn_opp4.setBackgroundColor(Color.parseColor("#BF6E6E6E"));
                    click_opp = "C";
                    lst_handle_que.get(que_no)
                            .setSelect_ans("C");
                    if (!st_grp.equalsIgnoreCase("Pratice")) {
                        opp_slt = true;
                    }
                    pratice_opp_slt = true;
                }
            }
        });
        // Same as option A, with letter D.
        btn_opp4.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (lst_handle_que
                        .get(que_no).getQue_mark()
                        .equalsIgnoreCase("nothing")
                        || lst_handle_que
                        .get(que_no).getQue_mark()
                        .equalsIgnoreCase("Skip")) {
                    btn_opp1.setBackgroundColor(Color.parseColor("#BF6E6E6E"));
                    btn_opp2.setBackgroundColor(Color.parseColor("#BF6E6E6E"));
                    btn_opp3.setBackgroundColor(Color.parseColor("#BF6E6E6E"));
                    btn_opp4.setBackgroundColor(Color.parseColor("#BF00ACF8"));
                    click_opp = "D";

                    lst_handle_que.get(que_no)
                            .setSelect_ans("D");

                    if (!st_grp.equalsIgnoreCase("Pratice")) {
                        opp_slt = true;
                    }

                    pratice_opp_slt = true;
                }
            }
        });

        /** For previous question */
        lnr_pri.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The stopwatch is stopped before the state is saved, so no later run rewrites
                // txt_que_time or timeInMilliseconds while the question is being left.
                handler.removeCallbacks(updateTimer);
                txt_que_time.setTextColor(Color.parseColor("#ffffff"));

                // All four options go grey; the colours for the question being opened are painted
                // further down.
                btn_opp1.setBackgroundColor(Color.parseColor("#BF6E6E6E"));
                btn_opp2.setBackgroundColor(Color.parseColor("#BF6E6E6E"));
                btn_opp3.setBackgroundColor(Color.parseColor("#BF6E6E6E"));
                btn_opp4.setBackgroundColor(Color.parseColor("#BF6E6E6E"));

                // On the first question only the steps above take effect: the stopwatch stays
                // stopped, the options stay grey and there is no move.
                if (que_no > 0) {

                    // The state is read once, before any change, so a question that becomes
                    // "attend" in the first block is not handled again by the "attend" block.
                    String handle_que = lst_handle_que.get(que_no)
                            .getQue_mark();

                    // A skipped question left with a new choice is scored now and leaves the skip
                    // count. Without a choice it keeps its red button and banks its time.
                    if (handle_que.equalsIgnoreCase("skip")) {
                        if (opp_slt) {

                            lst_handle_que.get(que_no).setQue_mark("attend");
                            attempt_que++;
                            // Both answers are trimmed and compared without regard to case, so a
                            // stored right answer " b" matches a chosen "B".
                            String r_ans = lst_handle_que.get(que_no)
                                    .getRight_ans().toString().trim();
                            String slt_ans = lst_handle_que.get(que_no)
                                    .getSelect_ans().toString().trim();
                            String store_mark = "0";

                            // The question keeps the user's answer, the time shown and its action,
                            // for the JSON sent to the report.
                            array_lst_que.get(que_no).setUser_ans(slt_ans);
                            array_lst_que.get(que_no).setTime_take(
                                    "" + txt_que_time.getText().toString());
                            array_lst_que.get(que_no).setUser_action("attend");

                            // A right answer adds the question's mark to get_mark and stores it as
                            // the row mark; a wrong one keeps store_mark "0". Que_Database gets
                            // "true" in its second argument when the answer is right, in its third
                            // when it is wrong, and "true" in its fourth either way.
                            if (r_ans.equalsIgnoreCase(slt_ans)) {
                                get_mark += array_lst_que.get(que_no)
                                        .getQue_mark();
                                store_mark = "" + array_lst_que.get(que_no).getQue_mark();
                                array_lst_que.get(que_no).setAns(true);
                                currect_ans++;

                                /** change db for selection */
                                que_db.update_que_attend(array_lst_que
                                        .get(que_no).getQue_server_id(),
                                        "true", "", "true");
                            } else {
                                /** change db for selection */
                                que_db.update_que_attend(array_lst_que
                                        .get(que_no).getQue_server_id(), "",
                                        "true", "true");
                            }

                            txt_attem_que.setText("" + attempt_que);
                            // The question leaves the skip state, so the displayed skip count
                            // drops by one.
                            skip_que--;
                            txt_skip_que.setText("" + skip_que);

                            /** mark the question button as attended */
                            txt_skip_que.setText("" + skip_que);
                            lst_buttons.get(que_no).setBackgroundColor(
                                    Color.parseColor("#BF0063AE"));
                            // Banks the stretch since the last resume into the total and stores
                            // it; for example, 4 000 ms banked plus 2 500 ms now stores 6 500 ms.
                            lst_handle_que.get(que_no).setTimeSwapBuff(
                                    timeSwapBuff += timeInMilliseconds);
                            lst_handle_que.get(que_no).setTimeInMilliseconds(
                                    timeInMilliseconds);
                            lst_handle_que.get(que_no).setQue_time(
                                    "" + txt_que_time.getText().toString());

                            // Only an exam updates the question's result row, which is found by
                            // save_exam_id and the question server id.
                            if (!st_grp.equalsIgnoreCase("Pratice")) {
                                Save_Result_Que_been save_que_m = new Save_Result_Que_been();
                                save_que_m.setSave_result_que_get_mark(store_mark);
                                save_que_m.setSave_result_que_take_time(""
                                        + txt_que_time.getText().toString());
                                save_que_m
                                        .setSave_result_que_user_action("attend");
                                save_que_m.setSave_result_que_user_ans(slt_ans);
                                save_exam_que_db.update_Save_Result_Que(
                                        save_que_m, save_exam_id,
                                        array_lst_que.get(que_no)
                                                .getQue_server_id());
                            }
                        } else {

                            lst_buttons.get(que_no).setBackgroundColor(
                                    Color.parseColor("#B22A00"));

                            lst_handle_que.get(que_no).setTimeSwapBuff(
                                    timeSwapBuff += timeInMilliseconds);
                            lst_handle_que.get(que_no).setTimeInMilliseconds(
                                    timeInMilliseconds);
                            lst_handle_que.get(que_no).setQue_time(
                                    "" + txt_que_time.getText().toString());
                        }
                    }

                    // An attended question was scored when it became attended, so leaving it only
                    // restores its colour and stores its time.
                    if (handle_que.equalsIgnoreCase("attend")) {

                        /** mark the question button as attended */

                        lst_buttons.get(que_no).setBackgroundColor(
                                Color.parseColor("#BF0063AE"));

                        lst_handle_que.get(que_no).setTimeSwapBuff(
                                timeSwapBuff += timeInMilliseconds);
                        lst_handle_que.get(que_no).setTimeInMilliseconds(
                                timeInMilliseconds);
                        lst_handle_que.get(que_no).setQue_time(
                                "" + txt_que_time.getText().toString());
                    }

                    if (handle_que.equalsIgnoreCase("nothing")) {
                        // An untouched question with a pending choice is scored here as a skipped
                        // one is, without touching the skip count.
                        if (opp_slt) {

                            lst_handle_que.get(que_no).setQue_mark("attend");
                            attempt_que++;
                            String r_ans = lst_handle_que.get(que_no)
                                    .getRight_ans().toString().trim();
                            String slt_ans = lst_handle_que.get(que_no)
                                    .getSelect_ans().toString().trim();
                            String store_mark = "0";

                            array_lst_que.get(que_no).setUser_ans(slt_ans);
                            array_lst_que.get(que_no).setTime_take(
                                    txt_que_time.getText().toString());
                            array_lst_que.get(que_no).setUser_action("attend");

                            if (r_ans.equalsIgnoreCase(slt_ans)) {
                                get_mark += array_lst_que.get(que_no)
                                        .getQue_mark();
                                store_mark = "" + array_lst_que.get(que_no).getQue_mark();
                                array_lst_que.get(que_no).setAns(true);
                                currect_ans++;

                                /** change db for selection */
                                que_db.update_que_attend(array_lst_que
                                        .get(que_no).getQue_server_id(),
                                        "true", "", "true");
                            } else {
                                /** change db for selection */
                                que_db.update_que_attend(array_lst_que
                                        .get(que_no).getQue_server_id(), "",
                                        "true", "true");
                            }

                            txt_attem_que.setText("" + attempt_que);

                            /** mark the question button as attended */

                            lst_buttons.get(que_no).setBackgroundColor(
                                    Color.parseColor("#BF0063AE"));

                            lst_handle_que.get(que_no).setTimeSwapBuff(
                                    timeSwapBuff += timeInMilliseconds);
                            lst_handle_que.get(que_no).setTimeInMilliseconds(
                                    timeInMilliseconds);
                            lst_handle_que.get(que_no).setQue_time(
                                    "" + txt_que_time.getText().toString());
                            if (!st_grp.equalsIgnoreCase("Pratice")) {
                                Save_Result_Que_been save_que_m = new Save_Result_Que_been();
                                save_que_m.setSave_result_que_get_mark(store_mark);
                                save_que_m.setSave_result_que_take_time(""
                                        + txt_que_time.getText().toString());
                                save_que_m
                                        .setSave_result_que_user_action("attend");
                                save_que_m.setSave_result_que_user_ans(slt_ans);
                                save_exam_que_db.update_Save_Result_Que(
                                        save_que_m, save_exam_id,
                                        array_lst_que.get(que_no)
                                                .getQue_server_id());
                            }
                        } else {

                            // An untouched question left without a choice stays untouched and gets
                            // back its brown button.
                            lst_buttons.get(que_no).setBackgroundColor(
                                    Color.parseColor("#9B5D15"));

                            lst_handle_que.get(que_no).setTimeSwapBuff(
                                    timeSwapBuff += timeInMilliseconds);
                            lst_handle_que.get(que_no).setTimeInMilliseconds(
                                    timeInMilliseconds);
                            lst_handle_que.get(que_no).setQue_time(
                                    "" + txt_que_time.getText().toString());
                        }
                    }

                    // From here que_no is the question being opened, and its saved state decides
                    // how the stopwatch resumes.
                    que_no--;

                    // An attended question shows its frozen time, and the stopwatch stays stopped.
                    if (lst_handle_que.get(que_no).getQue_mark()
                            .equalsIgnoreCase("attend")) {
                        txt_que_time.setText(lst_handle_que.get(que_no)
                                .getQue_time());
                    }
                    // A skipped question resumes its stopwatch from the banked time, with the time
                    // text in red.
                    if (lst_handle_que.get(que_no).getQue_mark()
                            .equalsIgnoreCase("skip")) {
                        timeSwapBuff = lst_handle_que.get(que_no)
                                .getTimeSwapBuff();
                        timeInMilliseconds = lst_handle_que.get(que_no)
                                .getTimeInMilliseconds();
                        // Resetting starttime makes the new stretch count from now, on top of the
                        // banked time restored just above.
                        starttime = SystemClock.uptimeMillis();
                        handler.postDelayed(updateTimer, 0);
                        txt_que_time.setTextColor(Color.parseColor("#EF4F5B"));

                        opp_slt = false;
                    }
                    // An untouched question resumes from its banked time; the time text stays
                    // white, as set at the top of the handler.
                    if (lst_handle_que.get(que_no).getQue_mark()
                            .equalsIgnoreCase("nothing")) {
                        timeSwapBuff = lst_handle_que.get(que_no)
                                .getTimeSwapBuff();
                        timeInMilliseconds = lst_handle_que.get(que_no)
                                .getTimeInMilliseconds();
                        starttime = SystemClock.uptimeMillis();
                        handler.postDelayed(updateTimer, 0);
                        opp_slt = false;
                    }

                    // auto_scroll receives the index one before the current question, so that
                    // button sits at the left edge and the current one follows it. At index 0 the
                    // bar is not moved.
                    if (que_no > 0) {
                        auto_scroll(que_no - 1);
                    }

                    /** Show the stored answer colours of the question */
                    String slt_ans = lst_handle_que.get(que_no).getSelect_ans();

                    // In practice the right option is painted green for the opened question
                    // whatever its state, and a different selected option is painted red.
                    if (st_grp.equalsIgnoreCase("Pratice")) {

                        String r_ans = lst_handle_que.get(que_no).getRight_ans();
                        Log.e("r ans", "" + r_ans);
                        Log.e("slt and", "" + slt_ans);

                        // The right-answer letter A to D picks the option painted green; any other
                        // letter paints none.
                        if (r_ans.equalsIgnoreCase("A"))
                            btn_opp1.setBackgroundColor(Color
                                    .parseColor("#BF119B58"));
                        if (r_ans.equalsIgnoreCase("B"))
                            btn_opp2.setBackgroundColor(Color
                                    .parseColor("#BF119B58"));
                        if (r_ans.equalsIgnoreCase("C"))
                            btn_opp3.setBackgroundColor(Color
                                    .parseColor("#BF119B58"));
                        if (r_ans.equalsIgnoreCase("D"))
                            btn_opp4.setBackgroundColor(Color
                                    .parseColor("#BF119B58"));

                        // A selection that differs from the right answer is painted red over the
                        // grey.
                        if (!r_ans.equalsIgnoreCase(slt_ans)) {

                            if (slt_ans.equalsIgnoreCase("A"))
                                btn_opp1.setBackgroundColor(Color
                                        .parseColor("#BFB22A00"));
                            if (slt_ans.equalsIgnoreCase("B"))
                                btn_opp2.setBackgroundColor(Color
                                        .parseColor("#BFB22A00"));
                            if (slt_ans.equalsIgnoreCase("C"))
                                btn_opp3.setBackgroundColor(Color
                                        .parseColor("#BFB22A00"));
                            if (slt_ans.equalsIgnoreCase("D"))
                                btn_opp4.setBackgroundColor(Color
                                        .parseColor("#BFB22A00"));
                        }

                    } else {
                        // In an exam only an attended question shows its locked-in choice, in
                        // blue; any other question shows all options grey.
                        if (lst_handle_que.get(que_no).getQue_mark()
                                .equalsIgnoreCase("attend")) {

                            if (slt_ans.equalsIgnoreCase("A"))
                                btn_opp1.setBackgroundColor(Color
                                        .parseColor("#BF00ACF8"));
                            if (slt_ans.equalsIgnoreCase("B"))
                                btn_opp2.setBackgroundColor(Color
                                        .parseColor("#BF00ACF8"));
                            if (slt_ans.equalsIgnoreCase("C"))
                                btn_opp3.setBackgroundColor(Color
                                        .parseColor("#BF00ACF8"));
                            if (slt_ans.equalsIgnoreCase("D"))
                                btn_opp4.setBackgroundColor(Color
                                        .parseColor("#BF00ACF8"));
                        }
                    }

                    // This path trims the HTML and wraps it in a Section1 div, unlike the Next and
                    // Skip paths, so mycss.css may style it differently.
                    String linkCss = "<link rel='stylesheet' href="
                            + "'mycss.css'" + " type='text/css'>";
                    w_view_que.loadDataWithBaseURL(
                            "file:///android_asset/",
                            "<html><head>"
                                    + linkCss
                                    + "</head><body><div class=\"Section1\">"
                                    + array_lst_que.get(que_no).getQue_que()
                                    .trim().replace("/;base64", "/png;base64")
                                    + "</div></body></html>", "text/html",
                            "UTF-8", null);

                    w_view_opp1.loadDataWithBaseURL("file:///android_asset/",
                            "<html><head>" + linkCss
                                    + "</head><body><div class=\"Section1\">"
                                    + array_lst_que.get(que_no).getQue_opt1().trim()
                                    .replace("/;base64", "/png;base64")
                                    + "</div></body></html>", "text/html",
                            "UTF-8", null);

                    w_view_opp2.loadDataWithBaseURL("file:///android_asset/",
                            "<html><head>" + linkCss
                                    + "</head><body><div class=\"Section1\">"
                                    + array_lst_que.get(que_no).getQue_opt2().trim()
                                    .replace("/;base64", "/png;base64")
                                    + "</div></body></html>", "text/html",
                            "UTF-8", null);

                    w_view_opp3.loadDataWithBaseURL("file:///android_asset/",
                            "<html><head>" + linkCss
                                    + "</head><body><div class=\"Section1\">"
                                    + array_lst_que.get(que_no).getQue_opt3().trim()
                                    .replace("/;base64", "/png;base64")
                                    + "</div></body></html>", "text/html",
                            "UTF-8", null);

                    w_view_opp4.loadDataWithBaseURL(
                            "file:///android_asset/",
                            "<html><head>"
                                    + linkCss
                                    + "</head><body><div class=\"Section1\">"
                                    + array_lst_que.get(que_no).getQue_opt4().trim()
                                    .replace("/;base64", "/png;base64")
                                    + "</div></body></html>", "text/html",
                            "UTF-8", null);

                    // The opened question's button turns orange, replacing the state colour set
                    // above.
                    lst_buttons.get(que_no).setBackgroundColor(
                            Color.parseColor("#FF931E"));

                    if (lst_handle_que.get(que_no).getQue_mark()
                            .equalsIgnoreCase("nothing")
                            && lst_handle_que.get(que_no).getQue_mark()
                            .equalsIgnoreCase("skip")) {
                        opp_slt = false;
                    }
                }
            }
        });

        /** For next question */
        lnr_next.setOnClickListener(new OnClickListener() {

            // Next scores a pending choice on the shown question and stores its state and time. It
            // then opens the following question or, on the last one, asks whether to finish.
            @Override
            public void onClick(View v) {
                // State as it was on arrival; every block below tests this saved value, not the
                // state it may set.
                String handle_que = lst_handle_que.get(que_no)
                        .getQue_mark();

                // An attended or skipped question may be left without a new choice. An untouched
                // one needs opp_slt, which practice never sets, so in practice a question must be
                // locked first.
                if (handle_que.equalsIgnoreCase("attend")
                        || handle_que.equalsIgnoreCase("skip")) {

                } else {

                    // When an untouched question has no pending choice, a dialog explains and the
                    // move is refused.
                    if (!opp_slt) {
                        LayoutInflater li = LayoutInflater.from(Give_Exam.this);
                        View promptsView = li.inflate(R.layout.alert_msg, null);
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                                Give_Exam.this);
                        alertDialogBuilder.setView(promptsView);
                        final AlertDialog alertDialog = alertDialogBuilder
                                .create();
                        alertDialog.show();
                        TextView txt_msg = (TextView) promptsView
                                .findViewById(R.id.txt_msg);
                        TextView txt_ok = (TextView) promptsView
                                .findViewById(R.id.txt_ok);

                        // The message differs by mode: practice asks the user to look at the
                        // question, and an exam asks them to select an option.
                        if (st_grp.equalsIgnoreCase("Pratice")) {
                            txt_msg.setText("Go To Other Question Look the Question");

                        } else {
                            txt_msg.setText("Select Option");

                        }
                        txt_ok.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                            }
                        });
                        // Returning here leaves the stopwatch running and the question shown as it
                        // was.
                        return;
                    }
                }

                // The stopwatch stops only after the checks above have let the move go ahead.
                handler.removeCallbacks(updateTimer);
                txt_que_time.setTextColor(Color.parseColor("#ffffff"));

                // Banks the stretch since the last resume into timeSwapBuff for this question, as
                // Previous does.
                lst_handle_que.get(que_no).setTimeSwapBuff(
                        timeSwapBuff += timeInMilliseconds);
                lst_handle_que.get(que_no).setTimeInMilliseconds(
                        timeInMilliseconds);
                lst_handle_que.get(que_no).setQue_time(
                        "" + txt_que_time);

                // An attended question was scored when it became attended (Next, Previous or the
                // practice Lock), so here only its colour and time are refreshed.
                if (handle_que.equalsIgnoreCase("attend")) {

					/** mark the question button as attended */

                    lst_buttons.get(que_no).setBackgroundColor(
                            Color.parseColor("#BF0063AE"));

                    lst_handle_que.get(que_no).setTimeSwapBuff(
                            timeSwapBuff);
                    lst_handle_que.get(que_no).setTimeInMilliseconds(
                            timeInMilliseconds);
                    lst_handle_que.get(que_no).setQue_time(
                            "" + txt_que_time.getText().toString());
                }

                // A skipped question with a new choice is scored now and leaves the skip count;
                // without one it stays skipped with its red button.
                if (handle_que.equalsIgnoreCase("skip")) {
                    if (opp_slt) {

                        lst_handle_que.get(que_no).setQue_mark("attend");
                        attempt_que++;
                        String r_ans = lst_handle_que.get(que_no)
                                .getRight_ans().toString().trim();
                        String slt_ans = lst_handle_que.get(que_no)
                                .getSelect_ans().toString().trim();
                        String store_mark = "0";

                        array_lst_que.get(que_no).setUser_ans(slt_ans);
                        array_lst_que.get(que_no).setTime_take(
                                "" + txt_que_time.getText().toString());
                        array_lst_que.get(que_no).setUser_action("attend");

                        // Scoring works as in Previous: a right answer adds the mark and raises
                        // the correct count, and Que_Database is told whether the answer was right
                        // or wrong.
                        if (r_ans.equalsIgnoreCase(slt_ans)) {
                            get_mark += array_lst_que.get(que_no).getQue_mark();
                            store_mark = "" + array_lst_que.get(que_no).getQue_mark();
                            array_lst_que.get(que_no).setAns(true);
                            currect_ans++;

							/** change db for selection */
                            que_db.update_que_attend(
                                    array_lst_que.get(que_no)
                                            .getQue_server_id(), "true", "",
                                    "true");
                        } else {
							/** change db for selection */
                            que_db.update_que_attend(
                                    array_lst_que.get(que_no)
                                            .getQue_server_id(), "", "true",
                                    "true");
                        }

                        txt_attem_que.setText("" + attempt_que);
                        skip_que--;
                        txt_skip_que.setText("" + skip_que);

						/** mark the question button as attended */

                        lst_buttons.get(que_no).setBackgroundColor(
                                Color.parseColor("#BF0063AE"));

                        lst_handle_que.get(que_no).setTimeSwapBuff(
                                timeSwapBuff);
                        lst_handle_que.get(que_no).setTimeInMilliseconds(
                                timeInMilliseconds);
                        lst_handle_que.get(que_no).setQue_time(
                                "" + txt_que_time.getText().toString());

                        if (!st_grp.equalsIgnoreCase("Pratice")) {
                            Save_Result_Que_been save_que_m = new Save_Result_Que_been();
                            save_que_m.setSave_result_que_get_mark(store_mark);
                            save_que_m.setSave_result_que_take_time(""
                                    + txt_que_time.getText().toString());
                            save_que_m
                                    .setSave_result_que_user_action("attend");
                            save_que_m.setSave_result_que_user_ans(slt_ans);
                            save_exam_que_db.update_Save_Result_Que(save_que_m,
                                    save_exam_id, array_lst_que.get(que_no)
                                            .getQue_server_id());
                        }
                    } else {

                        lst_buttons.get(que_no).setBackgroundColor(
                                Color.parseColor("#B22A00"));

                        lst_handle_que.get(que_no).setTimeSwapBuff(
                                timeSwapBuff);
                        lst_handle_que.get(que_no).setTimeInMilliseconds(
                                timeInMilliseconds);
                        lst_handle_que.get(que_no).setQue_time(
                                "" + txt_que_time.getText().toString());
                    }
                }

                // An untouched question without a choice never reaches here, because the check
                // above returned early.
                if (handle_que.equalsIgnoreCase("nothing") && opp_slt) {

                    // An untouched question with a pending choice becomes attended and is scored
                    // once.
                    lst_handle_que.get(que_no).setQue_mark("attend");
                    attempt_que++;
                    String r_ans = lst_handle_que.get(que_no).getRight_ans()
                            .toString().trim();
                    String slt_ans = lst_handle_que.get(que_no).getSelect_ans()
                            .toString().trim();

                    String store_mark = "0";

                    array_lst_que.get(que_no).setUser_ans(slt_ans);
                    array_lst_que.get(que_no).setTime_take(
                            "" + txt_que_time.getText().toString());
                    array_lst_que.get(que_no).setUser_action("attend");

                    Log.e("right ans", r_ans);
                    Log.e("slt ans", slt_ans);

                    if (r_ans.equalsIgnoreCase(slt_ans)) {
                        get_mark += array_lst_que.get(que_no).getQue_mark();
                        store_mark = "" + array_lst_que.get(que_no).getQue_mark();
                        array_lst_que.get(que_no).setAns(true);
                        currect_ans++;

						/** change db for selection */
                        que_db.update_que_attend(array_lst_que.get(que_no)
                                .getQue_server_id(), "true", "", "true");
                    } else {
						/** change db for selection */
                        que_db.update_que_attend(array_lst_que.get(que_no)
                                .getQue_server_id(), "", "true", "true");
                    }

                    txt_attem_que.setText("" + attempt_que);

					/** mark the question button as attended */

                    lst_buttons.get(que_no).setBackgroundColor(
                            Color.parseColor("#BF0063AE"));

                    lst_handle_que.get(que_no).setTimeSwapBuff(
                            timeSwapBuff);
                    lst_handle_que.get(que_no).setTimeInMilliseconds(
                            timeInMilliseconds);
                    lst_handle_que.get(que_no).setQue_time(
                            "" + txt_que_time.getText().toString());

                    // Outside practice, the question's result row receives the mark, time, action
                    // and chosen letter.
                    if (!st_grp.equalsIgnoreCase("Pratice")) {
                        Save_Result_Que_been save_que_m = new Save_Result_Que_been();
                        save_que_m.setSave_result_que_get_mark(store_mark);
                        save_que_m.setSave_result_que_take_time(""
                                + txt_que_time.getText().toString());
                        save_que_m.setSave_result_que_user_action("attend");
                        save_que_m.setSave_result_que_user_ans(slt_ans);
                        save_exam_que_db.update_Save_Result_Que(save_que_m,
                                save_exam_id, array_lst_que.get(que_no)
                                        .getQue_server_id());

                    }

                }

                Log.e("que_no", "" + que_no);
                Log.e("array size", "" + array_lst_que.size());

                // True while a later question exists. With 5 questions, que_no 3 gives 5 <= 5 and
                // moves to index 4; at que_no 4, 6 > 5 opens the finish dialog.
                if (que_no + 2 <= array_lst_que.size()) {

                    // Advances before the steps below, so they all refer to the opened question.
                    que_no++;
                    // Scrolls so that the button before the new question lines up at the left edge
                    // of the bar.
                    auto_scroll(que_no - 1);

                    // The opened question's state decides the stopwatch. An attended question
                    // shows its stored time; skipped and untouched ones resume from their banked
                    // time, skipped ones in red.
                    if (lst_handle_que.get(que_no).getQue_mark()
                            .equalsIgnoreCase("attend")) {
                        txt_que_time.setText(lst_handle_que.get(que_no)
                                .getQue_time());
                    }

                    if (lst_handle_que.get(que_no).getQue_mark()
                            .equalsIgnoreCase("skip")) {

                        timeSwapBuff = lst_handle_que.get(que_no)
                                .getTimeSwapBuff();

                        timeInMilliseconds = lst_handle_que.get(que_no)
                                .getTimeInMilliseconds();
                        starttime = SystemClock.uptimeMillis();
                        handler.postDelayed(updateTimer, 0);
                        // Red time text shows that the stopwatch is resuming for a question
                        // skipped earlier.
                        txt_que_time.setTextColor(Color.parseColor("#EF4F5B"));

                        opp_slt = false;

                    }

                    if (lst_handle_que.get(que_no).getQue_mark()
                            .equalsIgnoreCase("nothing")) {

                        timeSwapBuff = lst_handle_que.get(que_no)
                                .getTimeSwapBuff();
                        timeInMilliseconds = lst_handle_que.get(que_no)
                                .getTimeInMilliseconds();
                        starttime = SystemClock.uptimeMillis();
                        handler.postDelayed(updateTimer, 0);
                        opp_slt = false;

                    }

                    // Options start grey; an attended question then gets its stored choice painted
                    // below.
                    btn_opp1.setBackgroundColor(Color.parseColor("#BF6E6E6E"));
                    btn_opp2.setBackgroundColor(Color.parseColor("#BF6E6E6E"));
                    btn_opp3.setBackgroundColor(Color.parseColor("#BF6E6E6E"));
                    btn_opp4.setBackgroundColor(Color.parseColor("#BF6E6E6E"));

                    if (lst_handle_que.get(que_no).getQue_mark()
                            .equalsIgnoreCase("attend")) {

                        String slt_ans = lst_handle_que.get(que_no)
                                .getSelect_ans();
                        Log.e("select ans", "" + slt_ans);

                        // The stored time text of the attended question replaces the live one.
                        txt_que_time.setText(""
                                + lst_handle_que.get(que_no).getQue_time());

                        // In practice an attended (locked) question shows the right option in
                        // green and a wrong choice in red; an exam shows the choice in blue.
                        if (st_grp.equalsIgnoreCase("Pratice")) {

                            String r_ans = lst_handle_que.get(que_no)
                                    .getRight_ans();
                            Log.e("r ans", "" + r_ans);
                            Log.e("slt and", "" + slt_ans);

                            if (r_ans.equalsIgnoreCase("A"))
                                btn_opp1.setBackgroundColor(Color
                                        .parseColor("#BF119B58"));
                            if (r_ans.equalsIgnoreCase("B"))
                                btn_opp2.setBackgroundColor(Color
                                        .parseColor("#BF119B58"));
                            if (r_ans.equalsIgnoreCase("C"))
                                btn_opp3.setBackgroundColor(Color
                                        .parseColor("#BF119B58"));
                            if (r_ans.equalsIgnoreCase("D"))
                                btn_opp4.setBackgroundColor(Color
                                        .parseColor("#BF119B58"));

                            if (!r_ans.equalsIgnoreCase(slt_ans)) {

                                if (slt_ans.equalsIgnoreCase("A"))
                                    btn_opp1.setBackgroundColor(Color
                                            .parseColor("#BFB22A00"));
                                if (slt_ans.equalsIgnoreCase("B"))
                                    btn_opp2.setBackgroundColor(Color
                                            .parseColor("#BFB22A00"));
                                if (slt_ans.equalsIgnoreCase("C"))
                                    btn_opp3.setBackgroundColor(Color
                                            .parseColor("#BFB22A00"));
                                if (slt_ans.equalsIgnoreCase("D"))
                                    btn_opp4.setBackgroundColor(Color
                                            .parseColor("#BFB22A00"));
                            }

                        } else {
                            if (slt_ans.equalsIgnoreCase("A"))
                                btn_opp1.setBackgroundColor(Color
                                        .parseColor("#BF00ACF8"));
                            if (slt_ans.equalsIgnoreCase("B"))
                                btn_opp2.setBackgroundColor(Color
                                        .parseColor("#BF00ACF8"));
                            if (slt_ans.equalsIgnoreCase("C"))
                                btn_opp3.setBackgroundColor(Color
                                        .parseColor("#BF00ACF8"));
                            if (slt_ans.equalsIgnoreCase("D"))
                                btn_opp4.setBackgroundColor(Color
                                        .parseColor("#BF00ACF8"));
                        }
                    }

                    // Loads the opened question and its four options with the shared stylesheet,
                    // using the same png rewrite as onCreate.
                    String linkCss = "<link rel='stylesheet' href="
                            + "'mycss.css'" + " type='text/css'>";
                    w_view_que.loadDataWithBaseURL(
                            "file:///android_asset/",
                            "<html><head>"
                                    + linkCss
                                    + "</head><body>"
                                    + array_lst_que.get(que_no).getQue_que()
                                    .replace("/;base64", "/png;base64")
                                    + "</body></html>", "text/html", "UTF-8",
                            null);

                    w_view_opp1.loadDataWithBaseURL("file:///android_asset/",
                            "<html><head>" + linkCss + "</head><body>"
                                    + array_lst_que.get(que_no).getQue_opt1().replace("/;base64", "/png;base64")
                                    + "</body></html>", "text/html", "UTF-8", null);
                    w_view_opp2.loadDataWithBaseURL("file:///android_asset/",
                            "<html><head>" + linkCss + "</head><body>"
                                    + array_lst_que.get(que_no).getQue_opt2().replace("/;base64", "/png;base64")
                                    + "</body></html>", "text/html", "UTF-8", null);
                    w_view_opp3.loadDataWithBaseURL("file:///android_asset/",
                            "<html><head>" + linkCss + "</head><body>"
                                    + array_lst_que.get(que_no).getQue_opt3().replace("/;base64", "/png;base64")
                                    + "</body></html>", "text/html", "UTF-8", null);
                    w_view_opp4.loadDataWithBaseURL("file:///android_asset/",
                            "<html><head>" + linkCss + "</head><body>"
                                    + array_lst_que.get(que_no).getQue_opt4().replace("/;base64", "/png;base64")
                                    + "</body></html>", "text/html", "UTF-8", null);

                    /** highlight the current question button in orange */
                    lst_buttons.get(que_no).setBackgroundColor(
                            Color.parseColor("#FF931E"));

                    // A question that is not attended starts with no pending choice, so an earlier
                    // selection cannot be scored on it.
                    if (lst_handle_que.get(que_no).getQue_mark()
                            .equalsIgnoreCase("skip")
                            || lst_handle_que.get(que_no).getQue_mark()
                            .equalsIgnoreCase("nothing")) {
                        opp_slt = false;
                    }

                } else {
                    // On the last question a confirm dialog opens that Back cannot dismiss. OK
                    // ends the session, and Cancel stays on the question with the stopwatch still
                    // stopped from above.
                    LayoutInflater li = LayoutInflater.from(Give_Exam.this);
                    View promptsView = li.inflate(R.layout.dailog_done, null);
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                            Give_Exam.this);
                    alertDialogBuilder.setView(promptsView);
                    final AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                    alertDialog.setCancelable(false);
                    TextView txt_title = (TextView) promptsView
                            .findViewById(R.id.txt_title);
                    TextView txt_ok = (TextView) promptsView
                            .findViewById(R.id.txt_set);
                    TextView txt_cancle = (TextView) promptsView
                            .findViewById(R.id.txt_cancle);
                    txt_title.setText("This is last Question Are Want To Finish Exam");
                    // OK saves the exam row outside practice, then opens the report with the same
                    // figures and closes this screen.
                    txt_ok.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Exams save the totals into the result row; practice skips the row
                            // and goes straight to the report.
                            if (!st_grp.equalsIgnoreCase("Pratice")) {
                                Save_Exam_Result_been save_m = new Save_Exam_Result_been();
                                save_m.setSave_result_attm_que(String
                                        .valueOf(attempt_que));

                                Log.e("totalmark", "" + total_mark);
                                Log.e("get_mark", "" + get_mark);

                                // Integer division happens before the float conversion, giving a
                                // whole-number percentage. For example, get_mark 7 of total_mark 9
                                // yields 700 / 9 = 77, stored as 77.0. total_mark must be above 0
                                // here.
                                float persantage = get_mark * 100 / total_mark;

                                // Saved grade bands: under 20 Fail, 20 to 39 D, 40 to 59 C, 60 to
                                // 79 B, 80 to 100 A.
                                if (persantage < 20) {
                                    save_m.setSave_result_grade("Fail");
                                }
                                if (persantage >= 20 && persantage < 40) {
                                    save_m.setSave_result_grade("D");
                                }
                                if (persantage >= 40 && persantage < 60) {
                                    save_m.setSave_result_grade("C");
                                }
                                if (persantage >= 60 && persantage < 80) {
                                    save_m.setSave_result_grade("B");
                                }
                                if (persantage >= 80 && persantage <= 100) {
                                    save_m.setSave_result_grade("A");
                                }

                                save_m.setSave_result_t_marks(String
                                        .valueOf(total_mark));
                                save_m.setSave_result_marks(String.valueOf(get_mark));
                                // Saved as text such as "77.0 %".
                                save_m.setSave_result_per(persantage + " %");
                                save_m.setSave_result_right_ans(String
                                        .valueOf(currect_ans));
                                // The skipped count for the row is every question not attended,
                                // whether visited or not.
                                save_m.setSave_result_skip_que(String
                                        .valueOf(array_lst_que.size()
                                                - attempt_que));

                                String total_time = txt_exam_mnt.getText().toString().trim();
                                String lift_time = txt_time_left.getText().toString().trim();
                                // The three parses rely on txt_exam_mnt holding digits and
                                // txt_time_left holding HH:MM:SS text. exam_time is shown there
                                // until the first tick replaces it.
                                int min = Integer.parseInt(total_time);

                                // The finish code expects the countdown text in HH:MM:SS form, as
                                // onTick writes it. Characters 0 to 2 are the hours left, 3 to 5
                                // the minutes and 6 to 8 the seconds; min1 counts the hours in.
                                // Example: with "00:07:45" left, min1 is 7 and sec1 is 45. With
                                // exam_mnt 10, the time taken is 2 minutes 15 seconds.
                                int min1 = Integer.parseInt(lift_time.substring(0, 2)) * 60
                                        + Integer.parseInt(lift_time.substring(3, 5));
                                int sec1 = Integer.parseInt(lift_time.substring(6, 8));

                                int dif_min = (min * 60 - min1 * 60 - sec1) / 60;
                                int dif_sec = (min * 60 - min1 * 60 - sec1) % 60;

                                // Formats the time taken with two-digit hours and unpadded minutes
                                // and seconds. For example, 135 seconds gives dif_min 2 and
                                // dif_sec 15, written as "00:2:15".
                                save_m.setSave_result_time(String.format("%02d:", dif_min / 60)
                                        + dif_min % 60 + ":" + dif_sec);
                                Log.e("save_exam_id", "" + save_exam_id);
                                // Fills the row inserted in onCreate, found by save_exam_id.
                                save_exam_db.update_Save_Exam_Result(save_m, save_exam_id);
                            }

                            // The report gets the display texts, counts, time taken, percentage,
                            // grade and result id, plus the questions as JSON.
                            Intent intent = new Intent(Give_Exam.this,
                                    Give_Exam_Report.class);
                            intent.putExtra("txt_subject", "" + sub_name);
                            // txt_mark and txt_t_mark both carry the total marks text.
                            intent.putExtra("txt_mark", ""
                                    + txt_total_Mark.getText().toString().trim());
                            intent.putExtra("txt_total_que", ""
                                    + txt_total_que.getText().toString().trim());
                            intent.putExtra("txt_atm_que", ""
                                    + txt_attem_que.getText().toString());
                            intent.putExtra("currect_ans", "" + currect_ans);
                            intent.putExtra("start_time", "" + start_time);
                            intent.putExtra("txt_skip_que", ""
                                    + (array_lst_que.size() - attempt_que));
                            intent.putExtra("txt_t_mark", ""
                                    + txt_total_Mark.getText().toString().trim());
                            // call_status is the question source (1, 2 or 3); the "pass" extra
                            // below is the JSON text of the question list.
                            intent.putExtra("call_status", pass);

                            // The time taken is parsed again from the same two views for the
                            // report extra, giving the same text as the row.
                            String total_time = "" + txt_exam_mnt.getText().toString().trim();
                            String lift_time = "" + txt_time_left.getText().toString().trim();

                            // Gson serialises the question list, including the answers, times,
                            // actions and right-answer flags set during the session.
                            Gson gson = new Gson();
                            String que_json = gson.toJson(array_lst_que);
                            intent.putExtra("pass", que_json);

                            Log.e("pass", que_json);
                            Log.e("txt_total_que", ""
                                    + txt_total_que.getText().toString().trim());
                            Log.e("sub_name", sub_name);

                            int min = Integer.parseInt(total_time);

                            int min1 = Integer.parseInt(lift_time.substring(0, 2)) * 60
                                    + Integer.parseInt(lift_time.substring(3, 5));
                            int sec1 = Integer.parseInt(lift_time.substring(6, 8));

                            int dif_min = (min * 60 - min1 * 60 - sec1) / 60;
                            int dif_sec = (min * 60 - min1 * 60 - sec1) % 60;

                            intent.putExtra("txt_total_time", String.format("%02d:", dif_min / 60)
                                    + dif_min % 60 + ":" + dif_sec);

                            // The same whole-number percentage as for the row, recomputed for the
                            // report.
                            float persantage = get_mark * 100 / total_mark;

                            intent.putExtra("txt_percentage", "" + persantage);
                            // save_result_id lets the report refer to the row; in practice it is
                            // "0".
                            intent.putExtra("save_result_id", "" + save_exam_id);

                            // Report grades here use 30 as the Fail line. Overlapping tests are
                            // settled by order, because a later putExtra with the same key
                            // replaces an earlier one: 40 ends as C, 60 as B, 80 as B, values
                            // above 80 and below 100 as A, and exactly 100 as A++.
                            if (persantage < 30) {
                                intent.putExtra("txt_grade", "Fail");
                            }
                            if (persantage >= 30 && persantage <= 40) {
                                intent.putExtra("txt_grade", "D");
                            }
                            if (persantage >= 40 && persantage <= 60) {
                                intent.putExtra("txt_grade", "C");
                            }
                            if (persantage >= 60 && persantage <= 80) {
                                intent.putExtra("txt_grade", "B");
                            }
                            if (persantage > 80 && persantage < 100) {
                                intent.putExtra("txt_grade", "A");
                            }
                            if (persantage == 100) {
                                intent.putExtra("txt_grade", "A++");
                            }
                            intent.putExtra("txt_std", "" + std);
                            intent.putExtra("txt_get_marks", "" + get_mark);

                            // The report opens first; then this screen finishes, and onDestroy
                            // stops the countdown and the stopwatch.
                            startActivity(intent);
                            finish();
                            alertDialog.dismiss();
                        }
                    });
                    txt_cancle.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                        }
                    });
                }
            }
        });

        /** Skip question (locks the answer in practice mode) */
        lnr_skip.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // In practice this control is Lock. In an exam it skips the shown question,
                // refusing when a choice is pending.
                if (st_grp.equalsIgnoreCase("Pratice")) {
                    // Every press in practice stops the stopwatch, whether or not a lock follows,
                    // and it is not resumed here.
                    handler.removeCallbacks(updateTimer);
                    txt_que_time.setTextColor(Color.parseColor("#ffffff"));

                    // A lock needs an untouched question and an option click made since the start
                    // or the last lock. A locked question is "attend" and is not locked again.
                    if (lst_handle_que.get(que_no).getQue_mark()
                            .equalsIgnoreCase("nothing") && pratice_opp_slt) {

                        // Locking counts the attempt, and a right choice its mark and the
                        // correct-answer count, once.
                        attempt_que++;
                        // Lock scores with the same trimmed comparison, ignoring case, as Next,
                        // using the selected answer stored by the option click.
                        String r_ans = lst_handle_que.get(que_no).getRight_ans()
                                .toString().trim();
                        String slt_ans = lst_handle_que.get(que_no)
                                .getSelect_ans().toString().trim();

                        String store_mark = "0";

                        array_lst_que.get(que_no).setUser_ans(slt_ans);
                        array_lst_que.get(que_no).setTime_take(
                                "" + txt_que_time.getText().toString());
                        array_lst_que.get(que_no).setUser_action("attend");

                        if (r_ans.equalsIgnoreCase(slt_ans)) {
                            get_mark += array_lst_que.get(que_no).getQue_mark();
                            store_mark = "" + array_lst_que.get(que_no).getQue_mark();
                            array_lst_que.get(que_no).setAns(true);
                            currect_ans++;

                            /** change db for selection */
                            que_db.update_que_attend(array_lst_que.get(que_no)
                                    .getQue_server_id(), "true", "", "true");
                        } else {
                            /** change db for selection */
                            que_db.update_que_attend(array_lst_que.get(que_no)
                                    .getQue_server_id(), "", "true", "true");
                        }

                        lst_handle_que.get(que_no).setTimeInMilliseconds(
                                timeInMilliseconds);
                        lst_handle_que.get(que_no).setTimeSwapBuff(
                                timeSwapBuff += timeInMilliseconds);

                        lst_handle_que.get(que_no).setMins(mins);
                        lst_handle_que.get(que_no).setStarttime(starttime);
                        lst_handle_que.get(que_no).setSecs(secs);

                        if (!st_grp.equalsIgnoreCase("Pratice")) {
                            Save_Result_Que_been save_que_m = new Save_Result_Que_been();
                            save_que_m.setSave_result_que_get_mark(store_mark);
                            save_que_m.setSave_result_que_take_time(""
                                    + txt_que_time.getText().toString());
                            save_que_m
                                    .setSave_result_que_user_action("attend");
                            save_que_m.setSave_result_que_user_ans(slt_ans);
                            save_exam_que_db.update_Save_Result_Que(save_que_m,
                                    save_exam_id, array_lst_que.get(que_no)
                                            .getQue_server_id());
                        }

                        txt_attem_que.setText("" + attempt_que);

                        // show the right answer, and the wrong choice if any
                        String right_ans;
                        // The right option is taken from the question itself and painted green.
                        right_ans = array_lst_que.get(que_no).getQue_ans();

                        if (right_ans.equalsIgnoreCase("A"))
                            btn_opp1.setBackgroundColor(Color
                                    .parseColor("#BF119B58"));
                        if (right_ans.equalsIgnoreCase("B"))
                            btn_opp2.setBackgroundColor(Color
                                    .parseColor("#BF119B58"));
                        if (right_ans.equalsIgnoreCase("C"))
                            btn_opp3.setBackgroundColor(Color
                                    .parseColor("#BF119B58"));
                        if (right_ans.equalsIgnoreCase("D"))
                            btn_opp4.setBackgroundColor(Color
                                    .parseColor("#BF119B58"));

                        // click_opp is compared with the question's answer. A different letter
                        // paints that option red and is stored as the selected answer; a match
                        // stores the right answer. The stored letter drives the colours when Next
                        // or Previous reopens the question.
                        if (!click_opp.equalsIgnoreCase(array_lst_que
                                .get(que_no).getQue_ans())) {

                            if (click_opp.equalsIgnoreCase("A")) {
                                btn_opp1.setBackgroundColor(Color
                                        .parseColor("#BFB22A00"));
                                lst_handle_que.get(que_no).setSelect_ans("A");
                            }

                            if (click_opp.equalsIgnoreCase("B")) {
                                btn_opp2.setBackgroundColor(Color
                                        .parseColor("#BFB22A00"));
                                lst_handle_que.get(que_no).setSelect_ans("B");
                            }

                            if (click_opp.equalsIgnoreCase("C")) {
                                btn_opp3.setBackgroundColor(Color
                                        .parseColor("#BFB22A00"));
                                lst_handle_que.get(que_no).setSelect_ans("C");
                            }

                            if (click_opp.equalsIgnoreCase("D")) {
                                btn_opp4.setBackgroundColor(Color
                                        .parseColor("#BFB22A00"));
                                lst_handle_que.get(que_no).setSelect_ans("D");
                            }
                        } else {
                            lst_handle_que.get(que_no).setSelect_ans(
                                    right_ans);
                        }

                        // Marking "attend" freezes the options and lets Next move on from this
                        // question.
                        lst_handle_que.get(que_no).setQue_mark("attend");

                        // Cleared so that a further Lock press needs a new option click.
                        pratice_opp_slt = false;
                    }

                } else if (opp_slt) {

                    // An exam with a pending choice cannot skip: the dialog says an option is
                    // selected, and Next must be used to submit it.
                    LayoutInflater li = LayoutInflater.from(Give_Exam.this);
                    View promptsView = li.inflate(R.layout.alert_msg, null);
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                            Give_Exam.this);
                    alertDialogBuilder.setView(promptsView);
                    final AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                    TextView txt_msg = (TextView) promptsView.findViewById(R.id.txt_msg);
                    TextView txt_ok = (TextView) promptsView.findViewById(R.id.txt_ok);

                    txt_msg.setText("One Option Selected");
                    txt_ok.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                        }
                    });
                } else {

                    // In an exam with no pending choice, an untouched or skipped question is
                    // skipped and the view moves on. An attended one is left as it is, and the
                    // press does nothing.
                    String handle_que = lst_handle_que.get(que_no)
                            .getQue_mark();

                    if (handle_que.equalsIgnoreCase("nothing")
                            || handle_que.equalsIgnoreCase("skip")) {

                        // Stops the stopwatch and banks its time, as Next does, before the
                        // question is left.
                        handler.removeCallbacks(updateTimer);
                        txt_que_time.setTextColor(Color.parseColor("#ffffff"));

                        lst_handle_que.get(que_no).setTimeSwapBuff(
                                timeSwapBuff += timeInMilliseconds);
                        lst_handle_que.get(que_no)
                                .setTimeInMilliseconds(timeInMilliseconds);
                        lst_handle_que.get(que_no).setQue_time(
                                "" + txt_que_time.getText().toString());

                        btn_opp1.setBackgroundColor(Color
                                .parseColor("#BF6E6E6E"));
                        btn_opp2.setBackgroundColor(Color
                                .parseColor("#BF6E6E6E"));
                        btn_opp3.setBackgroundColor(Color
                                .parseColor("#BF6E6E6E"));
                        btn_opp4.setBackgroundColor(Color
                                .parseColor("#BF6E6E6E"));

                        // An untouched question becomes skipped. The skip count rises, the
                        // question records an empty answer and "skip", and an exam row gets mark
                        // "0" and action "skip".
                        if (handle_que.equalsIgnoreCase("nothing")) {
                            lst_buttons.get(que_no).setBackgroundColor(
                                    Color.parseColor("#B22A00"));

                            skip_que++;
                            txt_skip_que.setText("" + skip_que);
                            lst_handle_que.get(que_no).setQue_mark("skip");
                            array_lst_que.get(que_no).setUser_ans("");
                            array_lst_que.get(que_no).setTime_take(
                                    "" + txt_que_time.getText().toString());
                            array_lst_que.get(que_no).setUser_action("skip");

                            lst_buttons.get(que_no).setBackgroundColor(
                                    Color.parseColor("#B22A00"));

                            lst_handle_que.get(que_no).setTimeSwapBuff(
                                    timeSwapBuff);
                            lst_handle_que.get(que_no).setTimeInMilliseconds(
                                    timeInMilliseconds);
                            lst_handle_que.get(que_no).setQue_time(
                                    "" + txt_que_time.getText().toString());

                            if (!st_grp.equalsIgnoreCase("Pratice")) {
                                Save_Result_Que_been save_que_m = new Save_Result_Que_been();
                                save_que_m.setSave_result_que_get_mark("0");
                                save_que_m.setSave_result_que_take_time(""
                                        + txt_que_time.getText().toString());
                                save_que_m
                                        .setSave_result_que_user_action("skip");
                                save_que_m.setSave_result_que_user_ans(" ");
                                save_exam_que_db.update_Save_Result_Que(
                                        save_que_m, save_exam_id,
                                        array_lst_que.get(que_no)
                                                .getQue_server_id());
                            }

                        }

                        // A question already skipped keeps its red button and time, and the skip
                        // count does not change.
                        if (handle_que.equalsIgnoreCase("skip")) {
                            lst_buttons.get(que_no).setBackgroundColor(
                                    Color.parseColor("#B22A00"));

                            lst_buttons.get(que_no).setBackgroundColor(
                                    Color.parseColor("#B22A00"));

                            lst_handle_que.get(que_no).setTimeSwapBuff(
                                    timeSwapBuff);
                            lst_handle_que.get(que_no).setTimeInMilliseconds(
                                    timeInMilliseconds);
                            lst_handle_que.get(que_no).setQue_time(
                                    "" + txt_que_time.getText().toString());
                        }

                        // From here the move matches Next: the same bound check, stopwatch resume,
                        // question load and orange highlight. Unlike Next, the options are not
                        // repainted from the opened question's stored choice.
                        if (que_no + 2 <= array_lst_que.size()) {

                            que_no++;
                            auto_scroll(que_no - 1);

                            // Same stopwatch rules as Next for the opened question's state.
                            if (lst_handle_que.get(que_no).getQue_mark()
                                    .equalsIgnoreCase("attend")) {
                                txt_que_time.setText(lst_handle_que.get(que_no)
                                        .getQue_time());
                            }

                            if (lst_handle_que.get(que_no).getQue_mark()
                                    .equalsIgnoreCase("skip")) {

                                timeSwapBuff = lst_handle_que.get(que_no)
                                        .getTimeSwapBuff();

                                timeInMilliseconds = lst_handle_que.get(que_no)
                                        .getTimeInMilliseconds();
                                starttime = SystemClock.uptimeMillis();
                                handler.postDelayed(updateTimer, 0);
                                txt_que_time.setTextColor(Color.parseColor("#EF4F5B"));
                            }

                            if (lst_handle_que.get(que_no).getQue_mark()
                                    .equalsIgnoreCase("nothing")) {

                                timeSwapBuff = lst_handle_que.get(que_no)
                                        .getTimeSwapBuff();
                                timeInMilliseconds = lst_handle_que.get(que_no)
                                        .getTimeInMilliseconds();
                                starttime = SystemClock.uptimeMillis();
                                handler.postDelayed(updateTimer, 0);
                            }

                            String linkCss = "<link rel='stylesheet' href="
                                    + "'mycss.css'" + " type='text/css'>";
                            w_view_que
                                    .loadDataWithBaseURL(
                                            "file:///android_asset/",
                                            "<html><head>"
                                                    + linkCss
                                                    + "</head><body>"
                                                    + array_lst_que.get(que_no)
                                                    .getQue_que()
                                                    .replace("/;base64",
                                                            "/png;base64")
                                                    + "</body></html>",
                                            "text/html", "UTF-8", null);

                            w_view_opp1.loadDataWithBaseURL(
                                    "file:///android_asset/",
                                    "<html><head>"
                                            + linkCss
                                            + "</head><body>"
                                            + array_lst_que.get(que_no).getQue_opt1()
                                            .replace("/;base64", "/png;base64")
                                            + "</body></html>", "text/html",
                                    "UTF-8", null);
                            w_view_opp2.loadDataWithBaseURL(
                                    "file:///android_asset/",
                                    "<html><head>"
                                            + linkCss
                                            + "</head><body>"
                                            + array_lst_que.get(que_no).getQue_opt2()
                                            .replace("/;base64", "/png;base64")
                                            + "</body></html>", "text/html",
                                    "UTF-8", null);
                            w_view_opp3.loadDataWithBaseURL(
                                    "file:///android_asset/",
                                    "<html><head>"
                                            + linkCss
                                            + "</head><body>"
                                            + array_lst_que.get(que_no).getQue_opt3()
                                            .replace("/;base64", "/png;base64")
                                            + "</body></html>", "text/html",
                                    "UTF-8", null);
                            w_view_opp4.loadDataWithBaseURL(
                                    "file:///android_asset/",
                                    "<html><head>"
                                            + linkCss
                                            + "</head><body>"
                                            + array_lst_que.get(que_no).getQue_opt4()
                                            .replace("/;base64", "/png;base64")
                                            + "</body></html>", "text/html",
                                    "UTF-8", null);

							/** highlight the current question button in orange */
                            lst_buttons.get(que_no).setBackgroundColor(
                                    Color.parseColor("#FF931E"));

                            if (lst_handle_que.get(que_no).getQue_mark()
                                    .equalsIgnoreCase("skip")
                                    || lst_handle_que.get(que_no).getQue_mark()
                                    .equalsIgnoreCase("nothing")) {
                                opp_slt = false;
                            }

                        } else {
                            // Skipping the last question opens the same finish dialog as Next,
                            // with the same saving, grades and report.
                            LayoutInflater li = LayoutInflater
                                    .from(Give_Exam.this);
                            View promptsView = li.inflate(R.layout.dailog_done, null);
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                                    Give_Exam.this);
                            alertDialogBuilder.setView(promptsView);
                            final AlertDialog alertDialog = alertDialogBuilder
                                    .create();
                            alertDialog.show();
                            alertDialog.setCancelable(false);
                            TextView txt_title = (TextView) promptsView.findViewById(R.id.txt_title);
                            TextView txt_ok = (TextView) promptsView.findViewById(R.id.txt_set);
                            TextView txt_cancle = (TextView) promptsView.findViewById(R.id.txt_cancle);
                            txt_title.setText("This is last Question Are Want To Finish Exam");
                            txt_ok.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Same row save as the Next finish dialog.
                                    if (!st_grp.equalsIgnoreCase("Pratice")) {
                                        Save_Exam_Result_been save_m = new Save_Exam_Result_been();
                                        save_m.setSave_result_attm_que(String
                                                .valueOf(attempt_que));

                                        Log.e("totalmark", "" + total_mark);
                                        Log.e("get_mark", "" + get_mark);

                                        // Same whole-number percentage as the Next finish dialog;
                                        // total_mark must be above 0.
                                        float persantage = get_mark * 100
                                                / total_mark;

                                        // Saved grade bands: under 20 Fail, 20 to 39 D, 40 to 59
                                        // C, 60 to 79 B, 80 to 100 A.
                                        if (persantage < 20) {
                                            save_m.setSave_result_grade("Fail");
                                        }
                                        if (persantage >= 20 && persantage < 40) {
                                            save_m.setSave_result_grade("D");
                                        }
                                        if (persantage >= 40 && persantage < 60) {
                                            save_m.setSave_result_grade("C");
                                        }
                                        if (persantage >= 60 && persantage < 80) {
                                            save_m.setSave_result_grade("B");
                                        }
                                        if (persantage >= 80 && persantage <= 100) {
                                            save_m.setSave_result_grade("A");
                                        }

                                        save_m.setSave_result_t_marks(String
                                                .valueOf(total_mark));
                                        save_m.setSave_result_marks(String
                                                .valueOf(get_mark));
                                        save_m.setSave_result_per(persantage
                                                + " %");
                                        save_m.setSave_result_right_ans(String
                                                .valueOf(currect_ans));
                                        save_m.setSave_result_skip_que(String
                                                .valueOf(array_lst_que.size()
                                                        - attempt_que));

                                        String total_time = txt_exam_mnt.getText().toString().trim();
                                        String lift_time = txt_time_left.getText().toString().trim();
                                        int min = Integer.parseInt(total_time);

                                        // Same HH:MM:SS parse of the remaining time as the Next
                                        // finish dialog.
                                        int min1 = Integer
                                                .parseInt(lift_time.substring(0, 2)) * 60
                                                + Integer.parseInt(lift_time.substring(3, 5));
                                        int sec1 = Integer
                                                .parseInt(lift_time.substring(6, 8));

                                        int dif_min = (min * 60 - min1 * 60 - sec1) / 60;
                                        int dif_sec = (min * 60 - min1 * 60 - sec1) % 60;

                                        save_m.setSave_result_time(String.format("%02d:", dif_min / 60)
                                                + dif_min % 60
                                                + ":"
                                                + dif_sec);
                                        Log.e("save_exam_id", "" + save_exam_id);

                                        save_exam_db.update_Save_Exam_Result(
                                                save_m, save_exam_id);
                                    }

                                    // Same report extras as the Next finish dialog.
                                    Intent intent = new Intent(Give_Exam.this,
                                            Give_Exam_Report.class);
                                    intent.putExtra("txt_subject", "" + sub_name);
                                    intent.putExtra(
                                            "txt_mark",
                                            ""
                                                    + txt_total_Mark.getText()
                                                    .toString().trim());
                                    intent.putExtra(
                                            "txt_total_que",
                                            ""
                                                    + txt_total_que.getText()
                                                    .toString().trim());
                                    intent.putExtra("txt_atm_que", ""
                                            + txt_attem_que.getText().toString());
                                    intent.putExtra("currect_ans", "" + currect_ans);
                                    intent.putExtra("start_time", "" + start_time);
                                    intent.putExtra(
                                            "txt_skip_que",
                                            ""
                                                    + (array_lst_que.size() - attempt_que));
                                    intent.putExtra(
                                            "txt_t_mark",
                                            ""
                                                    + txt_total_Mark.getText()
                                                    .toString().trim());
                                    // As with Next, call_status is the question source.
                                    intent.putExtra("call_status", pass);

                                    String total_time = ""
                                            + txt_exam_mnt.getText().toString().trim();
                                    String lift_time = ""
                                            + txt_time_left.getText().toString().trim();

                                    Gson gson = new Gson();
                                    String que_json = gson.toJson(array_lst_que);
                                    intent.putExtra("pass", que_json);

                                    Log.e("pass", que_json);
                                    Log.e("txt_total_que", ""
                                            + txt_total_que.getText().toString()
                                            .trim());
                                    Log.e("sub_name", sub_name);

                                    int min = Integer.parseInt(total_time);

                                    int min1 = Integer.parseInt(lift_time
                                            .substring(0, 2)) * 60 + Integer.parseInt(lift_time
                                            .substring(3, 5));
                                    int sec1 = Integer.parseInt(lift_time
                                            .substring(6, 8));

                                    int dif_min = (min * 60 - min1 * 60 - sec1) / 60;
                                    int dif_sec = (min * 60 - min1 * 60 - sec1) % 60;

                                    intent.putExtra("txt_total_time", String.format("%02d:", dif_min / 60)
                                            + dif_min % 60 + ":" + dif_sec);

                                    float persantage = get_mark * 100 / total_mark;

                                    intent.putExtra("txt_percentage", ""
                                            + persantage);
                                    intent.putExtra("save_result_id", ""
                                            + save_exam_id);

                                    // Same overlapping report grades as the Next finish dialog,
                                    // settled by the last matching putExtra.
                                    if (persantage < 30) {
                                        intent.putExtra("txt_grade", "Fail");
                                    }
                                    if (persantage >= 30 && persantage <= 40) {
                                        intent.putExtra("txt_grade", "D");
                                    }
                                    if (persantage >= 40 && persantage <= 60) {
                                        intent.putExtra("txt_grade", "C");
                                    }
                                    if (persantage >= 60 && persantage <= 80) {
                                        intent.putExtra("txt_grade", "B");
                                    }
                                    if (persantage > 80 && persantage < 100) {
                                        intent.putExtra("txt_grade", "A");
                                    }
                                    if (persantage == 100) {
                                        intent.putExtra("txt_grade", "A++");
                                    }

                                    intent.putExtra("txt_std", "" + std);
                                    intent.putExtra("txt_get_marks", ""
                                            + get_mark);

                                    startActivity(intent);
                                    finish();
                                    alertDialog.dismiss();
                                }
                            });
                            txt_cancle.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    alertDialog.dismiss();
                                }
                            });
                        }
                    }
                }
            }
        });

        /** Done: finish the exam */
        lnr_done.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Done asks for confirmation in a dialog that Back cannot dismiss.
                LayoutInflater li = LayoutInflater.from(Give_Exam.this);
                View promptsView = li.inflate(R.layout.dailog_done, null);
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                        Give_Exam.this);
                alertDialogBuilder.setView(promptsView);
                final AlertDialog alertDialog = alertDialogBuilder.create();
                // Cancel closes the dialog and the session continues with the stopwatch still
                // running, since Done does not stop it.
                alertDialog.setCancelable(false);
                TextView txt_title = (TextView) promptsView
                        .findViewById(R.id.txt_title);
                TextView txt_ok = (TextView) promptsView
                        .findViewById(R.id.txt_set);
                TextView txt_cancle = (TextView) promptsView
                        .findViewById(R.id.txt_cancle);
                txt_title.setText("Are You Sure to Finish Exam");
                // OK commits the pending choice, saves the exam row and opens the report.
                txt_ok.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A choice made on the shown question but not yet submitted is scored
                        // before the totals are read.
                        commit_choice();
                        // The row is saved as in the finish dialogs, with the 20-based grade
                        // bands.
                        if (!st_grp.equalsIgnoreCase("Pratice")) {
                            Save_Exam_Result_been save_m = new Save_Exam_Result_been();
                            save_m.setSave_result_attm_que(String
                                    .valueOf(attempt_que));

                            // Grade bands saved from Done, as on its report: under 20 Fail, 20 to
                            // 39 D, 40 to 59 C, 60 to 79 B, 80 to 100 A.
                            float persantage = get_mark * 100 / total_mark;

                            if (persantage < 20) {
                                save_m.setSave_result_grade("Fail");
                            }
                            if (persantage >= 20 && persantage < 40) {
                                save_m.setSave_result_grade("D");
                            }
                            if (persantage >= 40 && persantage < 60) {
                                save_m.setSave_result_grade("C");
                            }
                            if (persantage >= 60 && persantage < 80) {
                                save_m.setSave_result_grade("B");
                            }
                            if (persantage >= 80 && persantage <= 100) {
                                save_m.setSave_result_grade("A");
                            }

                            save_m.setSave_result_t_marks(String
                                    .valueOf(total_mark));
                            save_m.setSave_result_marks(String.valueOf(get_mark));
                            save_m.setSave_result_per(persantage + " %");
                            save_m.setSave_result_right_ans(String
                                    .valueOf(currect_ans));
                            save_m.setSave_result_skip_que(String
                                    .valueOf(array_lst_que.size() - attempt_que));

                            String total_time = txt_exam_mnt.getText().toString().trim();
                            String lift_time = txt_time_left.getText().toString().trim();
                            int min = Integer.parseInt(total_time);
                            int min1 = Integer.parseInt(lift_time.substring(0, 2)) * 60
                                    + Integer.parseInt(lift_time.substring(3, 5));
                            int sec1 = Integer.parseInt(lift_time.substring(6, 8));
                            int dif_min = (min * 60 - min1 * 60 - sec1) / 60;
                            int dif_sec = (min * 60 - min1 * 60 - sec1) % 60;

                            save_m.setSave_result_time(String.format("%02d:", dif_min / 60)
                                    + dif_min % 60 + ":"
                                    + dif_sec);
                            Log.e("save_exam_id", "" + save_exam_id);
                            // Fills the row inserted in onCreate.
                            save_exam_db.update_Save_Exam_Result(save_m,
                                    save_exam_id);
                        }
                        // This report intent carries the same extras as the last-question dialogs,
                        // but its grade uses the 20-based bands saved in the row.
                        Intent intent = new Intent(Give_Exam.this, Give_Exam_Report.class);
                        intent.putExtra("txt_subject", "" + sub_name);
                        intent.putExtra("txt_mark", ""
                                + txt_total_Mark.getText().toString().trim());
                        intent.putExtra("txt_total_que", ""
                                + txt_total_que.getText().toString().trim());
                        intent.putExtra("txt_atm_que", ""
                                + txt_attem_que.getText().toString());
                        intent.putExtra("currect_ans", "" + currect_ans);
                        // call_status is the question source; the JSON text goes as "pass" below.
                        intent.putExtra("call_status", pass);
                        intent.putExtra("start_time", "" + start_time);
                        intent.putExtra(
                                "txt_skip_que",
                                "" + (array_lst_que.size() - attempt_que));

                        intent.putExtra("txt_t_mark",
                                "" + txt_total_Mark.getText().toString().trim());

                        String total_time = ""
                                + txt_exam_mnt.getText().toString().trim();
                        String lift_time = ""
                                + txt_time_left.getText().toString().trim();

                        Gson gson = new Gson();
                        String que_json = gson.toJson(array_lst_que);
                        intent.putExtra("pass", que_json);

                        Log.e("pass", que_json);
                        Log.e("txt_total_que", ""
                                + txt_total_que.getText().toString().trim());
                        Log.e("sub_name", sub_name);

                        int min = Integer.parseInt(total_time);

                        int min1 = Integer.parseInt(lift_time.substring(0, 2)) * 60
                                + Integer.parseInt(lift_time.substring(3, 5));
                        int sec1 = Integer.parseInt(lift_time.substring(6, 8));

                        int dif_min = (min * 60 - min1 * 60 - sec1) / 60;
                        int dif_sec = (min * 60 - min1 * 60 - sec1) % 60;

                        intent.putExtra("txt_total_time", String.format("%02d:", dif_min / 60)
                                + dif_min % 60 + ":"
                                + dif_sec);

                        // Recomputed for the report with the same integer division.
                        float persantage = get_mark * 100 / total_mark;

                        intent.putExtra("txt_percentage", "" + persantage);
                        intent.putExtra("save_result_id", ""
                                + save_exam_id);

                        // Report grade bands from Done: under 20 Fail, 20 to 39 D, 40 to 59 C, 60
                        // to 79 B, 80 to 100 A.
                        if (persantage < 20) {
                            intent.putExtra("txt_grade", "Fail");
                        }
                        if (persantage >= 20 && persantage < 40) {
                            intent.putExtra("txt_grade", "D");
                        }
                        if (persantage >= 40 && persantage < 60) {
                            intent.putExtra("txt_grade", "C");
                        }
                        if (persantage >= 60 && persantage < 80) {
                            intent.putExtra("txt_grade", "B");
                        }
                        if (persantage >= 80 && persantage <= 100) {
                            intent.putExtra("txt_grade", "A");
                        }

                        intent.putExtra("txt_std", "" + std);
                        intent.putExtra("txt_get_marks", "" + get_mark);

                        // Opens the report and closes the session screen.
                        startActivity(intent);
                        finish();

                    }
                });
                txt_cancle.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
                // The dialog is shown only after both of its buttons are wired.
                alertDialog.show();
            }
        });
    }

    /**
     * Commits the choice made on the shown question, as Next and Previous do on leaving it, when
     * Done, the time-out or Back ends the exam first. Only exams set opp_slt.
     */
    public void commit_choice() {
        // Reads the shown question's state; Done, the time-out and Back call this before saving
        // totals.
        String handle_que = lst_handle_que.get(que_no).getQue_mark();
        // Nothing is pending without opp_slt, and an attended question was already scored, so
        // returning here keeps each question scored once.
        if (!opp_slt || handle_que.equalsIgnoreCase("attend")) {
            return;
        }
        // A skipped question leaves the skip count as it becomes attended.
        if (handle_que.equalsIgnoreCase("skip")) {
            skip_que--;
            txt_skip_que.setText("" + skip_que);
        }
        // Once attended here, a later Next or Previous does not score this question again.
        lst_handle_que.get(que_no).setQue_mark("attend");
        attempt_que++;
        // The same trimmed comparison, ignoring case, as Next and Previous decides whether the
        // answer is right.
        String r_ans = lst_handle_que.get(que_no).getRight_ans().toString().trim();
        String slt_ans = lst_handle_que.get(que_no).getSelect_ans().toString().trim();
        String store_mark = "0";

        array_lst_que.get(que_no).setUser_ans(slt_ans);
        // The time recorded is the live stopwatch text, since the stopwatch is not stopped here.
        array_lst_que.get(que_no).setTime_take("" + txt_que_time.getText().toString());
        array_lst_que.get(que_no).setUser_action("attend");

        // A right answer adds the question's mark and raises the correct count; Que_Database is
        // told right or wrong with the same flags as in the other handlers.
        if (r_ans.equalsIgnoreCase(slt_ans)) {
            get_mark += array_lst_que.get(que_no).getQue_mark();
            store_mark = "" + array_lst_que.get(que_no).getQue_mark();
            array_lst_que.get(que_no).setAns(true);
            currect_ans++;
            que_db.update_que_attend(array_lst_que.get(que_no).getQue_server_id(), "true", "", "true");
        } else {
            que_db.update_que_attend(array_lst_que.get(que_no).getQue_server_id(), "", "true", "true");
        }
        txt_attem_que.setText("" + attempt_que);

        // The row update needs no practice check: opp_slt is never set in practice, so only an
        // exam reaches this point.
        Save_Result_Que_been save_que_m = new Save_Result_Que_been();
        save_que_m.setSave_result_que_get_mark(store_mark);
        save_que_m.setSave_result_que_take_time("" + txt_que_time.getText().toString());
        save_que_m.setSave_result_que_user_action("attend");
        save_que_m.setSave_result_que_user_ans(slt_ans);
        save_exam_que_db.update_Save_Result_Que(save_que_m, save_exam_id,
                array_lst_que.get(que_no).getQue_server_id());
    }

    /** Auto scroll the question number bar */
    public void auto_scroll(final int possition) {
        // Posting to the scroll view runs the scroll after pending layout, when the button's
        // getLeft is known.
        activity_exam_start_scroollview.post(new Runnable() {
            @Override
            public void run() {
                // possition is an index into lst_buttons; callers pass que_no - 1 after making
                // sure que_no is at least 1.
                View v = lst_buttons.get(possition);
                int x = v.getLeft();
                int y = v.getTop();
                // scrollTo puts the button's left edge at the start of the view; a
                // HorizontalScrollView clamps the position to its content.
                activity_exam_start_scroollview.scrollTo(x, y);
            }
        });
    }

    /** Exam countdown timer */
    public class CounterClass extends CountDownTimer {

        /**
         * Counts down the session length given in milliseconds. It calls onTick every
         * countDownInterval ms and onFinish at the end, on the main thread where onCreate creates
         * it.
         */
        public CounterClass(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Any exception while building or showing the time-out dialog is caught and printed,
            // leaving the screen open without the dialog.
            try {
                LayoutInflater li = LayoutInflater.from(Give_Exam.this);
                View promptsView = li.inflate(R.layout.alert_msg, null);
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                        Give_Exam.this);
                alertDialogBuilder.setView(promptsView);
                final AlertDialog alertDialog = alertDialogBuilder.create();
                // Back cannot dismiss it, so OK is the way out; OK scores any pending choice,
                // saves the totals and opens the report.
                alertDialog.show();
                alertDialog.setCancelable(false);
                TextView txt_msg = (TextView) promptsView
                        .findViewById(R.id.txt_msg);
                TextView txt_ok = (TextView) promptsView.findViewById(R.id.txt_ok);
                txt_msg.setText("Uppp.....Sorry Time Close.....");
                txt_ok.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The pending choice is scored first, so the totals read below include it.
                        commit_choice();
                        if (!st_grp.equalsIgnoreCase("Pratice")) {
                            Save_Exam_Result_been save_m = new Save_Exam_Result_been();
                            save_m.setSave_result_attm_que(String
                                    .valueOf(attempt_que));

                            // Same whole-number percentage and saved grade bands as Done;
                            // total_mark must be above 0.
                            float persantage = get_mark * 100 / total_mark;

                            // Grade bands at time-out: under 20 Fail, 20 to 39 D, 40 to 59 C, 60
                            // to 79 B, 80 to 100 A.
                            if (persantage < 20) {
                                save_m.setSave_result_grade("Fail");
                            }
                            if (persantage >= 20 && persantage < 40) {
                                save_m.setSave_result_grade("D");
                            }
                            if (persantage >= 40 && persantage < 60) {
                                save_m.setSave_result_grade("C");
                            }
                            if (persantage >= 60 && persantage < 80) {
                                save_m.setSave_result_grade("B");
                            }
                            if (persantage >= 80 && persantage <= 100) {
                                save_m.setSave_result_grade("A");
                            }

                            save_m.setSave_result_t_marks(String
                                    .valueOf(total_mark));
                            save_m.setSave_result_marks(String.valueOf(get_mark));
                            save_m.setSave_result_per(persantage + " %");
                            save_m.setSave_result_right_ans(String
                                    .valueOf(currect_ans));
                            save_m.setSave_result_skip_que(String
                                    .valueOf(array_lst_que.size() - attempt_que));

                            // For example, with exam_mnt 10 and "00:00:00" left, 600 seconds give
                            // dif_min 10 and dif_sec 0, written as "00:10:0".
                            String total_time = txt_exam_mnt.getText().toString().trim();
                            String lift_time = txt_time_left.getText().toString().trim();
                            int min = Integer.parseInt(total_time);
                            int min1 = Integer.parseInt(lift_time.substring(0, 2)) * 60
                                    + Integer.parseInt(lift_time.substring(3, 5));
                            int sec1 = Integer.parseInt(lift_time.substring(6, 8));
                            int dif_min = (min * 60 - min1 * 60 - sec1) / 60;
                            int dif_sec = (min * 60 - min1 * 60 - sec1) % 60;

                            save_m.setSave_result_time(String.format("%02d:", dif_min / 60)
                                    + dif_min % 60 + ":"
                                    + dif_sec);
                            Log.e("save_exam_id", "" + save_exam_id);
                            save_exam_db.update_Save_Exam_Result(save_m,
                                    save_exam_id);
                        }

                        // The report intent is built as in Done, with the same 20-based grade
                        // bands.
                        Intent intent = new Intent(Give_Exam.this,
                                Give_Exam_Report.class);
                        intent.putExtra("txt_subject", "" + sub_name);
                        intent.putExtra("txt_mark", ""
                                + txt_total_Mark.getText().toString().trim());
                        intent.putExtra("txt_total_que", ""
                                + txt_total_que.getText().toString().trim());
                        intent.putExtra("txt_atm_que", ""
                                + txt_attem_que.getText().toString());
                        intent.putExtra("currect_ans", "" + currect_ans);
                        // call_status is the question source.
                        intent.putExtra("call_status", pass);
                        intent.putExtra("start_time", "" + start_time);
                        intent.putExtra("txt_skip_que",
                                "" + (array_lst_que.size() - attempt_que));
                        intent.putExtra("txt_t_mark",
                                "" + txt_total_Mark.getText().toString().trim());

                        String total_time = ""
                                + txt_exam_mnt.getText().toString().trim();
                        String lift_time = ""
                                + txt_time_left.getText().toString().trim();

                        Gson gson = new Gson();
                        String que_json = gson.toJson(array_lst_que);
                        intent.putExtra("pass", que_json);

                        Log.e("pass", que_json);
                        Log.e("txt_total_que", ""
                                + txt_total_que.getText().toString().trim());
                        Log.e("sub_name", sub_name);

                        int min = Integer.parseInt(total_time);

                        int min1 = Integer.parseInt(lift_time.substring(0, 2)) * 60
                                + Integer.parseInt(lift_time.substring(3, 5));
                        int sec1 = Integer.parseInt(lift_time.substring(6, 8));

                        int dif_min = (min * 60 - min1 * 60 - sec1) / 60;
                        int dif_sec = (min * 60 - min1 * 60 - sec1) % 60;

                        intent.putExtra("txt_total_time", String.format("%02d:", dif_min / 60)
                                + dif_min % 60 + ":"
                                + dif_sec);

                        float persantage = get_mark * 100 / total_mark;

                        intent.putExtra("txt_percentage", "" + persantage);
                        intent.putExtra("save_result_id", ""
                                + save_exam_id);

                        // Report grades here follow the bands saved in the row, not the 30-based
                        // bands of the last-question dialogs.
                        if (persantage < 20) {
                            intent.putExtra("txt_grade", "Fail");
                        }
                        if (persantage >= 20 && persantage < 40) {
                            intent.putExtra("txt_grade", "D");
                        }
                        if (persantage >= 40 && persantage < 60) {
                            intent.putExtra("txt_grade", "C");
                        }
                        if (persantage >= 60 && persantage < 80) {
                            intent.putExtra("txt_grade", "B");
                        }
                        if (persantage >= 80 && persantage <= 100) {
                            intent.putExtra("txt_grade", "A");
                        }

                        intent.putExtra("txt_std", "" + std);
                        intent.putExtra("txt_get_marks", "" + get_mark);

                        startActivity(intent);
                        finish();

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Formats the remaining time as HH:MM:SS: whole hours, then the minutes and seconds left
         * after removing the larger units. For example, 1 845 000 ms gives 0 hours, 30 minutes and
         * 45 seconds, shown as "00:30:45". The finish code parses this exact layout.
         */
        @SuppressLint("NewApi")
        @TargetApi(Build.VERSION_CODES.GINGERBREAD)
        @Override
        public void onTick(long millisUntilFinished) {
            String hms = String.format(
                    "%02d:%02d:%02d",
                    TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                            - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS
                            .toHours(millisUntilFinished)),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                            - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS
                            .toMinutes(millisUntilFinished)));
            txt_time_left.setText(hms);
        }
    }

    /** Per-question time counter */
    public Runnable updateTimer = new Runnable() {
        @Override
        public void run() {
            // Elapsed time since the last resume; starttime is set just before each post that
            // starts this runnable.
            timeInMilliseconds = SystemClock.uptimeMillis() - starttime;
            // Total for the question: banked time plus this stretch. For example, 61 000 ms banked
            // and 4 500 ms now give 65 500 ms.
            updatedtime = timeSwapBuff + timeInMilliseconds;
            // 65 500 ms becomes 65 seconds, split into 1 minute and 5 seconds and shown as "1:05";
            // minutes are neither padded nor capped.
            int secs = (int) (updatedtime / 1000);
            int mins = secs / 60;
            secs = secs % 60;
            txt_que_time.setText(mins + ":"
                    + String.format("%02d", secs));
            // The runnable posts itself again every 100 ms, so it keeps running until
            // removeCallbacks is called, and the main thread rests between runs. Every place that
            // restarts it removes it first, so only one copy runs at a time. Keep that order when
            // adding a new restart.
            handler.postDelayed(this, 100);
        }

    };

    /**
     * Runs only for the numbered question buttons. It paints the pressed button orange and shows
     * its 0-based tag in a toast. que_no, the shown question and the stopwatch stay unchanged, and
     * the colour stays until another handler repaints that button.
     */
    @Override
    public void onClick(View v) {
        String tag_value;
        // The tag was set as a String in onCreate, so the cast holds.
        tag_value = (String) v.getTag();
        v.setBackgroundColor(Color.parseColor("#FF931E"));
        Toast.makeText(this, "" + tag_value, Toast.LENGTH_SHORT).show();

    }

    /* When Click Back button */

    @Override
    public void onBackPressed() {
        // With questions loaded, Back asks for confirmation. OK scores a pending choice, saves the
        // exam totals and closes without opening the report. With no questions, the screen closes
        // at once.
        if (array_lst_que.size() > 0) {
            LayoutInflater li = LayoutInflater.from(Give_Exam.this);
            View promptsView = li.inflate(R.layout.dailog_done, null);
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                    Give_Exam.this);
            alertDialogBuilder.setView(promptsView);

            final AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
            alertDialog.setCancelable(false);
            TextView txt_title = (TextView) promptsView
                    .findViewById(R.id.txt_title);
            TextView txt_ok = (TextView) promptsView.findViewById(R.id.txt_set);
            TextView txt_cancle = (TextView) promptsView
                    .findViewById(R.id.txt_cancle);
            txt_title.setText("Are You Sure to Finish Exam");
            txt_ok.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The pending choice is scored before the totals are read, as in Done.
                    commit_choice();
                    // Practice saves nothing and just closes.
                    if (!st_grp.equalsIgnoreCase("Pratice")) {
                        Save_Exam_Result_been save_m = new Save_Exam_Result_been();
                        save_m.setSave_result_attm_que(String
                                .valueOf(attempt_que));

                        // Same percentage and saved grade bands as Done; total_mark must be above
                        // 0.
                        float persantage = get_mark * 100 / total_mark;

                        if (persantage < 20) {
                            save_m.setSave_result_grade("Fail");
                        }
                        if (persantage >= 20 && persantage < 40) {
                            save_m.setSave_result_grade("D");
                        }
                        if (persantage >= 40 && persantage < 60) {
                            save_m.setSave_result_grade("C");
                        }
                        if (persantage >= 60 && persantage < 80) {
                            save_m.setSave_result_grade("B");
                        }
                        if (persantage >= 80 && persantage <= 100) {
                            save_m.setSave_result_grade("A");
                        }

                        save_m.setSave_result_t_marks(String
                                .valueOf(total_mark));
                        save_m.setSave_result_marks(String.valueOf(get_mark));
                        save_m.setSave_result_per(persantage + " %");
                        save_m.setSave_result_right_ans(String
                                .valueOf(currect_ans));
                        save_m.setSave_result_skip_que(String
                                .valueOf(array_lst_que.size() - attempt_que));

                        String total_time = txt_exam_mnt.getText().toString().trim();
                        String lift_time = txt_time_left.getText().toString().trim();
                        int min = Integer.parseInt(total_time);
                        int min1 = Integer.parseInt(lift_time.substring(0, 2)) * 60
                                + Integer.parseInt(lift_time.substring(3, 5));
                        int sec1 = Integer.parseInt(lift_time.substring(6, 8));
                        int dif_min = (min * 60 - min1 * 60 - sec1) / 60;
                        int dif_sec = (min * 60 - min1 * 60 - sec1) % 60;

                        save_m.setSave_result_time(String.format("%02d:", dif_min / 60)
                                + dif_min % 60 + ":"
                                + dif_sec);
                        Log.e("save_exam_id", "" + save_exam_id);

                        // The row keeps these totals even though no report is opened.
                        save_exam_db.update_Save_Exam_Result(save_m,
                                save_exam_id);
                    }

                    // Closes straight away; Back opens no report.
                    finish();
                }
            });
            txt_cancle.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });
        } else {
            finish();
        }

    }

    /** The countdown and the question stopwatch end with the screen. */
    @Override
    protected void onDestroy() {
        // timer is assigned in onCreate before any return, so it exists here. Cancelling it stops
        // further ticks and the time-out dialog.
        timer.cancel();
        // Removes the posted stopwatch runnable so it stops rescheduling itself.
        handler.removeCallbacks(updateTimer);
        super.onDestroy();
    }
}
