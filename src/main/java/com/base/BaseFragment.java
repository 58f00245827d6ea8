/*
 * Fixes the fragment set-up order: onCreateView inflates the subclass's getLayoutResourceId, then
 * onViewCreated calls initializeComponent. Subclasses can therefore find their views in
 * initializeComponent without overriding either lifecycle method.
 */
package com.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Inflates getLayoutResourceId and runs initializeComponent once the view exists.
 */
public abstract class BaseFragment extends Fragment {

    public abstract int getLayoutResourceId();

    /**
     * Empty by default; it runs after the view exists, so getView() is not null here.
     */
    public void initializeComponent() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view itself; container only
        // supplies layout params.
        return inflater.inflate(getLayoutResourceId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeComponent();
    }
}
