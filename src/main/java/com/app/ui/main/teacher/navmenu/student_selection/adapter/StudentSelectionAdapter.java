/*
 * Binds a list of students to rows that show serial number, roll number and name, plus a check
 * icon whose activated state follows each student's selected flag. The list is held by reference,
 * so changes the owner makes to it appear on the next notifyDataSetChanged, and update swaps in
 * another list and redraws. A row tap reads the row position from the view's tag and passes it to
 * performItemClick of the base adapter.
 */
package com.app.ui.main.teacher.navmenu.student_selection.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.R;
import com.app.appbase.AppBaseRecycleAdapter;
import com.app.model.teacher.StudentListModel;
import com.base.BaseRecycleAdapter;

import java.util.List;

public class StudentSelectionAdapter extends AppBaseRecycleAdapter {
    private List<StudentListModel> list;

    public StudentSelectionAdapter(List<StudentListModel> list) {
        this.list = list;
    }

    @Override
    public BaseRecycleAdapter.BaseViewHolder getViewHolder() {
        return new ViewHolder(inflateLayout(R.layout.item_student_selection));
    }

    @Override
    public int getDataCount() {
        // A null list counts as zero rows, so the adapter shows nothing instead of failing.
        return list == null ? 0 : list.size();
    }

    public StudentListModel getItem(int position) {
        // The position must lie between 0 and getDataCount() - 1; any other value makes List.get
        // throw.
        return list.get(position);
    }

    public List<StudentListModel> getList() {
        return list;
    }

    /**
     * Swaps the whole reference, so later changes to the old list are no longer shown.
     */
    public void update(List<StudentListModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    class ViewHolder extends BaseRecycleAdapter.BaseViewHolder {

        private ImageView iv_checked;
        private LinearLayout ll_header;
        private TextView tv_sr_no, tv_roll_no, tv_student_name;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_checked = itemView.findViewById(R.id.iv_checked);
            ll_header = itemView.findViewById(R.id.ll_header);
            tv_sr_no = itemView.findViewById(R.id.tv_sr_no);
            tv_roll_no = itemView.findViewById(R.id.tv_roll_no);
            tv_student_name = itemView.findViewById(R.id.tv_student_name);
        }

        @Override
        public void setData(int position) {
            // Returns early if the list is null, leaving the row's views as they were.
            if (list == null)
                return;

            StudentListModel model = list.get(position);
            // A null entry also returns early and leaves the row's views unchanged.
            if (model == null)
                return;

            tv_sr_no.setText(model.getSRNo());
            tv_roll_no.setText(model.getRollno());
            tv_student_name.setText(model.getName());

            // Both branches set the state, so a recycled row never keeps the previous student's
            // check mark.
            if (model.isSelected()) {
                iv_checked.setActivated(true);
            } else {
                iv_checked.setActivated(false);
            }
        }

        @Override
        public void onClick(View v) {
            // The tag must be an Integer row position; with a missing tag the unboxing throws.
            int position = (Integer) v.getTag();
            performItemClick(position, v);
        }
    }
}
