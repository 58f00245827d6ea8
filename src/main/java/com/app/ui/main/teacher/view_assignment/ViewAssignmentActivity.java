/*
 * Lets a teacher pick one student from the submitted-homework list and see that student's homework
 * rows, each with its own attachment list. initializeComponent requests the student list, and
 * onWebRequestResponse adds it to studentList. A tap on the name label opens a selection dialog,
 * and the chosen student's detail request refills list. Attachment taps arrive through
 * ItemClickSupport on each row's inner RecyclerView. onItemClicked opens a file already in the
 * app's files through FileProvider, or else downloads it with OkHttp and, back on the main thread,
 * rebinds that row.
 */
package com.app.ui.main.teacher.view_assignment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.R;
import com.app.model.DiaryModel;
import com.app.model.StudentModel;
import com.app.model.teacher.webresponsemodel.DiaryResponseModel;
import com.app.model.teacher.webresponsemodel.SubmittedHomeWorkResponseModel;
import com.app.model.webrequestmodel.StudentDashBoardRequestModel;
import com.app.ui.dialogs.StudentSelectionDialog;
import com.app.ui.dialogs.selection.DataDialog;
import com.app.ui.main.teacher.TeacherBaseActivity;
import com.app.ui.main.teacher.view_assignment_detail.adapter.ViewAssignmentDetailAdapter;
import com.obvavo.retrofitwrapper.WebRequest;
import com.rest.WebRequestConstants;
import com.utilities.ItemClickSupport;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The submitted homework: the teacher chooses a student (SubmittedHomeWorkTeacher) and sees that
 * student's homework (SubmittedHomeWorkDetailTeacher). A tap on an attachment downloads it into
 * the app's files, or opens it once it is there.
 */
public class ViewAssignmentActivity extends TeacherBaseActivity implements ItemClickSupport.OnItemClickListener {

    /**
     * Shows the chosen student's name and also serves as the button that opens the student dialog.
     */
    private TextView tv_student_name;
    /**
     * Positions picked in the dialog index straight into this list, so it must stay the same
     * instance that the dialog was given.
     */
    private List<StudentModel> studentList = new ArrayList<>();
    /**
     * The adapter holds this same instance, so it is only cleared and refilled in place, followed
     * by a notify call. Reassigning it would leave the adapter showing the old list.
     * onItemClicked, download and downloaded index into it by row.
     */
    private List<DiaryModel> list = new ArrayList<>();
    private ViewAssignmentDetailAdapter adapter = new ViewAssignmentDetailAdapter(list);

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_view_assignment;
    }

    @Override
    public void initializeComponent() {
        super.initializeComponent();
        tv_student_name = findViewById(R.id.tv_student_name);
        // The activity's onClick opens the student dialog for whatever view it receives, after
        // calling super.
        tv_student_name.setOnClickListener(this);
        RecyclerView recycler_view = findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(getVerticalLinearLayoutManager());
        recycler_view.setAdapter(adapter);
        // Each row's attachment list reports its taps to onItemClicked.
        recycler_view.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                // The row's inner list shares the id R.id.recycler_view with the outer list.
                // Registering on every attach also covers recycled rows, which attach again.
                ItemClickSupport.addTo(view.findViewById(R.id.recycler_view)).setOnItemClickListener(ViewAssignmentActivity.this);
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });
        displayProgressBar(false);
        // The reply carries ID_SUBMITTED_HOME_WORK and fills studentList; no student rows appear
        // until a student is picked.
        getWebRequestHelper().getSubmittedHomeWorkTeacher(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // A new dialog is made for each tap and handed the live studentList, so it is empty if the
        // first reply has not yet arrived.
        final StudentSelectionDialog studentSelectionDialog = new StudentSelectionDialog();
        studentSelectionDialog.setDataList(studentList);
        studentSelectionDialog.setOnItemSelectedListeners(new DataDialog.OnItemSelectedListener() {
            @Override
            public void onItemSelectedListener(int position) {
                StudentModel studentModel = studentList.get(position);
                tv_student_name.setText(studentModel.getName());
                StudentDashBoardRequestModel model = new StudentDashBoardRequestModel();
                // Only the student id is set on the request; the teacher token is added by
                // sendTeacher.
                model.StudentId = studentModel.getId();
                displayProgressBar(false);
                // The reply comes back with ID_SUBMITTED_HOME_WORK_DETAIL and is handled by the
                // else branch of onWebRequestResponse.
                getWebRequestHelper().getSubmittedHomeWorkDetailTeacher(model, ViewAssignmentActivity.this);
                studentSelectionDialog.dismiss();
            }
        });
        studentSelectionDialog.show(getFm(), studentSelectionDialog.getClass().getSimpleName());
    }

    @Override
    public void onWebRequestResponse(WebRequest webRequest) {
        // Runs for every reply, failed or not, so the progress bar never stays up after a request
        // ends.
        dismissProgressBar();
        // Any id other than the student-list id is treated as a homework-detail reply.
        if (webRequest.getWebRequestId() == WebRequestConstants.ID_SUBMITTED_HOME_WORK) {
            SubmittedHomeWorkResponseModel responseModel = webRequest.getResponsePojo(SubmittedHomeWorkResponseModel.class);
            // On failure or missing data, studentList is left as it was; on success the new
            // students are appended to any already there.
            if (isSuccess(responseModel) && responseModel.getData() != null)
                studentList.addAll(responseModel.getData());
        } else {
            // Clearing before the success check means a failed or empty reply shows no rows,
            // rather than the previous student's homework.
            list.clear();
            DiaryResponseModel responseModel = webRequest.getResponsePojo(DiaryResponseModel.class);
            if (isSuccess(responseModel) && responseModel.getData() != null)
                list.addAll(responseModel.getData());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * An attachment tap: the attachment list's tag is its row.
     */
    @Override
    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
        // The cast expects the inner list's tag to be an Integer holding its outer row index;
        // position is the attachment's index within that row.
        int row = (int) recyclerView.getTag();
        String name = list.get(row).getAttachments().get(position);
        // When isFileExists says the name is not there, the tap starts a download instead. After
        // the download ends, another tap opens the file.
        if (!isFileExists(name)) {
            download(row, name);
            return;
        }
        try {
            // getUriForFile requires a FileProvider with the authority "com.app.files" whose paths
            // cover getFilesDir(), and throws IllegalArgumentException otherwise. The read grant
            // lets the viewing app open the content URI.
            startActivity(new Intent(Intent.ACTION_VIEW, FileProvider.getUriForFile(this, "com.app.files", new File(getFilesDir(), name)))
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        } catch (ActivityNotFoundException e) {
            // Only the case of no matching viewer app is caught; the user sees an error naming the
            // file.
            showErrorMsg("No app can open " + name);
        }
    }

    /**
     * Saves the row's attachment into the app's files on OkHttp's thread; back on the main thread
     * the row shows the view icon.
     */
    private void download(final int row, final String name) {
        // The bar stays up until downloaded runs, on success or failure.
        displayProgressBar(false);
        new OkHttpClient().newCall(new Request.Builder().url(list.get(row).getFilePath() + name).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A connection failure is reported the same way as a failed save.
                downloaded(row, false);
            }

            @Override
            public void onResponse(Call call, Response response) {
                boolean saved = false;
                try {
                    // The whole body is read into memory before the status check, so an error
                    // reply is read and then discarded.
                    byte[] bytes = response.body().bytes();
                    if (response.isSuccessful()) {
                        // Writes to the same getFilesDir() location that onItemClicked opens from,
                        // replacing any file of that name.
                        FileOutputStream out = new FileOutputStream(new File(getFilesDir(), name));
                        out.write(bytes);
                        out.close();
                        saved = true;
                    }
                } catch (IOException e) {
                    // reported as a failed download
                }
                // saved is true only when the status was successful and the write and close
                // finished without an IOException.
                downloaded(row, saved);
            }
        });
    }

    private void downloaded(final int row, final boolean saved) {
        // The adapter and the progress bar must be touched on the main thread, and this is called
        // from OkHttp's thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissProgressBar();
                // Rebinding only this row lets its attachment show as downloaded, without
                // redrawing the whole list.
                if (saved)
                    adapter.notifyItemChanged(row);
                else
                    showErrorMsg("Download failed");
            }
        });
    }
}
