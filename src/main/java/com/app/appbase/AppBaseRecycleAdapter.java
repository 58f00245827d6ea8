package com.app.appbase;

import com.base.BaseRecycleAdapter;

/**
 * The app's adapters extend this.
 */
public abstract class AppBaseRecycleAdapter extends BaseRecycleAdapter {
}
