/*
 * Teacher dashboard figures and lists: working, present and absent days are kept as strings, and
 * each has a Text getter that formats the string with getValidDecimalFormat and then removes every
 * ".00", so a formatted 20.00 shows as 20.
 */
package com.app.model.teacher;

import com.app.appbase.AppBaseModel;
import com.app.model.SessionModel;

import java.util.List;

public class TeacherDashboardModel extends AppBaseModel {

    private String WorkingDay;
    private String PresentDay;
    private String Absent;

    private List<SessionModel> Session;
    /**
     * BranchModel has no import here, so it names com.app.model.teacher.BranchModel, a different
     * type from the com.app.model one used in UserModel, while SessionModel is imported from
     * com.app.model.
     */
    private List<BranchModel> Branch;

    public String getWorkingDay() {
        return getValidString(WorkingDay);
    }

    public void setWorkingDay(String workingDay) {
        WorkingDay = workingDay;
    }

    public String getPresentDay() {
        return getValidString(PresentDay);
    }

    public void setPresentDay(String presentDay) {
        PresentDay = presentDay;
    }

    public String getAbsent() {
        return getValidString(Absent);
    }

    public void setAbsent(String absent) {
        Absent = absent;
    }

    public List<SessionModel> getSession() {
        return Session;
    }

    public void setSession(List<SessionModel> session) {
        Session = session;
    }

    public List<BranchModel> getBranch() {
        return Branch;
    }

    public void setBranch(List<BranchModel> branch) {
        Branch = branch;
    }

    public String getWorkingDayText() {
        return getValidDecimalFormat(getWorkingDay()).replaceAll("\\.00", "");
    }

    public String getPresentDayText() {
        return getValidDecimalFormat(getPresentDay()).replaceAll("\\.00", "");
    }

    public String getAbsentText() {
        return getValidDecimalFormat(getAbsent()).replaceAll("\\.00", "");
    }

}
