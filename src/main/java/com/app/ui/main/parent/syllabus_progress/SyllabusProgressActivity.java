/*
 * Shows a parent the syllabus progress of the chosen student, driven by two web requests. The
 * first request loads all subjects and chapters when the screen starts and again whenever the
 * student or session changes. Picking a subject filters the chapters by subject id, and picking a
 * chapter requests that chapter's syllabus. Both responses come back through onWebRequestResponse
 * and are routed by request id. The chosen subject and chapter are kept as view tags on
 * tv_subject_name and tv_topic_name, and getSyllabus reads them from there. The result fills the
 * adapter's rows, the overall percent text and a chapter-level video list. Rows and the video view
 * open the first video link in a YouTube or web player.
 */
package com.app.ui.main.parent.syllabus_progress;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.R;
import com.app.model.ChapterListModel;
import com.app.model.ChapterModel;
import com.app.model.SessionModel;
import com.app.model.StudentModel;
import com.app.model.SubjectModel;
import com.app.model.SyllabusModel;
import com.app.model.UserModel;
import com.app.model.VideoLinkModel;
import com.app.model.webrequestmodel.HomeworkCountRequestModel;
import com.app.model.webrequestmodel.StudentDashBoardRequestModel;
import com.app.model.webrequestmodel.SyllabusRequestModel;
import com.app.model.webresponsemodel.SyllabusDropResponseModel;
import com.app.model.webresponsemodel.SyllabusResponseModel;
import com.app.ui.dialogs.ChapterSelectionDialog;
import com.app.ui.dialogs.DescriptionDialog;
import com.app.ui.dialogs.SubjectSelectionDialog;
import com.app.ui.dialogs.selection.DataDialog;
import com.app.ui.main.parent.ParentBaseActivity;
import com.app.ui.main.parent.syllabus_progress.adapter.SyllabusProgressAdapter;
import com.app.ui.main.web_player.WebViewPlayerActivity;
import com.app.ui.main.youtube.YoutubePlayerActivity;
import com.base.BaseFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.obvavo.retrofitwrapper.WebRequest;
import com.rest.WebRequestConstants;
import com.utilities.ItemClickSupport;

import java.util.ArrayList;
import java.util.List;

public class SyllabusProgressActivity extends ParentBaseActivity {

    /**
     * Subjects from the latest dropdown response; the subject dialog's selected position indexes
     * straight into this list.
     */
    List<SubjectModel> subjectList = new ArrayList<>();
    /**
     * Chapters for every subject from the dropdown response; it is only read to build
     * chapterListFilter when a subject is picked.
     */
    List<ChapterListModel> chapterList = new ArrayList<>();
    /**
     * Chapters belonging to the selected subject, and the exact list the chapter dialog shows and
     * indexes by position.
     */
    List<ChapterListModel> chapterListFilter = new ArrayList<>();

    LinearLayout ll_view_chapter_video;
    CardView cv_subject_name;
    TextView tv_subject_name;
    CardView cv_topic_name;
    TextView tv_topic_name;
    TextView tv_over_all_progress;
    private FloatingActionButton iv_add_dialog;
    private RecyclerView recycler_view;
    private SyllabusProgressAdapter adapter;
    /**
     * Row data for the adapter; the adapter is built on this same list object, so handleResponse
     * refills it in place instead of replacing it.
     */
    List<ChapterModel> list = new ArrayList<>();

    /**
     * Video links for the selected chapter as a whole; only the first entry is ever opened, from
     * ll_view_chapter_video.
     */
    List<VideoLinkModel> videoList = new ArrayList<>();
    @Override
    public void initializeComponent() {
        super.initializeComponent();
        cv_subject_name = findViewById(R.id.cv_subject_name);
        tv_subject_name = findViewById(R.id.tv_subject_name);
        cv_topic_name = findViewById(R.id.cv_topic_name);
        tv_topic_name = findViewById(R.id.tv_topic_name);
        tv_over_all_progress = findViewById(R.id.tv_over_all_progress);
        ll_view_chapter_video = findViewById(R.id.ll_view_chapter_video);
        iv_add_dialog = findViewById(R.id.iv_add_dialog);
        // All four views send clicks to this activity's onClick, which tells them apart by view
        // id.
        iv_add_dialog.setOnClickListener(this);
        cv_topic_name.setOnClickListener(this);
        cv_subject_name.setOnClickListener(this);
        ll_view_chapter_video.setOnClickListener(this);
        initRecyclerView();
        // Dropdown data is requested at once, so the subject dialog shows nothing until that
        // response has arrived.
        getSyllabusDrop();
    }

    private void initRecyclerView() {
        recycler_view = findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(getVerticalLinearLayoutManager());

        adapter = new SyllabusProgressAdapter(list);
        recycler_view.setAdapter(adapter);
        recycler_view.setNestedScrollingEnabled(false);

        // The clicked child view decides the action: rl_details opens the description, and
        // rl_play_video opens the first video link. A click on any other view id does nothing.
        ItemClickSupport.addTo(recycler_view).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                ChapterModel model = adapter.getItem(position);
                if (model == null) {
                    return;
                }
                if (v.getId() == R.id.rl_details) {
                    // The description dialog opens only when the chapter has a non-empty
                    // description; otherwise the tap does nothing.
                    if (isValidString(model.getDescription())) {
                        addDescriptionDialog(model);
                    }

                } else if (v.getId() == R.id.rl_play_video) {
                    List<VideoLinkModel> videoLinks = model.getVideoLinks();
                    // When the chapter has no video links the tap does nothing and shows no
                    // message; an empty or malformed link shows "Invalid Video url".
                    if (videoLinks != null && videoLinks.size() > 0) {
                        VideoLinkModel videoLinkModel = videoLinks.get(0);
                        if (videoLinkModel == null) {
                            return;
                        }
                        Bundle b = new Bundle();
                        String link = videoLinkModel.getLink();
                        if (isValidString(link)) {
                            if (URLUtil.isValidUrl(link)) {
                                // The chapter-count request is sent only once the link has passed
                                // both checks, just before the player opens.
                                getChapterCount(model);
                                b.putString("DATA", link);
                                // Both players get the link under the key "DATA"; the link's
                                // isYouTube flag picks which one.
                                if (videoLinkModel.isYouTube()){
                                    goToYoutubePlayerActivity(b);
                                }else {
                                    goToWebViewPlayer(b);
                                }
                            } else {
                                showErrorMsg("Invalid Video url");
                            }
                        } else {
                            showErrorMsg("Invalid Video url");
                        }
                    }

                }
            }
       });
    }

    private void goToWebViewPlayer(Bundle bundle) {
        Intent intent = new Intent(this, WebViewPlayerActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Builds the count request from the chapter's id plus the user's default institute, branch,
     * student and session ids. It sends nothing when no user model is available, and unlike the
     * other requests it shows no progress bar.
     */
    private void getChapterCount(ChapterModel model) {
        UserModel userModel = getUserModel();
        if (userModel == null) {
            return;
        }
        HomeworkCountRequestModel homeworkCountRequestModel = new HomeworkCountRequestModel();
        homeworkCountRequestModel.Id= model.getId();
        homeworkCountRequestModel.InstituteId = userModel.getDefaultInstituteId();
        homeworkCountRequestModel.BranchId = userModel.getDefaultBranchId();
        homeworkCountRequestModel.StudentId = userModel.getDefaultStudentId();
        homeworkCountRequestModel.SessionId = userModel.getDefaultSessionId();
        getWebRequestHelper().getChapterCount(homeworkCountRequestModel, this);
    }

    /**
     * The whole ChapterModel is turned into JSON with Gson and passed under "DATA", so the dialog
     * receives the full chapter and not only its description. The dialog's button callback just
     * dismisses it, whatever the button type.
     */
    private void addDescriptionDialog(ChapterModel model) {
        if (model == null) {
            return;
        }
        Bundle b = new Bundle();
        Gson g = new Gson();
        String json = g.toJson(model);
        b.putString("DATA", json);
        DescriptionDialog descriptionDialog = DescriptionDialog.getInstance(b);
        descriptionDialog.setOnClickListener(new DescriptionDialog.OnClickListener() {
            @Override
            public void onClick(Dialog dialog, int buttonType) {
                dialog.dismiss();
            }
        });
        descriptionDialog.show(getFm(), descriptionDialog.getClass().getSimpleName());
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_syllabus_progress;
    }

    @Override
    public int getFragmentContainerResourceId(BaseFragment fragment) {
        // Returns -1 as the fragment container id for every fragment.
        return -1;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.cv_subject_name:
                addSubjectSelectionDialog();
                break;
            case R.id.cv_topic_name:
                addChapterSelectionDialog();
                break;
            case R.id.ll_view_chapter_video:
                // Works like the row play path but uses the chapter-level videoList and sends no
                // chapter-count request; an empty list does nothing and shows no message.
                if (videoList != null && videoList.size() > 0) {
                    VideoLinkModel videoLinkModel = videoList.get(0);
                    if (videoLinkModel == null) {
                        return;
                    }
                    String link = videoLinkModel.getLink();
                    if (isValidString(link)) {
                        if (URLUtil.isValidUrl(link)) {

                            Bundle b = new Bundle();
                            b.putString("DATA", link);
                            if (videoLinkModel.isYouTube()) {
                                goToYoutubePlayerActivity(b);
                            } else {
                                goToWebViewPlayer(b);
                            }
                        } else {
                            showErrorMsg("Invalid Video url");
                        }
                    } else {
                        showErrorMsg("Invalid Video url");
                    }
                }
                break;
        }
    }

    private void goToYoutubePlayerActivity(Bundle bundle) {
        Intent intent = new Intent(this, YoutubePlayerActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void addSubjectSelectionDialog() {
        final SubjectSelectionDialog subjectSelectionDialog = new SubjectSelectionDialog();
        subjectSelectionDialog.setDataList(subjectList);
        subjectSelectionDialog.setOnItemSelectedListeners(new DataDialog.OnItemSelectedListener() {
            @Override
            public void onItemSelectedListener(int position) {
                // The position indexes subjectList directly, so the dialog must list the same
                // items in the same order, which holds because setDataList received this very
                // list.
                SubjectModel subjectListItem = subjectList.get(position);
                if (subjectListItem != null) {
                    tv_subject_name.setText(subjectListItem.getName());
                    tv_subject_name.setTag(subjectListItem);
                }
                // A new subject clears the chapter choice, so getSyllabus cannot run with a
                // chapter from another subject until a chapter is picked again.
                tv_topic_name.setText("");
                tv_topic_name.setTag(null);
                chapterListFilter.clear();
                for (ChapterListModel chapterListItem : chapterList) {
                    // The id match ignores case; for example, a subject id "S1" keeps chapters
                    // whose subject id is "s1" or "S1".
                    if (chapterListItem.getSubjectId().equalsIgnoreCase(subjectListItem.getId())) {
                        chapterListFilter.add(chapterListItem);
                    }
                }
                subjectSelectionDialog.dismiss();
            }
        });
        subjectSelectionDialog.show(getFm(), subjectSelectionDialog.getClass().getSimpleName());
    }

    public void addChapterSelectionDialog() {
        final ChapterSelectionDialog chapterSelectionDialog = new ChapterSelectionDialog();
        // If no subject has been picked yet, this list is empty and the dialog has nothing to
        // offer.
        chapterSelectionDialog.setDataList(chapterListFilter);
        chapterSelectionDialog.setOnItemSelectedListeners(new DataDialog.OnItemSelectedListener() {
            @Override
            public void onItemSelectedListener(int position) {
                ChapterListModel chapterListModel = chapterListFilter.get(position);
                if (chapterListModel != null) {
                    tv_topic_name.setText(chapterListModel.getName());
                    tv_topic_name.setTag(chapterListModel);
                    // The syllabus request starts only when the picked entry is non-null, and the
                    // dialog is dismissed either way.
                    getSyllabus();
                }
                chapterSelectionDialog.dismiss();
            }
        });
        chapterSelectionDialog.show(getFm(), chapterSelectionDialog.getClass().getSimpleName());
    }

    @Override
    public void onStudentChange(StudentModel model) {
        super.onStudentChange(model);
        // Dropdown data depends on the student, so a student change reloads it; the shown
        // selection is reset when the new data arrives.
        getSyllabusDrop();
    }

    @Override
    public void onClickSession(SessionModel model) {
        // A session change reloads the dashboard data as well as the dropdown data.
        super.onClickSession(model);
        getDashBoardData();
        getSyllabusDrop();
    }

    /**
     * Returns without a request when there is no user model, so the screen keeps its old lists and
     * selections.
     */
    private void getSyllabusDrop() {
        UserModel userModel = getUserModel();
        if (userModel == null) {
            return;
        }
        StudentDashBoardRequestModel requestModel = new StudentDashBoardRequestModel();
        requestModel.InstituteId = userModel.getDefaultInstituteId();
        requestModel.BranchId = userModel.getDefaultBranchId();
        requestModel.StudentId = userModel.getDefaultStudentId();
        requestModel.SessionId = userModel.getDefaultSessionId();
        // A progress bar shows while the request runs; onWebRequestResponse dismisses it before
        // handling any response.
        displayProgressBar(false);
        getWebRequestHelper().getSyllabusDrop(requestModel, this);
    }

    private void getSyllabus() {
        UserModel userModel = getUserModel();
        if (userModel == null) {
            return;
        }
        // Both tags must be set before the request can be built: the subject's by the subject
        // dialog and the chapter's by the chapter dialog. If either is null it returns quietly.
        Object objectSubject = tv_subject_name.getTag();
        if (objectSubject == null) {
            return;
        }
        SubjectModel subjectModel = (SubjectModel) objectSubject;
        Object objectChapter = tv_topic_name.getTag();
        if (objectChapter == null) {
            return;
        }
        ChapterListModel chapterListModel = (ChapterListModel) objectChapter;
        SyllabusRequestModel syllabusRequestModel = new SyllabusRequestModel();
        syllabusRequestModel.InstituteId = userModel.getDefaultInstituteId();
        syllabusRequestModel.BranchId = userModel.getDefaultBranchId();
        syllabusRequestModel.StudentId = userModel.getDefaultStudentId();
        syllabusRequestModel.SessionId = userModel.getDefaultSessionId();
        syllabusRequestModel.SubjectId = subjectModel.getId();
        // The chapter id goes into the request field ChepterId, spelled exactly so.
        syllabusRequestModel.ChepterId = chapterListModel.getId();
        displayProgressBar(false);
        getWebRequestHelper().getSyllabus(syllabusRequestModel, this);
    }

    @Override
    public void onWebRequestResponse(WebRequest webRequest) {
        dismissProgressBar();
        int webRequestId = webRequest.getWebRequestId();
        // Only the dropdown and syllabus ids have cases here; any other response id is ignored
        // once the progress bar has been dismissed.
        switch (webRequestId) {
            case WebRequestConstants.ID_SYLLABUS_DROP:
                handleSyllabusDropResponse(webRequest);
                break;
            case WebRequestConstants.ID_SYLLABUS:
                handleResponse(webRequest);
                break;
        }
    }

    private void handleSyllabusDropResponse(WebRequest webRequest) {
        // The old data is cleared before parsing, so an error or empty response leaves both lists
        // empty; the subject, chapter and progress chosen from the old data go with it.
        subjectList.clear();
        chapterList.clear();
        tv_subject_name.setText("");
        tv_subject_name.setTag(null);
        tv_topic_name.setText("");
        tv_topic_name.setTag(null);
        chapterListFilter.clear();
        tv_over_all_progress.setText("");
        list.clear();
        videoList.clear();
        adapter.notifyDataSetChanged();
        // A response that cannot be read as SyllabusDropResponseModel yields null, which leaves
        // everything cleared and shows no message.
        SyllabusDropResponseModel responseModel = webRequest.getResponsePojo(SyllabusDropResponseModel.class);
        if (responseModel != null) {
            if (!responseModel.isError()) {
                SyllabusDropResponseModel.DataModel dataModel = responseModel.getData();
                if (dataModel == null) {
                    // Missing data returns with the screen already reset; a null subject or
                    // chapter list just leaves that list empty.
                    return;
                }
                List<SubjectModel> listSubjectModel = dataModel.getSubjectList();
                if (listSubjectModel != null) {
                    subjectList.addAll(listSubjectModel);
                }
                List<ChapterListModel> listChapterModel = dataModel.getChepterList();
                if (listChapterModel != null) {
                    chapterList.addAll(listChapterModel);
                }

            } else {
                String message = responseModel.getMessage();
                if (isValidString(message)) {
                    // An error response shows its message only if the message is non-empty;
                    // otherwise the screen stays empty without explanation.
                    showErrorMsg(message);
                }
            }
        }
    }

    private void handleResponse(WebRequest webRequest) {
        // Both lists are cleared before parsing, and the notifyDataSetChanged at the end always
        // runs, so an error, null or empty response leaves the adapter with no rows.
        list.clear();
        videoList.clear();
        SyllabusResponseModel responseModel = webRequest.getResponsePojo(SyllabusResponseModel.class);
        if (responseModel != null) {
            if (!responseModel.isError()) {
                SyllabusModel dataModel = responseModel.getData();
                if (dataModel != null) {
                    // The percent text from the response gets a "%" appended, so "75" is shown as
                    // "75%". The text is only set when data is present, so an error response
                    // leaves the previous value on screen.
                    tv_over_all_progress.setText(dataModel.getOverAllPercentText() +"%");
                    List<ChapterModel> listModel = dataModel.getChepter();
                    if (listModel != null) {
                        list.addAll(listModel);
                        if (adapter != null) {
                            // updateData receives the same list object the adapter was built with.
                            adapter.updateData(list);
                        }
                    }
                    List<VideoLinkModel> videoLinkModelList = dataModel.getVideoLinks();
                    // A null video list leaves videoList empty, so a tap on ll_view_chapter_video
                    // then does nothing.
                    if (videoLinkModelList!=null){
                        videoList.addAll(videoLinkModelList);
                    }
                }
            } else {
                String message = responseModel.getMessage();
                if (isValidString(message)) {
                    showErrorMsg(message);
                }
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
