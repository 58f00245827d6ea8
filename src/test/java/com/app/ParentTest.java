/*
 * Drives the parent side of the app through its screens and checks what they show: sign-in by
 * password and by OTP, opening from a notification's click_action, the register link, the
 * dashboard's attendance and fee figures as student and session change, back handling, syllabus
 * progress, the user id length filter and UserPrefs listener registration. The tests act through
 * helpers inherited from AppTestBase, such as launch, tap, type, pick and await, and compare
 * screen text against figures the stub server answers with. Tests that need a signed-in parent
 * call signInParent first, so the stored user is in place before the screen under test is
 * launched.
 */
package com.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.text.InputFilter;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.R;
import com.app.model.UserModel;
import com.app.preferences.UserPrefs;
import com.app.ui.MyApplication;
import com.app.ui.dialogs.ChapterSelectionDialog;
import com.app.ui.dialogs.DescriptionDialog;
import com.app.ui.dialogs.SessionSelectionDialog;
import com.app.ui.dialogs.SignWithOtpDialog;
import com.app.ui.dialogs.StudentSelectionDialog;
import com.app.ui.dialogs.SubjectSelectionDialog;
import com.app.ui.login.MobileLoginActivity;
import com.app.ui.main.parent.chat.teacher_list.ChatListActivity;
import com.app.ui.main.parent.dashboard.MainActivity;
import com.app.ui.main.parent.syllabus_progress.SyllabusProgressActivity;
import com.app.ui.main.web_player.WebViewPlayerActivity;
import com.app.ui.main.youtube.YoutubePlayerActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The parent's jobs, from the launcher against the stub server, and the rules they rest on.
 */
public class ParentTest extends AppTestBase {

    @Test
    public void passwordSignInOpensDashboard() {
        // The dashboard names the selected student and session, each with a label prefix.
        MainActivity main = signInParent();
        assertEquals("Student: Aarav Kumar", text(main, R.id.tv_student));
        assertEquals("Session: 2024-25", text(main, R.id.tv_session));
    }

    @Test
    public void launcherOpensAStoredParentsNotification() {
        // A parent is signed in first, so launching the login screen with a click_action extra
        // does not show the form. It finishes at once and hands over to MainActivity, which in
        // turn opens the chat teacher list for the CHAT action.
        signInParent();
        MobileLoginActivity login = launch(MobileLoginActivity.class, new Intent().putExtra("click_action", "CHAT"));
        assertTrue(login.isFinishing());
        Activity main = next(login);
        assertTrue(main instanceof MainActivity);
        assertTrue(next(main) instanceof ChatListActivity);
    }

    @Test
    public void signInMessages() {
        // The three messages follow this order of checks: empty user name, then empty password,
        // then a wrong password. None of the attempts leaves a user model behind.
        parentLogin("", "123456");
        awaitToast("Please Enter user name");
        parentLogin("9000000000", "");
        awaitToast("Please Enter password");
        parentLogin("9000000000", "wrong");
        awaitToast("Invalid user id or password");
        assertEquals(null, MyApplication.getInstance().getUserModel());
    }

    @Test
    public void otpSignInWithTheLoggedOtp() {
        // Standard output is swapped for an in-memory, auto-flushing stream so the OTP printed for
        // the number can be read back. The original stream is restored once the dialog is up,
        // before the text is searched.
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        MobileLoginActivity login = openLogin();
        View root = login.getWindow().getDecorView();
        type(root, R.id.et_user_id, "9000000000");
        tap(root, R.id.tv_sign_in_with_otp);
        // Waiting for the dialog gives the OTP request time to finish, so the printed line is
        // already captured when output is restored.
        await(() -> dialog(login, SignWithOtpDialog.class) != null);
        System.setOut(out);
        // Group 1 holds the digits: for example, "OTP for 9000000000: 123456" gives "123456".
        // Those digits are typed in after the wrong attempt.
        Matcher otp = Pattern.compile("OTP for 9000000000: (\\d+)").matcher(log.toString());
        assertTrue(otp.find());

        View dialog = dialog(login, SignWithOtpDialog.class).requireView();
        type(dialog, R.id.et_otp, "wrong");
        tap(dialog, R.id.tv_verify);
        // A wrong OTP only shows a toast. The dialog stays open, so the same view can take the
        // right code.
        awaitToast("Invalid OTP");
        assertTrue(dialog(login, SignWithOtpDialog.class).getDialog().isShowing());
        type(dialog, R.id.et_otp, otp.group(1));
        tap(dialog, R.id.tv_verify);
        // Sign-in is complete once MyApplication holds a user model, and only then is the
        // dashboard expected as the next activity.
        await(() -> MyApplication.getInstance().getUserModel() != null);
        assertTrue(next(login) instanceof MainActivity);
    }

    @Test
    public void registerCardOpensTheServersLink() {
        MobileLoginActivity login = openLogin();
        // The card is awaited rather than checked at once, since it may turn visible only after an
        // asynchronous step.
        await(() -> login.findViewById(R.id.cv_register).getVisibility() == View.VISIBLE);
        assertEquals("Register", text(login, R.id.tv_register));
        tap(login.getWindow().getDecorView(), R.id.cv_register);
        Activity web = next(login);
        assertTrue(web instanceof WebViewPlayerActivity);
        // The expected address is built from the stub server, so the link must come from the
        // server's answer and not from a fixed string in the app.
        assertEquals(server.url("register"), ((WebViewPlayerActivity) web).getWebUrl());
    }

    @Test
    public void dashboardFollowsStudentAndSession() {
        MainActivity main = signInParent();
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_banner).getVisibility());
        ((TabLayout) main.findViewById(R.id.tabs_view)).getTabAt(2).select();
        RecyclerView activities = main.findViewById(R.id.recycler_view);
        await(() -> activities.getAdapter() != null && activities.getAdapter().getItemCount() > 0);
        ((TabLayout) main.findViewById(R.id.tabs_view)).getTabAt(1).select();
        await(() -> !text(main, R.id.tv_total_days).isEmpty());
        // For session 2024-25 there are 43 working days, 40.50 present and 2.50 absent (40.50 +
        // 2.50 = 43), with the half days shown to two decimals.
        assertFigures(main, "43", "40.50", "2.50");
        // Fees in the same session are 26000 annual and 13000 deposited, leaving 13000 due (26000
        // − 13000).
        assertEquals("26000|13000|13000", text(main, R.id.tv_annual_fee) + "|" + text(main, R.id.tv_deposited_fee) + "|" + text(main, R.id.tv_current_due));

        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // The drawer is opened without animation so its session and student rows can be tapped at
        // once.
        drawer.openDrawer(GravityCompat.START, false);
        tap(main.getWindow().getDecorView(), R.id.tv_session);
        SessionSelectionDialog sessions = dialog(main, SessionSelectionDialog.class);
        // The first row of the session list is 2023-24, not the 2024-25 in use.
        assertEquals("2023-24", text(list(sessions), 0, R.id.tv_name));
        pick(sessions, 0);
        // Picking 2023-24 reloads the figures: 42 days, 38 present and 4 absent (38 + 4 = 42),
        // shown as whole values with no decimals. Choosing a session also closes the drawer.
        await(() -> text(main, R.id.tv_total_days).equals("42"));
        assertFigures(main, "42", "38", "4");
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        tap(main.getWindow().getDecorView(), R.id.tv_student);
        // Student row 1 in the same session gives 22 days, all 22 present and 0 absent.
        pick(dialog(main, StudentSelectionDialog.class), 1);
        await(() -> text(main, R.id.tv_total_days).equals("22"));
        assertFigures(main, "22", "22", "0");
    }

    /**
     * Joins the three figures with "|" so that a single assertEquals shows all of them when any
     * one differs.
     */
    private void assertFigures(Activity main, String days, String present, String absent) {
        assertEquals(days + "|" + present + "|" + absent,
                text(main, R.id.tv_total_days) + "|" + text(main, R.id.tv_present) + "|" + text(main, R.id.tv_absent));
    }

    @Test
    public void clickActionAndBack() {
        signInParent();
        // The click_action value "syllabus" is given in lower case and still routes the dashboard
        // to the syllabus progress screen.
        MainActivity main = launch(MainActivity.class, new Intent().putExtra("click_action", "syllabus"));
        assertTrue(next(main) instanceof SyllabusProgressActivity);

        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        // The first back press closes the open drawer and keeps the dashboard. The second also
        // leaves it running, and only the third finishes it.
        main.onBackPressed();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START) || main.isFinishing());
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void syllabusProgress() {
        signInParent();
        // Launched straight with an empty intent, relying on the parent signed in just before.
        SyllabusProgressActivity syllabus = launch(SyllabusProgressActivity.class, new Intent());
        View root = syllabus.getWindow().getDecorView();
        SubjectSelectionDialog subjects = openDialog(syllabus, R.id.cv_subject_name, SubjectSelectionDialog.class);
        // The subject list fills asynchronously, so its two rows are awaited before the first is
        // picked.
        awaitRows(list(subjects), 2);
        pick(subjects, 0);
        tap(root, R.id.cv_topic_name);
        ChapterSelectionDialog chapters = dialog(syllabus, ChapterSelectionDialog.class);
        assertEquals(2, list(chapters).getAdapter().getItemCount());
        pick(chapters, 0);
        // With the first subject and first chapter chosen, the overall progress reads 53%.
        await(() -> text(syllabus, R.id.tv_over_all_progress).equals("53%"));

        RecyclerView list = syllabus.findViewById(R.id.recycler_view);
        // Rows 0 to 2 differ by their video links. Row 0 opens the YouTube player and row 1 opens
        // the web player, whose exact class is compared, so a subclass would fail. Row 2's link is
        // rejected with a toast.
        row(list, 0, R.id.rl_details).performClick();
        await(() -> dialog(syllabus, DescriptionDialog.class) != null);
        row(list, 0, R.id.rl_play_video).performClick();
        assertTrue(next(syllabus) instanceof YoutubePlayerActivity);
        row(list, 1, R.id.rl_play_video).performClick();
        assertEquals(WebViewPlayerActivity.class, next(syllabus).getClass());
        row(list, 2, R.id.rl_play_video).performClick();
        awaitToast("Invalid Video url");
        tap(root, R.id.ll_view_chapter_video);
        assertTrue(next(syllabus) instanceof YoutubePlayerActivity);

        // another student: the first one's subject, chapter, progress and rows go
        tap(root, R.id.tv_student);
        pick(dialog(syllabus, StudentSelectionDialog.class), 1);
        // Picking student row 1 clears the subject first. Once it is empty, the topic and progress
        // must be empty too and the list must hold no rows, which the "||0" string checks in one
        // go.
        await(() -> text(syllabus, R.id.tv_subject_name).isEmpty());
        assertEquals("||0", text(syllabus, R.id.tv_topic_name) + "|" + text(syllabus, R.id.tv_over_all_progress) + "|" + list.getAdapter().getItemCount());
    }

    @Test
    public void userIdFilterFollowsTheInput() {
        // LengthFilter is the first input filter, and its maximum tracks the text. Ten digits such
        // as 9000000000 give 10, text with a letter such as a9000 gives 50, and empty text also
        // gives 50.
        EditText userId = openLogin().findViewById(R.id.et_user_id);
        userId.setText("9000000000");
        assertEquals(10, ((InputFilter.LengthFilter) userId.getFilters()[0]).getMax());
        userId.setText("a9000");
        assertEquals(50, ((InputFilter.LengthFilter) userId.getFilters()[0]).getMax());
        userId.setText("");
        assertEquals(50, ((InputFilter.LengthFilter) userId.getFilters()[0]).getMax());
    }

    @Test
    public void prefsListenersHearEachEventOnce() {
        UserPrefs prefs = MyApplication.getInstance().getUserPrefs();
        List<String> calls = new ArrayList<>();
        // A dynamic proxy implements the listener. It answers equals by identity, so a second add
        // of the same instance can be recognised, and every other call appends its method name to
        // calls.
        UserPrefs.UserPrefsListener listener = (UserPrefs.UserPrefsListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{UserPrefs.UserPrefsListener.class}, (proxy, method, args) -> method.getName().equals("equals") ? proxy == args[0] : calls.add(method.getName()));
        prefs.addListener(listener);
        // The same listener is added twice, yet the expected list holds each event once, in the
        // order fired.
        prefs.addListener(listener);
        prefs.updateLoggedInUser(new UserModel());
        prefs.clearLoggedInTeacher();
        assertEquals(Arrays.asList("loggedInUserUpdate", "loggedInTeacherClear"), calls);
    }
}
