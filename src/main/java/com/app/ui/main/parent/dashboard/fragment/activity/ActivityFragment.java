/*
 * Shows a list of activities, with a no-record message when it is empty. The list is owned here
 * and changed in place, so updateData can be called before initializeComponent has created the
 * adapter, and the stored items appear once it does.
 */
package com.app.ui.main.parent.dashboard.fragment.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.R;
import com.app.appbase.AppBaseFragment;
import com.app.model.ActivityModel;
import com.app.ui.main.parent.dashboard.fragment.activity.adapter.ActivityAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity tab: the student's activities, handed in by the dashboard through updateData.
 */
public class ActivityFragment extends AppBaseFragment {

    private RecyclerView recycler_view;
    private TextView tv_no_record_found;
    private ActivityAdapter adapter;
    /**
     * Final and shared with the adapter by reference.
     */
    private final List<ActivityModel> list = new ArrayList<>();

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_activity;
    }

    @Override
    public void initializeComponent() {
        super.initializeComponent();
        recycler_view = getView().findViewById(R.id.recycler_view);
        tv_no_record_found = getView().findViewById(R.id.tv_no_record_found);
        recycler_view.setLayoutManager(getVerticalLinearLayoutManager());
        adapter = new ActivityAdapter(list);
        recycler_view.setAdapter(adapter);
        // Applies the empty message to any data updateData stored before the view existed.
        updateViewVisibility(tv_no_record_found, list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Replaces the shown list; a null list shows none. Works before the view exists too.
     */
    public void updateData(List<ActivityModel> data) {
        list.clear();
        if (data != null) {
            list.addAll(data);
        }
        // The adapter is null until initializeComponent, which then shows the items already
        // stored.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        updateViewVisibility(tv_no_record_found, list.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
