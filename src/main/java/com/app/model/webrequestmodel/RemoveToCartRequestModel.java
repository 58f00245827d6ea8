package com.app.model.webrequestmodel;

import com.obvavo.retrofitwrapper.RequestJSON;

/**
 * The cart entry to remove.
 */
@RequestJSON
public class RemoveToCartRequestModel extends AppBaseRequestModel {

    /**
     * The only field, so the body carries nothing but this Id.
     */
    public String Id;
}
