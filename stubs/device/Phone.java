// Stands in for a phone: runs the app under Robolectric like a user would, from a script (stubs/start).
package device;

import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.util.ReflectionHelpers;
import server.SchoolServer;

/**
 * Starts the stub server and the manifest's launcher, then runs the script named by -Dscript, one
 * command a line. The top activity of the stack, or its top showing dialog, is the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Phone {

    private static final String PKG = "com.app";
    private static final String DATA = "stubs/server/data.json";

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final ShadowPausedLooper looper = Shadow.extract(Looper.getMainLooper());
    private Application app;
    private Intent launcher;
    private SchoolServer server;
    private int port;
    private int toasts;

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        port = URI.create(System.getenv("REST_BASE_URL")).getPort();
        server = SchoolServer.start(port, DATA);
        try {
            launcher = app.getPackageManager().getLaunchIntentForPackage(PKG);
            launch(launcher);
            settle(500);
            for (String line : Files.readAllLines(Paths.get(System.getProperty("script")))) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                System.out.println("> " + line);
                try {
                    command(line.split("\\s+"), line);
                } catch (ArrayIndexOutOfBoundsException e) {
                    throw new AssertionError("missing argument: " + line);
                }
                settle(line.startsWith("wait") ? 0 : 500);
                if (stack.isEmpty()) System.out.println("    (app closed)");
            }
        } finally {
            server.stop();
        }
    }

    private void command(String[] a, String line) throws Exception {
        switch (a[0]) {
            case "type": ((TextView) find(a[1])).setText(line.split("\\s+", 3)[2]); break;
            case "tap":
                // android:home is the action bar's home button, which has no view id of its own
                if (a[1].equals("android:home")) shadowOf(top()).clickMenuItem(android.R.id.home);
                else click(find(a[1]));
                break;
            case "row": row((RecyclerView) find(a[1]), Integer.parseInt(a[2]), a.length > 3 ? a[3] : null); break;
            case "tab":
                TabLayout.Tab tab = null;
                for (View v : views()) {
                    if (tab == null && v instanceof TabLayout) tab = ((TabLayout) v).getTabAt(Integer.parseInt(a[1]));
                }
                if (tab == null) throw new AssertionError("no tab " + a[1] + " on " + name());
                tab.select();
                break;
            case "back":
                if (dialog() != null) dialog().onBackPressed();
                else top().onBackPressed();
                break;
            case "notify":
                String[] kv = a[1].split("=", 2);
                Intent intent = new Intent().putExtra(kv[0], kv[1])
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // the task's root activity, or the launcher when the app was closed
                launch(intent.setComponent(stack.isEmpty() ? launcher.getComponent()
                        : stack.get(0).get().getComponentName()));
                break;
            case "restart": server.stop(); server = SchoolServer.start(port, DATA); break;
            case "wait": waitForRequests(); break;
            case "screen": screen(); break;
            case "shot": shot(new File(a[1]).isAbsolute() ? new File(a[1]) : new File("target", a[1])); break;
            default:
                throw new AssertionError("unknown command: " + line
                        + " (known: type tap row tab back notify wait screen shot restart)");
        }
    }

    /** Starts the intent's activity on top of the stack, as the system would. */
    private void launch(Intent intent) throws Exception {
        // An intent without a component is only printed here, while Android would resolve such an
        // implicit intent to a matching activity, possibly in another app.
        if (intent.getComponent() == null) {
            System.out.println("    (leaves the app: " + intent + ")");
            return;
        }
        // Only FLAG_ACTIVITY_CLEAR_TASK is looked at, and every launch adds a new instance on top.
        // Android also applies the manifest's launch modes and flags such as
        // FLAG_ACTIVITY_CLEAR_TOP or FLAG_ACTIVITY_SINGLE_TOP.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (boolean top = true; !stack.isEmpty(); top = false) close(stack.remove(stack.size() - 1), top);
        }
        ActivityController<? extends Activity> was = last();
        if (was != null) was.pause();
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        stack.add(Robolectric.buildActivity(cls, intent).setup());
        if (was != null) was.stop();
    }

    private static boolean close(ActivityController<? extends Activity> c, boolean top) {
        if (top) c.pause().stop();
        c.destroy();
        return true;
    }

    /**
     * Lets ms of phone time pass and draws the screen twice (scrolling views move when drawn), then
     * follows started and finished activities, 500 ms more after each change; true if any.
     */
    private boolean settle(long ms) throws Exception {
        boolean changed = false;
        for (boolean again = true; again; changed |= again, ms = 500) {
            looper.idleFor(Duration.ofMillis(ms));
            for (int k = 0; ms > 0 && !stack.isEmpty() && k < 2; k++, looper.idle()) draw(root());
            // Robolectric hands back the latest start first; the phone opens them in start order
            List<Intent> started = new ArrayList<>();
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) started.add(0, i);
            for (Intent i : started) launch(i);
            again = !started.isEmpty();
            ActivityController<? extends Activity> was = last();
            again |= stack.removeIf(c -> c.get().isFinishing() && close(c, c == was));
            // The activity below is restarted and resumed. Unlike Android, it never receives
            // onActivityResult from an activity it started with startActivityForResult that has
            // since finished.
            if (last() != was && last() != null) last().restart().resume();
        }
        return changed;
    }

    /** Lets requests finish: until no call is in flight and nothing ran for 500 ms (10 s at most). */
    private void waitForRequests() throws Exception {
        long end = System.currentTimeMillis() + 10_000, quiet = System.currentTimeMillis();
        while (System.currentTimeMillis() - quiet < 500) {
            if (System.currentTimeMillis() > end) {
                System.out.println("    (still busy after 10 s)");
                return;
            }
            looper.poll(100);
            boolean busy = !looper.isIdle();
            // OkHttp names its thread "OkHttp <url>" while it runs a call
            for (Thread t : Thread.getAllStackTraces().keySet()) busy |= t.getName().startsWith("OkHttp http");
            if (settle(0) || busy) quiet = System.currentTimeMillis();
        }
    }

    /** Lays the list out around row n and clicks that row, or the row's view with the child id. */
    private void row(RecyclerView list, int n, String child) {
        int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        if (n < 0 || n >= count) throw new AssertionError("no row " + n + ": " + count + " rows");
        list.scrollToPosition(n);
        int w = list.getWidth() > 0 ? list.getWidth() : root().getWidth();
        int h = list.getHeight() > 0 ? list.getHeight() : root().getHeight();
        list.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getLeft() + w, list.getTop() + h);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(n);
        View v = holder == null ? null : child == null ? holder.itemView : holder.itemView.findViewById(id(child));
        if (v == null) {
            throw new AssertionError("row " + n + (holder == null ? " is not laid out" : " has no " + child));
        }
        click(v);
    }

    private static void click(View v) {
        if (!v.performClick()) System.out.println("    (does nothing)");
    }

    private void screen() {
        System.out.println(name());
        for (View v : views()) {
            if (v instanceof TextView && ((TextView) v).length() > 0) {
                System.out.println("    " + ((TextView) v).getText().toString().replace('\n', ' '));
            }
        }
        List<Toast> shown = shadowOf(app).getShownToasts();
        for (; toasts < shown.size(); toasts++) {
            System.out.println("    toast: " + ReflectionHelpers.getField(Shadow.extract(shown.get(toasts)), "text"));
        }
    }

    /** PNG of the top window (the showing dialog's, else the top activity's). */
    private void shot(File file) throws Exception {
        Bitmap bitmap = draw(root());
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("    " + file.getAbsolutePath());
    }

    private static Bitmap draw(View v) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()),
                Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bitmap));
        return bitmap;
    }

    private ActivityController<? extends Activity> last() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    private Activity top() {
        if (stack.isEmpty()) throw new AssertionError("the app is closed");
        return last().get();
    }

    /** The last shown dialog of the top activity that is still showing, or null. */
    private Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int k = shown.size() - 1; k >= 0; k--) {
            Dialog d = shown.get(k);
            Context c = d.getOwnerActivity() != null ? d.getOwnerActivity() : d.getContext();
            while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
            if (d.isShowing() && c == top()) return d;
        }
        return null;
    }

    /** The screen's class name: the showing dialog's (or its DialogFragment's), else the top activity's. */
    private String name() {
        Dialog d = dialog();
        if (d == null) return top().getClass().getSimpleName();
        String n = dialogFragmentName(((FragmentActivity) top()).getSupportFragmentManager(), d);
        return n != null ? n : d.getClass().getSimpleName();
    }

    private static String dialogFragmentName(FragmentManager fm, Dialog d) {
        String n = null;
        for (Fragment f : fm.getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() == d) {
                return f.getClass().getSimpleName();
            }
            if (n == null) n = dialogFragmentName(f.getChildFragmentManager(), d);
        }
        return n;
    }

    private int id(String name) {
        int id = app.getResources().getIdentifier(name, "id", PKG);
        if (id == 0) throw new AssertionError("no id named " + name);
        return id;
    }

    /** The first visible view with that id name. */
    private View find(String name) {
        int id = id(name);
        for (View v : views()) if (v.getId() == id) return v;
        throw new AssertionError("no visible " + name + " on " + name());
    }

    private View root() {
        return dialog() != null ? dialog().getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    /** Visible views of the screen in view order; pages scrolled out sideways (pagers) are not visible. */
    private List<View> views() {
        return views(root(), new ArrayList<>());
    }

    private static List<View> views(View v, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return out;
        out.add(v);
        ViewGroup g = v instanceof ViewGroup ? (ViewGroup) v : null;
        for (int k = 0; g != null && k < g.getChildCount(); k++) {
            View c = g.getChildAt(k);
            int x = c.getLeft() - g.getScrollX();
            if (c.getWidth() == 0 || g.getWidth() == 0 || (x + c.getWidth() > 0 && x < g.getWidth())) views(c, out);
        }
        return out;
    }
}
