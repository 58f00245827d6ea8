/*
 * Loads a conversation page by page and sends new messages. initializeComponent builds the request
 * from "DATA", picks the adapter by host activity and asks for the first page. getChats derives
 * the page number from the pages counter. Each page reply is reversed and appended, and pages
 * counts the pages received. The loading flag blocks a second fetch while one is pending, and
 * loadMore, mirrored into the adapter, tells the scroll listener whether another page may exist. A
 * successful send resets pages to 0, so the next reply clears the list and starts again from the
 * newest.
 */
package com.app.ui.main.parent.chat.fragment.group;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.R;
import com.app.appbase.AppBaseFragment;
import com.app.appbase.AppBaseRecycleAdapter;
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
 * or a teacher's when ReceiverId is set; in a teacher screen, the class group in
 * ChatDetailTeacherAdapter. The layout is reversed: row 0, the newest, is at the bottom and the
 * load-more footer (row list.size()) at the top; showing it fetches the next, older page.
 */
public class GroupChatFragment extends AppBaseFragment {

    /**
     * Also the test for more pages: a reply of exactly ten messages turns the footer on, and fewer
     * turns it off.
     */
    private static final int PAGE_SIZE = 10;

    private final List<ChatModel> list = new ArrayList<>();
    private ChatRequestModel requestModel;
    private AppBaseRecycleAdapter adapter;
    private RecyclerView recycler_view;
    private EditText et_message;
    /**
     * teacher is fixed at setup. loading is set on every fetch and cleared on any reply that is
     * not a send, success or not, so after a failed page, scrolling to the footer fetches it
     * again.
     */
    private boolean teacher, loadMore, loading;
    /**
     * Pages received since the last reset; the requested PageNo is always pages + 1.
     */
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
        // Either adapter is cast to HeaderDecorationAdapter below and has setLoadMore called on
        // it, so both must support these.
        adapter = teacher ? new ChatDetailTeacherAdapter(list, true) : new GroupChatAdapter(list);
        et_message = getView().findViewById(R.id.et_message);
        getView().findViewById(R.id.tv_send).setOnClickListener(this);
        recycler_view = getView().findViewById(R.id.recycler_view);
        // reverseLayout true puts position 0 at the bottom, so the newest message sits next to the
        // input.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true);
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setAdapter(adapter);
        recycler_view.addItemDecoration(new HeaderItemDecoration((HeaderDecorationAdapter) adapter));
        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Position list.size() is the footer row, the last one laid out, which appears at
                // the top. Seeing it means the user has reached the oldest message shown. Example:
                // with 10 messages loaded, the footer is position 10.
                if (loadMore && !loading && layoutManager.findLastVisibleItemPosition() == list.size()) {
                    getChats();
                }
            }
        });
        getChats();
    }

    /**
     * Asks for the page after those shown.
     */
    private void getChats() {
        loading = true;
        // Example: after two pages have arrived, pages is 2 and page 3 is requested.
        requestModel.PageNo = pages + 1;
        // Teacher screens always use the teacher endpoint. Otherwise a set ReceiverId selects the
        // one-to-one endpoint, and no ReceiverId selects the group endpoint.
        if (teacher) {
            getWebRequestHelper().getChatGroupTeacher(requestModel, this);
        } else if (isValidString(requestModel.ReceiverId)) {
            getWebRequestHelper().getChatIndividual(requestModel, this);
        } else {
            getWebRequestHelper().getChatGroup(requestModel, this);
        }
    }

    private void setLoadMore(boolean loadMore) {
        // Skips adapter updates when the value has not changed.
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
        // The same "DATA" JSON is parsed as a save request, so its matching fields carry over and
        // only Message is added.
        ChatSaveRequestModel model = new Gson().fromJson(getArguments().getString("DATA"), ChatSaveRequestModel.class);
        model.Message = et_message.getText().toString().trim();
        if (teacher) {
            getWebRequestHelper().saveChatTeacher(model, this);
        } else {
            getWebRequestHelper().saveChat(model, this);
        }
    }

    /**
     * A sent message reloads the first page, which shows it.
     */
    @Override
    public void onWebRequestResponse(WebRequest webRequest) {
        // A reply that comes after the conversation closed has nowhere to go.
        if (getActivity() == null || MyApplication.getInstance().checkUnAuthCode(webRequest)) {
            return;
        }
        // A send reply must not clear loading, because a page fetch may still be pending.
        boolean sent = webRequest.getWebRequestId() == WebRequestConstants.ID_SAVE_CHAT;
        if (!sent) {
            loading = false;
        }
        ChatResponseModel responseModel = webRequest.getResponsePojo(ChatResponseModel.class);
        if (!isSuccess(responseModel)) {
            return;
        }
        if (sent) {
            et_message.setText("");
            pages = 0;
            getChats();
        } else {
            List<ChatModel> data = responseModel.getData();
            // Turned off before the list changes, then set again from the reply size after the
            // append.
            setLoadMore(false);
            // pages is tested before it is incremented, so only the first page after a reset
            // clears the list and scrolls to the newest message.
            if (pages++ == 0) {
                list.clear();
                recycler_view.scrollToPosition(0);
            }
            // Reversed so the page matches the list's order, in which row 0 is the newest; a later
            // page is appended after it, further up the screen.
            Collections.reverse(data);
            list.addAll(data);
            adapter.notifyDataSetChanged();
            // Example: a reply of 10 turns the footer back on; a reply of 7 leaves it off, so no
            // further page is fetched.
            setLoadMore(data.size() == PAGE_SIZE);
        }
    }
}
