/*
 * Binds a list of FacultyModel entries to item_faculty rows for the teacher chat list.
 * getViewHolder creates one ViewHolder per row, the base adapter sizes the list from getDataCount,
 * and setData fills the row for a position. The chat and call icons carry their row position as a
 * tag. Clicks on them go through onClick to performItemClick, which also gets the tapped icon so
 * the listener can tell the two apart.
 */
package com.app.ui.main.parent.chat.teacher_list.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.R;
import com.app.appbase.AppBaseActivity;
import com.app.appbase.AppBaseRecycleAdapter;
import com.app.model.FacultyModel;

import java.util.List;

public class ChatListAdapter extends AppBaseRecycleAdapter {
	/**
	 * Held by reference as passed to the constructor; a null list is allowed and counts as zero
	 * rows.
	 */
	List<FacultyModel> list = null;

	public ChatListAdapter(List<FacultyModel> list) {
		this.list = list;
	}

	@Override
	public BaseViewHolder getViewHolder() {
		return new ViewHolder(inflateLayout(R.layout.item_faculty));
	}

	@Override
	public int getDataCount() {
		return (list == null) ? 0 : list.size();
	}

	public FacultyModel getItem(int position) {
		return list.get(position);
	}

	class ViewHolder extends BaseViewHolder {
		private ProgressBar pb_image;
		private ImageView iv_teacher_image;
		private TextView tv_subject_name;
		private ImageView iv_chat;
		private TextView tv_chat_count;
		private ImageView iv_call;
		private TextView tv_teacher_name;
		private TextView tv_teacher_mobile_no;

		public ViewHolder(View view) {
			super(view);
			pb_image = view.findViewById(R.id.pb_image);
			iv_teacher_image = view.findViewById(R.id.iv_teacher_image);
			tv_subject_name = view.findViewById(R.id.tv_subject_name);
			iv_chat = view.findViewById(R.id.iv_chat);
			tv_chat_count = view.findViewById(R.id.tv_chat_count);
			iv_call = view.findViewById(R.id.iv_call);
			tv_teacher_name = view.findViewById(R.id.tv_teacher_name);
			tv_teacher_mobile_no = view.findViewById(R.id.tv_teacher_mobile_no);
		}

		public void setData(int position) {
			// Tags and listeners are set before the null checks so the icons stay clickable on
			// every bound row, even when no model is found for it.
			iv_chat.setTag(position);
			iv_chat.setOnClickListener(this);

			iv_call.setTag(position);
			iv_call.setOnClickListener(this);
			
			if (list == null) {
				return;
			}
			FacultyModel model = list.get(position);
			if (model == null) {
				return;
			}
			tv_subject_name.setText(model.getSubject());
			tv_teacher_name.setText(model.getName());
			String mobileNo = model.getContactNo();
			tv_teacher_mobile_no.setText(mobileNo);
			// Both branches set visibility because rows are reused; without the GONE branch, a row
			// that once had a number would keep its call icon.
			if(isValidString(mobileNo)){
				updateViewVisibitity(iv_call, View.VISIBLE);
 			}else{
 				updateViewVisibitity(iv_call, View.GONE);
 			}
			int count = model.getNewNotificationCount();
			tv_chat_count.setText(String.valueOf(count));
			// A count of 3 shows the badge reading 3; a count of zero or below hides it.
			if(count > 0){
				updateViewVisibitity(tv_chat_count, View.VISIBLE);				
			}else{
				updateViewVisibitity(tv_chat_count, View.GONE);		
 			}
			String image = model.getPhoto();
			// With no path loadImage shows the placeholder, not the photo the row last showed. The
			// cast assumes the adapter sits in an AppBaseActivity.
 			((AppBaseActivity) getContext()).loadImage(getContext(), iv_teacher_image, pb_image,image,R.drawable.no_image, 50);
			
		}

		@Override
		public void onClick(View v) {
 			// The tag is the Integer stored in setData, so this is the position the row was last
 			// bound to.
 			int position = (Integer)v.getTag();
			performItemClick(position, v);
		}
	}

}
