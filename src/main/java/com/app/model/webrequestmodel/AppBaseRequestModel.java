package com.app.model.webrequestmodel;

/**
 * Base of the request bodies; their public fields are sent as JSON.
 */
public class AppBaseRequestModel {
}
