package com.app.model.webrequestmodel;

import com.obvavo.retrofitwrapper.RequestJSON;

/**
 * Counts a view of the row with this Id for the selected student and session.
 */
@RequestJSON
public class HomeworkCountRequestModel extends AppBaseRequestModel {

    /**
     * Id names the counted row; the other four match StudentDashBoardRequestModel.
     */
    public String Id;
    public String InstituteId;
    public String BranchId;
    public String StudentId;
    public String SessionId;
}
