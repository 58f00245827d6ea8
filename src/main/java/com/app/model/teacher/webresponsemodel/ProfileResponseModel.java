package com.app.model.teacher.webresponsemodel;

import com.app.appbase.AppBaseResponseModel;
import com.app.model.teacher.ProfileTeacherModel;

/**
 * Reply of the teacher profile request for one branch.
 */
public class ProfileResponseModel extends AppBaseResponseModel {

    /**
     * A single ProfileTeacherModel rather than a list; only parsing sets it.
     */
    private ProfileTeacherModel Data;

    public ProfileTeacherModel getData() {
        return Data;
    }
}
