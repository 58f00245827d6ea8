package com.app.model;

import com.app.appbase.AppBaseModel;

/**
 * A branch entry of the logged-in parent; no field is read on the device.
 */
public class BranchModel extends AppBaseModel {
}
