/*
 * Holds one issued book as read from a reply; the text getters return an empty string for missing
 * values.
 */
package com.app.model;

import com.app.appbase.AppBaseModel;

/**
 * A book issued to the teacher: current until it is returned, past after.
 */
public class BookIssueModel extends AppBaseModel {

    private String BookName;
    private String Auther;
    private String IssueDate;
    private String ReturnDate;
    /**
     * A missing value reads as false, so such a book counts as not yet returned.
     */
    private boolean IsReturned;

    public String getBookName() {
        return getValidString(BookName);
    }

    public String getAuther() {
        return getValidString(Auther);
    }

    public String getIssueDate() {
        return getValidString(IssueDate);
    }

    public String getReturnDate() {
        return getValidString(ReturnDate);
    }

    public boolean isReturned() {
        return IsReturned;
    }
}
