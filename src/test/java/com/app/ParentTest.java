package com.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.R;
import com.app.ui.login.MobileLoginActivity;
import com.app.ui.main.parent.dashboard.MainActivity;
import com.app.ui.MyApplication;

import org.junit.Test;

/**
 * The parent's jobs, from the launcher against the stub server.
 */
public class ParentTest extends AppTestBase {

    private Activity signIn(String userId, String password) {
        MobileLoginActivity login = openLogin();
        View root = login.getWindow().getDecorView();
        type(root, R.id.et_user_id, userId);
        type(root, R.id.et_password, password);
        tap(root, R.id.tv_sign_in);
        return login;
    }

    @Test
    public void passwordSignInOpensDashboard() {
        Activity login = signIn("9000000000", "123456");
        await(() -> MyApplication.getInstance().getUserModel() != null);
        assertTrue(next(login) instanceof MainActivity);
    }

    @Test
    public void signInMessages() {
        signIn("", "123456");
        awaitToast("Please Enter user name");
        signIn("9000000000", "");
        awaitToast("Please Enter password");
        signIn("9000000000", "wrong");
        awaitToast("Invalid user id or password");
        assertEquals(null, MyApplication.getInstance().getUserModel());
    }
}
