package com.app.ui.dialogs;

import com.app.model.SessionModel;
import com.app.ui.dialogs.selection.DataDialog;

/**
 * Lists the school sessions by name.
 */
public class SessionSelectionDialog extends DataDialog<SessionModel> {

    /**
     * Row text only; the tapped index is mapped back to a session outside this class.
     */
    @Override
    public String getName(SessionModel item) {
        return item.getName();
    }
}
