package com.app.ui.main.parent.chat.fragment.group;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.R;
import com.app.appbase.AppBaseFragment;
import com.app.appbase.AppBaseRecycleAdapter;
import com.app.appbase.AppBaseResponseModel;
import com.app.model.ChatModel;
import com.app.model.webrequestmodel.ChatRequestModel;
import com.app.model.webrequestmodel.ChatSaveRequestModel;
import com.app.model.webresponsemodel.ChatResponseModel;
import com.app.ui.MyApplication;
import com.app.ui.main.parent.chat.fragment.group.adapter.GroupChatAdapter;
import com.app.ui.main.teacher.TeacherBaseActivity;
import com.app.ui.main.teacher.chat_detail.adapter.ChatDetailTeacherAdapter;
import com.app.uitilites.HeaderDecorationAdapter;
import com.app.uitilites.HeaderItemDecoration;
import com.google.gson.Gson;
import com.obvavo.retrofitwrapper.WebRequest;
import com.rest.WebRequestConstants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One conversation, named by the ChatRequestModel JSON in the "DATA" argument: the class group,
 * or one teacher when ReceiverId is set. In a teacher screen it is the class group in
 * ChatDetailTeacherAdapter, sent with the teacher's token. The list is reversed: the newest
 * message is row 0 at the bottom and the load-more footer (row list.size()) at the top; showing
 * the footer fetches the next, older page. A sent message reloads the first page.
 */
public class GroupChatFragment extends AppBaseFragment {

    private static final int PAGE_SIZE = 10;

    private final List<ChatModel> list = new ArrayList<>();
    private ChatRequestModel requestModel;
    private AppBaseRecycleAdapter adapter;
    private RecyclerView recycler_view;
    private EditText et_message;
    private boolean teacher, loadMore, loading;
    private int pages;

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_group_chat;
    }

    @Override
    public void initializeComponent() {
        super.initializeComponent();
        requestModel = new Gson().fromJson(getArguments().getString("DATA"), ChatRequestModel.class);
        requestModel.PageSize = PAGE_SIZE;
        teacher = getActivity() instanceof TeacherBaseActivity;
        adapter = teacher ? new ChatDetailTeacherAdapter(list, true) : new GroupChatAdapter(list);
        et_message = getView().findViewById(R.id.et_message);
        getView().findViewById(R.id.tv_send).setOnClickListener(this);
        recycler_view = getView().findViewById(R.id.recycler_view);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true);
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setAdapter(adapter);
        recycler_view.addItemDecoration(new HeaderItemDecoration((HeaderDecorationAdapter) adapter));
        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (loadMore && !loading && layoutManager.findLastVisibleItemPosition() == list.size()) {
                    getChats();
                }
            }
        });
        getChats();
    }

    /**
     * Asks for the page after the ones shown.
     */
    private void getChats() {
        loading = true;
        requestModel.PageNo = pages + 1;
        if (teacher) {
            getWebRequestHelper().getChatGroupTeacher(requestModel, this);
        } else if (isValidString(requestModel.ReceiverId)) {
            getWebRequestHelper().getChatIndividual(requestModel, this);
        } else {
            getWebRequestHelper().getChatGroup(requestModel, this);
        }
    }

    private void setLoadMore(boolean loadMore) {
        if (this.loadMore == loadMore) {
            return;
        }
        this.loadMore = loadMore;
        if (teacher) {
            ((ChatDetailTeacherAdapter) adapter).setLoadMore(loadMore);
        } else {
            ((GroupChatAdapter) adapter).setLoadMore(loadMore);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.tv_send) {
            return;
        }
        String message = et_message.getText().toString().trim();
        if (!isValidString(message)) {
            showErrorMsg("Please enter message");
            return;
        }
        ChatSaveRequestModel model = new Gson().fromJson(getArguments().getString("DATA"), ChatSaveRequestModel.class);
        model.Message = message;
        displayProgressBar(false);
        if (teacher) {
            getWebRequestHelper().saveChatTeacher(model, this);
        } else {
            getWebRequestHelper().saveChat(model, this);
        }
    }

    @Override
    public void onWebRequestResponse(WebRequest webRequest) {
        dismissProgressBar();
        if (MyApplication.getInstance().checkUnAuthCode(webRequest)) {
            return;
        }
        if (webRequest.getWebRequestId() == WebRequestConstants.ID_SAVE_CHAT) {
            AppBaseResponseModel responseModel = webRequest.getResponsePojo(AppBaseResponseModel.class);
            if (responseModel == null || responseModel.isError()) {
                showErrorMsg(responseModel == null ? "Message not sent" : responseModel.getMessage());
                return;
            }
            et_message.setText("");
            pages = 0;
            getChats();
            return;
        }
        loading = false;
        ChatResponseModel responseModel = webRequest.getResponsePojo(ChatResponseModel.class);
        if (responseModel == null || responseModel.isError() || responseModel.getData() == null) {
            if (responseModel != null && isValidString(responseModel.getMessage())) {
                showErrorMsg(responseModel.getMessage());
            }
            return;
        }
        List<ChatModel> data = responseModel.getData();
        setLoadMore(false);
        if (pages == 0) {
            list.clear();
        }
        pages++;
        Collections.reverse(data);
        list.addAll(data);
        adapter.notifyDataSetChanged();
        setLoadMore(data.size() == PAGE_SIZE);
        if (pages == 1) {
            recycler_view.scrollToPosition(0);
        }
    }
}
