/*
 * Holds a child's id and name from a reply; each getter returns an empty string when the value is
 * missing.
 */
package com.app.model;

import com.app.appbase.AppBaseModel;

/**
 * A child of the logged-in parent.
 */
public class StudentModel extends AppBaseModel {

    private String Id;
    private String Name;

    public String getId() {
        return getValidString(Id);
    }

    public String getName() {
        return getValidString(Name);
    }
}
