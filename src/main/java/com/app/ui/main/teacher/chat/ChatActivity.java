/*
 * Lets a teacher open a class-section's group chat. initializeComponent asks the server for the
 * class-sections, and the reply fills classSectionList; until it arrives, a tap on the class label
 * does nothing. Picking an entry in ClassSectionDialog labels the screen with it. It also puts a
 * GroupChatFragment, built from that class, section and the teacher's id, into the chat container.
 */
package com.app.ui.main.teacher.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.R;
import com.app.model.teacher.ClassSectionModel;
import com.app.model.teacher.webresponsemodel.ClassSectionResponseModel;
import com.app.model.webrequestmodel.ChatRequestModel;
import com.app.ui.MyApplication;
import com.app.ui.dialogs.selection.DataDialog;
import com.app.ui.dialogs.teacher.ClassSectionDialog;
import com.app.ui.main.parent.chat.fragment.group.GroupChatFragment;
import com.app.ui.main.teacher.TeacherBaseActivity;
import com.google.gson.Gson;
import com.obvavo.retrofitwrapper.WebRequest;

import java.util.List;

/**
 * The teacher's chat screen: "Choose class" lists the teacher's class-sections; the chosen one's
 * group chat shows in GroupChatFragment.
 */
public class ChatActivity extends TeacherBaseActivity {

    private TextView tv_class_section;
    /**
     * Null until the class-section reply arrives; the dialog's picked position indexes straight
     * into it.
     */
    private List<ClassSectionModel> classSectionList;

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_chat_teacher;
    }

    @Override
    public void initializeComponent() {
        super.initializeComponent();
        tv_class_section = findViewById(R.id.tv_class_section);
        tv_class_section.setOnClickListener(this);
        getWebRequestHelper().getChatClassSection(this);
    }

    @Override
    public void onClick(View v) {
        if (classSectionList == null) {
            return;
        }
        final ClassSectionDialog dialog = new ClassSectionDialog();
        dialog.setDataList(classSectionList);
        dialog.setOnItemSelectedListeners(new DataDialog.OnItemSelectedListener() {
            @Override
            public void onItemSelectedListener(int position) {
                dialog.dismiss();
                openChat(classSectionList.get(position));
            }
        });
        dialog.show(getFm(), null);
    }

    private void openChat(ClassSectionModel model) {
        tv_class_section.setText(model.getClassSection());
        ChatRequestModel requestModel = new ChatRequestModel();
        requestModel.ClassId = model.getClassId();
        requestModel.SectionId = model.getSectionId();
        requestModel.SenderId = getTeacherModel().getId();
        Bundle bundle = new Bundle();
        // The fragment gets class, section and sender as one JSON string under the DATA key.
        // Replacing the container means a new pick swaps out the earlier chat instead of stacking
        // a second one.
        bundle.putString("DATA", new Gson().toJson(requestModel));
        GroupChatFragment fragment = new GroupChatFragment();
        fragment.setArguments(bundle);
        getFm().beginTransaction().replace(R.id.fl_chat, fragment).commit();
    }

    @Override
    public void onWebRequestResponse(WebRequest webRequest) {
        // A reply flagged by checkUnAuthCode stops here, before any parsing.
        if (MyApplication.getInstance().checkUnAuthCode(webRequest)) {
            return;
        }
        ClassSectionResponseModel responseModel = webRequest.getResponsePojo(ClassSectionResponseModel.class);
        if (responseModel == null) {
            return;
        }
        isSuccess(responseModel);
        // The list is stored whatever isSuccess returns. A reply with no data leaves it null, so
        // taps on the label stay ignored.
        classSectionList = responseModel.getData();
    }
}
