/*
 * Holds one chapter row from a syllabus reply. The text getters replace null with an empty string,
 * while Percent reads 0 and VideoLinks null when the reply leaves them out.
 */
package com.app.model;

import com.app.appbase.AppBaseModel;

import java.util.List;

/**
 * A progress row of the selected chapter: its percent done, description and videos.
 */
public class ChapterModel extends AppBaseModel {

    private String Id;
    private String Name;
    private String Description;
    private int Percent;
    private List<VideoLinkModel> VideoLinks;

    public String getId() {
        return getValidString(Id);
    }

    public String getName() {
        return getValidString(Name);
    }

    public String getDescription() {
        return getValidString(Description);
    }

    public int getPercent() {
        return Percent;
    }

    /**
     * Returned as is, so callers must handle both a null list and an empty one.
     */
    public List<VideoLinkModel> getVideoLinks() {
        return VideoLinks;
    }
}
