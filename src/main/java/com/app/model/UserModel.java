/*
 * Holds a signed-in user's profile and per-user data as a plain bean that Gson reads and writes by
 * field name, as UserPrefs does when storing the logged-in user. String getters pass each raw
 * field through the base model's getValidString, while list and object getters return the field
 * itself. updateData merges a chosen subset of another instance into this one, and the two inner
 * classes expose attendance and fee figures both as doubles and as display text.
 */
package com.app.model;

import com.app.appbase.AppBaseModel;

import java.util.List;

public class UserModel extends AppBaseModel {

    private String id;
    private String token;
    private String defaultBranchId;
    private String defaultSessionId;
    private String defaultStudentId;
    private String defaultInstituteId;
    /**
     * Capitalised field names such as ClassTeacherName are the JSON keys Gson uses for this class,
     * so renaming a field changes the stored and parsed key and an already saved user would lose
     * that value.
     */
    private String ClassTeacherName;
    private String ClassSection;
    private String InstituteName;
    private String BranchName;
    private String MemuImage;
    private String BackGroundImage;

    private List<SessionModel> Session;
    private List<InstituteModel> Institute;
    private List<BranchModel> Branch;
    private List<StudentModel> Student;

    private AttendanceModel Attendance;
    private FeeModel Fee;
    /**
     * Exam and Test share the ExaminationModel type; only the field name tells Gson which JSON
     * object fills which.
     */
    private ExaminationModel Exam;
    private ExaminationModel Test;
    private AwsModel awsModel;
    /**
     * A single StudentModel kept apart from the Student list; updateData copies this one but not
     * the list.
     */
    private StudentModel studentModel;
    private List<WebLinkModel> WebLink;

    public String getId() {
        // Each String getter routes through getValidString, so callers see its result rather than
        // the raw field, which is null until set or when the parsed JSON had no such key.
        return getValidString(id);
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getToken() {
        return getValidString(token);
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDefaultBranchId() {
        return getValidString(defaultBranchId);
    }

    public void setDefaultBranchId(String defaultBranchId) {
        this.defaultBranchId = defaultBranchId;
    }

    public String getDefaultSessionId() {
        return getValidString(defaultSessionId);
    }

    public void setDefaultSessionId(String defaultSessionId) {
        this.defaultSessionId = defaultSessionId;
    }

    public String getDefaultStudentId() {
        return getValidString(defaultStudentId);
    }

    public void setDefaultStudentId(String defaultStudentId) {
        this.defaultStudentId = defaultStudentId;
    }

    public String getDefaultInstituteId() {
        return getValidString(defaultInstituteId);
    }

    public void setDefaultInstituteId(String defaultInstituteId) {
        this.defaultInstituteId = defaultInstituteId;
    }

    public String getClassTeacherName() {
        return getValidString(ClassTeacherName);
    }

    public void setClassTeacherName(String classTeacherName) {
        ClassTeacherName = classTeacherName;
    }

    public String getClassSection() {
        return getValidString(ClassSection);
    }

    public void setClassSection(String classSection) {
        ClassSection = classSection;
    }

    public String getInstituteName() {
        return getValidString(InstituteName);
    }

    public void setInstituteName(String instituteName) {
        InstituteName = instituteName;
    }

    public String getBranchName() {
        return getValidString(BranchName);
    }

    public void setBranchName(String branchName) {
        BranchName = branchName;
    }

    public String getMemuImage() {
        return getValidString(MemuImage);
    }

    public void setMemuImage(String memuImage) {
        MemuImage = memuImage;
    }

    public String getBackGroundImage() {
        return getValidString(BackGroundImage);
    }

    public void setBackGroundImage(String backGroundImage) {
        BackGroundImage = backGroundImage;
    }

    public List<SessionModel> getSession() {
        // List getters hand back the stored list itself, so a caller that changes it changes this
        // model's state.
        return Session;
    }

    public void setSession(List<SessionModel> session) {
        Session = session;
    }

    public List<InstituteModel> getInstitute() {
        return Institute;
    }

    public void setInstitute(List<InstituteModel> institute) {
        Institute = institute;
    }

    public List<BranchModel> getBranch() {
        return Branch;
    }

    public void setBranch(List<BranchModel> branch) {
        Branch = branch;
    }

    public List<StudentModel> getStudent() {
        return Student;
    }

    public void setStudent(List<StudentModel> student) {
        Student = student;
    }

    public ExaminationModel getExam() {
        return Exam;
    }

    public void setExam(ExaminationModel exam) {
        Exam = exam;
    }

    public ExaminationModel getTest() {
        return Test;
    }

    public void setTest(ExaminationModel test) {
        Test = test;
    }

    public AwsModel getAwsModel() {
        return awsModel;
    }

    public void setAwsModel(AwsModel awsModel) {
        this.awsModel = awsModel;
    }

    public StudentModel getStudentModel() {
        return studentModel;
    }

    public void setStudentModel(StudentModel studentModel) {
        this.studentModel = studentModel;
    }

    public List<WebLinkModel> getWebLink() {
        return WebLink;
    }

    public void setWebLink(List<WebLinkModel> webLink) {
        WebLink = webLink;
    }

    public FeeModel getFee() {
        return Fee;
    }

    public void setFee(FeeModel fee) {
        Fee = fee;
    }

    public AttendanceModel getAttendance() {
        return Attendance;
    }

    public void setAttendance(AttendanceModel attendance) {
        Attendance = attendance;
    }

    /**
     * Copies thirteen values from userModel into this instance: id, token, the four default ids,
     * branch name, both image fields, the AWS and student models, and the institute and branch
     * lists. Class teacher name, class section, institute name, sessions, students, attendance,
     * fee, exam, test and web links keep their current values. A null userModel throws
     * NullPointerException at the first getter.
     */
    public void updateData(UserModel userModel) {
        // String values arrive through userModel's getters, so this model stores the
        // getValidString result instead of the other object's raw field.
        setId(userModel.getId());
        setToken(userModel.getToken());
        setDefaultInstituteId(userModel.getDefaultInstituteId());
        setDefaultBranchId(userModel.getDefaultBranchId());
        setDefaultSessionId(userModel.getDefaultSessionId());
        setDefaultStudentId(userModel.getDefaultStudentId());
        setBranchName(userModel.getBranchName());
        setBackGroundImage(userModel.getBackGroundImage());
        setMemuImage(userModel.getMemuImage());
        // Object and list fields are assigned by reference, so both models then share the same
        // AwsModel, StudentModel and lists.
        setAwsModel(userModel.getAwsModel());
        setStudentModel(userModel.getStudentModel());
        setInstitute(userModel.getInstitute());
        setBranch(userModel.getBranch());
    }

    /**
     * Non-static inner class holding attendance counts as doubles; the Text getters turn each
     * count into a display string.
     */
    public class AttendanceModel extends AppBaseModel {
        private double TotalDays;
        private double Present;
        private double Absent;

        public double getTotalDays() {
            return TotalDays;
        }

        public void setTotalDays(double totalDays) {
            TotalDays = totalDays;
        }

        public double getPresent() {
            return Present;
        }

        public void setPresent(double present) {
            Present = present;
        }

        public double getAbsent() {
            return Absent;
        }

        public void setAbsent(double absent) {
            Absent = absent;
        }

        public String getTotalDaysText() {
            // Formats the number with getValidDecimalFormat and then deletes every literal ".00";
            // a formatted 12.00 becomes 12, while 12.50 is left unchanged.
            return getValidDecimalFormat(getTotalDays()).replaceAll("\\.00", "");
        }

        public String getPresentText() {
            return getValidDecimalFormat(getPresent()).replaceAll("\\.00", "");
        }

        public String getAbsentText() {
            return getValidDecimalFormat(getAbsent()).replaceAll("\\.00", "");
        }

    }

    /**
     * Non-static inner class with the annual fee, the amount deposited and the current due, each a
     * double with a matching Text getter that strips ".00" the same way AttendanceModel does.
     */
    public class FeeModel extends AppBaseModel {
        private double Annual;
        private double Deposited;
        private double CurrentDue;

        public double getAnnual() {
            return Annual;
        }

        public void setAnnual(double annual) {
            Annual = annual;
        }

        public double getDeposited() {
            return Deposited;
        }

        public void setDeposited(double deposited) {
            Deposited = deposited;
        }

        public double getCurrentDue() {
            return CurrentDue;
        }

        public void setCurrentDue(double currentDue) {
            CurrentDue = currentDue;
        }

        public String getAnnualText() {
            return getValidDecimalFormat(getAnnual()).replaceAll("\\.00", "");
        }

        public String getDepositedText() {
            return getValidDecimalFormat(getDeposited()).replaceAll("\\.00", "");
        }

        public String getCurrentDueText() {
            return getValidDecimalFormat(getCurrentDue()).replaceAll("\\.00", "");
        }

    }

}
