/*
 * Binds a list of TopicModel entries to rows that reuse the item_chapter layout and its view ids,
 * showing each topic's name. Taps on the edit and delete icons are passed on through
 * performItemClick with the row's index and the tapped view. The list is kept by reference, and
 * updateData replaces it and redraws all rows.
 */
package com.app.ui.main.teacher.create_chapter_topic.topic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.R;
import com.app.appbase.AppBaseRecycleAdapter;
import com.app.model.teacher.TopicModel;

import java.util.List;

public class TopicAdapter extends AppBaseRecycleAdapter {
    private List<TopicModel> list;

    public TopicAdapter(List<TopicModel> list) {
        this.list = list;
    }

    @Override
    public BaseViewHolder getViewHolder() {
        return new ViewHolder(inflateLayout(R.layout.item_chapter));
    }

    @Override
    public int getDataCount() {
        // A null list gives zero rows, so the adapter is usable before data is loaded.
        return list == null ? 0 : list.size();
    }

    public TopicModel getItem(int position) {
        // No bounds or null check; the position must be valid for a non-null list.
        return list.get(position);
    }

    public List<TopicModel> getList() {
        return list;
    }

    public void updateData(List<TopicModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    class ViewHolder extends BaseViewHolder {
        private TextView tv_chapter_name;
        private ImageView iv_edit, iv_delete;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_chapter_name = itemView.findViewById(R.id.tv_chapter_name);
            iv_edit = itemView.findViewById(R.id.iv_edit);
            iv_delete = itemView.findViewById(R.id.iv_delete);
        }

        @Override
        public void setData(int index) {
            // Tags and listeners are set before the null checks, so the icons report their index
            // even when no name is bound.
            iv_edit.setTag(index);
            iv_edit.setOnClickListener(this);
            iv_delete.setTag(index);
            iv_delete.setOnClickListener(this);
            if (list == null)
                return;
            TopicModel model = list.get(index);
            // A null entry returns without touching the text view, so the row keeps whatever text
            // it last held.
            if (model == null)
                return;
            tv_chapter_name.setText(model.getName());
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                default:
                    // Only a default case exists, so every click is forwarded with the Integer
                    // index set in setData.
                    performItemClick((int) view.getTag(), view);
                    break;
            }
        }
    }
}
