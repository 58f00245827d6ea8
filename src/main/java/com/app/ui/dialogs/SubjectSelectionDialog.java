package com.app.ui.dialogs;

import com.app.model.SubjectModel;
import com.app.ui.dialogs.selection.DataDialog;

/**
 * Lists the subjects of the syllabus drop-down by name.
 */
public class SubjectSelectionDialog extends DataDialog<SubjectModel> {

    /**
     * The subject's name is the whole row; no other field appears.
     */
    @Override
    public String getName(SubjectModel item) {
        return item.getName();
    }
}
