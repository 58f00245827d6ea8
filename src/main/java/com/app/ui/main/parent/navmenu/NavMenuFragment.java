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
        if (userModel == null || tv_student == null) {
            return;
        }
        if (userModel.getStudent() != null) {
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
        final ParentBaseActivity activity = (ParentBaseActivity) getActivity();
        if (v.getId() == R.id.tv_student) {
            final List<StudentModel> list = userModel.getStudent();
            final StudentSelectionDialog dialog = new StudentSelectionDialog();
            dialog.setDataList(list);
            dialog.setOnItemSelectedListeners(new DataDialog.OnItemSelectedListener() {
                @Override
                public void onItemSelectedListener(int position) {
                    dialog.dismiss();
                    closeDrawer();
                    activity.onStudentChange(list.get(position));
                }
            });
            dialog.show(getChildFm(), dialog.getClass().getSimpleName());
        } else if (v.getId() == R.id.tv_session) {
            final List<SessionModel> list = userModel.getSession();
            final SessionSelectionDialog dialog = new SessionSelectionDialog();
            dialog.setDataList(list);
            dialog.setOnItemSelectedListeners(new DataDialog.OnItemSelectedListener() {
                @Override
                public void onItemSelectedListener(int position) {
                    dialog.dismiss();
                    closeDrawer();
                    activity.onClickSession(list.get(position));
                }
            });
            dialog.show(getChildFm(), dialog.getClass().getSimpleName());
        }
    }

    /**
     * True when the drawer was open and is now closing.
     */
    public boolean closeDrawer() {
        if (getActivity() == null) {
            return false;
        }
        DrawerLayout drawer_layout = getActivity().findViewById(R.id.drawer_layout);
        if (drawer_layout.isDrawerOpen(GravityCompat.START)) {
            drawer_layout.closeDrawer(GravityCompat.START, false);
            return true;
        }
        return false;
    }
}
