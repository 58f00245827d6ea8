package com.app.model;

import com.app.appbase.AppBaseModel;

/**
 * Text and target of the register button on the parent login screen.
 */
public class AppLinkModel extends AppBaseModel {

    /**
     * A missing Button or ButtonLink reads as "", never null.
     */
    private String Button;
    private String ButtonLink;

    public String getButton() {
        return getValidString(Button);
    }

    public String getButtonLink() {
        return getValidString(ButtonLink);
    }
}
