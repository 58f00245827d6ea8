/*
 * Lets a teacher keep a subject's chapters and each chapter's topics. The subject list is fetched
 * first. Choosing a subject lists its chapters, and tapping a chapter row sets chapter, so the
 * same RecyclerView and input then serve its topics. chapter picks chapter or topic requests,
 * adapter and texts, and editId picks add or rename. showList resets the input and reloads after
 * every subject pick, chapter open, back step and server-accepted change.
 */
package com.app.ui.main.teacher.create_chapter_topic;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.R;
import com.app.appbase.AppBaseResponseModel;
import com.app.model.CreateChapterModel;
import com.app.model.SubjectModel;
import com.app.model.teacher.webrequestmodel.CreateChapterRequestModel;
import com.app.model.teacher.webresponsemodel.CreateChapterResponseModel;
import com.app.model.teacher.webresponsemodel.TopicResponseModel;
import com.app.model.webresponsemodel.SyllabusDropResponseModel;
import com.app.ui.dialogs.SubjectSelectionDialog;
import com.app.ui.dialogs.selection.DataDialog;
import com.app.ui.main.teacher.TeacherBaseActivity;
import com.app.ui.main.teacher.create_chapter_topic.chapter.adapter.ChapterAdapter;
import com.app.ui.main.teacher.create_chapter_topic.topic.adapter.TopicAdapter;
import com.obvavo.retrofitwrapper.WebRequest;
import com.rest.WebRequestConstants;
import com.utilities.ItemClickSupport;

import java.util.ArrayList;
import java.util.List;

/**
 * The teacher's chapters and topics: a subject's chapters, or a chapter's topics, in one list with
 * add, rename and delete. A chapter row opens its topics; back returns to the chapters.
 */
public class CreateChapterTopicActivity extends TeacherBaseActivity {

    private TextView tv_subject_name, tv_add;
    private EditText et_name;
    private RecyclerView recycler_view;
    /**
     * Filled once from the syllabus reply; the subject dialog shows it as it is, so it is empty
     * until then.
     */
    private List<SubjectModel> subjectList = new ArrayList<>();
    /**
     * Both adapters start with no data, and showList swaps them in and out of the one
     * RecyclerView.
     */
    private ChapterAdapter chapterAdapter = new ChapterAdapter(null);
    private TopicAdapter topicAdapter = new TopicAdapter(null);
    /**
     * Null until a subject is picked. showList and getRequestModel both read it, so neither may
     * run before that.
     */
    private SubjectModel subject;
    /**
     * The chapter whose topics are listed; null while the chapters are listed.
     */
    private CreateChapterModel chapter;
    /**
     * The row being renamed; null while the button adds.
     */
    private String editId;

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_create_chapter_topic;
    }

    @Override
    public void initializeComponent() {
        super.initializeComponent();
        tv_subject_name = findViewById(R.id.tv_subject_name);
        tv_add = findViewById(R.id.tv_add);
        et_name = findViewById(R.id.et_name);
        recycler_view = findViewById(R.id.recycler_view);
        tv_subject_name.setOnClickListener(this);
        tv_add.setOnClickListener(this);
        recycler_view.setLayoutManager(getVerticalLinearLayoutManager());
        ItemClickSupport.addTo(recycler_view).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                // The tapped view's id separates the edit and delete icons from the row itself. A
                // plain row tap opens a chapter only while chapters are listed; on a topic row it
                // matches no branch and does nothing.
                if (chapter == null && v.getId() != R.id.iv_edit && v.getId() != R.id.iv_delete) {
                    chapter = chapterAdapter.getItem(position);
                    showList();
                } else if (v.getId() == R.id.iv_edit) {
                    // Renaming keeps the row's id in editId and its name in the input. The button
                    // turns to Save, so save sends an update instead of an add.
                    editId = chapter == null ? chapterAdapter.getItem(position).getId() : topicAdapter.getItem(position).getId();
                    et_name.setText(chapter == null ? chapterAdapter.getItem(position).getName() : topicAdapter.getItem(position).getName());
                    tv_add.setText("Save");
                } else if (v.getId() == R.id.iv_delete) {
                    CreateChapterRequestModel model = getRequestModel();
                    // Delete sends the listed subject and chapter plus this row's id, with Type
                    // telling the server which kind of row it is.
                    model.Id = chapter == null ? chapterAdapter.getItem(position).getId() : topicAdapter.getItem(position).getId();
                    model.Type = chapter == null ? "Chapter" : "Topic";
                    getWebRequestHelper().deleteTopicTeacher(model, CreateChapterTopicActivity.this);
                }
            }
        });
        // The progress stays until the subject list reply, which dismisses it like every other
        // reply.
        displayProgressBar(false);
        getWebRequestHelper().getSyllabusDropTeacher(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Any other click comes from the subject label and opens the subject picker.
        if (view.getId() == R.id.tv_add) {
            save();
            return;
        }
        final SubjectSelectionDialog subjectSelectionDialog = new SubjectSelectionDialog();
        subjectSelectionDialog.setDataList(subjectList);
        subjectSelectionDialog.setOnItemSelectedListeners(new DataDialog.OnItemSelectedListener() {
            @Override
            public void onItemSelectedListener(int position) {
                subject = subjectList.get(position);
                // A new subject always starts at its chapters, never at the topics of a chapter
                // from the last subject.
                chapter = null;
                showList();
                subjectSelectionDialog.dismiss();
            }
        });
        subjectSelectionDialog.show(getFm(), subjectSelectionDialog.getClass().getSimpleName());
    }

    @Override
    public void onBackPressed() {
        // While a chapter's topics are listed, back returns to the chapters instead of closing the
        // screen.
        if (chapter == null) {
            super.onBackPressed();
            return;
        }
        chapter = null;
        showList();
    }

    /**
     * Empties the input and loads the subject's chapters, or the chapter's topics, into the list.
     */
    private void showList() {
        // Clearing editId here means any reload, including one after a rename, leaves the button
        // adding again.
        editId = null;
        et_name.setText("");
        tv_add.setText("Add");
        et_name.setHint(chapter == null ? "Chapter name" : "Topic name");
        // The label shows the path: subject Maths with chapter Algebra reads "Maths / Algebra".
        tv_subject_name.setText(chapter == null ? subject.getName() : subject.getName() + " / " + chapter.getName());
        recycler_view.setAdapter(chapter == null ? chapterAdapter : topicAdapter);
        if (chapter == null)
            getWebRequestHelper().getChapterTeacher(getRequestModel(), this);
        else
            getWebRequestHelper().getTopicTeacher(getRequestModel(), this);
    }

    /**
     * The request for the listed subject and chapter; the progress shows until its reply.
     */
    private CreateChapterRequestModel getRequestModel() {
        CreateChapterRequestModel model = new CreateChapterRequestModel();
        model.SubjectId = subject.getId();
        // ChapterId is null while chapters are listed, so chapter requests carry only the subject.
        model.ChapterId = chapter == null ? null : chapter.getId();
        // Every caller sends a request right after this, so the progress shown here is dismissed
        // by that request's reply.
        displayProgressBar(false);
        return model;
    }

    private void save() {
        String name = et_name.getText().toString().trim();
        // The subject check comes first because getRequestModel reads subject.
        if (subject == null) {
            showErrorMsg("Please select subject");
            return;
        }
        if (!isValidString(name)) {
            showErrorMsg(chapter == null ? "Please enter chapter name" : "Please enter topic name");
            return;
        }
        CreateChapterRequestModel model = getRequestModel();
        model.Id = editId;
        model.Name = name;
        // Two fields pick one of four requests. Chapter null and editId null adds a chapter;
        // chapter null with an editId renames it. Chapter set and editId null adds a topic; both
        // set renames the topic.
        if (chapter == null && editId == null)
            getWebRequestHelper().saveChapterTeacher(model, this);
        else if (chapter == null)
            getWebRequestHelper().updateChapterTeacher(model, this);
        else if (editId == null)
            getWebRequestHelper().saveTopicTeacher(model, this);
        else
            getWebRequestHelper().updateTopicTeacher(model, this);
    }

    @Override
    public void onWebRequestResponse(WebRequest webRequest) {
        // Dismissed for every reply, since each request shows the progress first.
        dismissProgressBar();
        switch (webRequest.getWebRequestId()) {
            case WebRequestConstants.ID_CREATE_CHAPTER_DROP:
                SyllabusDropResponseModel dropResponseModel = webRequest.getResponsePojo(SyllabusDropResponseModel.class);
                // Subjects are appended only when the reply succeeded and carries a subject list;
                // otherwise the picker stays as it was.
                if (isSuccess(dropResponseModel) && dropResponseModel.getData() != null && dropResponseModel.getData().getSubjectList() != null)
                    subjectList.addAll(dropResponseModel.getData().getSubjectList());
                break;
            case WebRequestConstants.ID_GET_CHAPTER:
                CreateChapterResponseModel chapterResponseModel = webRequest.getResponsePojo(CreateChapterResponseModel.class);
                // A failed reply passes null to the adapter in place of a list.
                chapterAdapter.updateData(isSuccess(chapterResponseModel) ? chapterResponseModel.getData() : null);
                break;
            case WebRequestConstants.ID_GET_TOPIC:
                TopicResponseModel topicResponseModel = webRequest.getResponsePojo(TopicResponseModel.class);
                topicAdapter.updateData(isSuccess(topicResponseModel) ? topicResponseModel.getData() : null);
                break;
            default:
                // An add, rename or delete: the list is loaded again once the server took it.
                AppBaseResponseModel responseModel = webRequest.getResponsePojo(AppBaseResponseModel.class);
                if (isSuccess(responseModel)) {
                    // showList clears the input and leaves rename mode, then fetches the changed
                    // list.
                    showCustomToast(responseModel.getMessage());
                    showList();
                }
                break;
        }
    }
}
