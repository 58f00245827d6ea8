/*
 * Response model whose Data object holds a subject list and a ChepterList of ChapterListModel
 * entries; each getter returns its field as stored, so an unfilled list comes back null.
 */
package com.app.model.webresponsemodel;

import com.app.appbase.AppBaseResponseModel;
import com.app.model.ChapterListModel;
import com.app.model.SubjectModel;

import java.util.List;

public class SyllabusDropResponseModel extends AppBaseResponseModel {

    /**
     * Data stays null until set, so callers check getData() before reading either list.
     */
    private DataModel Data;

    public DataModel getData() {
        return Data;
    }

    public void setData(DataModel data) {
        Data = data;
    }

    /**
     * Non-static inner class; the ChepterList spelling is kept on both the field and its
     * accessors.
     */
    public class DataModel {

        private List<SubjectModel> SubjectList;
        private List<ChapterListModel> ChepterList;

        public List<SubjectModel> getSubjectList() {
            return SubjectList;
        }

        public void setSubjectList(List<SubjectModel> subjectList) {
            SubjectList = subjectList;
        }

        public List<ChapterListModel> getChepterList() {
            return ChepterList;
        }

        public void setChepterList(List<ChapterListModel> chepterList) {
            ChepterList = chepterList;
        }
    }
}
