/*
 * Gives list adapters shared plumbing: subclasses supply getViewHolder and getDataCount, and this
 * class records the context, parent and RecyclerView from adapter callbacks. inflateLayout and
 * performItemClick rely on those fields. Each bind tags the row view with its position and then
 * calls the holder's setData. Every holder registers itself as its row's click listener.
 */
package com.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.utilities.ItemClickSupport;

/**
 * RecyclerView adapter whose rows are tagged with their position; a holder's performItemClick
 * reaches the ItemClickSupport listener of the RecyclerView with the clicked view.
 */
public abstract class BaseRecycleAdapter extends RecyclerView.Adapter<BaseRecycleAdapter.BaseViewHolder> {

    /**
     * Set on attach and set again in each onCreateViewHolder.
     */
    private Context context;
    /**
     * The parent from the most recent onCreateViewHolder, so inflateLayout gives correct layout
     * params only once a row is being created.
     */
    private ViewGroup parent;
    /**
     * Null until the adapter is attached; performItemClick needs it.
     */
    private RecyclerView recyclerView;

    public abstract BaseViewHolder getViewHolder();

    public abstract int getDataCount();

    /**
     * viewType is ignored here; subclasses with several row types override this method.
     */
    public BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        return getViewHolder();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        context = recyclerView.getContext();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        this.parent = parent;
        context = parent.getContext();
        return getViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Tagging on every bind keeps a recycled row's tag equal to its current position, stored
        // as a boxed Integer.
        holder.itemView.setTag(position);
        holder.setData(position);
    }

    @Override
    public int getItemCount() {
        // The item count comes only from getDataCount, so any extra footer row must be counted
        // there.
        return getDataCount();
    }

    public View inflateLayout(int layoutRes) {
        // Not attached to the parent, because RecyclerView adds rows itself.
        return LayoutInflater.from(context).inflate(layoutRes, parent, false);
    }

    public Context getContext() {
        return context;
    }

    public void performItemClick(int position, View v) {
        // When no ItemClickSupport is attached to the list, the click is dropped.
        ItemClickSupport itemClickSupport = ItemClickSupport.get(recyclerView);
        if (itemClickSupport != null) {
            itemClickSupport.onItemClicked(recyclerView, position, v);
        }
    }

    public void updateViewVisibitity(View view, int visibility) {
        // Null views are ignored, and setVisibility is skipped when the visibility is already the
        // requested value.
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    public boolean isValidString(String data) {
        // A string of only whitespace counts as empty.
        return data != null && !data.trim().isEmpty();
    }

    /**
     * A tap on the row view reaches the holder's onClick.
     */
    public abstract class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public BaseViewHolder(View itemView) {
            super(itemView);
            // Every row is clickable; each holder's onClick decides what a tap does.
            itemView.setOnClickListener(this);
        }

        public abstract void setData(int position);
    }

    /**
     * The footer row shown while more data can be loaded.
     */
    public class LoadMoreViewHolder extends BaseViewHolder {

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The footer binds no data and ignores taps.
         */
        @Override
        public void setData(int position) {
        }

        @Override
        public void onClick(View v) {
        }
    }
}
