/*
 * Shows, for one subject, a row per chapter giving how much of the chapter's question bank has
 * been attended, as a percentage, a bar scaled to it and the two counts. onCreate sets up the same
 * custom action bar as the accuracy screen, reads the subject id and name from the launching
 * intent, loads the chapters from Chap_Database, and for each chapter asks Que_Database for the
 * attended count and the chapter's total question count. Rows are built once in onCreate and do
 * not refresh while the screen stays open.
 */
package bns.mcq.app;

import android.app.ActionBar;
import android.app.Activity;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import bns.mcq.been.Chap_been;
import bns.mcq.database.Chap_Database;
import bns.mcq.database.Que_Database;

import java.util.ArrayList;
import java.util.List;

public class Chapter_Wise_Que_Use extends Activity {
    ActionBar actionBar;
    ImageView action_img;
    LinearLayout lst_sub_wise;
    TextView txt_title, txt_title1, txt_sub_name, txt_error;
    Typeface type_sruti;
    int std_ser_id, sub_ser_id;
    String sub_name;
    List<Chap_been> chap_lst = new ArrayList<Chap_been>();
    Chap_Database db_chap = new Chap_Database(this);
    Que_Database db_que = new Que_Database(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subject_wise);
        actionBar = getActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.action_bar_view, null);
        txt_title = (TextView) view.findViewById(R.id.hd_txt);
        txt_title1 = (TextView) view.findViewById(R.id.hd_txt2);
        action_img = (ImageView) view.findViewById(R.id.hd_img);
        Typeface tf_1 = Typeface.createFromAsset(getAssets(),"fonts/Snap ITC.ttf");
        Typeface tf_2 = Typeface.createFromAsset(getAssets(),"fonts/Broadway BT.ttf");

        txt_title.setTypeface(tf_1);
        txt_title1.setTypeface(tf_2);
        actionBar.setCustomView(view, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#869FFB")));
        type_sruti = Typeface.createFromAsset(getAssets(),"fonts/Shruti.ttf");

        Intent intent = getIntent();
        // Both ids default to 0 when the extra is missing.
        std_ser_id = intent.getIntExtra("std_ser_id", 0);
        sub_ser_id = intent.getIntExtra("sub_ser_id", 0);
        // A missing name is null and is shown as the text "null" after concatenation.
        sub_name = intent.getStringExtra("sub_name");


        lst_sub_wise = (LinearLayout) findViewById(R.id.lnr_sub_wise);
        txt_sub_name = (TextView) findViewById(R.id.txt_sub_name);
        txt_sub_name.setTypeface(type_sruti);
        txt_sub_name.setText("" + sub_name);

        // Chapters for the subject id from the intent; an empty list shows no rows.
        chap_lst = db_chap.get_chap_list(Chapter_Wise_Que_Use.this, sub_ser_id, -1);

        for (int i = 0; i < chap_lst.size(); i++) {
            // Each row is inflated without a parent and appended to lnr_sub_wise, keeping the
            // database order.
            LinearLayout secondlayoout = (LinearLayout) getLayoutInflater().inflate(R.layout.sub_wise_itemview, null);
            TextView txt_sub_sub_name = (TextView) secondlayoout.findViewById(R.id.txt_sub_name);
            View per_view = secondlayoout.findViewById(R.id.per_view);
            TextView txt_percentage = (TextView) secondlayoout.findViewById(R.id.txt_percentage);
            TextView txt_details = (TextView) secondlayoout.findViewById(R.id.txt_details);

            int chap_s_id = chap_lst.get(i).getChap_server_id();
            int total_que=0, use_que = 0;
            float per=0;
            try {
                // The attended count, from the same query the accuracy screen uses, here treated
                // as used questions.
                use_que = db_que .get_que_status_by_chap_attend_cnt(chap_s_id);
                // If this call throws, use_que keeps its value, total_que stays 0 and the
                // percentage stays 0.
                total_que = db_que.get_chapwise_total_que(chap_s_id);
                // a chapter without questions stays at 0
                if (total_que != 0) {
                    // The cast to float comes before the division: 15 used of 60 gives 1500 / 60 =
                    // 25.0.
                    per = (float) (use_que * 100) / total_que;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.e("percentage", per + "");

            ViewGroup.LayoutParams lp = per_view.getLayoutParams();
            // 6.5 pixels per percent, truncated: 25% gives 162.5, drawn as 162 pixels.
            lp.width = (int) (per * 6.5);
            per_view.setLayoutParams(lp);

                txt_sub_sub_name.setTypeface(type_sruti);
                txt_sub_sub_name.setText("Chap:  " + chap_lst.get(i).getChap_name());
                // Two decimals in the default locale, so 25.0 is shown as "25.00 %".
                String per_text = String.format("%.02f", per);
                txt_percentage.setText("" + per_text + " %");
                String str = "Total Qustion = " + total_que + "\n" + "Used Question = " + use_que;
                txt_details.setText("" + str);
            lst_sub_wise.addView(secondlayoout);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }
}
