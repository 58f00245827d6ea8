/*
 * Displays library cart entries in a recycler list, one row per LibraryCartModel, showing the book
 * name and author. Every row uses a single layout and holder, and a click on a row's delete icon
 * is passed to performItemClick together with the row position.
 */
package com.app.ui.main.parent.cart.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.R;
import com.app.appbase.AppBaseRecycleAdapter;
import com.app.model.LibraryCartModel;
import com.base.BaseRecycleAdapter;

import java.util.List;

public class CartAdapter extends AppBaseRecycleAdapter {

    /**
     * Backing list shared with the inner ViewHolder. It may be null, in which case the adapter
     * reports no rows.
     */
    List<LibraryCartModel> list;

    public CartAdapter(List<LibraryCartModel> list) {
        this.list = list;
    }

    @Override
    public BaseRecycleAdapter.BaseViewHolder getViewHolder() {
        // Every row uses the item_cart layout, so there is only one holder type.
        return new ViewHolder(inflateLayout(R.layout.item_cart));
    }


    @Override
    public int getDataCount() {
        // A null list counts as zero rows, so setData is never asked to bind from it.
        return list == null ? 0 : list.size();
    }

    /**
     * No bounds or null check is made, so pos must be below getDataCount().
     */
    public LibraryCartModel getItem(int pos) {
        return list.get(pos);
    }


    class ViewHolder extends BaseRecycleAdapter.BaseViewHolder {

        private TextView tv_date, tv_book_name, tv_author_name, tv_count;
        private ImageView iv_delete, iv_minus, iv_plus;
        private LinearLayout ll_plus_minus;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_date = itemView.findViewById(R.id.tv_date);
            iv_delete = itemView.findViewById(R.id.iv_delete);
            tv_book_name = itemView.findViewById(R.id.tv_book_name);
            tv_author_name = itemView.findViewById(R.id.tv_author_name);
            ll_plus_minus = itemView.findViewById(R.id.ll_plus_minus);
            iv_minus = itemView.findViewById(R.id.iv_minus);
            tv_count = itemView.findViewById(R.id.tv_count);
            iv_plus = itemView.findViewById(R.id.iv_plus);

            // The plus/minus quantity controls are hidden when the holder is built, so they stay
            // hidden in every row even though tv_count is still filled in.
            updateViewVisibitity(ll_plus_minus, View.GONE);
        }

        @Override
        public void onClick(View v) {
            // The tag is the position stored by setData, and the int cast unboxes it, so only
            // views tagged in setData may route clicks here.
            performItemClick((int) v.getTag(), v);
        }

        @Override
        public void setData(int position) {
            // The tag and listener are set before the null checks, so the delete icon still
            // reports its position when the list or model is missing.
            iv_delete.setTag(position);
            iv_delete.setOnClickListener(this);
            if (list == null) {
                return;
            }
            LibraryCartModel model = list.get(position);
            if (model == null) {
                return;
            }
            // The date label is always blank, and the count always shows "1" whatever the model
            // holds.
            tv_date.setText("");
            tv_book_name.setText(model.getBookName());
            tv_author_name.setText(model.getAuther());
            tv_count.setText("1");

        }
    }
}
