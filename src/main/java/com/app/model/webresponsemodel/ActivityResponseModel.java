/*
 * ParentBaseActivity hands this Data list unchanged to each ActivityFragment in its pager.
 */
package com.app.model.webresponsemodel;

import com.app.appbase.AppBaseResponseModel;
import com.app.model.ActivityModel;

import java.util.List;

/**
 * Reply of the student activity request.
 */
public class ActivityResponseModel extends AppBaseResponseModel {

    private List<ActivityModel> Data;

    /**
     * Returns null when Data was never set.
     */
    public List<ActivityModel> getData() {
        return Data;
    }
}
