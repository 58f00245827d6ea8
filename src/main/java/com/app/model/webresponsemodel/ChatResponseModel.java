package com.app.model.webresponsemodel;

import com.app.appbase.AppBaseResponseModel;
import com.app.model.ChatModel;

import java.util.List;

/**
 * Reply of the group and individual chat requests: one page, its newest message last.
 */
public class ChatResponseModel extends AppBaseResponseModel {

    /**
     * Group and individual chat replies share this one item type, ChatModel.
     */
    private List<ChatModel> Data;

    public List<ChatModel> getData() {
        return Data;
    }
}
