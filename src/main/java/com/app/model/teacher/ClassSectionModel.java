/*
 * Holds a class id, a section id and the combined ClassSection label from a reply; each getter
 * returns an empty string when the reply lacks the value.
 */
package com.app.model.teacher;

import com.app.appbase.AppBaseModel;

/**
 * A class-section the teacher teaches.
 */
public class ClassSectionModel extends AppBaseModel {

    private String ClassId;
    private String SectionId;
    private String ClassSection;

    public String getClassId() {
        return getValidString(ClassId);
    }

    public String getSectionId() {
        return getValidString(SectionId);
    }

    public String getClassSection() {
        return getValidString(ClassSection);
    }
}
