/*
 * Exercises the teacher's library screens and the parent's library cart against the stub server.
 * Where a test needs a state the interface cannot reach, it edits or reads the server's data
 * directly through server.find. The library screen holds a current and a past fragment, each with
 * its own recycler view. Search rows toggle their own checkboxes, and Add to cart sends the
 * checked book. The server's cart records are then checked. texts joins several field texts of one
 * row, so a whole row is compared in one assertion.
 */
package com.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.R;
import com.app.ui.main.parent.cart.CartActivity;
import com.app.ui.main.parent.dashboard.MainActivity;
import com.app.ui.main.teacher.library.LibraryActivity;
import com.app.ui.main.teacher.library.fragment.current.CurrentIssuedFragment;
import com.app.ui.main.teacher.library.fragment.past.PastIssuedFragment;
import com.app.ui.main.teacher.library.search.LibrarySearchActivity;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/**
 * The teacher's library and the parent's library cart, from the launcher against the stub server.
 */
public class LibraryTest extends AppTestBase {

    /** The texts of row n with these ids, joined by "|". */
    private String texts(RecyclerView list, int n, int... ids) {
        StringBuilder s = new StringBuilder();
        // A separator goes before every text except the first, so two ids give 'first|second'.
        for (int id : ids) s.append(s.length() > 0 ? "|" : "").append(text(list, n, id));
        return s.toString();
    }

    @Test
    public void teacherCurrentAndPastLists() {
        // view finds both fragments in the activity's manager, so both lists are read without
        // selecting a tab.
        LibraryActivity library = openTeacherScreen(R.id.tv_library);
        RecyclerView current = view(library, CurrentIssuedFragment.class).findViewById(R.id.recycler_view);
        RecyclerView past = view(library, PastIssuedFragment.class).findViewById(R.id.recycler_view);
        // The stub data gives one current issue and two past ones.
        awaitRows(current, 1);
        awaitRows(past, 2);
        int[] ids = {R.id.tv_book_name, R.id.tv_author_name, R.id.tv_issued_date, R.id.tv_return_date};
        assertEquals("Wings of Fire|A. P. J. Abdul Kalam|02-09-2024|16-09-2024", texts(current, 0, ids));
        assertEquals("The Jungle Book|Rudyard Kipling|01-07-2024|15-07-2024", texts(past, 0, ids));
        assertEquals("The Blue Umbrella", texts(past, 1, R.id.tv_book_name));
        // While Current has a row, its no-record message stays hidden.
        assertEquals(View.GONE, view(library, CurrentIssuedFragment.class).findViewById(R.id.tv_no_record_found).getVisibility());
    }

    /** A book returned at the counter moves from Current (now empty) to Past on a pull. */
    @Test
    public void swipeRefreshMovesReturnedBookToPast() {
        LibraryActivity library = openTeacherScreen(R.id.tv_library);
        View currentTab = view(library, CurrentIssuedFragment.class);
        RecyclerView past = view(library, PastIssuedFragment.class).findViewById(R.id.recycler_view);
        awaitRows(past, 2);
        // Marks book b2 as returned in the server's data, so the next fetch lists it under Past.
        server.find("bookIssues", "BookId", "b2").addProperty("IsReturned", true);
        SwipeRefreshLayout swipe = currentTab.findViewById(R.id.swipe_refresh);
        // what the pull gesture ends in (the spinner's animation never ends under Robolectric)
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        // Calling the listener directly runs the same reload the pull would, and Past grows from 2
        // to 3.
        awaitRows(past, 3);
        // Current ends empty, shows its no-record message, and its refresh spinner has stopped
        // once the reply is handled.
        assertEquals(0, ((RecyclerView) currentTab.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, currentTab.findViewById(R.id.tv_no_record_found).getVisibility());
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void teacherSearchToggleAndAddToCart() {
        LibraryActivity library = openTeacherScreen(R.id.tv_library);
        // Search opens from the Current tab's search field.
        tap(view(library, CurrentIssuedFragment.class), R.id.tv_search_book);
        LibrarySearchActivity search = (LibrarySearchActivity) next(library);
        View root = search.getWindow().getDecorView();
        RecyclerView list = search.findViewById(R.id.recycler_view);
        // Add to cart with nothing checked must show this toast.
        tap(root, R.id.tv_add_to_cart);
        awaitToast("Please select a book");
        type(root, R.id.et_search, "narayan");
        tap(root, R.id.tv_search);
        awaitRows(list, 2);
        assertEquals("Malgudi Days|R. K. Narayan", texts(list, 0, R.id.tv_book_name, R.id.tv_author_name));
        // Each tap toggles only its own row: row 0 on, row 1 on, row 0 off, leaving row 1 as the
        // only checked row.
        row(list, 0).performClick();
        row(list, 1).performClick();
        row(list, 0).performClick();
        assertFalse(((CheckBox) row(list, 0, R.id.cb_book)).isChecked());
        assertTrue(((CheckBox) row(list, 1, R.id.cb_book)).isChecked());
        tap(root, R.id.tv_add_to_cart);
        awaitToast("Added to cart");
        // The cart record for teacher tc1 must hold b5, the book of the one checked row.
        assertEquals("b5", server.find("cart", "TeacherId", "tc1").get("BookId").getAsString());
    }

    @Test
    public void parentCartListAndDelete() {
        MainActivity main = signInParent();
        tap(main.getWindow().getDecorView(), R.id.tv_menu_cart);
        CartActivity cart = (CartActivity) next(main);
        RecyclerView list = cart.findViewById(R.id.recycler_view);
        awaitRows(list, 2);
        assertEquals("Malgudi Days|R. K. Narayan", texts(list, 0, R.id.tv_book_name, R.id.tv_author_name));
        // The delete icon removes the record on the server, and the list reloads with one row
        // left.
        row(list, 0, R.id.iv_delete).performClick();
        awaitRows(list, 1);
        assertEquals("Swami and Friends", texts(list, 0, R.id.tv_book_name));
        // The deleted record k1 is gone from the server's cart, so find gives null.
        assertEquals(null, server.find("cart", "Id", "k1"));
    }
}
