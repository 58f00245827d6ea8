package com.app.model.webrequestmodel;

import com.obvavo.retrofitwrapper.RequestJSON;

/**
 * Parent sign-in with user id and password.
 */
@RequestJSON
public class StudentLoginRequestModel extends AppBaseRequestModel {

    public String UserName;
    /**
     * Unlike the OTP request, this one carries a Password and no Otp.
     */
    public String Password;
    public String DeviceId;
    public String MobileToken;
}
