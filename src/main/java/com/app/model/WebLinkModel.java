package com.app.model;

import com.app.appbase.AppBaseModel;

/**
 * A web link of the logged-in user; no field is read on the device.
 */
public class WebLinkModel extends AppBaseModel {
}
