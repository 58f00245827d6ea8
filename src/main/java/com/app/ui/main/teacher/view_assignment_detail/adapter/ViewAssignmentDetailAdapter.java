/*
 * Shows a vertical list of diary entries, each row with its date, submission status, subject,
 * homework text and a nested list of that entry's attachments. Each bind takes the DiaryModel at
 * the row's position and builds a fresh ViewAssignmentDetailChildAdapter over its attachment
 * names. Pending entries show their status in red, and other entries reuse the subject's text
 * colour. Clicks are forwarded with the row position read from the clicked view's tag.
 */
package com.app.ui.main.teacher.view_assignment_detail.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.R;
import com.app.appbase.AppBaseRecycleAdapter;
import com.app.model.DiaryModel;

import java.util.List;

public class ViewAssignmentDetailAdapter extends AppBaseRecycleAdapter {
    private List<DiaryModel> list;
    public ViewAssignmentDetailAdapter(List<DiaryModel> list) {
        this.list = list;
    }

    @Override
    public BaseViewHolder getViewHolder() {
         return new ViewHolder(inflateLayout(R.layout.item_diary));
    }

    /**
     * Reports zero rows while the list is null, so the adapter can be created and attached before
     * any data exists.
     */
    @Override
    public int getDataCount() {
        if (list == null)
            return 0;
        return list.size();
    }

    class ViewHolder extends BaseViewHolder {
        private ViewAssignmentDetailChildAdapter adapter;
        TextView tv_date, tv_submit_status, tv_subject_name, tv_home_work;
        LinearLayout ll_submit_status;
        RecyclerView recycler_view;
        ViewHolder(View v) {
            super(v);
            tv_date = v.findViewById(R.id.tv_date);
            ll_submit_status = v.findViewById(R.id.ll_submit_status);
            tv_submit_status = v.findViewById(R.id.tv_submit_status);
            tv_subject_name = v.findViewById(R.id.tv_subject_name);
            tv_home_work = v.findViewById(R.id.tv_home_work);
            recycler_view = v.findViewById(R.id.recycler_view);
        }

        @Override
        public void onClick(View v) {
            // Expects the clicked view's tag to be an Integer row position, like the one setData
            // stores on recycler_view; a missing or non-Integer tag would fail the cast or
            // unboxing.
            performItemClick((Integer) v.getTag(), v);
        }

        @Override
        public void setData(int position) {
            if (list == null)
                return;
            DiaryModel model = list.get(position);
            if (model == null)
                return;

            // A new layout manager and child adapter are built on every bind, so a recycled row
            // never keeps the attachments of the entry it showed before.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            recycler_view.setLayoutManager(linearLayoutManager);
            adapter = new ViewAssignmentDetailChildAdapter(model.getAttachments());
            recycler_view.setAdapter(adapter);
            // Stores the position on the nested list so click handling can recover which entry it
            // belongs to.
            recycler_view.setTag(position);

            tv_date.setText(model.getDate());
            tv_submit_status.setText(model.getStatus());
            tv_subject_name.setText(model.getSubject());
            // The homework text is parsed as HTML, so markup such as <b> renders as styled text
            // rather than showing as literal tags.
            tv_home_work.setText(HtmlCompat.fromHtml(model.getHwtext(), HtmlCompat.FROM_HTML_MODE_LEGACY));

            // Both branches set the colour because rows are recycled; with only the red branch, a
            // row that once showed a pending entry would stay red for a later non-pending one.
            if (model.isPending())
                tv_submit_status.setTextColor(getContext().getResources().getColor(R.color.color_red));
            else
                tv_submit_status.setTextColor(tv_subject_name.getCurrentTextColor());
        }

    }

    /**
     * Precondition: the list is non-null and position lies in 0..size-1, otherwise list.get
     * throws.
     */
    public DiaryModel getItem(int position) {
        return list.get(position);
    }
}
