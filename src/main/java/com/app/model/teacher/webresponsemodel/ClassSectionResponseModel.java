/*
 * Adds a list of class-section models to the reply fields inherited from AppBaseResponseModel.
 */
package com.app.model.teacher.webresponsemodel;

import com.app.appbase.AppBaseResponseModel;
import com.app.model.teacher.ClassSectionModel;

import java.util.List;

/**
 * Reply of the teacher's class-section requests.
 */
public class ClassSectionResponseModel extends AppBaseResponseModel {

    private List<ClassSectionModel> Data;

    /**
     * Returns null when nothing has set Data.
     */
    public List<ClassSectionModel> getData() {
        return Data;
    }
}
