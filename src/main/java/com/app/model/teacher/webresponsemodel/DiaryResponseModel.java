/*
 * Adds a list of diary models to the inherited reply fields.
 */
package com.app.model.teacher.webresponsemodel;

import com.app.appbase.AppBaseResponseModel;
import com.app.model.DiaryModel;

import java.util.List;

/**
 * A student's homework for the teacher.
 */
public class DiaryResponseModel extends AppBaseResponseModel {

    private List<DiaryModel> Data;

    /**
     * Returns null when Data was never set.
     */
    public List<DiaryModel> getData() {
        return Data;
    }
}
