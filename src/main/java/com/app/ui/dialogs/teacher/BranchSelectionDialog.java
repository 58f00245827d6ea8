/*
 * Labels each row with the branch's name in the shared DataDialog picker; taps report positions in
 * the given list.
 */
package com.app.ui.dialogs.teacher;

import com.app.model.teacher.BranchModel;
import com.app.ui.dialogs.selection.DataDialog;

/**
 * Lists the teacher's branches by name.
 */
public class BranchSelectionDialog extends DataDialog<BranchModel> {

    @Override
    public String getName(BranchModel item) {
        return item.getName();
    }
}
