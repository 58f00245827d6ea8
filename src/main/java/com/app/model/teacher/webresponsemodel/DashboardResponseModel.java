package com.app.model.teacher.webresponsemodel;

import com.app.appbase.AppBaseResponseModel;
import com.app.model.teacher.TeacherDashboardModel;

/**
 * Reply of the teacher dashboard request: the day counts, sessions and branches.
 */
public class DashboardResponseModel extends AppBaseResponseModel {

    /**
     * One TeacherDashboardModel, not a list; only parsing the reply sets it.
     */
    private TeacherDashboardModel Data;

    public TeacherDashboardModel getData() {
        return Data;
    }
}
