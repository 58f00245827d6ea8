package com.app.model;

import com.app.appbase.AppBaseModel;

/**
 * A stored notification; only kept as a list by UserPrefs.
 */
public class NotificationModel extends AppBaseModel {
}
