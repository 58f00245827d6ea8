package com.app;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.R;
import com.app.ui.MyApplication;
import com.app.ui.login.MobileLoginActivity;
import com.app.ui.main.parent.cart.CartActivity;

import org.junit.Test;

/**
 * The teacher's library and the parent's library cart, from the launcher against the stub server.
 */
public class LibraryTest extends AppTestBase {

    /** Row n of a laid-out list, or its child with that id. */
    private View row(RecyclerView list, int n, int childId) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View view = list.findViewHolderForAdapterPosition(n).itemView;
        return childId == 0 ? view : view.findViewById(childId);
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private void awaitRows(RecyclerView list, int count) {
        await(() -> list.getAdapter().getItemCount() == count);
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
        assertEquals("Malgudi Days", text(row(list, 0, 0), R.id.tv_book_name));
        assertEquals("R. K. Narayan", text(row(list, 0, 0), R.id.tv_author_name));
        row(list, 0, R.id.iv_delete).performClick();
        awaitRows(list, 1);
        assertEquals("Swami and Friends", text(row(list, 0, 0), R.id.tv_book_name));
        assertEquals(null, server.find("cart", "Id", "k1"));
    }
}
