package com.app.model.teacher.webresponsemodel;

import com.app.appbase.AppBaseResponseModel;
import com.app.model.AwsModel;

/**
 * Reply of the AwsUser request; Data is kept on the teacher.
 */
public class AwsUserResponseModel extends AppBaseResponseModel {

    /**
     * May be null. Check isSuccess before storing it on the teacher.
     */
    private AwsModel Data;

    public AwsModel getData() {
        return Data;
    }
}
