/*
 * Lists LibrarySearchModel books with a checkbox, name and author for the library search screen.
 * setData mirrors each model's selected flag onto the checkbox. getItem and getList let the screen
 * read models and their selection from the same list the rows are drawn from.
 */
package com.app.ui.main.teacher.library.search.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.R;
import com.app.appbase.AppBaseRecycleAdapter;
import com.app.model.LibrarySearchModel;
import com.base.BaseRecycleAdapter;

import java.util.List;

public class LibrarySearchAdapter extends AppBaseRecycleAdapter {

    private List<LibrarySearchModel> list;

    /**
     * Keeps the given list by reference, so the caller and the adapter see the same models.
     */
    public LibrarySearchAdapter(List<LibrarySearchModel> list) {
        this.list = list;
    }

    @Override
    public BaseRecycleAdapter.BaseViewHolder getViewHolder() {
        return new ViewHolder(inflateLayout(R.layout.item_library_search));
    }

    @Override
    public int getDataCount() {
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends BaseRecycleAdapter.BaseViewHolder {

        private CheckBox cb_book;
        private TextView tv_book_name, tv_author_name;

        public ViewHolder(View view) {
            super(view);

            cb_book = view.findViewById(R.id.cb_book);
            tv_book_name = view.findViewById(R.id.tv_book_name);
            tv_author_name = view.findViewById(R.id.tv_author_name);

        }

        @Override
        public void setData(int position) {

            // With a null list or model the holder keeps its old text and checkbox state.
            if(list == null){
                return ;
            }

            LibrarySearchModel model = list.get(position);

            if(model == null){
                return ;
            }

            tv_book_name.setText(model.getBookName());
            tv_author_name.setText(model.getAuther());

            // Both branches set the checkbox because holders are recycled. Setting only the
            // checked case would let a reused row keep a tick from an earlier model.
            if(model.isSelected()){
                cb_book.setChecked(true);
            }else{
                cb_book.setChecked(false);
            }
        }

        @Override
        public void onClick(View v) {
            // Relies on the view tag holding the row position as an Integer.
            performItemClick((Integer) v.getTag(), v);
        }
    }

    /**
     * Reads straight from the backing list, so the position must be between 0 and getDataCount()
     * minus one.
     */
    public LibrarySearchModel getItem(int position) {
        return list.get(position);
    }

    /**
     * Returns the backing list itself, so changes made through it alter what the adapter shows.
     */
    public List<LibrarySearchModel> getList() {
        return list;
    }
}
