/*
 * Drives the teacher's chapter-and-topic editor and homework viewer against the stub server, using
 * the base class helpers. Each test signs the teacher in and opens a dashboard tile. shown turns a
 * whole list into one ';'-joined string, so a complete list state can be awaited in a single
 * comparison. homework picks the first student and waits for two rows, a state the three homework
 * tests share.
 */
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
import com.app.ui.dialogs.StudentSelectionDialog;
import com.app.ui.dialogs.SubjectSelectionDialog;
import com.app.ui.main.teacher.create_chapter_topic.CreateChapterTopicActivity;

import org.junit.Test;

/**
 * The teacher's chapters and topics and the submitted homework, against the stub server.
 */
public class ChapterTest extends AppTestBase {

    /** The names the list shows, each followed by ";". */
    private String shown(RecyclerView list) {
        // Each position's text is read through row, which lays the list out first so that
        // position's holder is bound; an empty adapter gives an empty string.
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
            names.append(text(list, i, R.id.tv_chapter_name)).append(';');
        return names.toString();
    }

    /** Taps row 0 of the dialog's list once it has rows. */
    private void pickFirst(Activity screen, int id, Class<? extends DialogFragment> type) {
        // openDialog keeps tapping until the dialog shows, but its list fills later. Row 0 is
        // picked only once the adapter reports a row, since row would otherwise find no holder at
        // position 0.
        DialogFragment dialog = openDialog((FragmentActivity) screen, id, type);
        await(() -> list(dialog).getAdapter().getItemCount() > 0);
        pick(dialog, 0);
    }

    /** An empty name's message, then adding, renaming and deleting a last row. */
    private void addRenameDelete(CreateChapterTopicActivity screen, String before, String message) {
        View root = screen.getWindow().getDecorView();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // The exact starting list is awaited, so each later wait can compare against before with
        // text appended.
        await(() -> shown(list).equals(before));
        // Tapping Add while the name field is still empty must show the given toast and add no
        // row.
        tap(root, R.id.tv_add);
        awaitToast(message);
        type(root, R.id.et_name, "New");
        tap(root, R.id.tv_add);
        // The new name is appended at the end, e.g. 'Fractions;Decimals;' becomes
        // 'Fractions;Decimals;New;'.
        await(() -> shown(list).equals(before + "New;"));
        // last is taken after the add, so with two starting rows it is 2, the new row's position,
        // which the rename and delete steps reuse.
        int last = list.getAdapter().getItemCount() - 1;
        // The edit icon loads the row for editing. The same Add button then saves the typed name
        // in place instead of appending, which the next wait checks.
        row(list, last, R.id.iv_edit).performClick();
        type(root, R.id.et_name, "Renamed");
        tap(root, R.id.tv_add);
        await(() -> shown(list).equals(before + "Renamed;"));
        // Deleting that same row must restore exactly the starting list.
        row(list, last, R.id.iv_delete).performClick();
        await(() -> shown(list).equals(before));
    }

    @Test
    public void chaptersAndTopics() {
        // The generic return of openTeacherScreen is cast to the editor type here; any other
        // activity would fail at this assignment.
        CreateChapterTopicActivity screen = openTeacherScreen(R.id.rl_create_chapter_topic);
        pickFirst(screen, R.id.tv_subject_name, SubjectSelectionDialog.class);
        addRenameDelete(screen, "Fractions;Decimals;", "Please enter chapter name");
        // Tapping the first chapter switches the same list to that chapter's topics, which the
        // second pass edits with the topic message.
        row(screen.findViewById(R.id.recycler_view), 0).performClick();
        addRenameDelete(screen, "What is a fraction;Adding fractions;Comparing fractions;", "Please enter topic name");
        // Back from the topics must show the chapter list again, without the chapter added and
        // deleted earlier.
        screen.onBackPressed();
        await(() -> shown(screen.findViewById(R.id.recycler_view)).equals("Fractions;Decimals;"));
    }

    /** The first student's homework: a submitted row, then a pending one. */
    private RecyclerView homework() {
        Activity screen = openTeacherScreen(R.id.rl_view_assignment);
        pickFirst(screen, R.id.tv_student_name, StudentSelectionDialog.class);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Row 0 must be a submitted homework with two attachments and row 1 a pending one; the
        // tests below rely on this order.
        awaitRows(list, 2);
        return list;
    }

    @Test
    public void submittedHomework() {
        RecyclerView list = homework();
        View row = row(list, 0);
        // The attachments sit in a list nested inside the row, and its first two attached children
        // are read as the two files.
        RecyclerView files = row.findViewById(R.id.recycler_view);
        assertEquals("Submitted Mathematics Fractions: solve questions 1 to 5 on page 12. Attachment 1 Attachment 2",
                text(row, R.id.tv_submit_status) + " " + text(row, R.id.tv_subject_name) + " " + text(row, R.id.tv_home_work)
                        + " " + text(files.getChildAt(0), R.id.tv_file_name) + " " + text(files.getChildAt(1), R.id.tv_file_name));
        assertEquals("Pending", text(list, 1, R.id.tv_submit_status));
        // A pending status is drawn in color_red.
        assertEquals(list.getContext().getColor(R.color.color_red), ((TextView) row(list, 1, R.id.tv_submit_status)).getCurrentTextColor());
    }

    @Test
    public void recycledPendingRowLosesRed() {
        RecyclerView list = homework();
        // The next line binds position 0's submitted data into the holder that showed the pending
        // row, as recycling would. The raw cast lets the holder pass without its type. The status
        // must change its text and also drop the red from the earlier bind.
        TextView status = row(list, 1, R.id.tv_submit_status);
        ((RecyclerView.Adapter) list.getAdapter()).onBindViewHolder(list.findViewHolderForAdapterPosition(1), 0);
        assertEquals("Submitted", status.getText().toString());
        assertNotEquals(list.getContext().getColor(R.color.color_red), status.getCurrentTextColor());
    }

    /** Row 0's second attachment. */
    private View file(RecyclerView list) {
        // Row 0 is the submitted homework, and child 1 of its nested list is its second
        // attachment.
        return ((RecyclerView) row(list, 0, R.id.recycler_view)).getChildAt(1);
    }

    private int icon(RecyclerView list) {
        // The Robolectric shadow reports which drawable resource built the icon, so the test
        // compares resource ids rather than drawables.
        return shadowOf(((ImageView) file(list).findViewById(R.id.iv_download)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void downloadThenView() {
        RecyclerView list = homework();
        assertEquals(R.drawable.download, icon(list));
        // The first click fetches the file. The icon changes to the view icon only after that
        // finishes, so the change is awaited.
        file(list).performClick();
        await(() -> icon(list) == R.drawable.ic_visibility_black_24dp);
        // With the file present, a second click starts an ACTION_VIEW intent for the file's
        // content URI instead of fetching it again.
        file(list).performClick();
        Intent view = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " content://com.app.files/files/h1-s1-worksheet.pdf", view.getAction() + " " + view.getData());
    }
}
