/*
 * Gives the app's fragments shared helpers, most of which pass through to the hosting
 * AppBaseActivity: the request helper, error messages, the progress dialog and the list layout
 * manager. The fragment is a UserPrefs listener from onCreate until onDestroy, so its prefs
 * callbacks fire only while it exists. Prefs, app prefs and the user and teacher models come
 * straight from MyApplication. Click, web reply and prefs callbacks are empty defaults for
 * subclasses.
 */
package com.app.appbase;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.model.NotificationModel;
import com.app.model.TeacherModel;
import com.app.model.UserModel;
import com.app.preferences.AppPrefs;
import com.app.preferences.UserPrefs;
import com.app.ui.MyApplication;
import com.base.BaseFragment;
import com.obvavo.retrofitwrapper.WebRequest;
import com.obvavo.retrofitwrapper.WebServiceResponseListener;
import com.rest.WebRequestHelper;

import java.util.List;

/**
 * Base of the app's fragments: it listens to UserPrefs while it exists and hands messages,
 * progress and requests to its AppBaseActivity.
 */
public abstract class AppBaseFragment extends BaseFragment implements View.OnClickListener,
        WebServiceResponseListener, UserPrefs.UserPrefsListener {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroy; the two calls must stay paired, or prefs
        // changes would keep reaching a destroyed fragment.
        getUserPrefs().addListener(this);
    }

    @Override
    public void onDestroy() {
        getUserPrefs().removeListener(this);
        super.onDestroy();
    }

    private AppBaseActivity getBaseActivity() {
        // Returns null before the fragment is attached and after it is detached; the cast requires
        // the host activity to extend AppBaseActivity.
        return (AppBaseActivity) getActivity();
    }

    /**
     * Called when its tab becomes the selected page.
     */
    public void onPageSelected() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onWebRequestResponse(WebRequest webRequest) {
    }

    public WebRequestHelper getWebRequestHelper() {
        // Shares the activity's single helper, so the fragment must be attached when this is
        // called.
        return getBaseActivity().getWebRequestHelper();
    }

    public UserPrefs getUserPrefs() {
        return MyApplication.getInstance().getUserPrefs();
    }

    public AppPrefs getAppPrefs() {
        return MyApplication.getInstance().getAppPrefs();
    }

    public UserModel getUserModel() {
        return MyApplication.getInstance().getUserModel();
    }

    public TeacherModel getTeacherModel() {
        return MyApplication.getInstance().getTeacherModel();
    }

    public FragmentManager getChildFm() {
        return getChildFragmentManager();
    }

    public boolean isValidString(String data) {
        return data != null && !data.trim().isEmpty();
    }

    public void showErrorMsg(String msg) {
        // The message, progress and dismiss helpers quietly do nothing while the fragment is
        // detached; isSuccess and getVerticalLinearLayoutManager need an attached fragment.
        if (getBaseActivity() != null) {
            getBaseActivity().showErrorMsg(msg);
        }
    }

    public boolean isSuccess(AppBaseResponseModel responseModel) {
        // Follows the activity's rules, including showing the error message of a failed reply.
        return getBaseActivity().isSuccess(responseModel);
    }

    public void displayProgressBar(boolean cancelable) {
        if (getBaseActivity() != null) {
            getBaseActivity().displayProgressBar(cancelable);
        }
    }

    public void dismissProgressBar() {
        if (getBaseActivity() != null) {
            getBaseActivity().dismissProgressBar();
        }
    }

    public void updateViewVisibility(View view, int visibility) {
        // Works locally without the activity, so it can be used even when the fragment is
        // detached.
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    public RecyclerView.LayoutManager getVerticalLinearLayoutManager() {
        return getBaseActivity().getVerticalLinearLayoutManager();
    }

    @Override
    public void userLoggedIn(UserModel loggedInUser) {
    }

    @Override
    public void loggedInUserUpdate(UserModel loggedInUser) {
    }

    @Override
    public void loggedInUserClear() {
    }

    @Override
    public void teacherLoggedIn(TeacherModel loggedInTeacher) {
    }

    @Override
    public void loggedInTeacherUpdate(TeacherModel loggedInTeacher) {
    }

    @Override
    public void loggedInTeacherClear() {
    }

    @Override
    public void notificationListUpdate(List<NotificationModel> notifications_list) {
    }
}
