package com.app.model.webresponsemodel;

import com.app.appbase.AppBaseResponseModel;
import com.app.model.UserModel;

/**
 * Reply of the parent sign-in and of the dashboard request; Data is the user.
 */
public class StudentLoginResponseModel extends AppBaseResponseModel {

    /**
     * After the dashboard reply, ParentBaseActivity copies only attendance, fee and class fields
     * from this.
     */
    private UserModel Data;

    public UserModel getData() {
        return Data;
    }
}
