package com.app.appbase;

/**
 * Every reply carries Error and Message; the subclasses add their Data.
 */
public class AppBaseResponseModel {

    /**
     * The field names are the reply's JSON keys. Renaming them leaves the fields unset.
     */
    private boolean Error;
    private String Message;

    public boolean isError() {
        return Error;
    }

    public String getMessage() {
        return Message;
    }
}
