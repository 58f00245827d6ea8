package com.app.model.teacher;

import com.app.appbase.AppBaseModel;

/**
 * A topic of a chapter, as listed on the create chapter/topic screen.
 */
public class TopicModel extends AppBaseModel {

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
