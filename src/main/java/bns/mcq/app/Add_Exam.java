/*
 * Lets a student build or edit an exam by choosing a subject and, for each chapter's levels, how
 * many questions to draw. onCreate fills the form from the stored student. When the intent's
 * "pass" extra is "update", it also fills the form from the exam passed in. Picking a subject (add
 * mode only) loads its chapters, and prepareListData turns them into header and child lists for
 * the expandable list. Per-level counts are edited in a dialog whose text watcher writes each
 * change into the level object and into the shared selected_que total. The done button validates
 * the form, then inserts, updates or deletes per-level rows through Set_Exam_Database and returns
 * to Saved_Exam.
 */
package bns.mcq.app;

import android.app.ActionBar;
import android.app.ActionBar.LayoutParams;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import bns.mcq.been.Chap_been;
import bns.mcq.been.Level_been;
import bns.mcq.been.Student_been;
import bns.mcq.been.Sub_been;
import bns.mcq.database.Chap_Database;
import bns.mcq.database.Level_Database;
import bns.mcq.database.Que_Database;
import bns.mcq.database.Set_Exam_Database;
import bns.mcq.database.Student_Database;
import bns.mcq.database.Sub_Database;
import bns.mcq.gcm.AlertDialogManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Add_Exam extends Activity {
	EditText edt_exam_name, edt_sub, edt_total, edt_std, edt_stud_name,
			edt_que_cnt;
	LinearLayout lnr_done, lnr_back;
	ExpandableListView lst_chap;
	TextView txt_error, txt_title, txt_title1;
	String sub_name, action;
	ActionBar actionBar;
	ImageView action_img;
	int sub_id;

	/**
	 * Chapters of the current subject; prepareListData reads this to build the headers and child
	 * lists.
	 */
	List<Chap_been> lst_chap_been = new ArrayList<Chap_been>();
	Typeface type_sruti;
	Student_been stud_details = new Student_been();
	AlertDialogManager alert = new AlertDialogManager();
	Student_Database stud_db = new Student_Database(this);
	Sub_Database sub_db = new Sub_Database(this);
	Chap_Database chap_db = new Chap_Database(this);
	Level_Database level_db = new Level_Database(this);
	Que_Database que_db = new Que_Database(this);
	Set_Exam_Database set_exm_db = new Set_Exam_Database(this);
	List<Sub_been> sub_list = new ArrayList<Sub_been>();
	/**
	 * selected_que is the running total of questions over all levels and must reach 10 before
	 * saving. exm_id stays -1 until update mode reads it from the intent. cnt_plus is the working
	 * count used by the dialog's plus and minus buttons.
	 */
	int selected_que = 0, current_pos_cnt = 0, exm_id = -1, cnt_plus = 0;
	/**
	 * Built only by prepareListData, so both stay null until a subject's chapters are loaded.
	 */
	HashMap<String, List<Level_been>> listDataChild;
	List<String> listDataHeader;
	/**
	 * Each count field inflated by getChildView is added here; recycled rows add nothing.
	 */
	List<EditText> edit_text = new ArrayList<EditText>();
	HashMap<Integer, Integer> get_h = new HashMap<Integer, Integer>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_exam);
		// Custom action bar view
		actionBar = getActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);

		LayoutInflater actionBarInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View actionbarview = actionBarInflater.inflate(R.layout.action_bar_view,
				null);

		txt_title = (TextView) actionbarview.findViewById(R.id.hd_txt);
		txt_title1 = (TextView) actionbarview.findViewById(R.id.hd_txt2);

		action_img = (ImageView) actionbarview.findViewById(R.id.hd_img);
		Typeface tf_1 = Typeface.createFromAsset(getAssets(),
				"fonts/Snap ITC.ttf");
		Typeface tf_2 = Typeface.createFromAsset(getAssets(),
				"fonts/Broadway BT.ttf");
		txt_title.setTypeface(tf_1);
		txt_title1.setTypeface(tf_2);

		type_sruti = Typeface.createFromAsset(getAssets(), "fonts/Shruti.ttf");

		actionBar.setCustomView(actionbarview, new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		ColorDrawable colorDrawable = new ColorDrawable(
				Color.parseColor("#869FFB"));
		getActionBar().setBackgroundDrawable(colorDrawable);

		edt_sub = (EditText) findViewById(R.id.edt_sub);
		edt_stud_name = (EditText) findViewById(R.id.edt_stud_name);
		edt_std = (EditText) findViewById(R.id.edt_std);
		edt_exam_name = (EditText) findViewById(R.id.edt_exam_name);
		edt_total = (EditText) findViewById(R.id.edt_total);
		txt_error = (TextView) findViewById(R.id.txt_error);
		lnr_back = (LinearLayout) findViewById(R.id.lnr_back);
		lnr_done = (LinearLayout) findViewById(R.id.lnr_done);
		lst_chap = (ExpandableListView) findViewById(R.id.lst_chap);

		// The student is looked up by the stored server id, and subjects are then fetched by that
		// student's std server id.
		stud_details = stud_db.get_student_details(stud_db.student_server_id());
		sub_list = sub_db.get_sub_list(stud_details.getStud_std_server_id());
		edt_stud_name.setText(stud_details.getStud_name());
		edt_std.setText(stud_details.getStud_std());

		Intent i = getIntent();
		action = i.getStringExtra("pass");
		Log.e("action", action);
		// The intent must carry "pass". Only "update" preloads an exam here, while the done
		// handler treats every value other than "add" as an update.
		if (action.equalsIgnoreCase("update")) {
			exm_id = i.getIntExtra("exm_id", 0);
			// get hashmap data
			get_h = set_exm_db.get_chap_selected_que(exm_id);

			edt_exam_name.setText(i.getStringExtra("exm_name"));
			// The exam name is fixed in update mode; the update path saves only the question
			// total, never the name.
			edt_exam_name.setFocusable(false);
			selected_que = i.getIntExtra("total_que", 0);
			// Update mode shows the total with a label, while later count edits write the bare
			// number into this field.
			edt_total.setText("Total Que : " + selected_que);
			sub_id = i.getIntExtra("sub_id", 0);
			sub_name = i.getStringExtra("sub_name");
			edt_sub.setTypeface(type_sruti);
			edt_sub.setText(sub_name);
			// Chapters are loaded with the exam id so that the level lists can carry this exam's
			// saved counts.
			lst_chap_been = chap_db.get_chap_list(Add_Exam.this, sub_id,
					exm_id);
			Log.e("lst chap cnt", "" + lst_chap_been.size());
			prepareListData();
		}

		edt_sub.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The subject can only be chosen when adding; for an existing exam this click does
				// nothing.
				if (!(action.equalsIgnoreCase("update"))) {
					final Dialog dialog = new Dialog(Add_Exam.this);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					LayoutInflater factory = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					View view = factory.inflate(R.layout.dailog_sub, null);
					ListView lv = (ListView) view.findViewById(R.id.custom_list);
					lv.setAdapter(new CustomListAdapterDialog());
					lv.setOnItemClickListener(new OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent, View itemView,
								int position, long id) {
							edt_sub.setTypeface(type_sruti);
							edt_sub.setText(sub_list.get(position).getSub_name());
							edt_sub.setError(null);
							sub_name = sub_list.get(position).getSub_name();
							// The subject is read from sub_list by row position, because the
							// dialog adapter's getItem returns only the position.
							sub_id = sub_list.get(position).getSub_server_id();
							// The new subject's levels start at 0, so the running total does too.
							selected_que = 0;
							edt_total.setText("" + selected_que);

							// In add mode exm_id is still -1 here, so the chapters are fetched
							// without any saved exam.
							lst_chap_been = chap_db.get_chap_list(
									Add_Exam.this, sub_list.get(position)
											.getSub_server_id(), exm_id);
							Log.e("lst chap cnt", "" + lst_chap_been.size());
							prepareListData();
							dialog.dismiss();
						}
					});
					dialog.setContentView(view);
					dialog.show();
				}
			}
		});
		lnr_done.setOnClickListener(new OnClickListener() {

			// All three checks run without stopping early, so every missing field shows its error
			// at once. For example, an empty name together with 8 selected questions flags both
			// the name and txt_error.
			private boolean valication() {
				boolean value = true;
				if (edt_exam_name.getText().toString().trim().length() == 0) {
					value = false;
					edt_exam_name.setError("Enter Exaam Name");
				}
				if (edt_sub.getText().toString().trim().length() == 0) {
					edt_sub.setError("Select Subject");
					edt_sub.setHint(Html
							.fromHtml("<font color='#FF0000'>Select Subject</font> "));
					value = false;
				}
				if (selected_que < 10) {
					txt_error.setVisibility(View.VISIBLE);
					value = false;
				}
				return value;
			}

			@Override
			public void onClick(View v) {
				if (valication()) {
					if (action.equalsIgnoreCase("add")) {
						// This local exm_id shadows the field and holds the new exam row id
						// returned by set_exam.
						int exm_id = (int) set_exm_db.set_exam(edt_exam_name
								.getText().toString().trim(), selected_que,
								All_Data.getDate(), sub_id, sub_name);
						// Headers are walked by index to reach each chapter's levels. Only levels
						// with a positive count get a row, so a level left at 0 is never stored.
						for (int j = 0; j < listDataChild.size(); j++) {
							for (int k = 0; k < listDataChild.get(
									listDataHeader.get(j)).size(); k++) {

								int slt_ques = listDataChild
										.get(listDataHeader.get(j)).get(k)
										.getSlected_que_cnt();
								if (slt_ques > 0) {
									set_exm_db.add_Exam_Chap_data(exm_id,
											listDataChild
													.get(listDataHeader.get(j))
													.get(k)
													.getLevel_server_id(),
											slt_ques);
								}
							}
						}
					} else {
						// Check chap id according to exam id
						for (int j = 0; j < listDataChild.size(); j++) {
							for (int k = 0; k < listDataChild.get(
									listDataHeader.get(j)).size(); k++) {

								int slt_quess = listDataChild
										.get(listDataHeader.get(j)).get(k)
										.getSlected_que_cnt();
								Log.e("slt_que", "" + slt_quess);
								// A result of 0 is handled as "no row yet" for this exam and
								// level. The cases are: no row and count above 0 inserts; no row
								// and count 0 does nothing; an existing row with count above 0
								// updates it; an existing row with count 0 deletes it.
								int chk_flg = set_exm_db
										.get_exam_chap_id(
												exm_id,
												listDataChild
														.get(listDataHeader
																.get(j)).get(k)
														.getLevel_server_id());
								if (chk_flg == 0) {
									if (slt_quess > 0) {
										Log.e("add rtrn",
												""
														+ set_exm_db
																.add_Exam_Chap_data(
																		exm_id,
																		listDataChild
																				.get(listDataHeader
																						.get(j))
																				.get(k)
																				.getLevel_server_id(),
																		slt_quess));
									}
								} else {
									if (slt_quess > 0) {
										Log.e("update rtrn",
												""
														+ set_exm_db
																.update_add_exm_chap_data(
																		exm_id,
																		listDataChild
																				.get(listDataHeader
																						.get(j))
																				.get(k)
																				.getLevel_server_id(),
																		slt_quess));

									} else {
										Log.e("delete rtrn",
												""
														+ set_exm_db
																.delete_add_exm_chap_data(
																		exm_id,
																		listDataChild
																				.get(listDataHeader
																						.get(j))
																				.get(k)
																				.getLevel_server_id()));
									}
								}
							}
						}
						// The exam's stored total is replaced by the running total built up by the
						// count dialogs.
						set_exm_db.update_set_exam(exm_id, selected_que);
					}

					// Both modes end here. finish() drops this screen so Back from Saved_Exam does
					// not return to the form.
					Intent intent = new Intent(Add_Exam.this, Saved_Exam.class);
					startActivity(intent);
					finish();
				}
			}
		});

		lnr_back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Add_Exam.this, Saved_Exam.class);
				startActivity(intent);
				finish();
			}
		});
	}

	/**
	 * Headers are chapter names, and each one keys its list of levels in listDataChild. Both are
	 * rebuilt from lst_chap_been together, and a new adapter is set so the list shows the fresh
	 * data.
	 */
	private void prepareListData() {
		listDataHeader = new ArrayList<String>();
		listDataChild = new HashMap<String, List<Level_been>>();
		for (int i = 0; i < lst_chap_been.size(); i++) {
			listDataHeader.add(lst_chap_been.get(i).getChap_name());
			int chap_id = lst_chap_been.get(i).getChap_server_id();
			List<Level_been> lst_level = new ArrayList<Level_been>();
			// exm_id is passed along (-1 when adding), so the level list can carry the counts
			// already saved for the exam being edited.
			lst_level = level_db.get_level_list(Add_Exam.this, chap_id,exm_id);
			// Chapter names are the map keys, so two chapters with the same name share one entry:
			// the later chapter's levels replace the earlier's, and both headers show them.
			listDataChild.put(listDataHeader.get(i), lst_level);
		}
		lst_chap.setAdapter(new ExpandableListAdapter());
	}

	/**
	 * Groups are chapter names from listDataHeader, and children are the Level_been objects stored
	 * under each name in listDataChild.
	 */
	public class ExpandableListAdapter extends BaseExpandableListAdapter {
		public class viewholder {
			TextView lblListHeader;
			CheckBox check_main;
		}

		@Override
		public Object getChild(int groupPosition, int childPosititon) {
			return listDataChild.get(listDataHeader.get(groupPosition)).get(
					childPosititon);
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			// Ids are plain positions, which is why hasStableIds returns false.
			return childPosition;
		}

		@Override
		public View getChildView(final int groupPosition,
				final int childPosition, boolean isLastChild, View convertView,
				ViewGroup parent) {
			ViewHolder holder;
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// New rows are inflated and their views cached in the tag; recycled rows reuse the
			// holder and are simply refilled below.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.chap_lst, null);
				holder.txt_chap_name = (TextView) convertView
						.findViewById(R.id.txt_chap_name);
				holder.txt_total_chap_que = (TextView) convertView
						.findViewById(R.id.txt_total_chap_que);
				holder.edt_chap_que_cnt = (EditText) convertView
						.findViewById(R.id.edt_chap_que_cnt);
				edit_text.add(holder.edt_chap_que_cnt);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.txt_chap_name.setTypeface(type_sruti);
			holder.txt_chap_name.setText(listDataChild.get(
					listDataHeader.get(groupPosition)).get(childPosition)
					.getLevel_name());
			// The row always shows the level object's current count, so notifyDataSetChanged after
			// a dialog edit refreshes it.
			holder.edt_chap_que_cnt.setText(""
					+ listDataChild.get(listDataHeader.get(groupPosition))
							.get(childPosition).getSlected_que_cnt());
			holder.txt_total_chap_que.setText(""
					+ listDataChild.get(listDataHeader.get(groupPosition))
							.get(childPosition).getTotal_que_in_level());

			// This is set on every bind rather than only on inflate. A recycled row's listener
			// therefore captures the group and child positions it now shows, because
			// setOnClickListener replaces the previous one.
			holder.edt_chap_que_cnt.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View clicked) {
					final Dialog dialog = new Dialog(Add_Exam.this);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					LayoutInflater factory = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					View view = factory.inflate(R.layout.actionbar_add_que,
							null);
					TextView txt_title = (TextView) view
							.findViewById(R.id.txt_title);
					TextView txt_total_chap_que = (TextView) view
							.findViewById(R.id.txt_total_chap_que);
					// edt_que_cnt is an activity field, so the watcher and buttons below act on
					// whichever count dialog was opened last.
					edt_que_cnt = (EditText) view
							.findViewById(R.id.edt_que_cnt);
					Button btn_minus = (Button) view
							.findViewById(R.id.btn_minus);
					Button btn_plus = (Button) view.findViewById(R.id.btn_plus);
					TextView txt_cancle = (TextView) view
							.findViewById(R.id.txt_cancle);
					TextView txt_done = (TextView) view
							.findViewById(R.id.txt_set);

					txt_total_chap_que.setText(""
							+ listDataChild.get(listDataHeader.get(groupPosition))
									.get(childPosition).getTotal_que_in_level());
					edt_que_cnt.setText(""
							+ listDataChild.get(listDataHeader.get(groupPosition))
									.get(childPosition).getSlected_que_cnt());
					cnt_plus = listDataChild.get(listDataHeader.get(groupPosition))
							.get(childPosition).getSlected_que_cnt();

					// The watcher is the only place that changes a level's count and the running
					// total; the plus and minus buttons just set text and rely on it.
					edt_que_cnt.addTextChangedListener(new TextWatcher() {
						int before_que = 0;

						@Override
						public void onTextChanged(CharSequence s, int start,
								int before, int count) {
							// onTextChanged runs before afterTextChanged, so before_que holds the
							// level's count from before this edit, while the model still has the
							// old value.
							before_que = listDataChild
									.get(listDataHeader.get(groupPosition))
									.get(childPosition).getSlected_que_cnt();
						}

						@Override
						public void beforeTextChanged(CharSequence s,
								int start, int count, int after) {

						}

						@Override
						public void afterTextChanged(Editable s) {
							try {

								// Empty or non-numeric text makes parseInt throw; the catch below
								// then leaves the level, the total and the list untouched.
								if (Integer.parseInt(edt_que_cnt.getText()
										.toString().trim()) > listDataChild
										.get(listDataHeader.get(groupPosition))
										.get(childPosition)
										.getTotal_que_in_level()) {

									Toast.makeText(
											Add_Exam.this,
											"You can not Select Question More then "
													+ listDataChild
															.get(listDataHeader
																	.get(groupPosition))
															.get(childPosition)
															.getTotal_que_in_level(),
											Toast.LENGTH_LONG).show();
									// Setting "0" fires this watcher again: before_que is still
									// the old count, so the nested pass zeroes the level and takes
									// the old count off the total. For example, a level of total 5
									// at count 3 that is typed to 37 ends at 0, with selected_que
									// reduced by 3.
									edt_que_cnt.setText("0");
								} else {
									listDataChild
											.get(listDataHeader
													.get(groupPosition))
											.get(childPosition)
											.setSlected_que_cnt(
													Integer.parseInt(edt_que_cnt
															.getText()
															.toString().trim()));
									int que = Integer.parseInt(edt_que_cnt
											.getText().toString().trim());
									// Both branches add que minus before_que to the total. For
									// example, a count going from 2 to 4 adds 2, and going from 4
									// to 1 removes 3.
									if (before_que > que) {
										int que_less = before_que - que;
										selected_que -= que_less;
										edt_total.setText("" + selected_que);
									} else {
										int que_less = que - before_que;
										selected_que += que_less;
										edt_total.setText("" + selected_que);
									}

								}
								notifyDataSetChanged();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
					btn_minus.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							cnt_plus = listDataChild
									.get(listDataHeader.get(groupPosition))
									.get(childPosition).getSlected_que_cnt();

							// At 0 nothing happens, so the count cannot go negative through this
							// button.
							if (cnt_plus > 0) {
								cnt_plus = cnt_plus - 1;
								edt_que_cnt.setText("" + cnt_plus);
								notifyDataSetChanged();
							}
						}
					});
					btn_plus.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							cnt_plus = listDataChild
									.get(listDataHeader.get(groupPosition))
									.get(childPosition).getSlected_que_cnt();
							// The limit is checked against the level's count, which the text keeps
							// in step (empty text leaves it as it was). At exactly the level's total,
							// further increments are refused.
							if (cnt_plus == listDataChild
									.get(listDataHeader.get(groupPosition))
									.get(childPosition)
									.getTotal_que_in_level()) {
								Toast.makeText(
										Add_Exam.this,
										"You can not Select Question More then "
												+ listDataChild
														.get(listDataHeader
																.get(groupPosition))
														.get(childPosition)
														.getTotal_que_in_level(),
										Toast.LENGTH_LONG).show();
							} else {
								cnt_plus = cnt_plus + 1;
								edt_que_cnt.setText("" + cnt_plus);
								notifyDataSetChanged();
							}
						}
					});
					txt_cancle.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							// Cancel does not roll anything back: each edit was already written to
							// the level and the total by the watcher. Done behaves the same way.
							dialog.cancel();
						}
					});
					txt_done.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							dialog.dismiss();
						}
					});

					dialog.setContentView(view);
					dialog.show();
				}
			});
			return convertView;
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			// Children are looked up by the header name, so this relies on the map holding an
			// entry for every header.
			return listDataChild.get(listDataHeader.get(groupPosition)).size();
		}

		@Override
		public Object getGroup(int groupPosition) {
			return listDataHeader.get(groupPosition);
		}

		@Override
		public int getGroupCount() {
			return listDataHeader.size();
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public View getGroupView(final int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			String headerTitle = (String) getGroup(groupPosition);
			viewholder view;
			// A fresh holder is made on every call and never stored as a tag; the header view is
			// looked up again each time.
			view = new viewholder();
			if (convertView == null) {
				LayoutInflater infalInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = infalInflater.inflate(R.layout.list_group, null);
			}
			view.lblListHeader = (TextView) convertView
					.findViewById(R.id.lblListHeader);
			view.lblListHeader.setTypeface(type_sruti, Typeface.BOLD);
			view.lblListHeader.setText(headerTitle);
			return convertView;
		}

		@Override
		public boolean hasStableIds() {
			return false;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}
	}

	/**
	 * Shared by the child rows and the subject dialog rows, with each adapter filling only the
	 * fields it uses.
	 */
	public class ViewHolder {
		TextView txt_sub_name, txt_chap_name, txt_total_chap_que;
		EditText edt_chap_que_cnt;
		Button btn_minus, btn_plus;
	}

	/**
	 * Lists sub_list in the subject picker dialog; rows show only the subject name in the Shruti
	 * font.
	 */
	public class CustomListAdapterDialog extends BaseAdapter {

		@Override
		public int getCount() {
			return sub_list.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position rather than the subject; callers index sub_list themselves.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.dailog_sub_lst_row,
						null);
				holder.txt_sub_name = (TextView) convertView
						.findViewById(R.id.txt_sub_name);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.txt_sub_name.setTypeface(type_sruti);
			holder.txt_sub_name.setText(sub_list.get(position).getSub_name());
			return convertView;
		}

	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed() finishes this activity, then Saved_Exam is started the same way as
		// from the back button.
		super.onBackPressed();
		Intent intent = new Intent(Add_Exam.this, Saved_Exam.class);
		startActivity(intent);
		finish();
	}
}
