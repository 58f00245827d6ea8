/*
 * Shows past book issues in a RecyclerView that can be pulled to refresh, with a label that opens
 * the library search screen. It works like the current-issues fragment but uses its own layout and
 * PastIssuedAdapter. A pull-to-refresh calls the same getStudentLibrary on the hosting
 * LibraryActivity, and the host hands the rows back through updateData. initializeComponent needs
 * the fragment's view to exist. It binds the adapter to this fragment's list, which updateData
 * refills in place.
 */
package com.app.ui.main.teacher.library.fragment.past;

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
import com.app.ui.main.teacher.library.fragment.past.adapter.PastIssuedAdapter;
import com.app.ui.main.teacher.library.search.LibrarySearchActivity;
import com.utilities.ItemClickSupport;

import java.util.ArrayList;
import java.util.List;

public class PastIssuedFragment extends AppBaseFragment {

    /**
     * The adapter holds this same object, so it must be changed in place and never reassigned.
     */
    private List<BookIssueModel> list = new ArrayList<>();

    SwipeRefreshLayout swipe_refresh;
    RecyclerView recycler_view;
    PastIssuedAdapter adapter;

    private TextView tv_no_record_found;

    TextView tv_search_book;

    @Override
    public void initializeComponent() {
        super.initializeComponent();

        swipe_refresh = getView().findViewById(R.id.swipe_refresh);
        recycler_view = getView().findViewById(R.id.recycler_view);
        tv_no_record_found = getView().findViewById(R.id.tv_no_record_found);

        tv_search_book = getView().findViewById(R.id.tv_search_book);

        // Clicks come back through onClick, which picks the search label by its id.
        tv_search_book.setOnClickListener(this);

        initRecyclerView();

        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // The spinner stays visible until updateData clears it.
                swipe_refresh.setRefreshing(true);

                // Without a host activity nothing can reload, so the spinner is stopped at once.
                // The host is otherwise cast to LibraryActivity.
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
        adapter = new PastIssuedAdapter(list);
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

        if (view.getId() == R.id.tv_search_book) {
            goToLibrarySearchActivity(null);
        }
    }

    /**
     * Extras are copied only for a non-null bundle; the search label passes null.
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
        return R.layout.fragment_past_issued;
    }

    /**
     * The guards allow this to run before the views or the adapter exist. Clearing first means
     * each call replaces the rows, and null counts as no rows.
     */
    public void updateData(List<BookIssueModel> list){

        if(swipe_refresh != null && swipe_refresh.isRefreshing()){
            swipe_refresh.setRefreshing(false);
        }

        this.list.clear();

        if(list != null){
            this.list.addAll(list);
        }

        if(adapter != null){
            adapter.notifyDataSetChanged();
        }

        // For example, 2 rows hide the empty label, while 0 rows show it.
        if(this.list.size() > 0){
            updateViewVisibility(tv_no_record_found, View.GONE);
        }else{
            updateViewVisibility(tv_no_record_found, View.VISIBLE);
        }

    }
}
