/*
 * Labels each row with the model's class-section text instead of a name field; everything else
 * comes from DataDialog.
 */
package com.app.ui.dialogs.teacher;

import com.app.model.teacher.ClassSectionModel;
import com.app.ui.dialogs.selection.DataDialog;

/**
 * Lists the teacher's class-sections by name.
 */
public class ClassSectionDialog extends DataDialog<ClassSectionModel> {

    @Override
    public String getName(ClassSectionModel item) {
        return item.getClassSection();
    }
}
