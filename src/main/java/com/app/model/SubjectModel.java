/*
 * Holds a subject's id and name from a reply, with empty strings standing in for missing values.
 */
package com.app.model;

import com.app.appbase.AppBaseModel;

/**
 * A subject of the syllabus drop-down.
 */
public class SubjectModel extends AppBaseModel {

    private String Id;
    private String Name;

    public String getId() {
        return getValidString(Id);
    }

    public String getName() {
        return getValidString(Name);
    }
}
