/*
 * Wraps a list of chapter models in the reply fields shared through AppBaseResponseModel.
 */
package com.app.model.teacher.webresponsemodel;

import com.app.appbase.AppBaseResponseModel;
import com.app.model.CreateChapterModel;

import java.util.List;

/**
 * The chapters of a subject.
 */
public class CreateChapterResponseModel extends AppBaseResponseModel {

    private List<CreateChapterModel> Data;

    /**
     * Returns null when Data was never set.
     */
    public List<CreateChapterModel> getData() {
        return Data;
    }
}
