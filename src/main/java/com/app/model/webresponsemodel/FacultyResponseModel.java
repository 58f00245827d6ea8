package com.app.model.webresponsemodel;

import com.app.appbase.AppBaseResponseModel;
import com.app.model.FacultyModel;

import java.util.List;

/**
 * Reply of the chat teacher list request.
 */
public class FacultyResponseModel extends AppBaseResponseModel {

    /**
     * Each item is a FacultyModel; no setter, so only parsing fills it.
     */
    private List<FacultyModel> Data;

    public List<FacultyModel> getData() {
        return Data;
    }
}
