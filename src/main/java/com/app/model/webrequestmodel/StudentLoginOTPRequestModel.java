package com.app.model.webrequestmodel;

import com.obvavo.retrofitwrapper.RequestJSON;

/**
 * Parent sign-in by OTP: sent without Otp to ask for one, then again with Otp to verify it.
 */
@RequestJSON
public class StudentLoginOTPRequestModel extends AppBaseRequestModel {

    public String UserName;
    public String DeviceId;
    public String MobileToken;
    /**
     * Left null when asking for an OTP; SignWithOtpDialog sets it before verifying.
     */
    public String Otp;
}
