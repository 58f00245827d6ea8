package com.app.model;

import com.app.appbase.AppBaseModel;

import java.util.List;

/**
 * Syllabus progress of one chapter: the overall percent, the rows (the field keeps the server's
 * spelling Chepter) and the chapter's own videos.
 */
public class SyllabusModel extends AppBaseModel {

    /**
     * Kept as text as it came. No two-decimal formatting is applied.
     */
    private String OverAllPercent;
    /**
     * Named Chepter to match the reply's key. May be null.
     */
    private List<ChapterModel> Chepter;
    private List<VideoLinkModel> VideoLinks;

    public String getOverAllPercentText() {
        return getValidString(OverAllPercent);
    }

    public List<ChapterModel> getChepter() {
        return Chepter;
    }

    public List<VideoLinkModel> getVideoLinks() {
        return VideoLinks;
    }
}
