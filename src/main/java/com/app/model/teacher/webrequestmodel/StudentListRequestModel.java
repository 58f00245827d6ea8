package com.app.model.teacher.webrequestmodel;

import com.app.model.webrequestmodel.AppBaseRequestModel;
import com.obvavo.retrofitwrapper.RequestJSON;

/**
 * Asks for the students of a class and section in a branch.
 */
@RequestJSON
public class StudentListRequestModel extends AppBaseRequestModel {

    /**
     * Names the class and section, together with BranchId.
     */
    public String ClassId;
    public String SectionId;
    public String BranchId;
}
