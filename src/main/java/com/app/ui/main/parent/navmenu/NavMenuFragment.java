/*
 * Drawer header that names the current student and session and lets the user switch them.
 * setUpData looks up the default ids in the stored user's lists; it runs at startup and after each
 * user save. A tap opens the matching selection dialog through one generic chooser, and the picked
 * item is handed to the parent activity.
 */
package com.app.ui.main.parent.navmenu;

import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.R;
import com.app.appbase.AppBaseFragment;
import com.app.model.SessionModel;
import com.app.model.StudentModel;
import com.app.model.UserModel;
import com.app.ui.dialogs.SessionSelectionDialog;
import com.app.ui.dialogs.StudentSelectionDialog;
import com.app.ui.dialogs.selection.DataDialog;
import com.app.ui.main.parent.ParentBaseActivity;

import java.util.List;

/**
 * The parent's drawer: shows the chosen student and session, and a tap on either offers the
 * others in a list dialog.
 */
public class NavMenuFragment extends AppBaseFragment {

    private TextView tv_student, tv_session;

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_nav_menu;
    }

    @Override
    public void initializeComponent() {
        super.initializeComponent();
        tv_student = getView().findViewById(R.id.tv_student);
        tv_session = getView().findViewById(R.id.tv_session);
        tv_student.setOnClickListener(this);
        tv_session.setOnClickListener(this);
        setUpData();
    }

    private void setUpData() {
        UserModel userModel = getUserModel();
        // tv_student is null until initializeComponent, so an update that arrives earlier is
        // skipped.
        if (userModel == null || tv_student == null) {
            return;
        }
        if (userModel.getStudent() != null) {
            // Matched by id against the default. If nothing matches, the text keeps its previous
            // value; if several match, the last one wins.
            for (StudentModel model : userModel.getStudent()) {
                if (model.getId().equals(userModel.getDefaultStudentId())) {
                    tv_student.setText("Student: " + model.getName());
                }
            }
        }
        if (userModel.getSession() != null) {
            for (SessionModel model : userModel.getSession()) {
                if (model.getId().equals(userModel.getDefaultSessionId())) {
                    tv_session.setText("Session: " + model.getName());
                }
            }
        }
    }

    @Override
    public void loggedInUserUpdate(UserModel loggedInUser) {
        setUpData();
    }

    @Override
    public void onClick(View v) {
        UserModel userModel = getUserModel();
        if (userModel == null) {
            return;
        }
        if (v.getId() == R.id.tv_student) {
            // Both dialogs go through the same generic method, and the list's item type carries
            // through to the listener.
            showChooser(new StudentSelectionDialog(), userModel.getStudent());
        } else if (v.getId() == R.id.tv_session) {
            showChooser(new SessionSelectionDialog(), userModel.getSession());
        }
    }

    /**
     * The chosen student or session goes to the activity, which stores it as the default.
     */
    private <T> void showChooser(final DataDialog<T> dialog, final List<T> list) {
        // Captured now so the listener can reach the host later; the host must be a
        // ParentBaseActivity or this cast fails.
        final ParentBaseActivity activity = (ParentBaseActivity) getActivity();
        dialog.setDataList(list);
        dialog.setOnItemSelectedListeners(new DataDialog.OnItemSelectedListener() {
            @Override
            public void onItemSelectedListener(int position) {
                dialog.dismiss();
                // The drawer is closed before the change is applied.
                closeDrawer();
                T item = list.get(position);
                // The item's runtime type decides the action: a StudentModel changes the student,
                // and anything else is treated as a session.
                if (item instanceof StudentModel) {
                    activity.onStudentChange((StudentModel) item);
                } else {
                    activity.onClickSession((SessionModel) item);
                }
            }
        });
        // The dialog's class name serves as its fragment tag.
        dialog.show(getChildFm(), dialog.getClass().getSimpleName());
    }

    /**
     * True when the drawer was open and is now closing.
     */
    public boolean closeDrawer() {
        // Once detached there is no drawer to close, so this returns false.
        if (getActivity() == null) {
            return false;
        }
        DrawerLayout drawer_layout = getActivity().findViewById(R.id.drawer_layout);
        if (drawer_layout.isDrawerOpen(GravityCompat.START)) {
            // The false argument closes the drawer without animation.
            drawer_layout.closeDrawer(GravityCompat.START, false);
            return true;
        }
        return false;
    }
}
