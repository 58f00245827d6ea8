package com.app.model.webresponsemodel;

import com.app.appbase.AppBaseResponseModel;
import com.app.model.AppLinkModel;

/**
 * Reply of the register link request.
 */
public class AppLinkResponseModel extends AppBaseResponseModel {

    /**
     * MobileLoginActivity hands this to the parent login tab when isError is false.
     */
    private AppLinkModel Data;

    public AppLinkModel getData() {
        return Data;
    }
}
