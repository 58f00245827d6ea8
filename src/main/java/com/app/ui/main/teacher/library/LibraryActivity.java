/*
 * Shows the teacher's issued books in two pager tabs. initializeComponent builds the tabs and
 * requests the books at once. The reply is split by isReturned, and each part goes to its tab's
 * fragment. Replies to other requests go on to TeacherBaseActivity.
 */
package com.app.ui.main.teacher.library;

import androidx.viewpager.widget.ViewPager;

import com.R;
import com.app.appbase.ViewPagerAdapter;
import com.app.model.BookIssueModel;
import com.app.model.teacher.webresponsemodel.BookIssueResponseModel;
import com.app.ui.MyApplication;
import com.app.ui.main.teacher.TeacherBaseActivity;
import com.app.ui.main.teacher.library.fragment.current.CurrentIssuedFragment;
import com.app.ui.main.teacher.library.fragment.past.PastIssuedFragment;
import com.google.android.material.tabs.TabLayout;
import com.obvavo.retrofitwrapper.WebRequest;
import com.rest.WebRequestConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * The teacher's library: tabs of the books issued now and those already returned.
 */
public class LibraryActivity extends TeacherBaseActivity {

    private ViewPagerAdapter viewPagerAdapter;

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_library;
    }

    @Override
    public void initializeComponent() {
        super.initializeComponent();
        ViewPager view_pager = findViewById(R.id.view_pager);
        viewPagerAdapter = new ViewPagerAdapter(getFm());
        // The reply handler casts pager item 0 to CurrentIssuedFragment and item 1 to
        // PastIssuedFragment, so this add order must stay.
        viewPagerAdapter.addFragment(new CurrentIssuedFragment(), "Current");
        viewPagerAdapter.addFragment(new PastIssuedFragment(), "Past");
        view_pager.setAdapter(viewPagerAdapter);
        ((TabLayout) findViewById(R.id.tabs_view)).setupWithViewPager(view_pager);
        getStudentLibrary();
    }

    /**
     * Fetches the teacher's issued books; the reply goes to both tabs.
     */
    public void getStudentLibrary() {
        getWebRequestHelper().getLibraryTeacher(this);
    }

    /**
     * Books not yet returned go to Current, the returned ones to Past. Both tabs get a list even
     * when the request fails, so their refresh spinners stop.
     */
    @Override
    public void onWebRequestResponse(WebRequest webRequest) {
        // A reply flagged by checkUnAuthCode ends here, and neither tab gets an update.
        if (MyApplication.getInstance().checkUnAuthCode(webRequest)) {
            return;
        }
        if (webRequest.getWebRequestId() != WebRequestConstants.ID_STUDENT_LIBRARY) {
            super.onWebRequestResponse(webRequest);
            return;
        }
        BookIssueResponseModel responseModel = webRequest.getResponsePojo(BookIssueResponseModel.class);
        List<BookIssueModel> current = new ArrayList<>();
        List<BookIssueModel> past = new ArrayList<>();
        // A null reply, or one without data, leaves both lists empty, and the empty lists are
        // still handed to the tabs.
        if (responseModel != null) {
            isSuccess(responseModel);
            if (responseModel.getData() != null) {
                // For example, three books of which one is returned give Current two rows and Past
                // one; within each list the order follows the reply.
                for (BookIssueModel model : responseModel.getData()) {
                    (model.isReturned() ? past : current).add(model);
                }
            }
        }
        ((CurrentIssuedFragment) viewPagerAdapter.getItem(0)).updateData(current);
        ((PastIssuedFragment) viewPagerAdapter.getItem(1)).updateData(past);
    }
}
