package com.app.ui.dialogs.teacher;

import com.app.model.teacher.NotificationDropModel;
import com.app.ui.dialogs.selection.DataDialog;

/**
 * Lists the teacher's class-sections by name.
 */
public class NotificationDropDialog extends DataDialog<NotificationDropModel> {

    @Override
    public String getName(NotificationDropModel item) {
        return item.getClassSection();
    }
}
