/*
 * Checks the chat screens for both roles against the stub server, and checks the two chat
 * adapters' view types, load-more footer and day headers directly on parsed models. The parent
 * test goes from the dashboard to the teacher list, then to dialing and chatting, then to the
 * class group. The teacher test enters through the dashboard's CHAT click action and a class
 * dialog. Both tests end in pagesAndSends, which needs a paged list that loads more once scrolled
 * to its footer.
 */
package com.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.R;
import com.app.model.ChatModel;
import com.app.ui.dialogs.teacher.ClassSectionDialog;
import com.app.ui.main.parent.chat.fragment.group.adapter.GroupChatAdapter;
import com.app.ui.main.parent.dashboard.MainActivity;
import com.app.ui.main.teacher.chat_detail.adapter.ChatDetailTeacherAdapter;
import com.app.ui.main.teacher.dashboard.DashboardActivity;
import com.app.uitilites.HeaderDecorationAdapter;
import com.google.gson.Gson;

import org.junit.Test;

import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The chat jobs from the launcher against the stub server, and the chat adapters' rules.
 */
public class ChatTest extends AppTestBase {

    /** Lays the list out as drawing would, on a 480 x 800 screen, and lets it settle. */
    @Override
    protected RecyclerView.Adapter<?> layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // Idles the main looper once, so work posted by the layout pass runs before the caller
        // reads the count.
        await(() -> true);
        return list.getAdapter();
    }

    /** The V - A group: 10 messages and the footer, 18 over 4 days after load more, then a sent one. */
    private void pagesAndSends(Activity screen) {
        RecyclerView messages = screen.findViewById(R.id.recycler_view);
        // The first page is 10 messages plus the footer row, hence 11.
        await(() -> layout(messages).getItemCount() == 11);
        // Position 10 is the footer, which gets view type 404 while load more is on.
        assertEquals(404, messages.getAdapter().getItemViewType(10));
        // Bringing the footer into view triggers the next page. The count is read again after each
        // layout pass until it reaches 18.
        messages.scrollToPosition(10);
        await(() -> layout(messages).getItemCount() == 18);
        Set<Long> days = new HashSet<>();
        // getHeaderId gives one id per day, so the number of distinct ids over all 18 positions is
        // the number of days.
        for (int i = 0; i < 18; i++) days.add(((HeaderDecorationAdapter) messages.getAdapter()).getHeaderId(i));
        assertEquals(4, days.size());
        type(screen.getWindow().getDecorView(), R.id.et_message, "Noted.");
        tap(screen.getWindow().getDecorView(), R.id.tv_send);
        // The wait requires the list back at 11 rows, with the sent text at position 0, the top.
        await(() -> layout(messages).getItemCount() == 11 && text(messages, 0, R.id.tv_data).equals("Noted."));
        // The sent message counts as the user's own, with view type VIEW_TYPE_MY.
        assertEquals(GroupChatAdapter.VIEW_TYPE_MY, messages.getAdapter().getItemViewType(0));
    }

    @Test
    public void parentSeesTeachersDialsAndChats() {
        MainActivity main = signInParent();
        tap(main.getWindow().getDecorView(), R.id.tv_menu_chat);
        Activity chatList = next(main);
        RecyclerView teachers = chatList.findViewById(R.id.recycler_view);
        awaitRows(teachers, 3);
        assertEquals("Mathematics", text(teachers, 0, R.id.tv_subject_name));
        assertEquals("9000000011", text(teachers, 0, R.id.tv_teacher_mobile_no));
        assertEquals("2", text(teachers, 0, R.id.tv_chat_count));
        // The third teacher has no unread count and no call icon; both views are GONE, not just
        // empty.
        assertEquals(View.GONE, row(teachers, 2, R.id.tv_chat_count).getVisibility());
        assertEquals(View.GONE, row(teachers, 2, R.id.iv_call).getVisibility());

        // The call icon starts ACTION_DIAL with the row's mobile number as a tel: URI.
        row(teachers, 0, R.id.iv_call).performClick();
        Intent dial = shadowOf(chatList).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9000000011", dial.getDataString());
        row(teachers, 0, R.id.iv_chat).performClick();
        RecyclerView teacherChat = next(chatList).findViewById(R.id.recycler_view);
        // The chat with the first teacher shows 4 rows.
        await(() -> layout(teacherChat).getItemCount() == 4);

        // The class group opens from the chat list screen itself, not from a teacher row.
        tap(chatList.getWindow().getDecorView(), R.id.tv_class_group);
        pagesAndSends(next(chatList));

        // Anita's row with her photo, bound again as a recycled row for Suresh, who has none
        ImageView photo = row(teachers, 0, R.id.iv_teacher_image);
        // The photo loads asynchronously. The progress view hides when loading ends, and only then
        // is the drawable checked.
        await(() -> row(teachers, 0, R.id.pb_image).getVisibility() == View.GONE);
        assertNotEquals(R.drawable.no_image, shadowOf(photo.getDrawable()).getCreatedFromResId());
        ((RecyclerView.Adapter) teachers.getAdapter()).bindViewHolder(teachers.findViewHolderForAdapterPosition(0), 1);
        // A recycled row whose teacher has no photo must get the no_image placeholder.
        assertEquals(R.drawable.no_image, shadowOf(photo.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void teacherChatsWithAClass() {
        signInTeacher();
        // With click_action CHAT, the dashboard starts the chat screen itself, and next launches
        // that started activity.
        FragmentActivity chat = (FragmentActivity) next(launch(DashboardActivity.class, new Intent().putExtra("click_action", "CHAT")));
        // openDialog taps the class field until a ClassSectionDialog shows.
        RecyclerView classes = list(openDialog(chat, R.id.tv_class_section, ClassSectionDialog.class));
        assertEquals("V - A", text(classes, 0, R.id.tv_name));
        row(classes, 0, R.id.tv_name).performClick();
        // The message list view is awaited because it is not present until the class pick takes
        // effect.
        await(() -> chat.findViewById(R.id.recycler_view) != null);
        pagesAndSends(chat);
    }

    @Test
    public void viewTypesFooterAndHeaderIds() {
        // Gson reads the unquoted names and single-quoted strings. The entries vary the sender
        // flag FromMe and MediaType, and the last two have no MediaType.
        List<ChatModel> list = Arrays.asList(new Gson().fromJson("[{FromMe:2,MediaType:image,SentDate:'2024-03-05 09:00'},"
                + "{FromMe:1,MediaType:image,SentDate:'2024-03-05 18:00'},{FromMe:2,MediaType:audio},{FromMe:1,MediaType:document},"
                + "{FromMe:2,MediaType:video},{FromMe:2,MediaType:link},{FromMe:1,MediaType:link},{FromMe:1},{FromMe:2}]", ChatModel[].class));
        // The expected type per entry is the same for both adapters. Entry 0 (FromMe 2, image) is
        // 5 and entry 1 (FromMe 1, image) is 4. With no MediaType, FromMe 1 gives 1 and FromMe 2
        // gives 2, the same as a link.
        int[] types = {5, 4, 7, 8, 11, 2, 1, 1, 2};
        GroupChatAdapter group = new GroupChatAdapter(list);
        ChatDetailTeacherAdapter teacher = new ChatDetailTeacherAdapter(list, true);
        for (int i = 0; i < types.length; i++) {
            assertEquals(types[i], group.getItemViewType(i));
            assertEquals(types[i], teacher.getItemViewType(i));
        }
        // With load more on, one footer follows the last model. The count becomes size + 1, the
        // footer's type is 404 and its header id is -1.
        group.setLoadMore(true);
        teacher.setLoadMore(true);
        assertEquals(list.size() + 1, group.getItemCount());
        assertEquals(404, group.getItemViewType(list.size()));
        assertEquals(404, teacher.getItemViewType(list.size()));
        assertEquals(-1, group.getHeaderId(list.size()));
        assertEquals(-1, teacher.getHeaderId(list.size()));

        // GregorianCalendar counts months from 0, so this is local midnight of the date the first
        // two entries share. Their 09:00 and 18:00 times get the same header id, and entry 2, with
        // no SentDate, gets another.
        long day = new GregorianCalendar(2024, 2, 5).getTimeInMillis();
        assertEquals(day, group.getHeaderId(0));
        assertEquals(day, teacher.getHeaderId(1));
        assertNotEquals(day, group.getHeaderId(2));
    }
}
