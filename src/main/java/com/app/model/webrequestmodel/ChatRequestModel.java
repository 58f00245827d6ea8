/*
 * Public-field request model marked @RequestJSON that carries class, section, sender and receiver
 * ids with page size and page number.
 */
package com.app.model.webrequestmodel;

import com.obvavo.retrofitwrapper.RequestJSON;

@RequestJSON
public class ChatRequestModel extends AppBaseRequestModel {

    public String ClassId;
    public String SectionId;
    public String SenderId;
    public String ReceiverId;
    public int PageSize;
    public int PageNo;

}
