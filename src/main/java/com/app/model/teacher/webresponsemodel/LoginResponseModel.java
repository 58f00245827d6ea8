package com.app.model.teacher.webresponsemodel;

import com.app.appbase.AppBaseResponseModel;
import com.app.model.TeacherModel;

/**
 * Reply of the teacher sign-in; Data is the teacher.
 */
public class LoginResponseModel extends AppBaseResponseModel {

    /**
     * A TeacherModel, unlike the parent sign-in reply, whose Data is a UserModel.
     */
    private TeacherModel Data;

    public TeacherModel getData() {
        return Data;
    }
}
