package com.app.model.webrequestmodel;

import com.obvavo.retrofitwrapper.RequestJSON;

/**
 * Teacher sign-in with institute code, user id and password.
 */
@RequestJSON
public class TeacherLoginRequestModel extends AppBaseRequestModel {

    /**
     * The parent sign-in has no Code; the other fields match it.
     */
    public String Code;
    public String UserName;
    public String Password;
    public String DeviceId;
    public String MobileToken;
}
