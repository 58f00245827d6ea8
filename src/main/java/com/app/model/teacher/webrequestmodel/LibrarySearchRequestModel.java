package com.app.model.teacher.webrequestmodel;

import com.app.model.webrequestmodel.AppBaseRequestModel;
import com.obvavo.retrofitwrapper.RequestJSON;

/**
 * Text to find in book titles and authors.
 */
@RequestJSON
public class LibrarySearchRequestModel extends AppBaseRequestModel {

    /**
     * The field name is the key sent.
     */
    public String SearchText;
}
