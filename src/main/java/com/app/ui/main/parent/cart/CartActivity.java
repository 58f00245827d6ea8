package com.app.ui.main.parent.cart;

import com.R;
import com.app.ui.main.parent.ParentBaseActivity;

/**
 * The parent's library cart screen: titled by its manifest label.
 */
public class CartActivity extends ParentBaseActivity {

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_plain;
    }
}
