/*
 * Holds the text of one message and the ids of the students it goes to, set directly in public
 * fields by the caller.
 */
package com.app.model.teacher.webrequestmodel;

import com.app.model.webrequestmodel.AppBaseRequestModel;
import com.obvavo.retrofitwrapper.RequestJSON;

import java.util.List;

/**
 * A message to the selected students.
 */
@RequestJSON
public class NotificationSaveRequestModel extends AppBaseRequestModel {

    public String Message;
    public List<String> StudentIds;
}
