/*
 * Adds the search hits, as a list of library search models, to the inherited reply fields.
 */
package com.app.model.teacher.webresponsemodel;

import com.app.appbase.AppBaseResponseModel;
import com.app.model.LibrarySearchModel;

import java.util.List;

/**
 * Reply of the book search.
 */
public class LibrarySearchResponseModel extends AppBaseResponseModel {

    private List<LibrarySearchModel> Data;

    /**
     * Returns null when Data was never set.
     */
    public List<LibrarySearchModel> getData() {
        return Data;
    }
}
