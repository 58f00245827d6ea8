package com.app.model;

import com.app.appbase.AppBaseModel;

/**
 * An institute entry of the logged-in user; no field is read on the device.
 */
public class InstituteModel extends AppBaseModel {
}
