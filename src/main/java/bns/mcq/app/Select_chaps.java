/*
 * Lets the user pick chapter levels for one subject and then starts an exam over them. The exam
 * settings arrive in the launching Intent. Chapters for the subject come from Chap_Database, and
 * each chapter's levels come from Level_Database; these build an expandable list with one group
 * per chapter and one child per level. Checkbox listeners write the check state into the model and
 * redraw, and the adapter reads it back on every bind. On Done, the server ids of the checked
 * levels go with the exam settings to Give_Exam, and this screen closes.
 */
package bns.mcq.app;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import bns.mcq.been.Chap_been;
import bns.mcq.been.Level_been;
import bns.mcq.database.Chap_Database;
import bns.mcq.database.Level_Database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Select_chaps extends Activity 
{
	String sub_ser_id,std_ser_id;
	String std;
	String sub_name;
	int total_que,selection,pass;
	int exam_mnt;
	String exam_time;
	ExpandableListView lst_view_chap;
	List<String> listDataHeader;
	List<Boolean> listDataHeaderChecked;
	/**
	 * Maps chapter name to its levels; listDataHeader gives the group order, so group i's children
	 * are listDataChild.get(listDataHeader.get(i)).
	 */
	HashMap<String, List<Level_been>> listDataChild;
	List<Chap_been> chap_list=new ArrayList<Chap_been>();
	LinearLayout lnr_done,lnr_back;
	Chap_Database chap_db=new Chap_Database(Select_chaps.this);
	Level_Database level_db=new Level_Database(Select_chaps.this);
	String st_grp;
	/**
	 * Level server ids picked on Done, stored as both key and value so the map behaves as a set of
	 * ids.
	 */
	HashMap<Integer, Integer> chap_hashmap = new HashMap<Integer, Integer>();
	TextView txt_title,txt_title1;
	ActionBar actionBar;
	ImageView action_img;
	Typeface type_sruti;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_chap);
		actionBar = getActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        LayoutInflater inflator = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflator.inflate(R.layout.action_bar_view, null);
        txt_title  = ((TextView) v.findViewById(R.id.hd_txt));
        txt_title1  = ((TextView) v.findViewById(R.id.hd_txt2));
        action_img  = ((ImageView) v.findViewById(R.id.hd_img));
        Typeface tf_1 = Typeface.createFromAsset(getAssets(), "fonts/Snap ITC.ttf");
        Typeface tf_2 = Typeface.createFromAsset(getAssets(), "fonts/Broadway BT.ttf");
        txt_title.setTypeface(tf_1);
        txt_title1.setTypeface(tf_2);
        actionBar.setCustomView(v,new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		this.getActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#869FFB")));
		Intent intent = getIntent();
		sub_ser_id=intent.getStringExtra("sub_ser_id");
		std_ser_id=intent.getStringExtra("std_ser_id");
		Log.e("Chapter Wise", std_ser_id);
		Log.e("Select_chaps", "Select_chaps1 = "+intent.getStringExtra("std_ser_id"));
		exam_time = intent.getStringExtra("exam_time");
		exam_mnt = intent.getIntExtra("exam_mnt", 0);
		sub_name=intent.getStringExtra("sub_name");
		total_que=intent.getIntExtra("total_que", 0);
		selection=intent.getIntExtra("selection", 0);
		st_grp=intent.getStringExtra("st_grp");
		std=intent.getStringExtra("std");
		pass=intent.getIntExtra("pass", 0);
		// sub_ser_id arrives as a String extra and must parse as an int, or parseInt throws
		// NumberFormatException and the screen fails to open.
		chap_list=chap_db.get_chap_list(Select_chaps.this,Integer.parseInt(sub_ser_id),-1);
		lst_view_chap=(ExpandableListView)findViewById(R.id.lst_chap);
		lnr_done=(LinearLayout)findViewById(R.id.lnr_done);
		lnr_back=(LinearLayout)findViewById(R.id.lnr_back);
		lnr_done.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
					// collect the server ids of all checked levels
					for (int j = 0; j < listDataChild.size(); j++)
					{
						// Groups are walked by index up to the map's size, then looked up by name,
						// so the count follows the number of distinct chapter names.
						for (int k = 0; k < listDataChild.get(listDataHeader.get(j)).size(); k++)
						{
							if (listDataChild.get(listDataHeader.get(j)).get(k).isChecked()) 
							{
								// Putting the same id again only overwrites the same entry, so a
								// level is never listed twice.
								chap_hashmap.put(listDataChild.get(listDataHeader.get(j)).get(k).getLevel_server_id(), listDataChild.get(listDataHeader.get(j)).get(k).getLevel_server_id());
							}
						}
					}
						Intent intent1 = new Intent(Select_chaps.this,
								Give_Exam.class);
						intent1.putExtra("exam_time", exam_time);
						intent1.putExtra("exam_mnt", exam_mnt);
						intent1.putExtra("sub_name", sub_name);
						intent1.putExtra("total_que", total_que);
						intent1.putExtra("sub_ser_id", sub_ser_id);
						intent1.putExtra("std_ser_id", std_ser_id);
						intent1.putExtra("selection", selection);
						Log.e("Select_chaps", "std_ser_id = "+std_ser_id);
						intent1.putExtra("pass", pass);
						// The HashMap is Serializable, so it travels as an Intent extra; Give_Exam
						// reads the chosen level ids from it.
						intent1.putExtra("chap_hashmap", chap_hashmap);
						intent1.putExtra("st_grp", st_grp);
						intent1.putExtra("std", std);
						startActivity(intent1);
						// Finishing here drops this screen from the back stack, so leaving
						// Give_Exam does not come back to the chapter picker.
						finish();
				
			}
		});
		lnr_back.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				finish();
			}
		});
		// Must run after lst_view_chap is found, because it sets the adapter on that view.
		prepareListData();
		type_sruti=Typeface.createFromAsset(getAssets(),"fonts/Shruti.ttf");
	}
	private void prepareListData() {
		listDataHeader = new ArrayList<String>();
		listDataHeaderChecked = new ArrayList<Boolean>();
		listDataChild = new HashMap<String, List<Level_been>>();
		for (int i = 0; i < chap_list.size(); i++) {
			listDataHeader.add(chap_list.get(i).getChap_name());
			// Each chapter starts unchecked; this list stays index-aligned with listDataHeader,
			// one flag per group.
			listDataHeaderChecked.add(false);
			int chap_id = chap_list.get(i).getChap_server_id();
			List<Level_been> lst_level = new ArrayList<Level_been>();
			lst_level = level_db.get_level_list(Select_chaps.this, chap_id, -1);
			// Children are keyed by chapter name, so two chapters with the same name share one key
			// and the later level list replaces the earlier one.
			listDataChild.put(listDataHeader.get(i), lst_level);
		}
		lst_view_chap.setAdapter(new ExpandableListAdapter());
	}
	/**
	 * Check state is kept in the Level_been items and listDataHeaderChecked, never in the views. Rows
	 * are recycled, so every bind must restore the box from that state.
	 */
	public class ExpandableListAdapter extends BaseExpandableListAdapter {
		@Override
		public Object getChild(int groupPosition, int childPosititon) {
			return listDataChild.get(listDataHeader.get(groupPosition)).get(
					childPosititon);
		}
		@Override
		public long getChildId(int groupPosition, int childPosition) {
			// Child ids are just positions, which is consistent with hasStableIds returning false
			// below.
			return childPosition;
		}
		@Override
		public View getChildView(int groupPosition, int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent) {
			final String childText = listDataChild.get(
					listDataHeader.get(groupPosition)).get(childPosition)
					.getLevel_name();
			// The checked state is read from the Level_been item rather than from a recycled row,
			// which may still show another level's state.
			boolean ischeck = listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition).isChecked();
			if (convertView == null) {
				LayoutInflater infalInflater = (LayoutInflater) Select_chaps.this
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = infalInflater.inflate(R.layout.list_item, null);
			}
			TextView txtListChild = (TextView) convertView
					.findViewById(R.id.lblListItem);
			final CheckBox check = (CheckBox) convertView
					.findViewById(R.id.check_sub);
			// tag holds "group,child" so the listener finds its item
			check.setTag(groupPosition + "," + childPosition);
			txtListChild.setTypeface(type_sruti);
			txtListChild.setText(childText);
			if (ischeck) {
				check.setChecked(true);
			} else {
				check.setChecked(false);
			}
			// A fresh listener replaces the old one on each bind. It reads the positions from the
			// tag at click time, e.g. tag "2,5" gives group 2, child 5.
			check.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String tag = (String) v.getTag();
					String str_split[] = tag.split(",");
					int grp_po = Integer.parseInt(str_split[0]);
					int cld_po = Integer.parseInt(str_split[1]);
					// By the time onClick runs the CheckBox has already toggled, so isChecked() is
					// the new state to store.
					if (check.isChecked()) {
						Toast.makeText(Select_chaps.this, "ischecked",
								Toast.LENGTH_SHORT).show();
						listDataChild.get(listDataHeader.get(grp_po))
								.get(cld_po).setChecked(true);
						// The redraw rebinds the visible rows from the stored state, so recycled
						// rows never show a stale tick.
						ExpandableListAdapter.this.notifyDataSetChanged();
					} else {
						Toast.makeText(Select_chaps.this, "isunchecked",
								Toast.LENGTH_SHORT).show();
						listDataChild.get(listDataHeader.get(grp_po))
								.get(cld_po).setChecked(false);
						ExpandableListAdapter.this.notifyDataSetChanged();
					}
				}
			});
			return convertView;
		}
		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}
		@Override
		public int getChildrenCount(int groupPosition) {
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
			if (convertView == null) {
				LayoutInflater infalInflater = (LayoutInflater) Select_chaps.this
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = infalInflater
						.inflate(R.layout.list_group2, null);
			}
			TextView lblListHeader = (TextView) convertView
					.findViewById(R.id.lblListHeader);
			lblListHeader.setTypeface(type_sruti,Typeface.BOLD);
			lblListHeader.setText(headerTitle);
			final CheckBox check_main = (CheckBox) convertView
					.findViewById(R.id.check_main);
			// A non-focusable checkbox leaves focus and clicks on the group row itself, so the row
			// still expands and collapses.
			check_main.setFocusable(false);
			if (listDataHeaderChecked.get(groupPosition)) {
				check_main.setChecked(true);
			} else {
				check_main.setChecked(false);
			}
			// the group checkbox checks or unchecks all its levels
			check_main.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (check_main.isChecked()) {
						int size = listDataChild.get(
								listDataHeader.get(groupPosition)).size();
						for (int i = 0; i < size; i++) {
							listDataChild.get(listDataHeader.get(groupPosition))
									.get(i).setChecked(true);
						}
						// The group flag is stored so the next bind of this header restores the
						// tick; it is only changed by this group checkbox.
						listDataHeaderChecked.set(groupPosition, true);
					} else {
						int size = listDataChild.get(
								listDataHeader.get(groupPosition)).size();
						for (int i = 0; i < size; i++) {
							listDataChild.get(listDataHeader.get(groupPosition))
									.get(i).setChecked(false);
						}
						listDataHeaderChecked.set(groupPosition, false);
					}
					// Redraws the group's children so they show the new ticks if the group is
					// expanded.
					ExpandableListAdapter.this.notifyDataSetChanged();
				}
			});
			return convertView;
		}
		@Override
		public boolean hasStableIds() {
			return false;
		}
		public class viewholder {
			TextView lblListHeader;
			CheckBox check_main;
		}
	}
	@Override
	public void onBackPressed() 
	{
		super.onBackPressed();
		finish();
	}
}
