package com.app.model;

import com.app.appbase.AppBaseModel;

/**
 * Storage access details kept on the user and teacher; no field is read on the device.
 */
public class AwsModel extends AppBaseModel {
}
