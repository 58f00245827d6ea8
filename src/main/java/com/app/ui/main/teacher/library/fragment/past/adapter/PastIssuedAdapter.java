/*
 * Binds BookIssueModel rows into item_past_issued views for the past-issues list. Each holder
 * hides its date row as soon as it is built. It still fills the date texts along with the book
 * name and author. getDataCount treats a null list as zero rows.
 */
package com.app.ui.main.teacher.library.fragment.past.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.R;
import com.app.appbase.AppBaseRecycleAdapter;
import com.app.model.BookIssueModel;
import com.base.BaseRecycleAdapter;

import java.util.List;

public class PastIssuedAdapter extends AppBaseRecycleAdapter {

    private List<BookIssueModel> list;

    /**
     * Stores the fragment's list itself rather than a copy, so in-place refills followed by
     * notifyDataSetChanged show up here.
     */
    public PastIssuedAdapter(List<BookIssueModel> list) {
        this.list = list;
    }

    @Override
    public BaseRecycleAdapter.BaseViewHolder getViewHolder() {
        return new ViewHolder(inflateLayout(R.layout.item_past_issued));
    }

    @Override
    public int getDataCount() {
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends BaseRecycleAdapter.BaseViewHolder {

        private LinearLayout ll_date ;
        private TextView tv_return_date, tv_issued_date, tv_book_name, tv_author_name ;

        public ViewHolder(View view) {
            super(view);

            ll_date = view.findViewById(R.id.ll_date);
            tv_return_date = view.findViewById(R.id.tv_return_date);
            tv_issued_date = view.findViewById(R.id.tv_issued_date);
            tv_book_name = view.findViewById(R.id.tv_book_name);
            tv_author_name = view.findViewById(R.id.tv_author_name);

            // Hidden once per holder and never shown again in this adapter, so recycled holders
            // never display the date row.
            updateViewVisibitity(ll_date, View.GONE);

        }

        @Override
        public void setData(int position) {

            // A null list or model returns before any text is set, so the holder keeps its
            // previous contents.
            if(list == null){
                return ;
            }

            BookIssueModel model = list.get(position);

            if(model == null){
                return ;
            }

            tv_return_date.setText(model.getReturnDate());
            tv_issued_date.setText(model.getIssueDate());
            tv_book_name.setText(model.getBookName());
            tv_author_name.setText(model.getAuther());
        }

        @Override
        public void onClick(View v) {
            // The position comes from the view tag, which must hold an Integer.
            performItemClick((Integer) v.getTag(), v);
        }
    }

}
