/*
 * Shows the class's students in a drawer and lets the teacher toggle each student's selection.
 * When the logged-in teacher model changes, it requests the students for the class and section
 * held by MyApplication and for the teacher's default branch. The response refills the one list
 * object that the adapter was built on. Each tap flips one student's selected flag, redraws the
 * rows and hands the adapter's list to MyApplication. handleDrawer and closeDrawer use the
 * drawerLayout found in initializeComponent, so that setup has to run first.
 */
package com.app.ui.main.teacher.navmenu.student_selection;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.R;
import com.app.appbase.AppBaseFragment;
import com.app.model.TeacherModel;
import com.app.model.teacher.StudentListModel;
import com.app.model.teacher.webrequestmodel.StudentListRequestModel;
import com.app.model.teacher.webresponsemodel.StudentListResponseModel;
import com.app.ui.MyApplication;
import com.app.ui.main.teacher.navmenu.student_selection.adapter.StudentSelectionAdapter;
import com.obvavo.retrofitwrapper.WebRequest;
import com.rest.WebRequestConstants;
import com.utilities.ItemClickSupport;

import java.util.ArrayList;
import java.util.List;

public class StudentSelectionFragment extends AppBaseFragment {

    DrawerLayout drawerLayout;
    StudentSelectionAdapter adapter;
    /**
     * This one list object is given to the adapter and later cleared and refilled in
     * handleStudentListResponse, so the adapter reads the new rows from the same reference.
     */
    List<StudentListModel> list = new ArrayList<>();
    RecyclerView recycler_view;

    @Override
    public void initializeComponent() {
        super.initializeComponent();

        // The drawer and recycler view are looked up on the host activity, not on this fragment's
        // view, so the activity's layout must contain both ids.
        if (getActivity() == null || getView() == null)
            return;

        drawerLayout = getActivity().findViewById(R.id.drawer_layout);
        // Without a drawer the recycler view is never set up and adapter stays null, so
        // handleStudentListResponse later skips the refresh.
        if (drawerLayout == null) return;

        recycler_view = getActivity().findViewById(R.id.recycler_view_student);

        initRecyclerView();
    }

    private void initRecyclerView() {
        recycler_view.setLayoutManager(getVerticalLinearLayoutManager());
        adapter = new StudentSelectionAdapter(list);
        recycler_view.setAdapter(adapter);
        recycler_view.setNestedScrollingEnabled(false);

        ItemClickSupport.addTo(recycler_view).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                // getItem does no bounds check, so the position must be a current row index.
                StudentListModel item = adapter.getItem(position);
                if (item == null)
                    return;

                // For example, a student whose flag is false becomes true, and the full redraw
                // updates that row's check icon.
                item.setSelected(!item.isSelected());
                adapter.notifyDataSetChanged();

                // The whole list is stored, both selected and unselected students, so anything
                // reading it must filter by isSelected.
                MyApplication.getInstance().setStudentList(adapter.getList());
            }
        });
    }

    /**
     * Works as a toggle: if the drawer was open, closeDrawer shuts it and returns true; otherwise
     * the drawer view with id fragment_student_selection is opened.
     */
    public void handleDrawer() {
        if (closeDrawer()) return;

        if (getActivity() == null) return;

        drawerLayout.openDrawer(getActivity().findViewById(R.id.fragment_student_selection));
    }

    /**
     * Returns true only when an open drawer was actually closed, so a caller can tell whether
     * anything happened.
     */
    public boolean closeDrawer() {
        if (getActivity() == null)
            return false;

        if (drawerLayout.isDrawerOpen(getActivity().findViewById(R.id.fragment_student_selection))) {
            // closeDrawers shuts every open drawer in the layout, not only this one.
            drawerLayout.closeDrawers();
            return true;
        }
        return false;
    }

    @Override
    public void loggedInTeacherUpdate(TeacherModel model) {
        // Do operations here whenever any update is made in teacher model on logged in
        getStudentList();
    }

    private void getStudentList() {
        TeacherModel teacherModel = getTeacherModel();
        // With no logged-in teacher no request is sent, and the list keeps its current contents.
        if (teacherModel == null) return;

        StudentListRequestModel studentListRequestModel = new StudentListRequestModel();
        studentListRequestModel.ClassId = MyApplication.getInstance().getClassId();
        studentListRequestModel.SectionId = MyApplication.getInstance().getSectionId();
        studentListRequestModel.BranchId = teacherModel.getDefaultBranchId();

        getWebRequestHelper().getStudentList(studentListRequestModel, this);
    }

    /*------------ Start - Web-Service Handling -----------------
     *********************************************************/

    @Override
    public void onWebRequestResponse(WebRequest request) {
        dismissProgressBar();

        // An unauthorized response is handled by MyApplication and stops here, before base
        // handling and any list update.
        if (MyApplication.getInstance().checkUnAuthCode(request))
            return;

        super.onWebRequestResponse(request);

        int requestId = request.getWebRequestId();
        if (requestId == WebRequestConstants.ID_STUDENT_LIST) {
            handleStudentListResponse(request);
        }
    }

    public void handleStudentListResponse(WebRequest request) {
        StudentListResponseModel response = request.getResponsePojo(StudentListResponseModel.class);
        // The list is cleared before the response is checked, so a null or error response leaves
        // the list empty and drops any selections held in the old items.
        list.clear();

        if (response != null) {
            if (!response.isError()) {
                List<StudentListModel> data = response.getData();
                if (data != null) {
                    list.addAll(data);
                }
            } else {
                String message = response.getMessage();
                if (isValidString(message)) {
                    showErrorMsg(message);
                }
            }
        }

        if (adapter != null) {
            // update assigns this same list and redraws, so the adapter shows whatever was just
            // loaded, even if that is nothing.
            adapter.update(list);
            adapter.notifyDataSetChanged();
        }
    }

    /*------------ End - Web-Service Handling -----------------
     ********************************************************/

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_student_selection;
    }
}
