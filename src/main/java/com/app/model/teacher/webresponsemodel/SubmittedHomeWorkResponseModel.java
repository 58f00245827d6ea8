package com.app.model.teacher.webresponsemodel;

import com.app.appbase.AppBaseResponseModel;
import com.app.model.StudentModel;

import java.util.List;

/**
 * The students whose homework the teacher can view.
 */
public class SubmittedHomeWorkResponseModel extends AppBaseResponseModel {

    /**
     * Items are StudentModel, the same type StudentSelectionDialog lists by name.
     */
    private List<StudentModel> Data;

    public List<StudentModel> getData() {
        return Data;
    }
}
