/*
 * One student row for a teacher's list: identifying strings read back through getValidString, plus
 * a selection flag and a new-notification count that are plain primitive fields.
 */
package com.app.model.teacher;

import com.app.appbase.AppBaseModel;

public class StudentListModel extends AppBaseModel {

    private String StudentId;
    private String Name;
    private String Rollno;
    private String SRNo;
    private String MobileNo;
    /**
     * Not passed through getValidString; a primitive that stays false until setSelected is called
     * or the parsed data sets it.
     */
    private boolean isSelected;
    /**
     * An int count that is 0 when never set; the getter returns it exactly as stored.
     */
    private int NewNotificationCount;



    public String getStudentId() {
        return getValidString(StudentId);
    }

    public void setStudentId(String studentId) {
        StudentId = studentId;
    }

    public String getName() {
        return getValidString(Name);
    }

    public void setName(String name) {
        Name = name;
    }

    public String getRollno() {
        return getValidString(Rollno);
    }

    public void setRollno(String rollno) {
        Rollno = rollno;
    }

    public String getSRNo() {
        return getValidString(SRNo);
    }

    public void setSRNo(String SRNo) {
        this.SRNo = SRNo;
    }

    public String getMobileNo() {
        return getValidString(MobileNo);
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getNewNotificationCount() {
        return NewNotificationCount;
    }

    public void setNewNotificationCount(int newNotificationCount) {
        NewNotificationCount = newNotificationCount;
    }

}
