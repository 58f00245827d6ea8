package com.app.model;

import com.app.appbase.AppBaseModel;

/**
 * A book found by the library search; selected marks it for the cart.
 */
public class LibrarySearchModel extends AppBaseModel {

    private String Id;
    private String BookName;
    private String Auther;
    /**
     * Starts false and is changed only on the device through setSelected.
     */
    private boolean selected;

    public String getId() {
        return getValidString(Id);
    }

    public String getBookName() {
        return getValidString(BookName);
    }

    public String getAuther() {
        return getValidString(Auther);
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Flips the mark that decides whether this book goes to the cart.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
