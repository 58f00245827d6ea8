package com.app.model.teacher;

import com.app.appbase.AppBaseModel;

/**
 * A branch the teacher can work in. Two branches are equal when their ids are, so a blank model
 * carrying only an id finds its branch with indexOf.
 */
public class BranchModel extends AppBaseModel {

    private String Id;
    private String Name;

    public BranchModel() {
    }

    public String getId() {
        return getValidString(Id);
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return getValidString(Name);
    }

    @Override
    public boolean equals(Object o) {
        // Only ids are compared and names are ignored. Two models that both lack an id are
        // therefore equal.
        return o instanceof BranchModel && getId().equals(((BranchModel) o).getId());
    }

    @Override
    public int hashCode() {
        // Uses the same id as equals, so hash lookups agree with indexOf.
        return getId().hashCode();
    }
}
