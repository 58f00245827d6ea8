/*
 * Keeps one click dispatcher per RecyclerView in a weak map, so an entry can be dropped once its
 * list is no longer strongly referenced. addTo creates the entry on first use and returns the same
 * one afterwards, while get only looks it up and gives null if addTo never ran for that list.
 * onItemClicked forwards to the listener set last and does nothing when none is set.
 */
package com.utilities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

/**
 * Gives a RecyclerView one row click listener; the adapters report row and child clicks to it.
 */
public class ItemClickSupport {

    private static final WeakHashMap<RecyclerView, ItemClickSupport> supports = new WeakHashMap<>();

    private OnItemClickListener onItemClickListener;

    public static ItemClickSupport addTo(RecyclerView recyclerView) {
        ItemClickSupport support = supports.get(recyclerView);
        if (support == null) {
            support = new ItemClickSupport();
            supports.put(recyclerView, support);
        }
        return support;
    }

    public static ItemClickSupport get(RecyclerView recyclerView) {
        return supports.get(recyclerView);
    }

    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        return this;
    }

    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClicked(recyclerView, position, v);
        }
    }

    public interface OnItemClickListener {

        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }
}
