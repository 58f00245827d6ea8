package com.app.model.webrequestmodel;

import com.obvavo.retrofitwrapper.RequestJSON;

/**
 * A text message to the conversation the inherited ids name.
 */
@RequestJSON
public class ChatSaveRequestModel extends ChatRequestModel {

    /**
     * Sent in one JSON body together with the inherited conversation fields.
     */
    public String Message;
}
