/*
 * Handles teacher sign-in with an institute name, a user id and a password. After local checks it
 * sends one login request that includes the device id and notification token. A good reply stores
 * the teacher and replaces the task with the teacher dashboard; an error reply shows the server
 * message. A text watcher on the user id limits all-digit input to 15 characters and other input
 * to 50.
 */
package com.app.ui.login.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.R;
import com.app.appbase.AppBaseFragment;
import com.app.model.TeacherModel;
import com.app.model.teacher.webresponsemodel.LoginResponseModel;
import com.app.model.webrequestmodel.TeacherLoginRequestModel;
import com.app.ui.MyApplication;
import com.app.ui.forgotpassword.ForgotPasswordActivity;
import com.app.ui.login.MobileLoginActivity;
import com.app.ui.main.teacher.dashboard.DashboardActivity;
import com.fcm.NotificationPrefs;
import com.obvavo.retrofitwrapper.WebRequest;
import com.rest.WebRequestConstants;
import com.utilities.DeviceUtil;

public class TeacherLoginFragment extends AppBaseFragment {

    //Login
    private EditText et_institute_name, et_user_id, et_password;
    private TextView tv_sign_in;

    public static final InputFilter.LengthFilter EMAIL_FILTER_LENGTH = new InputFilter.LengthFilter(50);
    /**
     * The digits-only limit here is 15, wider than the parent screen's 10.
     */
    public static final InputFilter.LengthFilter PHONE_FILTER_LENGTH = new InputFilter.LengthFilter(15);

    public static final int EMAIL_MAX_LENGTH = 50;
    public static final int PHONE_MAX_LENGTH = 15;

    /**
     * Length of the last filter the watcher installed, so setFilters runs only on a switch. For
     * example, "1" installs the 15 filter and "1x" installs the 50 filter.
     */
    private int lastFilterLength = EMAIL_MAX_LENGTH;
    private boolean isEmail = true;

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_teacher_login;
    }

    @Override
    public void initializeComponent() {
        super.initializeComponent();

        et_institute_name = getView().findViewById(R.id.et_institute_name);
        et_user_id = getView().findViewById(R.id.et_user_id);
        et_password = getView().findViewById(R.id.et_password);
        tv_sign_in = getView().findViewById(R.id.tv_sign_in);

        // Debug builds prefill demo values in all three fields.
        if (MyApplication.getInstance().isDebugBuild()) {
            et_institute_name.setText("demoinstitute");
            et_user_id.setText("TEACHER@MAIL.EXAMPLE");
            et_password.setText("123456");
        }

        tv_sign_in.setOnClickListener(this);


        et_user_id.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String value = s.toString();
                // Empty text goes to the 50 limit first, because isDigitsOnly would report an
                // empty string as digits.
                if (!value.isEmpty()) {

                    if (TextUtils.isDigitsOnly(value)) {
                        isEmail = false;
                    } else {
                        isEmail = true;
                    }

                    if (TextUtils.isDigitsOnly(value)) {
                        if (lastFilterLength != PHONE_MAX_LENGTH) {
                            lastFilterLength = PHONE_MAX_LENGTH;
                            et_user_id.setFilters(new InputFilter[]{PHONE_FILTER_LENGTH});
                        }
                    } else {
                        if (lastFilterLength != EMAIL_MAX_LENGTH) {
                            lastFilterLength = EMAIL_MAX_LENGTH;
                            et_user_id.setFilters(new InputFilter[]{EMAIL_FILTER_LENGTH});
                        }
                    }
                } else {
                    if (lastFilterLength != EMAIL_MAX_LENGTH) {
                        lastFilterLength = EMAIL_MAX_LENGTH;
                        et_user_id.setFilters(new InputFilter[]{EMAIL_FILTER_LENGTH});
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.tv_sign_in:
                callLogin();
                break;
        }
    }

    private void callLogin() {
        String instituteName = et_institute_name.getText().toString().trim();
        String userId = et_user_id.getText().toString().trim();
        String password = et_password.getText().toString().trim();

        // The checks run in this order, so when every field is empty the user name message shows
        // first.
        if (TextUtils.isEmpty(userId)) {
            showErrorMsg("Please Enter user name");
            return;
        }

        if (TextUtils.isEmpty(instituteName)) {
            showErrorMsg("Please Enter institute name");
            return;
        }

        if (TextUtils.isEmpty(password)) {
            showErrorMsg("Please Enter password");
            return;
        }


        TeacherLoginRequestModel requestModel = new TeacherLoginRequestModel();
        // The institute name is sent in the request's Code field.
        requestModel.Code = instituteName;
        requestModel.UserName = userId;
        requestModel.Password = password;
        requestModel.DeviceId = DeviceUtil.getUniqueDeviceId();
        requestModel.MobileToken = NotificationPrefs.getInstance(getActivity()).getNotificationToken();

        // The progress bar shown here is dismissed when onWebRequestResponse runs for any request
        // id.
        displayProgressBar(false);
        getWebRequestHelper().teacherLogin(requestModel, this);
    }

    @Override
    public void onWebRequestResponse(WebRequest webRequest) {
        dismissProgressBar();

        switch (webRequest.getWebRequestId()) {
            case WebRequestConstants.ID_TEACHER_LOGIN:
                handleLoginResponse(webRequest);
                break;
        }
    }

    private void handleLoginResponse(WebRequest webRequest) {
        LoginResponseModel loginResponseModel = webRequest.getResponsePojo(LoginResponseModel.class);
        // A reply that cannot be parsed is ignored silently.
        if (loginResponseModel == null) {
            return;
        }

        if (!loginResponseModel.isError()) {
            TeacherModel teacherModel = loginResponseModel.getData();
            // Whatever data the reply holds is saved as the logged-in teacher before the dashboard
            // opens.
            getUserPrefs().saveLoggedInTeacher(teacherModel);
            goToDashboardActivity(null);
        } else {
            String msg = loginResponseModel.getMessage();
            if (isValidString(msg)) {
                showErrorMsg(msg);
            }
        }
    }

    /**
     * The flags clear the current task, so the login screen cannot be reached with Back from the
     * dashboard.
     */
    private void goToDashboardActivity(Bundle bundle) {
        Intent intent = new Intent(getActivity(), DashboardActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

        if (getActivity() == null) {
            return;
        }
        getActivity().overridePendingTransition(R.anim.enter_alpha, R.anim.exit_alpha);
    }

    /**
     * Opens the mobile login screen without task flags, so this screen stays under it on the back
     * stack.
     */
    private void goToMobileLoginActivity(Bundle bundle) {
        Intent intent = new Intent(getActivity(), MobileLoginActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    private void goToForgotPasswordActivity(Bundle bundle) {
        Intent intent = new Intent(getActivity(), ForgotPasswordActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
