package com.app.model;

import com.app.appbase.AppBaseModel;

/**
 * A teacher of the student, with the count of the teacher's messages the parent has not read.
 */
public class FacultyModel extends AppBaseModel {

    private String Id;
    private String Name;
    private String Subject;
    private String ContactNo;
    /**
     * Image url for loadImage. When empty, the placeholder is shown with no request made.
     */
    private String Photo;
    /**
     * 0 when the key is absent.
     */
    private int NewNotificationCount;

    public String getId() {
        return getValidString(Id);
    }

    public String getName() {
        return getValidString(Name);
    }

    public String getSubject() {
        return getValidString(Subject);
    }

    public String getContactNo() {
        return getValidString(ContactNo);
    }

    public String getPhoto() {
        return getValidString(Photo);
    }

    public int getNewNotificationCount() {
        return NewNotificationCount;
    }
}
