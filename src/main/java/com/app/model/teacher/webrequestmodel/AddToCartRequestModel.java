package com.app.model.teacher.webrequestmodel;

import com.app.model.webrequestmodel.AppBaseRequestModel;
import com.obvavo.retrofitwrapper.RequestJSON;

import java.util.List;

/**
 * Ids of the books to add to the teacher's cart.
 */
@RequestJSON
public class AddToCartRequestModel extends AppBaseRequestModel {

    /**
     * One entry per book. The field name is the key sent.
     */
    public List<String> BookId;
}
