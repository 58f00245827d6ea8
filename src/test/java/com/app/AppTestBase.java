package com.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.R;
import com.app.appbase.AppBaseActivity;
import com.app.model.TeacherModel;
import com.app.ui.MyApplication;
import com.app.ui.login.MobileLoginActivity;
import com.app.ui.login.fragment.TeacherLoginFragment;
import com.app.ui.main.parent.dashboard.MainActivity;
import com.app.ui.main.teacher.dashboard.DashboardActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.URI;
import java.util.function.BooleanSupplier;

import server.SchoolServer;

/**
 * Starts the stub server for each test and drives the app's screens as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected SchoolServer server;

    @Before
    public void startServer() {
        // the app's one Picasso would keep the loader threads that the last test's end stopped
        ReflectionHelpers.setStaticField(AppBaseActivity.class, "picasso", null);
        // REST_BASE_URL must be set, or URI.create fails. Only its port is used, so the app and
        // the stub server meet on that port. Each test starts its own server from the data file.
        server = SchoolServer.start(URI.create(System.getenv("REST_BASE_URL")).getPort(), "stubs/server/data.json");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, failing after 10 s. */
    protected void await(BooleanSupplier condition) {
        // The cast holds only in Robolectric's paused looper mode; other looper modes throw
        // ClassCastException here.
        ShadowPausedLooper looper = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            looper.idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The condition is checked before the deadline, so one that already holds passes even
            // when the time is up.
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not met in time");
            }
            // Waits in real time, up to 50 ms, for a message from another thread, such as a server
            // reply, before idling again.
            looper.poll(50);
        }
    }

    protected void awaitToast(String text) {
        // Only the latest toast is compared, so a toast with the same text left over from an
        // earlier step satisfies this at once.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        T activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The activity the given one started last, launched. */
    protected Activity next(Activity from) {
        // An activity started through the application context is recorded on the application's
        // shadow, not on the activity's, hence the fallback. If neither started one, the next line
        // throws NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(from.getApplication()).getNextStartedActivity();
        }
        try {
            // The recorded intent is passed on, so its extras reach the launched activity.
            return launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    protected void tap(View root, int id) {
        // Idles afterwards so the work posted by the click has run before the next step.
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The showing dialog fragment of the given class, searched through child managers. */
    protected <T extends DialogFragment> T dialog(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    private <T extends DialogFragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            // Only added fragments are searched for children; the search is depth-first and
            // returns the first match.
            T child = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** Taps the view while no dialog of that class shows, until one does; returns it. */
    protected <T extends DialogFragment> T openDialog(FragmentActivity activity, int id, Class<T> type) {
        await(() -> {
            // The tap is repeated on each round while no dialog shows, so a tap made before the
            // screen is ready is retried.
            if (dialog(activity, type) == null) tap(activity.getWindow().getDecorView(), id);
            return dialog(activity, type) != null;
        });
        return dialog(activity, type);
    }

    /** The view of the activity's fragment of that class. */
    protected View view(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.requireView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    protected String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the view with that id in row n of the list. */
    protected String text(RecyclerView list, int n, int id) {
        return text(row(list, n), id);
    }

    /** Lays the list out on a 1080 x 1920 screen, so that its rows are bound; returns its adapter. */
    protected RecyclerView.Adapter<?> layout(RecyclerView list) {
        // Exact specs fix the size. Rows that fall below 1920 px are not bound, and for them row()
        // gets no holder and throws NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getAdapter();
    }

    /** Row n of the laid-out list. */
    protected View row(RecyclerView list, int n) {
        layout(list);
        return list.findViewHolderForAdapterPosition(n).itemView;
    }

    /** The view with that id in row n of the laid-out list. */
    protected <V extends View> V row(RecyclerView list, int n, int id) {
        return row(list, n).findViewById(id);
    }

    protected void awaitRows(RecyclerView list, int count) {
        await(() -> list.getAdapter().getItemCount() == count);
    }

    /** The list of a selection dialog. */
    protected RecyclerView list(DialogFragment dialog) {
        return dialog.requireView().findViewById(R.id.recycler_view);
    }

    /** Taps row n of the dialog's list. */
    protected void pick(DialogFragment dialog, int n) {
        row(list(dialog), n).performClick();
    }

    protected MobileLoginActivity openLogin() {
        return launch(MobileLoginActivity.class, new Intent());
    }

    /** Fills in the parent's user id and password on the login screen and taps Sign In. */
    protected MobileLoginActivity parentLogin(String userId, String password) {
        MobileLoginActivity login = openLogin();
        View root = login.getWindow().getDecorView();
        type(root, R.id.et_user_id, userId);
        type(root, R.id.et_password, password);
        tap(root, R.id.tv_sign_in);
        return login;
    }

    /** Signs the parent in; returns the dashboard. */
    protected MainActivity signInParent() {
        MobileLoginActivity login = parentLogin("9000000000", "123456");
        // Login starts the dashboard only after the reply, so the user model is awaited before
        // asking for the next activity.
        await(() -> MyApplication.getInstance().getUserModel() != null);
        return (MainActivity) next(login);
    }

    /** Fills in the login screen's Teacher tab and taps Sign In. */
    protected MobileLoginActivity teacherLogin(String code, String userId, String password) {
        MobileLoginActivity login = openLogin();
        ((TabLayout) login.findViewById(R.id.tabs_view)).getTabAt(1).select();
        View root = view(login, TeacherLoginFragment.class);
        type(root, R.id.et_institute_name, code);
        type(root, R.id.et_user_id, userId);
        type(root, R.id.et_password, password);
        tap(root, R.id.tv_sign_in);
        return login;
    }

    protected static TeacherModel teacher() {
        return MyApplication.getInstance().getTeacherModel();
    }

    /** Signs the teacher in on the Teacher tab; returns the dashboard once its replies are in. */
    protected DashboardActivity signInTeacher() {
        MobileLoginActivity login = teacherLogin("demoinstitute", "teacher@mail.example", "123456");
        await(() -> teacher() != null);
        DashboardActivity dashboard = (DashboardActivity) next(login);
        // Waits for both the model and the working-days text, so later taps land on a filled
        // dashboard.
        await(() -> teacher().getAwsModel() != null && !text(dashboard, R.id.tv_total_working_days).isEmpty());
        return dashboard;
    }

    /** Signs the teacher in and opens the screen behind that dashboard tile. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T openTeacherScreen(int tile) {
        DashboardActivity dashboard = signInTeacher();
        tap(dashboard.getWindow().getDecorView(), tile);
        // Unchecked: the caller's type must match the activity the tile starts, or the caller gets
        // a ClassCastException.
        return (T) next(dashboard);
    }
}
