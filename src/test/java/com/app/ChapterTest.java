package com.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.R;
import com.app.ui.MyApplication;
import com.app.ui.dialogs.StudentSelectionDialog;
import com.app.ui.dialogs.SubjectSelectionDialog;
import com.app.ui.login.MobileLoginActivity;
import com.app.ui.main.teacher.create_chapter_topic.CreateChapterTopicActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

/**
 * The teacher's chapters and topics and the submitted homework, against the stub server.
 */
public class ChapterTest extends AppTestBase {

    /** Signs the teacher in on the Teacher tab and opens the screen from its dashboard tile. */
    private Activity open(int tile) {
        MobileLoginActivity login = openLogin();
        ((TabLayout) login.findViewById(R.id.tabs_view)).getTabAt(1).select();
        View root = login.getSupportFragmentManager().getFragments().get(1).requireView();
        type(root, R.id.et_institute_name, "demoinstitute");
        type(root, R.id.et_user_id, "teacher@mail.example");
        type(root, R.id.et_password, "123456");
        tap(root, R.id.tv_sign_in);
        await(() -> MyApplication.getInstance().getTeacherModel() != null);
        Activity dashboard = next(login);
        tap(dashboard.getWindow().getDecorView(), tile);
        return next(dashboard);
    }

    /** Row n of the laid-out list, or its child with that id. */
    private <V extends View> V row(RecyclerView list, int n, int childId) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View view = list.findViewHolderForAdapterPosition(n).itemView;
        return (V) (childId == 0 ? view : view.findViewById(childId));
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The names the list shows, each followed by ";". */
    private String shown(RecyclerView list) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
            names.append(text(row(list, i, 0), R.id.tv_chapter_name)).append(';');
        return names.toString();
    }

    /** Taps row 0 of the dialog's list once it has rows. */
    private void pickFirst(Activity screen, int id, Class<? extends DialogFragment> type) {
        await(() -> {
            tap(screen.getWindow().getDecorView(), id);
            return ((RecyclerView) dialog((FragmentActivity) screen, type).requireView().findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 0;
        });
        row(dialog((FragmentActivity) screen, type).requireView().findViewById(R.id.recycler_view), 0, 0).performClick();
    }

    /** An empty name's message, then adding, renaming and deleting a last row. */
    private void addRenameDelete(CreateChapterTopicActivity screen, String before, String message) {
        View root = screen.getWindow().getDecorView();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        await(() -> shown(list).equals(before));
        tap(root, R.id.tv_add);
        awaitToast(message);
        type(root, R.id.et_name, "New");
        tap(root, R.id.tv_add);
        await(() -> shown(list).equals(before + "New;"));
        int last = list.getAdapter().getItemCount() - 1;
        row(list, last, R.id.iv_edit).performClick();
        type(root, R.id.et_name, "Renamed");
        tap(root, R.id.tv_add);
        await(() -> shown(list).equals(before + "Renamed;"));
        row(list, last, R.id.iv_delete).performClick();
        await(() -> shown(list).equals(before));
    }

    @Test
    public void chaptersAndTopics() {
        CreateChapterTopicActivity screen = (CreateChapterTopicActivity) open(R.id.rl_create_chapter_topic);
        pickFirst(screen, R.id.tv_subject_name, SubjectSelectionDialog.class);
        addRenameDelete(screen, "Fractions;Decimals;", "Please enter chapter name");
        row(screen.findViewById(R.id.recycler_view), 0, 0).performClick();
        addRenameDelete(screen, "What is a fraction;Adding fractions;Comparing fractions;", "Please enter topic name");
        screen.onBackPressed();
        await(() -> shown(screen.findViewById(R.id.recycler_view)).equals("Fractions;Decimals;"));
    }

    /** The first student's homework: a submitted row, then a pending one. */
    private RecyclerView homework() {
        Activity screen = open(R.id.rl_view_assignment);
        pickFirst(screen, R.id.tv_student_name, StudentSelectionDialog.class);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        await(() -> list.getAdapter().getItemCount() == 2);
        return list;
    }

    @Test
    public void submittedHomework() {
        RecyclerView list = homework();
        View row = row(list, 0, 0);
        RecyclerView files = row.findViewById(R.id.recycler_view);
        assertEquals("Submitted Mathematics Fractions: solve questions 1 to 5 on page 12. Attachment 1 Attachment 2",
                text(row, R.id.tv_submit_status) + " " + text(row, R.id.tv_subject_name) + " " + text(row, R.id.tv_home_work)
                        + " " + text(files.getChildAt(0), R.id.tv_file_name) + " " + text(files.getChildAt(1), R.id.tv_file_name));
        assertEquals("Pending", text(row(list, 1, 0), R.id.tv_submit_status));
        assertEquals(list.getContext().getColor(R.color.color_red), ((TextView) row(list, 1, R.id.tv_submit_status)).getCurrentTextColor());
    }

    @Test
    public void recycledPendingRowLosesRed() {
        RecyclerView list = homework();
        TextView status = row(list, 1, R.id.tv_submit_status);
        ((RecyclerView.Adapter) list.getAdapter()).onBindViewHolder(list.findViewHolderForAdapterPosition(1), 0);
        assertEquals("Submitted", status.getText().toString());
        assertNotEquals(list.getContext().getColor(R.color.color_red), status.getCurrentTextColor());
    }

    /** Row 0's second attachment. */
    private View file(RecyclerView list) {
        return ((RecyclerView) row(list, 0, R.id.recycler_view)).getChildAt(1);
    }

    private int icon(RecyclerView list) {
        return shadowOf(((ImageView) file(list).findViewById(R.id.iv_download)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void downloadThenView() {
        RecyclerView list = homework();
        assertEquals(R.drawable.download, icon(list));
        file(list).performClick();
        await(() -> icon(list) == R.drawable.ic_visibility_black_24dp);
        file(list).performClick();
        Intent view = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " content://com.app.files/files/h1-s1-worksheet.pdf", view.getAction() + " " + view.getData());
    }
}
