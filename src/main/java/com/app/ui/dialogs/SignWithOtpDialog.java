/*
 * Second step of the parent OTP sign-in: the caller passes the request model as JSON under "DATA".
 * Verify copies the typed code into a freshly parsed copy and sends it through the host activity's
 * web helper, with this dialog as the reply listener. Only a successful reply carrying a user is
 * saved, after which the listener hears BUTTON_POSITIVE; the dialog never dismisses itself.
 */
package com.app.ui.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.R;
import com.app.appbase.AppBaseActivity;
import com.app.model.webrequestmodel.StudentLoginOTPRequestModel;
import com.app.model.webresponsemodel.StudentLoginResponseModel;
import com.app.ui.MyApplication;
import com.google.gson.Gson;
import com.obvavo.retrofitwrapper.WebRequest;
import com.obvavo.retrofitwrapper.WebServiceResponseListener;

/**
 * Asks for the OTP sent for the request model in "DATA" and verifies it with the server. A good
 * OTP saves the user as the password login does and reports BUTTON_POSITIVE; Cancel reports
 * BUTTON_NEGATIVE; a wrong OTP shows the server's message and the dialog stays.
 */
public class SignWithOtpDialog extends AppCompatDialogFragment implements View.OnClickListener,
        WebServiceResponseListener {

    private EditText et_otp;
    /**
     * Caller-set; when null, both Cancel and a verified OTP produce no callback and the dialog
     * stays open.
     */
    private OnClickListener onClickListener;

    public static SignWithOtpDialog getInstance(Bundle bundle) {
        SignWithOtpDialog dialog = new SignWithOtpDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_otp, container, false);
        et_otp = view.findViewById(R.id.et_otp);
        view.findViewById(R.id.tv_verify).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Cancel only notifies the listener; nothing here dismisses the dialog or stops a request
        // already sent.
        if (v.getId() == R.id.tv_cancel) {
            performClick(DialogInterface.BUTTON_NEGATIVE);
            return;
        }
        // The host must be an AppBaseActivity or this cast throws.
        AppBaseActivity activity = (AppBaseActivity) getActivity();
        String otp = et_otp.getText().toString().trim();
        // Input of only spaces is empty after trim, so no request is sent.
        if (otp.isEmpty()) {
            activity.showErrorMsg("Please Enter OTP");
            return;
        }
        // Parsed afresh on every tap, so each attempt sends the stored fields plus just the latest
        // OTP.
        StudentLoginOTPRequestModel model = new Gson().fromJson(getArguments().getString("DATA"), StudentLoginOTPRequestModel.class);
        model.Otp = otp;
        activity.getWebRequestHelper().studentLoginOtpVerify(model, this);
    }

    @Override
    public void onWebRequestResponse(WebRequest webRequest) {
        AppBaseActivity activity = (AppBaseActivity) getActivity();
        // A reply arriving after the dialog was closed has nowhere to go.
        if (activity == null) {
            return;
        }
        StudentLoginResponseModel responseModel = webRequest.getResponsePojo(StudentLoginResponseModel.class);
        // A reply without user Data is ignored as well, leaving the dialog up for another try.
        if (!activity.isSuccess(responseModel) || responseModel.getData() == null) {
            return;
        }
        // The user is saved before the callback, so the listener can already read it through
        // MyApplication.
        MyApplication.getInstance().getUserPrefs().saveLoggedInUser(responseModel.getData());
        MyApplication.getInstance().getAppPrefs().saveDialogVisible(true);
        performClick(DialogInterface.BUTTON_POSITIVE);
    }

    private void performClick(int which) {
        // The listener receives getDialog() as it is, which is null when the fragment holds no
        // dialog.
        if (onClickListener != null) {
            onClickListener.onClick(getDialog(), which);
        }
    }

    public interface OnClickListener {

        void onClick(Dialog dialog, int which);
    }
}
