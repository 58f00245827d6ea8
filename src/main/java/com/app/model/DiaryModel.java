package com.app.model;

import com.app.appbase.AppBaseModel;

import java.util.List;

/**
 * One homework of a student: its status, subject and HTML text, and the names of the files the
 * student handed in, each downloadable from FilePath + name.
 */
public class DiaryModel extends AppBaseModel {

    private String Date;
    private String Status;
    private String Subject;
    /**
     * Holds HTML markup, not plain text.
     */
    private String Hwtext;
    /**
     * False when the key is absent.
     */
    private boolean IsPending;
    /**
     * The download url is FilePath with a name joined on as is, with no separator added.
     */
    private String FilePath;
    private List<String> Attachments;

    public String getDate() {
        return getValidString(Date);
    }

    public String getStatus() {
        return getValidString(Status);
    }

    public String getSubject() {
        return getValidString(Subject);
    }

    public String getHwtext() {
        return getValidString(Hwtext);
    }

    public boolean isPending() {
        return IsPending;
    }

    public String getFilePath() {
        return getValidString(FilePath);
    }

    public List<String> getAttachments() {
        // Holds file names only. May be null when nothing was handed in.
        return Attachments;
    }
}
