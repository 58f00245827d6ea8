package com.app.model.teacher.webrequestmodel;

import com.app.model.webrequestmodel.AppBaseRequestModel;
import com.obvavo.retrofitwrapper.RequestJSON;

/**
 * The teacher's dashboard and profile requests: the branch they are for.
 */
@RequestJSON
public class TeacherDashboardRequestModel extends AppBaseRequestModel {

    /**
     * The lower-case name is the key sent. Renaming the field changes the request.
     */
    public String branchid;
}
