/*
 * Labels each row with the student's name; selection comes from DataDialog.
 */
package com.app.ui.dialogs;

import com.app.model.StudentModel;
import com.app.ui.dialogs.selection.DataDialog;

/**
 * Lists students by name.
 */
public class StudentSelectionDialog extends DataDialog<StudentModel> {

    @Override
    public String getName(StudentModel item) {
        return item.getName();
    }
}
