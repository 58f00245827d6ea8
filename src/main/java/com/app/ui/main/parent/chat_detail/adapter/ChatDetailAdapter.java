/*
 * Shows ChatModel entries as item_chat rows and reports taps on a row's rl_chat container through
 * the base adapter's item-click path. The list is held as given: a null list yields zero rows from
 * getDataCount, while getItem reads the list directly.
 */
package com.app.ui.main.parent.chat_detail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.R;
import com.app.appbase.AppBaseRecycleAdapter;
import com.app.model.ChatModel;

import java.util.List;

public class ChatDetailAdapter extends AppBaseRecycleAdapter {
	List<ChatModel> list = null;

	/**
	 * The list passed in is kept, not copied.
	 */
	public ChatDetailAdapter(List<ChatModel> list) {
		this.list = list;
	}

	@Override
	public BaseViewHolder getViewHolder() {
		return new ViewHolder(inflateLayout(R.layout.item_chat));
	}

	@Override
	public int getDataCount() {
		return (list == null) ? 0 : list.size();
	}

	public ChatModel getItem(int position) {
		return list.get(position);
	}

	class ViewHolder extends BaseViewHolder {
		private RelativeLayout rl_chat;
		private ImageView iv_image;
		private TextView tv_user_name;
		private TextView tv_message;
		private TextView tv_time;
		private ImageView iv_count;

		public ViewHolder(View view) {
			super(view);
			rl_chat = view.findViewById(R.id.rl_chat);
			iv_image = view.findViewById(R.id.iv_image);
			tv_user_name = view.findViewById(R.id.tv_user_name);
			tv_message = view.findViewById(R.id.tv_message);
			tv_time = view.findViewById(R.id.tv_time);
			iv_count = view.findViewById(R.id.iv_count);
		}

		public void setData(int position) {
			// The position is stored as a tag on the container so that onClick, which every row
			// shares, can read back which row was tapped and pass it with the view to
			// performItemClick.
			rl_chat.setTag(position);
			rl_chat.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			int position = (Integer) v.getTag();
			performItemClick(position, v);
 		}

	}

}
