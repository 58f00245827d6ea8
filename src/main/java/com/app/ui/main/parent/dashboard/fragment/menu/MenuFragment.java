/*
 * Maps each menu view to the screen it opens through two parallel arrays. initializeComponent
 * registers this fragment as the click listener on every id. onClick finds the clicked id's index
 * and starts the class at the same index.
 */
package com.app.ui.main.parent.dashboard.fragment.menu;

import android.content.Intent;
import android.view.View;

import com.R;
import com.app.appbase.AppBaseFragment;
import com.app.ui.main.parent.alert.AlertActivity;
import com.app.ui.main.parent.attendance.AttendanceActivity;
import com.app.ui.main.parent.cart.CartActivity;
import com.app.ui.main.parent.chat.teacher_list.ChatListActivity;
import com.app.ui.main.parent.class_test.ClassTestActivity;
import com.app.ui.main.parent.diary.DiaryActivity;
import com.app.ui.main.parent.examination.ExaminationActivity;
import com.app.ui.main.parent.fee.FeeActivity;
import com.app.ui.main.parent.gallery.GalleryActivity;
import com.app.ui.main.parent.live_class.LiveClassActivity;
import com.app.ui.main.parent.notification.NotificationActivity;
import com.app.ui.main.parent.syllabus_progress.SyllabusProgressActivity;

/**
 * Menu tab: one entry per parent screen; MENU_IDS[i] opens MENU_SCREENS[i].
 */
public class MenuFragment extends AppBaseFragment {

    /**
     * Order matters: entry i here must match entry i in MENU_SCREENS, and both arrays must keep
     * the same length, now 12.
     */
    private static final int[] MENU_IDS = {R.id.tv_menu_alert, R.id.tv_menu_notification,
            R.id.tv_menu_live_class, R.id.tv_menu_diary, R.id.tv_menu_syllabus, R.id.tv_menu_chat,
            R.id.tv_menu_attendance, R.id.tv_menu_gallery, R.id.tv_menu_fee,
            R.id.tv_menu_examination, R.id.tv_menu_class_test, R.id.tv_menu_cart};
    private static final Class<?>[] MENU_SCREENS = {AlertActivity.class, NotificationActivity.class,
            LiveClassActivity.class, DiaryActivity.class, SyllabusProgressActivity.class,
            ChatListActivity.class, AttendanceActivity.class, GalleryActivity.class,
            FeeActivity.class, ExaminationActivity.class, ClassTestActivity.class, CartActivity.class};

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_menu;
    }

    @Override
    public void initializeComponent() {
        super.initializeComponent();
        for (int id : MENU_IDS) {
            getView().findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Example: tv_menu_chat is at index 5, so it starts ChatListActivity, index 5 in
        // MENU_SCREENS. The loop continues after a match, so an id listed twice would start two
        // screens.
        for (int i = 0; i < MENU_IDS.length; i++) {
            if (MENU_IDS[i] == v.getId()) {
                startActivity(new Intent(getActivity(), MENU_SCREENS[i]));
            }
        }
    }
}
