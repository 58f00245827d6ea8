package com.app.model.teacher.webresponsemodel;

import com.app.appbase.AppBaseResponseModel;
import com.app.model.teacher.ChatClassSectionModel;

import java.util.List;

/**
 * Reply of the teacher's chat class-section request.
 */
public class ChatClassSectionResponseModel extends AppBaseResponseModel {

    private List<ChatClassSectionModel> Data;

    public List<ChatClassSectionModel> getData() {
        return Data;
    }
}
