/*
 * A generic picker: before showing it the caller supplies the items and a position listener, and
 * the subclass supplies only how an item is labelled. onCreateView binds an inner adapter that
 * reads the outer list on demand, and ItemClickSupport turns row taps into the listener call.
 * Positions index the caller's list, so the caller maps them back to items.
 */
package com.app.ui.dialogs.selection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.R;
import com.app.appbase.AppBaseRecycleAdapter;
import com.utilities.ItemClickSupport;

import java.util.List;

/**
 * A list dialog: one row per item of the list given to setDataList, named by the subclass.
 * Tapping row n tells the listener n; the listener dismisses the dialog.
 */
public abstract class DataDialog<T> extends AppCompatDialogFragment {

    /**
     * Read whenever rows are counted or bound; null shows an empty list.
     */
    private List<T> dataList;
    private OnItemSelectedListener onItemSelectedListener;

    public abstract String getName(T item);

    /**
     * Set it before showing; nothing here tells the adapter when the list changes.
     */
    public void setDataList(List<T> dataList) {
        this.dataList = dataList;
    }

    public void setOnItemSelectedListeners(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_data, container, false);
        RecyclerView recycler_view = view.findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_view.setAdapter(new DataAdapter());
        // Taps go through ItemClickSupport; with a null listener they do nothing.
        ItemClickSupport.addTo(recycler_view).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelectedListener(position);
                }
            }
        });
        return view;
    }

    public interface OnItemSelectedListener {

        void onItemSelectedListener(int position);
    }

    class DataAdapter extends AppBaseRecycleAdapter {

        @Override
        public BaseViewHolder getViewHolder() {
            return new ViewHolder(inflateLayout(R.layout.item_data));
        }

        @Override
        public int getDataCount() {
            // Zero rows when no list was given.
            return dataList == null ? 0 : dataList.size();
        }

        class ViewHolder extends BaseViewHolder {

            private TextView tv_name;

            public ViewHolder(View itemView) {
                super(itemView);
                tv_name = itemView.findViewById(R.id.tv_name);
            }

            @Override
            public void onClick(View v) {
                // The position is read back from the view's tag, which must hold an Integer for
                // this cast.
                performItemClick((int) v.getTag(), v);
            }

            @Override
            public void setData(int position) {
                // getName is the subclass's label for the item at this position.
                tv_name.setText(getName(dataList.get(position)));
            }
        }
    }
}
