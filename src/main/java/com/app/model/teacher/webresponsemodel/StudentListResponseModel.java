/*
 * Adds a list of student list models to the reply fields inherited from AppBaseResponseModel.
 */
package com.app.model.teacher.webresponsemodel;

import com.app.appbase.AppBaseResponseModel;
import com.app.model.teacher.StudentListModel;

import java.util.List;

/**
 * Reply of the student list request.
 */
public class StudentListResponseModel extends AppBaseResponseModel {

    private List<StudentListModel> Data;

    /**
     * Returns null when Data was never set.
     */
    public List<StudentListModel> getData() {
        return Data;
    }
}
