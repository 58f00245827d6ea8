/*
 * Public-field request model marked @RequestJSON that carries institute, branch, session, student,
 * subject and ChepterId values.
 */
package com.app.model.webrequestmodel;

import com.obvavo.retrofitwrapper.RequestJSON;

@RequestJSON
public class SyllabusRequestModel extends AppBaseRequestModel {

    public String InstituteId;
    public String BranchId;
    public String SessionId;
    public String StudentId;
    public String SubjectId;
    public String ChepterId;
}
