/*
 * Carries a single syllabus model, not a list, beside the inherited reply fields.
 */
package com.app.model.webresponsemodel;

import com.app.appbase.AppBaseResponseModel;
import com.app.model.SyllabusModel;

/**
 * Reply of the syllabus progress request.
 */
public class SyllabusResponseModel extends AppBaseResponseModel {

    private SyllabusModel Data;

    /**
     * Returns null when Data was never set.
     */
    public SyllabusModel getData() {
        return Data;
    }
}
