package com.app.model;

import com.app.appbase.AppBaseModel;

/**
 * A chapter of the syllabus drop-down, tied to its subject by SubjectId.
 */
public class ChapterListModel extends AppBaseModel {

    private String Id;
    private String Name;
    /**
     * Holds the id of the SubjectModel this chapter belongs to. Reads as "" when missing.
     */
    private String SubjectId;

    public String getId() {
        return getValidString(Id);
    }

    public String getName() {
        return getValidString(Name);
    }

    public String getSubjectId() {
        return getValidString(SubjectId);
    }
}
