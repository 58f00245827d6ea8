package com.app.model.webrequestmodel;

import com.obvavo.retrofitwrapper.RequestJSON;

/**
 * Selects the student and session whose data is asked for.
 */
@RequestJSON
public class StudentDashBoardRequestModel extends AppBaseRequestModel {

    /**
     * ParentBaseActivity fills all four from the logged-in user's default ids.
     */
    public String InstituteId;
    public String BranchId;
    public String StudentId;
    public String SessionId;
}
