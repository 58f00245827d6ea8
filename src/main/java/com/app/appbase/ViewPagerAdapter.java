package com.app.appbase;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabs of fragments, in the order they are added.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * The two lists run in parallel: index i holds one tab's fragment and its title.
     */
    private final List<AppBaseFragment> fragmentList = new ArrayList<>();
    private final List<String> titleList = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager fm) {
        // Only the selected page is resumed; the others stop at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void addFragment(AppBaseFragment fragment, String title) {
        fragmentList.add(fragment);
        titleList.add(title);
    }

    @NonNull
    @Override
    public AppBaseFragment getItem(int position) {
        return fragmentList.get(position);
    }

    /**
     * A fragment that the manager restored, when the activity is made again, takes its tab's
     * place in the list.
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        AppBaseFragment fragment = (AppBaseFragment) super.instantiateItem(container, position);
        // Once the activity is recreated, getItem then returns the fragment on screen rather than
        // the one added before recreation.
        fragmentList.set(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Uses the same index as fragmentList, so titles follow the add order.
        return titleList.get(position);
    }
}
