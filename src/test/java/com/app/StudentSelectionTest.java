/*
 * Exercises the teacher's notification screen. A class-section pick fills the student list in the
 * end-side drawer, and rows toggle their checked mark. Back closes the drawer before it finishes
 * the screen, and a send needs at least one student. choose and settle step the drawer's opening
 * and closing by hand before its state is asserted.
 */
package com.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.R;
import com.app.ui.dialogs.teacher.ClassSectionDialog;
import com.app.ui.main.teacher.notification.NotificationActivity;

import org.junit.Test;

import java.time.Duration;

/**
 * The teacher's student selection drawer on the notification screen.
 */
public class StudentSelectionTest extends AppTestBase {

    /** Picks class-section n and waits for its students in the open drawer. */
    private RecyclerView choose(NotificationActivity screen, int n, int students) {
        pick(openDialog(screen, R.id.tv_class_section, ClassSectionDialog.class), n);
        RecyclerView list = screen.findViewById(R.id.recycler_view_student);
        awaitRows(list, students);
        settle(screen);
        assertTrue(((DrawerLayout) screen.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.END));
        return list;
    }

    /** Runs a second of drawer animation, frame by frame. */
    private void settle(Activity screen) {
        // Ten steps of 100 ms make one second. computeScroll is called after each step so the
        // drawer's scroller advances and the drawer reaches its end position.
        DrawerLayout drawer = screen.findViewById(R.id.drawer_layout);
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            drawer.computeScroll();
        }
    }

    @Test
    public void sendToSelectedStudents() {
        NotificationActivity screen = openTeacherScreen(R.id.rl_notification);
        RecyclerView list = choose(screen, 0, 3);
        // Class-section 0 has three students, and row 1 is Kabir Singh.
        assertEquals("Kabir Singh", text(list, 1, R.id.tv_student_name));

        DrawerLayout drawer = screen.findViewById(R.id.drawer_layout);
        // Back with the drawer open only closes the drawer and keeps the screen.
        screen.onBackPressed();
        settle(screen);
        assertFalse(drawer.isDrawerOpen(GravityCompat.END) || screen.isFinishing());

        tap(screen.getWindow().getDecorView(), R.id.tv_students);
        settle(screen);
        assertTrue(drawer.isDrawerOpen(GravityCompat.END));
        // Each click toggles the row's checked mark, so two clicks leave it off and nothing is
        // selected when send is tapped.
        row(list, 0).performClick();
        assertTrue(row(list, 0, R.id.iv_checked).isActivated());
        row(list, 0).performClick();
        assertFalse(row(list, 0, R.id.iv_checked).isActivated());

        type(screen.getWindow().getDecorView(), R.id.et_message, "Sports day on Friday");
        tap(screen.getWindow().getDecorView(), R.id.tv_send);
        awaitToast("Please select a student");

        // With rows 0 and 2 selected, the server's first stored notification holds their ids s1
        // and s4 in row order, matching the toast's count of 2.
        row(list, 0).performClick();
        row(list, 2).performClick();
        tap(screen.getWindow().getDecorView(), R.id.tv_send);
        awaitToast("Sent to 2 students");
        assertEquals("[\"s1\",\"s4\"]", server.list("notifications").get(0).getAsJsonObject().get("StudentIds").toString());
        screen.onBackPressed();
        settle(screen);
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
