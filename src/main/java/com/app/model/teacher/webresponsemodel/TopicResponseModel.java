/*
 * Adds a list of topic models to the inherited reply fields.
 */
package com.app.model.teacher.webresponsemodel;

import com.app.appbase.AppBaseResponseModel;
import com.app.model.teacher.TopicModel;

import java.util.List;

/**
 * The topics of a chapter.
 */
public class TopicResponseModel extends AppBaseResponseModel {

    private List<TopicModel> Data;

    /**
     * Returns null when Data was never set.
     */
    public List<TopicModel> getData() {
        return Data;
    }
}
