/*
 * Gives each screen a common frame: onCreate inflates the layout named by getLayoutResourceId and
 * then calls initializeComponent, so subclasses set up their views only after the content view
 * exists. The shared state is one WebRequestHelper per activity, built lazily, one progress Dialog
 * at a time, and a static Picasso instance used by every activity. User data and prefs come from
 * the MyApplication singleton, not from fields here. Click, web reply and prefs callbacks are
 * empty defaults that subclasses override as needed.
 */
package com.app.appbase;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.model.NotificationModel;
import com.app.model.TeacherModel;
import com.app.model.UserModel;
import com.app.preferences.UserPrefs;
import com.app.ui.MyApplication;
import com.app.ui.main.web_player.WebViewPlayerActivity;
import com.base.BaseFragment;
import com.obvavo.retrofitwrapper.WebRequest;
import com.obvavo.retrofitwrapper.WebServiceResponseListener;
import com.rest.WebRequestHelper;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

/**
 * Base of every screen: sets getLayoutResourceId, runs initializeComponent, and gives the
 * screens their requests, prefs, messages, progress dialog and image loading.
 */
public abstract class AppBaseActivity extends AppCompatActivity implements View.OnClickListener,
        WebServiceResponseListener, UserPrefs.UserPrefsListener {

    /**
     * Static, so it is built once on the first real image load and then reused by every screen; it
     * is built from the application context because it outlives any one activity.
     */
    private static Picasso picasso;
    /**
     * Only one dialog is tracked at a time; displayProgressBar replaces it and dismissProgressBar
     * sets it back to null.
     */
    private Dialog progressDialog;
    /**
     * Created on the first getWebRequestHelper call with this activity as its owner, then reused;
     * fragments reach the same instance through their activity.
     */
    private WebRequestHelper webRequestHelper;

    public abstract int getLayoutResourceId();

    public void initializeComponent() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initializeComponent, or findViewById inside it would
        // find none of the layout's views.
        setContentView(getLayoutResourceId());
        initializeComponent();
    }

    public int getFragmentContainerResourceId(BaseFragment fragment) {
        // Returns -1 by default; screens that host fragments override it with a container view id.
        return -1;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onWebRequestResponse(WebRequest webRequest) {
    }

    public FragmentManager getFm() {
        return getSupportFragmentManager();
    }

    public WebRequestHelper getWebRequestHelper() {
        // Built on the first call only, so every later call, including calls from fragments, gets
        // the same helper.
        if (webRequestHelper == null) {
            webRequestHelper = new WebRequestHelper(this);
        }
        return webRequestHelper;
    }

    public UserPrefs getUserPrefs() {
        return MyApplication.getInstance().getUserPrefs();
    }

    public UserModel getUserModel() {
        return MyApplication.getInstance().getUserModel();
    }

    public TeacherModel getTeacherModel() {
        return MyApplication.getInstance().getTeacherModel();
    }

    public boolean isValidString(String data) {
        return data != null && !data.trim().isEmpty();
    }

    public void showErrorMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * True for a good reply; an error reply shows its message.
     */
    public boolean isSuccess(AppBaseResponseModel responseModel) {
        // A message is shown only for an error reply whose message has visible text, and a null
        // reply returns false with no message. For example, Error=true with Message " " shows
        // nothing and returns false, while Error=false returns true whatever the message.
        if (responseModel != null && responseModel.isError() && isValidString(responseModel.getMessage()))
            showErrorMsg(responseModel.getMessage());
        return responseModel != null && !responseModel.isError();
    }

    public void showCustomToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void displayProgressBar(boolean cancelable) {
        // Any dialog still showing is dismissed first, so repeated calls never stack dialogs and
        // only the newest one is kept.
        dismissProgressBar();
        progressDialog = new Dialog(this);
        progressDialog.setContentView(new ProgressBar(this));
        // When cancelable is true, the back key or a tap outside closes the dialog.
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }

    public void dismissProgressBar() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The field is cleared even when the dialog was not showing, for example after the user
        // cancelled it, so the next call starts fresh.
        progressDialog = null;
    }

    public void updateViewVisibility(View view, int visibility) {
        // Null views are ignored, and visibility is set only when it actually changes.
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    public RecyclerView.LayoutManager getVerticalLinearLayoutManager() {
        // A new manager is made on each call, because one LayoutManager can be attached to only
        // one RecyclerView.
        return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }

    public void goToWebViewActivity(Bundle bundle) {
        Intent intent = new Intent(this, WebViewPlayerActivity.class);
        // With a null bundle the player starts with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void loadImage(Context context, ImageView imageView, ProgressBar progressBar, String url, int placeholder) {
        // A size of 0 means the image is not resized.
        loadImage(context, imageView, progressBar, url, placeholder, 0);
    }

    /**
     * The placeholder shows while loading and on failure; a size above 0 crops the image square.
     */
    public void loadImage(Context context, ImageView imageView, final ProgressBar progressBar, String url, int placeholder, int size) {
        // For a null or blank url the placeholder is set at once, the spinner is hidden and no
        // request is made.
        if (!isValidString(url)) {
            imageView.setImageResource(placeholder);
            updateViewVisibility(progressBar, View.GONE);
            return;
        }
        if (picasso == null) {
            picasso = new Picasso.Builder(context.getApplicationContext()).build();
        }
        updateViewVisibility(progressBar, View.VISIBLE);
        RequestCreator requestCreator = picasso.load(url).placeholder(placeholder).error(placeholder);
        if (size > 0) {
            // With size 120, for example, the image is scaled to 120x120 and the longer side is
            // cropped around the centre.
            requestCreator.resize(size, size).centerCrop();
        }
        // The spinner is hidden on success and on error alike, so it never stays visible after the
        // load ends; progressBar may be null, because updateViewVisibility skips null views.
        requestCreator.into(imageView, new Callback() {
            @Override
            public void onSuccess() {
                updateViewVisibility(progressBar, View.GONE);
            }

            @Override
            public void onError(Exception e) {
                updateViewVisibility(progressBar, View.GONE);
            }
        });
    }

    /**
     * The prefs callbacks below do nothing here; subclasses override the ones they need.
     */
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
