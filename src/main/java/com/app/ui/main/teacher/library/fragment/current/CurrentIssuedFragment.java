/*
 * Shows the books currently issued in a RecyclerView that can be pulled to refresh, plus a label
 * that opens the library search screen. initializeComponent looks views up through getView(), so
 * it can only run once the fragment's view exists. It builds the adapter over this fragment's own
 * list. A pull-to-refresh asks the hosting LibraryActivity to reload through getStudentLibrary.
 * New rows arrive through updateData, which refills that same list in place, stops the spinner and
 * shows or hides the empty-state label.
 */
package com.app.ui.main.teacher.library.fragment.current;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.R;
import com.app.appbase.AppBaseFragment;
import com.app.model.BookIssueModel;
import com.app.ui.main.teacher.library.LibraryActivity;
import com.app.ui.main.teacher.library.fragment.current.adapter.CurrentIssuedAdapter;
import com.app.ui.main.teacher.library.search.LibrarySearchActivity;
import com.utilities.ItemClickSupport;

import java.util.ArrayList;
import java.util.List;

public class CurrentIssuedFragment extends AppBaseFragment {

    /**
     * Shared by reference with the adapter and never reassigned, so refilling it in updateData is
     * what changes the rows on screen.
     */
    private List<BookIssueModel> list = new ArrayList<>();
    SwipeRefreshLayout swipe_refresh;

    RecyclerView recycler_view;
    CurrentIssuedAdapter adapter;

    private TextView tv_no_record_found;

    TextView tv_search_book;

    @Override
    public void initializeComponent() {
        super.initializeComponent();

        swipe_refresh = getView().findViewById(R.id.swipe_refresh);
        recycler_view = getView().findViewById(R.id.recycler_view);

        tv_search_book = getView().findViewById(R.id.tv_search_book);
        tv_no_record_found = getView().findViewById(R.id.tv_no_record_found);

        // The fragment is the listener; onClick tells the source apart by view id.
        tv_search_book.setOnClickListener(this);

        initRecyclerView();

        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // The spinner stays on until updateData turns it off once the reload answers.
                swipe_refresh.setRefreshing(true);

                // A detached fragment has no host to ask for a reload, so the spinner is stopped
                // here rather than left running. Otherwise the host is cast to LibraryActivity, so
                // this fragment must live inside one.
                if (getActivity() == null) {
                    swipe_refresh.setRefreshing(false);
                    return;
                }

                ((LibraryActivity) getActivity()).getStudentLibrary();
            }
        });
    }

    private void initRecyclerView() {

        recycler_view.setLayoutManager(getVerticalLinearLayoutManager());
        adapter = new CurrentIssuedAdapter(list);
        recycler_view.setAdapter(adapter);

        ItemClickSupport.addTo(recycler_view).setOnItemClickListener(
                new ItemClickSupport.OnItemClickListener() {
                    @Override
                    public void onItemClicked(RecyclerView recyclerView, int position, View v) {

                    }
                });
    }

    @Override
    public void onClick(View view) {

        // Only the search label is handled; other views passed here are ignored.
        if (view.getId() == R.id.tv_search_book) {
            goToLibrarySearchActivity(null);
        }
    }

    /**
     * A null bundle starts the search screen with no extras, which is how the search label calls
     * it.
     */
    private void goToLibrarySearchActivity(Bundle bundle) {

        Intent intent = new Intent(getActivity(), LibrarySearchActivity.class);

        if (bundle != null) {
            intent.putExtras(bundle);
        }

        startActivity(intent);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_current_issued;
    }

    /**
     * Called by the host with fresh rows; it also ends a refresh started by the swipe listener.
     */
    public void updateData(List<BookIssueModel> list) {

        // The null checks let this run before initializeComponent has bound the views and the
        // adapter.
        if (swipe_refresh != null && swipe_refresh.isRefreshing()) {
            swipe_refresh.setRefreshing(false);
        }

        // Clearing before copying replaces the old rows rather than appending to them. A null
        // argument leaves the list empty.
        this.list.clear();

        if (list != null) {
            this.list.addAll(list);
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        // For example, 3 rows hide the empty label, while a null or empty argument leaves size 0
        // and shows it.
        if (this.list.size() > 0) {
            updateViewVisibility(tv_no_record_found, View.GONE);
        } else {
            updateViewVisibility(tv_no_record_found, View.VISIBLE);
        }
    }
}
