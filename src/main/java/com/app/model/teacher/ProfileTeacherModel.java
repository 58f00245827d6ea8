/*
 * Holds the teacher's personal and job details as read from the profile reply. Every getter
 * returns an empty string in place of a missing value, so callers can set text without null checks
 * and an absent detail shows as blank.
 */
package com.app.model.teacher;

import com.app.appbase.AppBaseModel;

/**
 * The teacher's profile in one branch.
 */
public class ProfileTeacherModel extends AppBaseModel {

    private String PAN;
    private String DOB;
    private String Address;
    private String Designation;
    private String Department;
    private String AadharNo;

    public String getPAN() {
        return getValidString(PAN);
    }

    public String getDOB() {
        return getValidString(DOB);
    }

    public String getAddress() {
        return getValidString(Address);
    }

    public String getDesignation() {
        return getValidString(Designation);
    }

    public String getDepartment() {
        return getValidString(Department);
    }

    public String getAadharNo() {
        return getValidString(AadharNo);
    }
}
