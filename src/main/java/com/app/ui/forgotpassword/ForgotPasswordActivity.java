package com.app.ui.forgotpassword;

import com.R;
import com.app.appbase.AppBaseActivity;

/**
 * Forgot password screen: titled by its manifest label.
 */
public class ForgotPasswordActivity extends AppBaseActivity {

    /**
     * The plain layout; this screen adds no views or requests of its own.
     */
    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_plain;
    }
}
