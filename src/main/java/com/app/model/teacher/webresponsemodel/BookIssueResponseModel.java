package com.app.model.teacher.webresponsemodel;

import com.app.appbase.AppBaseResponseModel;
import com.app.model.BookIssueModel;

import java.util.List;

/**
 * Reply of the teacher's library request: the books issued to the teacher.
 */
public class BookIssueResponseModel extends AppBaseResponseModel {

    /**
     * May be null when the reply carries no list.
     */
    private List<BookIssueModel> Data;

    public List<BookIssueModel> getData() {
        return Data;
    }
}
