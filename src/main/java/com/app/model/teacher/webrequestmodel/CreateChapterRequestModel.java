package com.app.model.teacher.webrequestmodel;

import com.app.model.webrequestmodel.AppBaseRequestModel;
import com.obvavo.retrofitwrapper.RequestJSON;

/**
 * The chapter and topic calls: the subject or chapter listed, the Id and Name of the row added,
 * renamed or deleted, and Type ("Chapter" or "Topic") saying what a delete removes.
 */
@RequestJSON
public class CreateChapterRequestModel extends AppBaseRequestModel {

    /**
     * A list call sets SubjectId or ChapterId. Add, rename and delete use Id and Name.
     */
    public String SubjectId;
    public String ChapterId;
    public String Id;
    public String Name;
    /**
     * Must be exactly "Chapter" or "Topic".
     */
    public String Type;
}
