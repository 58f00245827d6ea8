package com.app.model.teacher.webresponsemodel;

import com.app.appbase.AppBaseResponseModel;
import com.app.model.teacher.NotificationDropModel;

import java.util.List;

/**
 * Reply of the notification drop-down request: the teacher's class-sections.
 */
public class NotificationDropResponseModel extends AppBaseResponseModel {

    private List<NotificationDropModel> Data;

    public List<NotificationDropModel> getData() {
        return Data;
    }
}
