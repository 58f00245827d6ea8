/*
 * Lists the attachment names of one diary entry as rows labelled "Attachment 1", "Attachment 2"
 * and so on, each with an icon showing whether the file already exists. The existence check goes
 * through the hosting TeacherBaseActivity, so this adapter only works inside such an activity.
 * Tapping a row's download area reports its position through performItemClick, and updateData
 * swaps the list and redraws.
 */
package com.app.ui.main.teacher.view_assignment_detail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.R;
import com.app.appbase.AppBaseRecycleAdapter;
import com.app.ui.main.teacher.TeacherBaseActivity;

import java.util.List;

public class ViewAssignmentDetailChildAdapter extends AppBaseRecycleAdapter {
    private List<String> list;
    public ViewAssignmentDetailChildAdapter(List<String> list) {
        this.list = list;
    }

    @Override
    public BaseViewHolder getViewHolder() {
         return new ViewHolder(inflateLayout(R.layout.item_attachment));
    }

    @Override
    public int getDataCount() {
        if (list == null)
            return 0;

        return list.size();
    }

    /**
     * Replaces the whole list and redraws every row, so each row's existence check and icon are
     * recomputed.
     */
    public void updateData(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    class ViewHolder extends BaseViewHolder {
        private LinearLayout ll_download;
        private TextView tv_file_name;
        private ImageView iv_download;

        ViewHolder(View v) {
            super(v);

            ll_download = v.findViewById(R.id.ll_download);
            tv_file_name = v.findViewById(R.id.tv_file_name);
            iv_download = v.findViewById(R.id.iv_download);
        }

        @Override
        public void onClick(View v) {
            performItemClick((Integer) v.getTag(), v);
        }

        @Override
        public void setData(int position) {
            // Tag and listener are set before the null checks, so even a row whose name is null
            // still reports its position on click.
            ll_download.setTag(position);
            ll_download.setOnClickListener(this);

            if (list == null)
                return;

            String fileName = list.get(position);
            if (fileName == null)
                return;

            // Numbering is one-based from the position: position 0 shows "Attachment 1" and
            // position 2 shows "Attachment 3". The file name itself is never displayed.
            tv_file_name.setText("Attachment " + (position + 1));
            // The cast requires the context to be a TeacherBaseActivity; any other host throws
            // ClassCastException here.
            boolean isExits = ((TeacherBaseActivity) getContext()).isFileExists(fileName);
            // The visibility icon marks a file that already exists, and the download icon marks
            // one that does not.
            if (isExits)
                iv_download.setImageDrawable(getContext().getDrawable(R.drawable.ic_visibility_black_24dp));
            else
                iv_download.setImageDrawable(getContext().getDrawable(R.drawable.download));
        }
    }

    /**
     * Precondition: the list is non-null and position is a valid index, otherwise list.get throws.
     */
    public String getItem(int position) {
        return list.get(position);
    }
}
