/*
 * Binds BookIssueModel rows into item_current_issued views for the current-issues list.
 * getDataCount reports a null list as zero rows. Each holder fills four text views from the model
 * at its position.
 */
package com.app.ui.main.teacher.library.fragment.current.adapter;

import android.view.View;
import android.widget.TextView;

import com.R;
import com.app.appbase.AppBaseRecycleAdapter;
import com.app.model.BookIssueModel;
import com.base.BaseRecycleAdapter;

import java.util.List;

public class CurrentIssuedAdapter extends AppBaseRecycleAdapter {

    private List<BookIssueModel> list;

    /**
     * Keeps the caller's list itself, so changes made to it in place show up after
     * notifyDataSetChanged.
     */
    public CurrentIssuedAdapter(List<BookIssueModel> list) {
        this.list = list;
    }

    @Override
    public BaseRecycleAdapter.BaseViewHolder getViewHolder() {
        return new ViewHolder(inflateLayout(R.layout.item_current_issued));
    }

    @Override
    public int getDataCount() {
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends BaseRecycleAdapter.BaseViewHolder {

        private TextView tv_return_date, tv_issued_date, tv_book_name, tv_author_name ;

        public ViewHolder(View view) {
            super(view);

            tv_return_date = view.findViewById(R.id.tv_return_date);
            tv_issued_date = view.findViewById(R.id.tv_issued_date);
            tv_book_name = view.findViewById(R.id.tv_book_name);
            tv_author_name = view.findViewById(R.id.tv_author_name);

        }

        @Override
        public void setData(int position) {

            // With a null list or a null model the holder's views are left as they were, so they
            // keep whatever text they last showed.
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
            // Takes the row position from the view's tag, so the tag must hold an Integer.
            performItemClick((Integer) v.getTag(), v);
        }
    }

}
