/*
 * Binds activity rows from a list held by reference, so changes made by the owner appear after a
 * notify. Each row sets its title, date and description from the item at its position, and rows do
 * nothing when tapped.
 */
package com.app.ui.main.parent.dashboard.fragment.activity.adapter;

import android.view.View;
import android.widget.TextView;

import com.R;
import com.app.appbase.AppBaseRecycleAdapter;
import com.app.model.ActivityModel;

import java.util.List;

/**
 * Activity rows: title, date and description.
 */
public class ActivityAdapter extends AppBaseRecycleAdapter {

    /**
     * Held by reference, not copied; getDataCount treats a null list as empty.
     */
    private final List<ActivityModel> list;

    public ActivityAdapter(List<ActivityModel> list) {
        this.list = list;
    }

    @Override
    public BaseViewHolder getViewHolder() {
        return new ViewHolder(inflateLayout(R.layout.item_activity));
    }

    @Override
    public int getDataCount() {
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends BaseViewHolder {

        private TextView tv_title, tv_date, tv_description;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_description = itemView.findViewById(R.id.tv_description);
        }

        @Override
        public void onClick(View v) {
        }

        @Override
        public void setData(int position) {
            ActivityModel model = list.get(position);
            tv_title.setText(model.getTitle());
            tv_date.setText(model.getDate());
            tv_description.setText(model.getDescription());
        }
    }
}
