package com.app.model;

import com.app.appbase.AppBaseModel;

/**
 * A book in the student's library cart; Id is the cart entry.
 */
public class LibraryCartModel extends AppBaseModel {

    /**
     * The id of the cart entry, not the id of the book.
     */
    private String Id;
    private String BookName;
    private String Auther;

    public String getId() {
        return getValidString(Id);
    }

    public String getBookName() {
        return getValidString(BookName);
    }

    public String getAuther() {
        return getValidString(Auther);
    }
}
