/*
 * Signs a teacher in against the stub server and checks the validation messages, the dashboard's
 * attendance figures and shortcuts, and a branch switch on the profile that reaches the dashboard
 * and stored preferences. It also checks the return to login when a fresh server is running.
 * started reports which activity a tap launched, with the package prefix removed, so the expected
 * names stay short.
 */
package com.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.R;
import com.app.ui.MyApplication;
import com.app.ui.dialogs.teacher.BranchSelectionDialog;
import com.app.ui.main.teacher.dashboard.DashboardActivity;

import org.junit.Test;

/**
 * The teacher's sign-in, dashboard and profile, from the launcher against the stub server.
 */
public class TeacherTest extends AppTestBase {

    /**
     * Robolectric hands back the most recent started intent and removes it, so each call consumes
     * one. With none left, the intent is null and this throws a NullPointerException.
     */
    private static String started(Activity from) {
        Intent intent = shadowOf(from.getApplication()).getNextStartedActivity();
        return intent.getComponent().getClassName().replace("com.app.ui.", "");
    }

    @Test
    public void signIn() {
        // The arguments run institute, user, password. An empty user is reported first, then an
        // empty institute, then an empty password, and a wrong password leaves no teacher stored.
        teacherLogin("", "", "");
        awaitToast("Please Enter user name");
        teacherLogin("", "teacher@mail.example", "");
        awaitToast("Please Enter institute name");
        teacherLogin("demoinstitute", "teacher@mail.example", "");
        awaitToast("Please Enter password");
        teacherLogin("demoinstitute", "teacher@mail.example", "wrong");
        awaitToast("Invalid institute code, user id or password");
        assertNull(teacher());
    }

    @Test
    public void dashboard() {
        DashboardActivity d = signInTeacher();
        // 42 working days with 39.50 present and 2.50 absent (39.50 + 2.50 = 42).
        assertEquals("42", text(d, R.id.tv_total_working_days));
        assertEquals("39.50", text(d, R.id.tv_present_days));
        assertEquals("2.50", text(d, R.id.tv_absent_days));
        assertEquals("Anita Rao", text(d, R.id.tv_name));
        assertEquals("Head Office", text(d, R.id.tv_branch_name));
        int[] ids = {R.id.rl_homework, R.id.rl_alert, R.id.tv_apply_leave, R.id.tv_profile, R.id.tv_library};
        String[] screens = {"main.teacher.homework.HomeWorkActivity", "main.teacher.alert.AlertActivity",
                "main.teacher.apply_leave.ApplyLeaveActivity", "main.teacher.profile.ProfileActivity",
                "main.teacher.library.LibraryActivity"};
        // ids and screens pair by index, and each tap must start exactly the matching activity.
        for (int i = 0; i < ids.length; i++) {
            tap(d.getWindow().getDecorView(), ids[i]);
            assertEquals(screens[i], started(d));
        }
    }

    @Test
    public void profileFollowsChosenBranch() {
        DashboardActivity d = signInTeacher();
        tap(d.getWindow().getDecorView(), R.id.tv_profile);
        FragmentActivity p = (FragmentActivity) next(d);
        await(() -> text(p, R.id.tv_designation).equals("Senior Teacher"));
        assertEquals("Head Office", text(p, R.id.tv_head_office));
        tap(p.getWindow().getDecorView(), R.id.cv_head_office);
        // Branch row 1, City Branch, reloads the profile's designation and updates both branch
        // labels there and on the still-open dashboard. It also stores default branch id "2".
        pick(dialog(p, BranchSelectionDialog.class), 1);
        await(() -> text(p, R.id.tv_designation).equals("Visiting Teacher"));
        assertEquals("City Branch", text(p, R.id.tv_head_office));
        assertEquals("City Branch", text(p, R.id.tv_branch_name));
        assertEquals("City Branch", text(d, R.id.tv_branch_name));
        assertEquals("2", MyApplication.getInstance().getUserPrefs().getLoggedInTeacher().getDefaultBranchId());
    }

    @Test
    public void unknownTokenReturnsToLogin() {
        DashboardActivity d = signInTeacher();
        // The server is replaced by a fresh one, which the test expects not to know the token the
        // app holds.
        stopServer();
        startServer();
        tap(d.getWindow().getDecorView(), R.id.tv_profile);
        // next(d) is called before started(d), so the intent read there is the later return to
        // login.
        next(d);
        await(() -> teacher() == null);
        assertEquals("login.MobileLoginActivity", started(d));
        assertNull(MyApplication.getInstance().getUserPrefs().getLoggedInTeacher());
    }
}
