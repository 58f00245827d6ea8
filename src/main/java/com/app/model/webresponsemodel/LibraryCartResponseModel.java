/*
 * Adds a list of cart entries to the reply fields inherited from AppBaseResponseModel.
 */
package com.app.model.webresponsemodel;

import com.app.appbase.AppBaseResponseModel;
import com.app.model.LibraryCartModel;

import java.util.List;

/**
 * Reply of the cart list request.
 */
public class LibraryCartResponseModel extends AppBaseResponseModel {

    private List<LibraryCartModel> Data;

    /**
     * Returns null when Data was never set.
     */
    public List<LibraryCartModel> getData() {
        return Data;
    }
}
