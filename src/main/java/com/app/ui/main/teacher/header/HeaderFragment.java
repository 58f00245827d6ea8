/*
 * Shows the stored teacher's name and branch and sends its two buttons to the profile and library
 * screens. setUpData fills the labels once the views are found, and runs again on each
 * loggedInTeacherUpdate call.
 */
package com.app.ui.main.teacher.header;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.R;
import com.app.appbase.AppBaseFragment;
import com.app.model.TeacherModel;
import com.app.ui.main.teacher.library.LibraryActivity;
import com.app.ui.main.teacher.profile.ProfileActivity;

/**
 * The teacher's name and branch, with buttons to the profile and the library; it follows every
 * update of the stored teacher.
 */
public class HeaderFragment extends AppBaseFragment {

    private TextView tv_name, tv_branch_name;

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_header;
    }

    @Override
    public void initializeComponent() {
        super.initializeComponent();
        tv_name = getView().findViewById(R.id.tv_name);
        tv_branch_name = getView().findViewById(R.id.tv_branch_name);
        getView().findViewById(R.id.tv_profile).setOnClickListener(this);
        getView().findViewById(R.id.tv_library).setOnClickListener(this);
        setUpData();
    }

    private void setUpData() {
        TeacherModel teacherModel = getTeacherModel();
        // A teacher update can arrive while no teacher is stored or the fragment has no view; both
        // cases leave the labels as they are.
        if (teacherModel == null || getView() == null) {
            return;
        }
        tv_name.setText(teacherModel.getName());
        tv_branch_name.setText(teacherModel.getBranchName());
    }

    @Override
    public void loggedInTeacherUpdate(TeacherModel loggedInTeacher) {
        setUpData();
    }

    @Override
    public void onClick(View v) {
        // Any other clicked view does nothing.
        if (v.getId() == R.id.tv_profile) {
            startActivity(new Intent(getActivity(), ProfileActivity.class));
        } else if (v.getId() == R.id.tv_library) {
            startActivity(new Intent(getActivity(), LibraryActivity.class));
        }
    }
}
