package com.app.model;

import com.app.appbase.AppBaseModel;

/**
 * An academic session the user can switch to.
 */
public class SessionModel extends AppBaseModel {

    /**
     * Missing values read as "", never null.
     */
    private String Id;
    private String Name;

    public String getId() {
        return getValidString(Id);
    }

    public String getName() {
        return getValidString(Name);
    }
}
