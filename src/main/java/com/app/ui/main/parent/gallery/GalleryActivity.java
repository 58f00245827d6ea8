package com.app.ui.main.parent.gallery;

import com.R;
import com.app.ui.main.parent.ParentBaseActivity;

/**
 * The parent's gallery screen: titled by its manifest label.
 */
public class GalleryActivity extends ParentBaseActivity {

    @Override
    public int getLayoutResourceId() {
        // Shares activity_plain with the other parent screens that only show a title.
        return R.layout.activity_plain;
    }
}
