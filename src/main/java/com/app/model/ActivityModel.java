/*
 * Holds one activity entry's title, description and date as read from a reply; each getter returns
 * an empty string in place of null.
 */
package com.app.model;

import com.app.appbase.AppBaseModel;

/**
 * A row of the parent dashboard's Activity tab.
 */
public class ActivityModel extends AppBaseModel {

    private String Title;
    private String Description;
    private String Date;

    public String getTitle() {
        return getValidString(Title);
    }

    public String getDescription() {
        return getValidString(Description);
    }

    public String getDate() {
        return getValidString(Date);
    }
}
