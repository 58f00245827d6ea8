package com.app.model;

import com.app.appbase.AppBaseModel;

/**
 * Exam and class test summary of the logged-in user; no field is read on the device.
 */
public class ExaminationModel extends AppBaseModel {
}
