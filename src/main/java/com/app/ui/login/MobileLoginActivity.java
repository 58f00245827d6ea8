/*
 * Entry screen that either skips ahead or shows sign-in. When the prefs hold a parent user or a
 * teacher it opens the matching dashboard, passing on any extras it was launched with, and
 * finishes. Otherwise it builds a two-tab pager and requests the app web link, whose reply goes to
 * the parent fragment once that fragment has a view.
 */
package com.app.ui.login;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.R;
import com.app.appbase.AppBaseActivity;
import com.app.appbase.ViewPagerAdapter;
import com.app.model.webresponsemodel.AppLinkResponseModel;
import com.app.ui.login.fragment.ParentLoginFragment;
import com.app.ui.login.fragment.TeacherLoginFragment;
import com.app.ui.main.parent.dashboard.MainActivity;
import com.app.ui.main.teacher.dashboard.DashboardActivity;
import com.google.android.material.tabs.TabLayout;
import com.obvavo.retrofitwrapper.WebRequest;
import com.rest.WebRequestConstants;

/**
 * The launcher: Parent and Teacher sign-in tabs; the parent tab gets the register link. A stored
 * parent or teacher goes straight to their dashboard, with the launcher's extras.
 */
public class MobileLoginActivity extends AppBaseActivity {

    private ViewPager view_pager;
    private ViewPagerAdapter viewPagerAdapter;

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_mobile_login;
    }

    @Override
    public void initializeComponent() {
        super.initializeComponent();
        // A parent user wins over a teacher when both are stored.
        if (getUserModel() != null || getTeacherModel() != null) {
            goToDashboard(getUserModel() != null ? MainActivity.class : DashboardActivity.class);
            // Returning here skips the pager, so viewPagerAdapter stays null and no link request
            // is made.
            return;
        }
        view_pager = findViewById(R.id.view_pager);
        TabLayout tabs_view = findViewById(R.id.tabs_view);
        viewPagerAdapter = new ViewPagerAdapter(getFm());
        // Order matters: onWebRequestResponse takes item 0 as the parent fragment.
        viewPagerAdapter.addFragment(new ParentLoginFragment(), "Parent");
        viewPagerAdapter.addFragment(new TeacherLoginFragment(), "Teacher");
        view_pager.setAdapter(viewPagerAdapter);
        tabs_view.setupWithViewPager(view_pager);
        getWebRequestHelper().getAppWebLink(this);
    }

    private void goToDashboard(Class<?> dashboard) {
        Intent intent = new Intent(this, dashboard);
        // Forwarding keeps whatever the launching intent carried available to the dashboard.
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        // These flags make the dashboard the root of a new task, so Back leaves the app rather
        // than returning here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.enter_alpha, R.anim.exit_alpha);
    }

    @Override
    public void onWebRequestResponse(final WebRequest webRequest) {
        // Only the link reply is handled; other replies routed to this activity are dropped.
        if (webRequest.getWebRequestId() != WebRequestConstants.ID_AppWebLink) {
            return;
        }
        ParentLoginFragment parentLoginFragment = (ParentLoginFragment) viewPagerAdapter.getItem(0);
        // A reply that comes before the pager has made the parent tab's view waits for it.
        if (parentLoginFragment.getView() == null) {
            // Runs this method again on a later pass of the pager's message queue, repeating until
            // the view exists.
            view_pager.post(new Runnable() {
                @Override
                public void run() {
                    onWebRequestResponse(webRequest);
                }
            });
            return;
        }
        AppLinkResponseModel responseModel = webRequest.getResponsePojo(AppLinkResponseModel.class);
        // An error or unparsed reply leaves the fragment untouched.
        if (responseModel != null && !responseModel.isError()) {
            parentLoginFragment.updateData(responseModel.getData());
        }
    }
}
