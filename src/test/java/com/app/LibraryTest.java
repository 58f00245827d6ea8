package com.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.R;
import com.app.ui.MyApplication;
import com.app.ui.login.MobileLoginActivity;
import com.app.ui.login.fragment.TeacherLoginFragment;
import com.app.ui.main.parent.cart.CartActivity;
import com.app.ui.main.teacher.library.LibraryActivity;
import com.app.ui.main.teacher.library.fragment.current.CurrentIssuedFragment;
import com.app.ui.main.teacher.library.fragment.past.PastIssuedFragment;
import com.app.ui.main.teacher.library.search.LibrarySearchActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/**
 * The teacher's library and the parent's library cart, from the launcher against the stub server.
 */
public class LibraryTest extends AppTestBase {

    /** Signs the teacher in and taps Library in the dashboard's header. */
    private LibraryActivity openLibrary() {
        MobileLoginActivity login = openLogin();
        ((TabLayout) login.findViewById(R.id.tabs_view)).getTabAt(1).select();
        View root = view(login, TeacherLoginFragment.class);
        type(root, R.id.et_institute_name, "demoinstitute");
        type(root, R.id.et_user_id, "teacher@mail.example");
        type(root, R.id.et_password, "123456");
        tap(root, R.id.tv_sign_in);
        await(() -> MyApplication.getInstance().getTeacherModel() != null);
        Activity dashboard = next(login);
        tap(dashboard.getWindow().getDecorView(), R.id.tv_library);
        return (LibraryActivity) next(dashboard);
    }

    private View view(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.requireView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Row n of a laid-out list, or its child with that id. */
    private View row(RecyclerView list, int n, int childId) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View view = list.findViewHolderForAdapterPosition(n).itemView;
        return childId == 0 ? view : view.findViewById(childId);
    }

    /** The texts of row n with these ids, joined by "|". */
    private String texts(RecyclerView list, int n, int... ids) {
        StringBuilder s = new StringBuilder();
        for (int id : ids) s.append(s.length() > 0 ? "|" : "").append(((TextView) row(list, n, id)).getText());
        return s.toString();
    }

    private void awaitRows(RecyclerView list, int count) {
        await(() -> list.getAdapter().getItemCount() == count);
    }

    @Test
    public void teacherCurrentAndPastLists() {
        LibraryActivity library = openLibrary();
        RecyclerView current = view(library, CurrentIssuedFragment.class).findViewById(R.id.recycler_view);
        RecyclerView past = view(library, PastIssuedFragment.class).findViewById(R.id.recycler_view);
        awaitRows(current, 1);
        awaitRows(past, 2);
        int[] ids = {R.id.tv_book_name, R.id.tv_author_name, R.id.tv_issued_date, R.id.tv_return_date};
        assertEquals("Wings of Fire|A. P. J. Abdul Kalam|02-09-2024|16-09-2024", texts(current, 0, ids));
        assertEquals("The Jungle Book|Rudyard Kipling|01-07-2024|15-07-2024", texts(past, 0, ids));
        assertEquals("The Blue Umbrella", texts(past, 1, R.id.tv_book_name));
        assertEquals(View.GONE, view(library, CurrentIssuedFragment.class).findViewById(R.id.tv_no_record_found).getVisibility());
    }

    /** A book returned at the counter moves from Current (now empty) to Past on a pull. */
    @Test
    public void swipeRefreshMovesReturnedBookToPast() {
        LibraryActivity library = openLibrary();
        View currentTab = view(library, CurrentIssuedFragment.class);
        RecyclerView past = view(library, PastIssuedFragment.class).findViewById(R.id.recycler_view);
        awaitRows(past, 2);
        server.find("bookIssues", "BookId", "b2").addProperty("IsReturned", true);
        SwipeRefreshLayout swipe = currentTab.findViewById(R.id.swipe_refresh);
        // what the pull gesture ends in (the spinner's animation never ends under Robolectric)
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        awaitRows(past, 3);
        assertEquals(0, ((RecyclerView) currentTab.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, currentTab.findViewById(R.id.tv_no_record_found).getVisibility());
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void teacherSearchToggleAndAddToCart() {
        LibraryActivity library = openLibrary();
        tap(view(library, CurrentIssuedFragment.class), R.id.tv_search_book);
        LibrarySearchActivity search = (LibrarySearchActivity) next(library);
        View root = search.getWindow().getDecorView();
        RecyclerView list = search.findViewById(R.id.recycler_view);
        tap(root, R.id.tv_add_to_cart);
        awaitToast("Please select a book");
        type(root, R.id.et_search, "narayan");
        tap(root, R.id.tv_search);
        awaitRows(list, 2);
        assertEquals("Malgudi Days|R. K. Narayan", texts(list, 0, R.id.tv_book_name, R.id.tv_author_name));
        row(list, 0, 0).performClick();
        row(list, 1, 0).performClick();
        row(list, 0, 0).performClick();
        assertFalse(((CheckBox) row(list, 0, R.id.cb_book)).isChecked());
        assertTrue(((CheckBox) row(list, 1, R.id.cb_book)).isChecked());
        tap(root, R.id.tv_add_to_cart);
        awaitToast("Added to cart");
        assertEquals("b5", server.find("cart", "TeacherId", "tc1").get("BookId").getAsString());
        type(root, R.id.et_search, "BLUE");
        tap(root, R.id.tv_search);
        awaitRows(list, 1);
    }

    @Test
    public void parentCartListAndDelete() {
        MobileLoginActivity login = openLogin();
        type(login.getWindow().getDecorView(), R.id.et_user_id, "9000000000");
        type(login.getWindow().getDecorView(), R.id.et_password, "123456");
        tap(login.getWindow().getDecorView(), R.id.tv_sign_in);
        await(() -> MyApplication.getInstance().getUserModel() != null);
        Activity main = next(login);
        tap(main.getWindow().getDecorView(), R.id.tv_menu_cart);
        CartActivity cart = (CartActivity) next(main);
        RecyclerView list = cart.findViewById(R.id.recycler_view);
        awaitRows(list, 2);
        assertEquals("Malgudi Days|R. K. Narayan", texts(list, 0, R.id.tv_book_name, R.id.tv_author_name));
        row(list, 0, R.id.iv_delete).performClick();
        awaitRows(list, 1);
        assertEquals("Swami and Friends", texts(list, 0, R.id.tv_book_name));
        assertEquals(null, server.find("cart", "Id", "k1"));
    }
}
