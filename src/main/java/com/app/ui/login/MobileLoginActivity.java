package com.app.ui.login;

import androidx.viewpager.widget.ViewPager;

import com.R;
import com.app.appbase.AppBaseActivity;
import com.app.appbase.ViewPagerAdapter;
import com.app.model.webresponsemodel.AppLinkResponseModel;
import com.app.ui.login.fragment.ParentLoginFragment;
import com.app.ui.login.fragment.TeacherLoginFragment;
import com.google.android.material.tabs.TabLayout;
import com.obvavo.retrofitwrapper.WebRequest;
import com.rest.WebRequestConstants;

/**
 * The launcher: Parent and Teacher sign-in tabs; the parent tab gets the register link.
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
        view_pager = findViewById(R.id.view_pager);
        TabLayout tabs_view = findViewById(R.id.tabs_view);
        viewPagerAdapter = new ViewPagerAdapter(getFm());
        viewPagerAdapter.addFragment(new ParentLoginFragment(), "Parent");
        viewPagerAdapter.addFragment(new TeacherLoginFragment(), "Teacher");
        view_pager.setAdapter(viewPagerAdapter);
        tabs_view.setupWithViewPager(view_pager);
        getWebRequestHelper().getAppWebLink(this);
    }

    @Override
    public void onWebRequestResponse(final WebRequest webRequest) {
        if (webRequest.getWebRequestId() != WebRequestConstants.ID_AppWebLink) {
            return;
        }
        ParentLoginFragment parentLoginFragment = (ParentLoginFragment) viewPagerAdapter.getItem(0);
        // A reply that comes before the pager has made the parent tab's view waits for it.
        if (parentLoginFragment.getView() == null) {
            view_pager.post(new Runnable() {
                @Override
                public void run() {
                    onWebRequestResponse(webRequest);
                }
            });
            return;
        }
        AppLinkResponseModel responseModel = webRequest.getResponsePojo(AppLinkResponseModel.class);
        if (responseModel != null && !responseModel.isError()) {
            parentLoginFragment.updateData(responseModel.getData());
        }
    }
}
