/*
 * Fills the dashboard's summary views from the stored user. setData runs once when the views are
 * found, and again from loggedInUserUpdate, so each saved user redraws the same views.
 */
package com.app.ui.main.parent.dashboard.fragment;

import android.widget.TextView;

import com.R;
import com.app.appbase.AppBaseFragment;
import com.app.model.UserModel;

/**
 * Dashboard tab: the stored user's class teacher, class-section, attendance and fee, shown
 * again whenever the user is saved.
 */
public class DashboardFragment extends AppBaseFragment {

    /**
     * Null until initializeComponent runs; setData checks tv_class_teacher to tell whether the
     * views exist.
     */
    private TextView tv_class_teacher, tv_class_section, tv_total_days, tv_present, tv_absent,
            tv_annual_fee, tv_deposited_fee, tv_current_due;

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_dashboard;
    }

    @Override
    public void initializeComponent() {
        super.initializeComponent();
        tv_class_teacher = getView().findViewById(R.id.tv_class_teacher);
        tv_class_section = getView().findViewById(R.id.tv_class_section);
        tv_total_days = getView().findViewById(R.id.tv_total_days);
        tv_present = getView().findViewById(R.id.tv_present);
        tv_absent = getView().findViewById(R.id.tv_absent);
        tv_annual_fee = getView().findViewById(R.id.tv_annual_fee);
        tv_deposited_fee = getView().findViewById(R.id.tv_deposited_fee);
        tv_current_due = getView().findViewById(R.id.tv_current_due);
        // Fills the views immediately instead of waiting for the next user save.
        setData(getUserModel());
    }

    /**
     * May be called before the views are created; the guard in setData covers that case.
     */
    @Override
    public void loggedInUserUpdate(UserModel loggedInUser) {
        setData(loggedInUser);
    }

    /**
     * Does nothing until the views exist.
     */
    private void setData(UserModel userModel) {
        if (userModel == null || tv_class_teacher == null) {
            return;
        }
        tv_class_teacher.setText(userModel.getClassTeacherName());
        tv_class_section.setText(userModel.getClassSection());
        UserModel.AttendanceModel attendance = userModel.getAttendance();
        // When the attendance or fee block is missing, those views keep their previous text rather
        // than being cleared.
        if (attendance != null) {
            tv_total_days.setText(attendance.getTotalDaysText());
            tv_present.setText(attendance.getPresentText());
            tv_absent.setText(attendance.getAbsentText());
        }
        UserModel.FeeModel fee = userModel.getFee();
        if (fee != null) {
            tv_annual_fee.setText(fee.getAnnualText());
            tv_deposited_fee.setText(fee.getDepositedText());
            tv_current_due.setText(fee.getCurrentDueText());
        }
    }
}
