/*
 * Binds a list of CreateChapterModel entries to rows inflated from item_chapter and shows each
 * entry's name. Taps on a row's edit and delete icons are passed on through performItemClick with
 * that row's index and the tapped view. The adapter keeps the caller's list by reference, and
 * updateData swaps in a new list and redraws every row.
 */
package com.app.ui.main.teacher.create_chapter_topic.chapter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.R;
import com.app.appbase.AppBaseRecycleAdapter;
import com.app.model.CreateChapterModel;

import java.util.List;

public class ChapterAdapter extends AppBaseRecycleAdapter {
    private List<CreateChapterModel> list;

    public ChapterAdapter(List<CreateChapterModel> list) {
        this.list = list;
    }

    @Override
    public BaseViewHolder getViewHolder() {
        return new ViewHolder(inflateLayout(R.layout.item_chapter));
    }

    @Override
    public int getDataCount() {
        // A null list counts as zero rows, so the adapter can be built before any data arrives.
        return list == null ? 0 : list.size();
    }

    public CreateChapterModel getItem(int position) {
        // There is no bounds or null check, so callers must pass a position below getDataCount on
        // a non-null list.
        return list.get(position);
    }

    public List<CreateChapterModel> getList() {
        return list;
    }

    public void updateData(List<CreateChapterModel> list) {
        this.list = list;
        // The whole list is replaced instead of diffed, so every visible row binds again.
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
            // The tags are set before the null checks, so a tap still reports its index even when
            // the row shows no model. Both icons share this holder as their listener, and onClick
            // reads the index back from the tag.
            iv_edit.setTag(index);
            iv_edit.setOnClickListener(this);
            iv_delete.setTag(index);
            iv_delete.setOnClickListener(this);
            if (list == null)
                return;
            CreateChapterModel model = list.get(index);
            // A null entry clears the name, so a recycled row does not keep the text of the row it
            // last showed.
            if (model == null) {
                tv_chapter_name.setText("");
                return;
            }
            tv_chapter_name.setText(model.getName());
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                default:
                    // The switch has only a default case, so every click goes through. The cast
                    // works because setData stored an Integer tag.
                    performItemClick((int) view.getTag(), view);
                    break;
            }
        }
    }
}
