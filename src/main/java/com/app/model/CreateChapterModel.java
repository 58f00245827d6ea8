package com.app.model;

import com.app.appbase.AppBaseModel;

/**
 * A chapter of the teacher's subject, as listed on the create chapter/topic screen.
 */
public class CreateChapterModel extends AppBaseModel {

    private String Id;
    private String Name;

    public String getId() {
        return getValidString(Id);
    }

    public String getName() {
        return getValidString(Name);
    }
}
