/*
 * Handles parent sign-in: it reads a user id and password, checks them, and sends either a
 * password login or an OTP request through the base fragment's web request helper, with this
 * fragment as the callback. Each reply arrives in onWebRequestResponse and is routed by request
 * id. A good password login stores the user and opens the dashboard, while a good OTP request
 * opens a dialog that receives the request as JSON. A text watcher switches the user id length
 * limit between 10 for all-digit input and 50 otherwise. The register card stays hidden until
 * updateData supplies a link model with button text.
 */
package com.app.ui.login.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.R;
import com.app.appbase.AppBaseActivity;
import com.app.appbase.AppBaseFragment;
import com.app.appbase.AppBaseResponseModel;
import com.app.model.AppLinkModel;
import com.app.model.UserModel;
import com.app.model.webrequestmodel.StudentLoginOTPRequestModel;
import com.app.model.webrequestmodel.StudentLoginRequestModel;
import com.app.model.webresponsemodel.StudentLoginResponseModel;
import com.app.ui.MyApplication;
import com.app.ui.dialogs.SignWithOtpDialog;
import com.app.ui.forgotpassword.ForgotPasswordActivity;
import com.app.ui.main.parent.dashboard.MainActivity;
import com.fcm.NotificationPrefs;
import com.google.gson.Gson;
import com.obvavo.retrofitwrapper.WebRequest;
import com.rest.WebRequestConstants;
import com.utilities.DeviceUtil;

public class ParentLoginFragment extends AppBaseFragment {

    //Login
    private EditText et_user_id, et_password;
    private TextView tv_sign_in;
    private TextView tv_sign_in_with_otp;

    //Register
    private CardView cv_register;
    private TextView tv_register;

    /**
     * The filters are shared instances paired with the int constants below; the watcher compares
     * lengths by int and installs the matching filter object.
     */
    public static final InputFilter.LengthFilter EMAIL_FILTER_LENGTH = new InputFilter.LengthFilter(50);
    public static final InputFilter.LengthFilter PHONE_FILTER_LENGTH = new InputFilter.LengthFilter(10);

    public static final int EMAIL_MAX_LENGTH = 50;
    public static final int PHONE_MAX_LENGTH = 10;

    /**
     * Length of the filter this watcher last installed. It is used so setFilters runs only when
     * the input switches between digits and non-digits. It starts at 50, so typing non-digit text
     * first installs nothing; typing "9" installs the 10 filter because 50 != 10, and then "9a"
     * installs the 50 filter again.
     */
    private int lastFilterLength = EMAIL_MAX_LENGTH;
    /**
     * Set on each non-empty edit: false when the id is all digits, true when it has any other
     * character.
     */
    private boolean isEmail = true;
    /**
     * Set by updateData and read when the register card is clicked; null means there is no
     * registration link to open.
     */
    AppLinkModel appLinkModel;

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_parent_login;
    }

    @Override
    public void initializeComponent() {
        super.initializeComponent();

        // getView() must already be non-null, so this must run after the fragment's view exists.
        et_user_id = getView().findViewById(R.id.et_user_id);
        et_password = getView().findViewById(R.id.et_password);
        tv_sign_in = getView().findViewById(R.id.tv_sign_in);
        tv_sign_in_with_otp = getView().findViewById(R.id.tv_sign_in_with_otp);
        cv_register = getView().findViewById(R.id.cv_register);
        tv_register = getView().findViewById(R.id.tv_register);

        // Debug builds prefill demo credentials so sign-in can be tried without typing.
        if (MyApplication.getInstance().isDebugBuild()) {
            et_user_id.setText("9000000000");
            et_password.setText("123456");
        }

        tv_sign_in.setOnClickListener(this);
        tv_sign_in_with_otp.setOnClickListener(this);
        cv_register.setOnClickListener(this);

        // The register card starts hidden; only updateData can make it visible.
        updateViewVisibility(cv_register, View.GONE);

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
                // TextUtils.isDigitsOnly returns true for an empty string, so empty input is
                // handled first and falls back to the 50 limit.
                if (!value.isEmpty()) {

                    if (TextUtils.isDigitsOnly(value)) {
                        isEmail = false;
                    } else {
                        isEmail = true;
                    }

                    if (TextUtils.isDigitsOnly(value)) {
                        // setFilters replaces the whole filter array, so it is done only on a
                        // change of category and not on every keystroke.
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

            case R.id.tv_sign_in_with_otp:
                callLoginOtp();
                break;

            case R.id.cv_register:
                // getActivity() is null once the fragment is detached, and the cast below needs a
                // live host.
                if (getActivity() == null) {
                    return;
                }
                // The link must be present and must pass both URLUtil.isValidUrl and the WEB_URL
                // pattern; if not, the click does nothing and shows no message.
                if (appLinkModel != null && isValidString(appLinkModel.getButtonLink())) {
                    String url = appLinkModel.getButtonLink();
                    if (URLUtil.isValidUrl(url) && Patterns.WEB_URL.matcher(url).matches()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("DATA", url);
                        ((AppBaseActivity) getActivity()).goToWebViewActivity(bundle);
                    }
                }
                break;
        }
    }

    /**
     * Turns the OTP request into JSON with Gson and passes it to the dialog under the "DATA" key.
     * The dialog is shown on the child fragment manager, so its lifetime is tied to this fragment.
     */
    private void addSignWithOtpDialog(StudentLoginOTPRequestModel studentLoginOTPRequestModel) {
        Bundle bundle = new Bundle();
        Gson gson = new Gson();
        String data = gson.toJson(studentLoginOTPRequestModel);
        bundle.putString("DATA", data);
        SignWithOtpDialog dialog = SignWithOtpDialog.getInstance(bundle);
        dialog.setOnClickListener(new SignWithOtpDialog.OnClickListener() {
            @Override
            public void onClick(Dialog otpDialog, int which) {
                // Only the positive button result from the OTP dialog opens the dashboard; any
                // other result just closes the dialog.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    goToMainActivity(null);
                }
                otpDialog.dismiss();
            }
        });
        dialog.show(getChildFm(), SignWithOtpDialog.class.getSimpleName());
    }

    /**
     * Both values are trimmed before the emptiness checks, so a field holding only spaces, such as
     * "  ", becomes "" and shows the error. The user id is checked before the password.
     */
    private void callLogin() {
        String userId = et_user_id.getText().toString().trim();
        String password = et_password.getText().toString().trim();

        if (TextUtils.isEmpty(userId)) {
            showErrorMsg("Please Enter user name");
            return;
        }

        if (TextUtils.isEmpty(password)) {
            showErrorMsg("Please Enter password");
            return;
        }

        StudentLoginRequestModel requestModel = new StudentLoginRequestModel();
        requestModel.UserName = userId;
        requestModel.Password = password;
        // The device id and the notification token go with the credentials in every password login
        // request.
        requestModel.DeviceId = DeviceUtil.getUniqueDeviceId();
        requestModel.MobileToken = NotificationPrefs.getInstance(getActivity()).getNotificationToken();

        // The progress bar shown here is dismissed in onWebRequestResponse.
        displayProgressBar(false);
        getWebRequestHelper().studentLogin(requestModel, this);
    }

    /**
     * Only the user id is required here; the request carries the user id, device id and
     * notification token, and no password.
     */
    private void callLoginOtp() {
        String userId = et_user_id.getText().toString().trim();
        String password = et_password.getText().toString().trim();

        if (TextUtils.isEmpty(userId)) {
            showErrorMsg("Please Enter user name");
            return;
        }

        StudentLoginOTPRequestModel requestModel = new StudentLoginOTPRequestModel();
        requestModel.UserName = userId;
        requestModel.DeviceId = DeviceUtil.getUniqueDeviceId();
        requestModel.MobileToken = NotificationPrefs.getInstance(getActivity()).getNotificationToken();

        displayProgressBar(false);
        getWebRequestHelper().studentLoginWithOtp(requestModel, this);
    }

    @Override
    public void onWebRequestResponse(WebRequest webRequest) {
        // Dismissed before the switch, so the spinner clears even for a request id that no case
        // here matches.
        dismissProgressBar();

        switch (webRequest.getWebRequestId()) {
            case WebRequestConstants.ID_STUDENT_LOGIN:
                handleLoginResponse(webRequest);
                break;
            case WebRequestConstants.ID_LOGIN_WITH_OTP:
                handleLoginOtpResponse(webRequest);
                break;
        }
    }

    private void handleLoginResponse(WebRequest webRequest) {
        StudentLoginResponseModel loginResponseModel = webRequest.getResponsePojo(StudentLoginResponseModel.class);
        // A reply that cannot be parsed is dropped without a message, and the user stays on this
        // screen.
        if (loginResponseModel == null) {
            return;
        }

        if (!loginResponseModel.isError()) {
            UserModel userModel = loginResponseModel.getData();
            // Navigation needs both a non-error flag and a non-null user; if either is missing,
            // nothing is saved and the screen stays.
            if (userModel == null) {
                return;
            }

            getUserPrefs().saveLoggedInUser(userModel);
            // The dialog-visible flag is written only when app prefs exist, but navigation still
            // happens without it.
            if (getAppPrefs() != null) {
                getAppPrefs().saveDialogVisible(true);
            }
            goToMainActivity(null);

        } else {
            String msg = loginResponseModel.getMessage();
            if (isValidString(msg)) {
                showErrorMsg(msg);
            }
        }
    }

    private void handleLoginOtpResponse(WebRequest webRequest) {
        // The request model is read back from the web request's extra data under "DATA" and cast,
        // then forwarded to the OTP dialog.
        StudentLoginOTPRequestModel studentLoginOTPRequestModel = (StudentLoginOTPRequestModel) webRequest.getExtraData("DATA");
        AppBaseResponseModel loginResponseModel = webRequest.getResponsePojo(AppBaseResponseModel.class);
        if (loginResponseModel == null) {
            return;
        }

        if (!loginResponseModel.isError()) {
            addSignWithOtpDialog(studentLoginOTPRequestModel);
        } else {
            String msg = loginResponseModel.getMessage();
            if (isValidString(msg)) {
                showErrorMsg(msg);
            }
        }
    }

    /**
     * CLEAR_TASK with NEW_TASK clears the existing task, so Back from the dashboard does not
     * return to the login screens.
     */
    private void goToMainActivity(Bundle bundle) {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

        // The fade transition is applied only if the fragment is still attached after
        // startActivity.
        if (getActivity() == null) {
            return;
        }
        getActivity().overridePendingTransition(R.anim.enter_alpha, R.anim.exit_alpha);
    }

    /**
     * Opens the forgot-password screen with a plain startActivity, so the login screen stays on
     * the back stack.
     */
    private void goToForgotPasswordActivity(Bundle bundle) {
        Intent intent = new Intent(getActivity(), ForgotPasswordActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Stores the model even when it hides the card, so a later click still uses the latest value.
     * The card shows only when the model is non-null and its button text is valid, and that text
     * becomes the card label.
     */
    public void updateData(AppLinkModel appLinkModel) {
        this.appLinkModel = appLinkModel;

        if (appLinkModel != null) {

            String buttonText = appLinkModel.getButton();
            if (isValidString(buttonText)) {
                tv_register.setText(buttonText);
                updateViewVisibility(cv_register, View.VISIBLE);
            } else {
                updateViewVisibility(cv_register, View.GONE);
            }
        } else {
            updateViewVisibility(cv_register, View.GONE);
        }
    }
}
