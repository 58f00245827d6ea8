/*
 * Binds chapter rows showing the name and a percentage. In setData, each row's two click views are
 * tagged with the row's position. onClick passes that position and the view to performItemClick,
 * so a listener can tell which chapter and which view was tapped.
 */
package com.app.ui.main.parent.syllabus_progress.adapter;

import android.view.View;
import android.widget.TextView;

import com.R;
import com.app.appbase.AppBaseRecycleAdapter;
import com.app.model.ChapterModel;

import java.util.List;

/**
 * Chapter progress rows; the details and play views report their clicks with the row position.
 */
public class SyllabusProgressAdapter extends AppBaseRecycleAdapter {

    /**
     * Replaced as a whole by updateData, unlike adapters whose owners edit a shared list.
     */
    private List<ChapterModel> list;

    public SyllabusProgressAdapter(List<ChapterModel> list) {
        this.list = list;
    }

    @Override
    public BaseViewHolder getViewHolder() {
        return new ViewHolder(inflateLayout(R.layout.item_syllabus_progress));
    }

    @Override
    public int getDataCount() {
        return list == null ? 0 : list.size();
    }

    public ChapterModel getItem(int position) {
        return list.get(position);
    }

    public void updateData(List<ChapterModel> list) {
        // The new list is kept by reference, and the whole list is redrawn.
        this.list = list;
        notifyDataSetChanged();
    }

    class ViewHolder extends BaseViewHolder {

        private TextView tv_chapter_name, tv_progress;
        private View rl_details, rl_play_video;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_chapter_name = itemView.findViewById(R.id.tv_chapter_name);
            tv_progress = itemView.findViewById(R.id.tv_progress);
            rl_details = itemView.findViewById(R.id.rl_details);
            rl_play_video = itemView.findViewById(R.id.rl_play_video);
            rl_details.setOnClickListener(this);
            rl_play_video.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The tag is set at bind time, so a click reads the row's current position. Example:
            // binding row 3 tags both views with 3.
            performItemClick((int) v.getTag(), v);
        }

        @Override
        public void setData(int position) {
            rl_details.setTag(position);
            rl_play_video.setTag(position);
            ChapterModel model = list.get(position);
            tv_chapter_name.setText(model.getName());
            // Example: a percent of 45 shows as "45%".
            tv_progress.setText(model.getPercent() + "%");
        }
    }
}
