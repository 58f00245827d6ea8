package com.app.model;

import com.app.appbase.AppBaseModel;

/**
 * A child of the logged-in parent.
 */
public class StudentModel extends AppBaseModel {

    private String Id;
    private String Name;
    private String ClassSection;

    public String getId() {
        return getValidString(Id);
    }

    public String getName() {
        return getValidString(Name);
    }

    public String getClassSection() {
        return getValidString(ClassSection);
    }
}
