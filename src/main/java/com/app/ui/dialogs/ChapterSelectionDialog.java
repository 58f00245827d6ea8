package com.app.ui.dialogs;

import com.app.model.ChapterListModel;
import com.app.ui.dialogs.selection.DataDialog;

/**
 * Lists the chapters of the chosen subject by name.
 */
public class ChapterSelectionDialog extends DataDialog<ChapterListModel> {

    /**
     * Only the name shows; the listener gets the row index back.
     */
    @Override
    public String getName(ChapterListModel item) {
        return item.getName();
    }
}
