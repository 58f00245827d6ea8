/*
 * Holds the teacher's id, token and name from the login reply, plus values set later through the
 * setters: the chosen branch's id and name, the session and branch lists, and the storage details.
 * String getters return an empty string for null. The branch list and aws getters return the field
 * as is, so they give null until the field is set.
 */
package com.app.model;

import com.app.appbase.AppBaseModel;
import com.app.model.teacher.BranchModel;

import java.util.List;

/**
 * The logged-in teacher as stored by UserPrefs; session, branch list and aws details are filled
 * in after login.
 */
public class TeacherModel extends AppBaseModel {

    private String id;
    private String token;
    private String Name;
    private String BranchName;
    private String defaultBranchId;

    private List<SessionModel> Session;
    /**
     * Holds the teacher package's BranchModel, not the one in this package, so its entries compare
     * by id.
     */
    private List<BranchModel> Branch;
    private AwsModel awsModel;

    public String getId() {
        return getValidString(id);
    }

    public String getToken() {
        return getValidString(token);
    }

    public String getName() {
        return getValidString(Name);
    }

    public String getBranchName() {
        return getValidString(BranchName);
    }

    public void setBranchName(String branchName) {
        BranchName = branchName;
    }

    public String getDefaultBranchId() {
        return getValidString(defaultBranchId);
    }

    public void setDefaultBranchId(String defaultBranchId) {
        this.defaultBranchId = defaultBranchId;
    }

    public void setSession(List<SessionModel> session) {
        Session = session;
    }

    public List<BranchModel> getBranch() {
        return Branch;
    }

    public void setBranch(List<BranchModel> branch) {
        Branch = branch;
    }

    public AwsModel getAwsModel() {
        return awsModel;
    }

    public void setAwsModel(AwsModel awsModel) {
        this.awsModel = awsModel;
    }
}
