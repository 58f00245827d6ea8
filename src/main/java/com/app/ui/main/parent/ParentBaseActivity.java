/*
 * Base for parent-side screens. setContentView wraps the subclass layout in a drawer frame, adds
 * the home-button drawer toggle and places the NavMenuFragment. Student and session choices are
 * written into the cached user and saved, and the dashboard and activity requests are built from
 * that user's default ids, so a choice affects the next request. Both replies arrive in
 * onWebRequestResponse, which first lets a 401 reset sign-in, then updates the user or pushes the
 * activity list to every ActivityFragment in the subclass's pager.
 */
package com.app.ui.main.parent;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;

import com.R;
import com.app.appbase.AppBaseActivity;
import com.app.appbase.ViewPagerAdapter;
import com.app.model.ActivityModel;
import com.app.model.SessionModel;
import com.app.model.StudentModel;
import com.app.model.UserModel;
import com.app.model.webrequestmodel.StudentDashBoardRequestModel;
import com.app.model.webresponsemodel.ActivityResponseModel;
import com.app.model.webresponsemodel.StudentLoginResponseModel;
import com.app.ui.MyApplication;
import com.app.ui.main.parent.dashboard.fragment.activity.ActivityFragment;
import com.app.ui.main.parent.navmenu.NavMenuFragment;
import com.obvavo.retrofitwrapper.WebRequest;
import com.rest.WebRequestConstants;

import java.util.List;

/**
 * Parent screens: the screen's layout sits in a drawer whose menu chooses the student and the
 * session; the dashboard and activity requests and their replies live here.
 */
public abstract class ParentBaseActivity extends AppBaseActivity {

    /**
     * Set by subclasses; activity replies reach only fragments held here and are ignored while it
     * is null.
     */
    protected ViewPagerAdapter viewPagerAdapter;
    private NavMenuFragment navMenuFragment;
    private ActionBarDrawerToggle drawerToggle;

    @Override
    public void setContentView(int layoutResID) {
        // The shared frame replaces the requested layout, which is inflated into fl_content
        // instead and attached there directly.
        super.setContentView(R.layout.activity_parent_base);
        getLayoutInflater().inflate(layoutResID, findViewById(R.id.fl_content), true);
        DrawerLayout drawer_layout = findViewById(R.id.drawer_layout);
        drawerToggle = new ActionBarDrawerToggle(this, drawer_layout, R.string.app_name, R.string.app_name);
        drawer_layout.addDrawerListener(drawerToggle);
        // Needs an action bar or this throws; the drawer toggle then draws on the home button.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Matches the toggle's icon to the drawer's current open or closed state.
        drawerToggle.syncState();
        navMenuFragment = new NavMenuFragment();
        // Each call to setContentView puts a new menu fragment into fl_nav_menu, replacing any
        // earlier one.
        getFm().beginTransaction().replace(R.id.fl_nav_menu, navMenuFragment).commit();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toggle gets the home tap first; other items fall to the default handling.
        return drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    public NavMenuFragment getNavMenuFragment() {
        return navMenuFragment;
    }

    /**
     * The chosen student becomes the default and the user is saved.
     */
    public void onStudentChange(StudentModel model) {
        UserModel userModel = getUserModel();
        // Without a signed-in user the choice is dropped.
        if (userModel == null) {
            return;
        }
        // Nothing is fetched here; the new id is used by the next getDashBoardData or
        // getStudentActivity.
        userModel.setDefaultStudentId(model.getId());
        getUserPrefs().updateLoggedInUser(userModel);
    }

    /**
     * The chosen session becomes the default and the user is saved.
     */
    public void onClickSession(SessionModel model) {
        UserModel userModel = getUserModel();
        if (userModel == null) {
            return;
        }
        userModel.setDefaultSessionId(model.getId());
        getUserPrefs().updateLoggedInUser(userModel);
    }

    /**
     * Assumes a non-null user; both public callers check this first.
     */
    private StudentDashBoardRequestModel getDashBoardRequestModel() {
        UserModel userModel = getUserModel();
        StudentDashBoardRequestModel requestModel = new StudentDashBoardRequestModel();
        requestModel.InstituteId = userModel.getDefaultInstituteId();
        requestModel.BranchId = userModel.getDefaultBranchId();
        requestModel.StudentId = userModel.getDefaultStudentId();
        requestModel.SessionId = userModel.getDefaultSessionId();
        return requestModel;
    }

    public void getDashBoardData() {
        if (getUserModel() == null) {
            return;
        }
        // The reply comes back to onWebRequestResponse because this activity is passed as
        // listener.
        getWebRequestHelper().getDashBoard(getDashBoardRequestModel(), this);
    }

    public void getStudentActivity() {
        if (getUserModel() == null) {
            return;
        }
        getWebRequestHelper().getStudentActivity(getDashBoardRequestModel(), this);
    }

    @Override
    public void onWebRequestResponse(WebRequest webRequest) {
        // The progress bar is dismissed for every reply, handled or not.
        dismissProgressBar();
        // A 401 clears sign-in and opens the login screen, so nothing else is handled.
        if (MyApplication.getInstance().checkUnAuthCode(webRequest)) {
            return;
        }
        switch (webRequest.getWebRequestId()) {
            case WebRequestConstants.ID_STUDENT_DASHBOARD:
                handleDashBoardResponse(webRequest);
                break;
            case WebRequestConstants.ID_STUDENT_ACTIVITY:
                handleActivityResponse(webRequest);
                break;
        }
    }

    /**
     * Attendance, fee and class fields of the reply are stored on the user, which tells the
     * dashboard tab through UserPrefs.
     */
    private void handleDashBoardResponse(WebRequest webRequest) {
        StudentLoginResponseModel responseModel = webRequest.getResponsePojo(StudentLoginResponseModel.class);
        UserModel userModel = getUserModel();
        if (responseModel == null || userModel == null) {
            return;
        }
        UserModel data = responseModel.getData();
        // Only four fields are copied; the rest of the cached user, including its default ids, is
        // kept.
        if (!isSuccess(responseModel) || data == null) {
            return;
        }
        userModel.setAttendance(data.getAttendance());
        userModel.setFee(data.getFee());
        userModel.setClassTeacherName(data.getClassTeacherName());
        userModel.setClassSection(data.getClassSection());
        // Saving goes through UserPrefs so its listeners see the new values.
        getUserPrefs().updateLoggedInUser(userModel);
    }

    private void handleActivityResponse(WebRequest webRequest) {
        ActivityResponseModel responseModel = webRequest.getResponsePojo(ActivityResponseModel.class);
        if (responseModel == null || viewPagerAdapter == null) {
            return;
        }
        // The list is passed on whatever isSuccess returns, and may be null.
        isSuccess(responseModel);
        List<ActivityModel> list = responseModel.getData();
        // Every ActivityFragment in the pager gets the same list, not just the visible one.
        for (int i = 0; i < viewPagerAdapter.getCount(); i++) {
            if (viewPagerAdapter.getItem(i) instanceof ActivityFragment) {
                ((ActivityFragment) viewPagerAdapter.getItem(i)).updateData(list);
            }
        }
    }
}
