package com.app.uitilites;

import android.view.ViewGroup;

import com.base.BaseRecycleAdapter;

/**
 * An adapter whose rows are grouped under headers drawn by HeaderItemDecoration; rows with the
 * same header id share one header, and id -1 means no header.
 */
public interface HeaderDecorationAdapter {

    /**
     * All rows of one group must return the same id.
     */
    long getHeaderId(int position);

    BaseRecycleAdapter.BaseViewHolder onCreateHeaderViewHolder(ViewGroup parent);

    /**
     * This is called once per header id. The bound view is cached and reused after that.
     */
    void onBindHeaderViewHolder(BaseRecycleAdapter.BaseViewHolder holder, int position);
}
