/*
 * Lists the default student's teachers and routes to conversations. The teacher list is requested
 * in onResume, so it is fetched again when the user returns from a conversation. Each successful
 * reply replaces the list in place. Every route to a conversation goes through goToChat. It packs
 * the student as sender and the teacher, or none, as receiver into a ChatRequestModel, sends it as
 * JSON in "DATA" together with a "TITLE", and starts GroupChatActivity.
 */
package com.app.ui.main.parent.chat.teacher_list;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.R;
import com.app.model.FacultyModel;
import com.app.model.webrequestmodel.ChatRequestModel;
import com.app.model.webrequestmodel.StudentDashBoardRequestModel;
import com.app.model.webresponsemodel.FacultyResponseModel;
import com.app.ui.MyApplication;
import com.app.ui.main.parent.ParentBaseActivity;
import com.app.ui.main.parent.chat.GroupChatActivity;
import com.app.ui.main.parent.chat.teacher_list.adapter.ChatListAdapter;
import com.google.gson.Gson;
import com.obvavo.retrofitwrapper.WebRequest;
import com.utilities.ItemClickSupport;

import java.util.ArrayList;
import java.util.List;

/**
 * The parent's chat screen: the student's teachers, reloaded whenever it shows so the unread
 * badges stay current. The call icon dials a teacher, the chat icon opens the conversation with
 * the teacher and "Class group" the class's group chat.
 */
public class ChatListActivity extends ParentBaseActivity {

    /**
     * Shared by reference with the adapter and refilled in place.
     */
    private final List<FacultyModel> list = new ArrayList<>();
    private ChatListAdapter adapter;

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_chat_list;
    }

    @Override
    public void initializeComponent() {
        super.initializeComponent();
        findViewById(R.id.tv_class_group).setOnClickListener(this);
        RecyclerView recycler_view = findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(getVerticalLinearLayoutManager());
        adapter = new ChatListAdapter(list);
        recycler_view.setAdapter(adapter);
        ItemClickSupport.addTo(recycler_view).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                FacultyModel model = adapter.getItem(position);
                // A tap on iv_call opens the dialer with the teacher's number filled in; any other
                // reported click on the row opens that teacher's chat.
                if (v.getId() == R.id.iv_call) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + model.getContactNo())));
                } else {
                    goToChat(model.getId(), model.getName());
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        StudentDashBoardRequestModel requestModel = new StudentDashBoardRequestModel();
        requestModel.StudentId = getUserModel().getDefaultStudentId();
        getWebRequestHelper().getChatFaculty(requestModel, this);
    }

    /**
     * Only tv_class_group registers this activity as its click listener, so every click that
     * arrives here opens the class group.
     */
    @Override
    public void onClick(View v) {
        goToChat(null, "Class group");
    }

    /**
     * The student's conversation with that teacher, or the class group for none.
     */
    private void goToChat(String teacherId, String title) {
        ChatRequestModel requestModel = new ChatRequestModel();
        requestModel.SenderId = getUserModel().getDefaultStudentId();
        // A null ReceiverId is how GroupChatFragment tells the class group apart from a one-to-one
        // chat.
        requestModel.ReceiverId = teacherId;
        Intent intent = new Intent(this, GroupChatActivity.class);
        intent.putExtra("DATA", new Gson().toJson(requestModel));
        intent.putExtra("TITLE", title);
        startActivity(intent);
    }

    @Override
    public void onWebRequestResponse(WebRequest webRequest) {
        if (MyApplication.getInstance().checkUnAuthCode(webRequest)) {
            return;
        }
        // Every reply is parsed as the faculty list, since getChatFaculty is the only request this
        // activity sends.
        FacultyResponseModel responseModel = webRequest.getResponsePojo(FacultyResponseModel.class);
        if (!isSuccess(responseModel)) {
            return;
        }
        // Reached only on success; a failed reply leaves the previous list shown.
        list.clear();
        list.addAll(responseModel.getData());
        adapter.notifyDataSetChanged();
    }
}
