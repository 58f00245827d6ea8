/*
 * Searches the library and sends chosen books to the teacher's cart. A search sends the trimmed
 * text, and its reply refills list and redraws the adapter built on it. Tapping a row flips that
 * book's selected flag. Add to cart gathers the ids of every selected book in the adapter's list
 * into one request, and the cart reply only shows its message.
 */
package com.app.ui.main.teacher.library.search;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.R;
import com.app.appbase.AppBaseResponseModel;
import com.app.model.LibrarySearchModel;
import com.app.model.teacher.webrequestmodel.AddToCartRequestModel;
import com.app.model.teacher.webrequestmodel.LibrarySearchRequestModel;
import com.app.model.teacher.webresponsemodel.LibrarySearchResponseModel;
import com.app.ui.MyApplication;
import com.app.ui.main.teacher.TeacherBaseActivity;
import com.app.ui.main.teacher.library.search.adapter.LibrarySearchAdapter;
import com.obvavo.retrofitwrapper.WebRequest;
import com.rest.WebRequestConstants;
import com.utilities.ItemClickSupport;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds books by title or author; a tap selects or unselects a book, and "Add to cart" sends the
 * selected ones to the teacher's cart.
 */
public class LibrarySearchActivity extends TeacherBaseActivity {

    /**
     * Final because the adapter is built on it; search replies refill it instead of replacing it.
     */
    private final List<LibrarySearchModel> list = new ArrayList<>();
    private LibrarySearchAdapter adapter;
    private EditText et_search;

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_library_search;
    }

    @Override
    public void initializeComponent() {
        super.initializeComponent();
        et_search = findViewById(R.id.et_search);
        findViewById(R.id.tv_search).setOnClickListener(this);
        findViewById(R.id.tv_add_to_cart).setOnClickListener(this);
        RecyclerView recycler_view = findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(getVerticalLinearLayoutManager());
        adapter = new LibrarySearchAdapter(list);
        recycler_view.setAdapter(adapter);
        ItemClickSupport.addTo(recycler_view).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                LibrarySearchModel model = adapter.getItem(position);
                // The selection is kept on the model itself, so it lasts until a new search
                // replaces the rows.
                model.setSelected(!model.isSelected());
                adapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_search) {
            LibrarySearchRequestModel requestModel = new LibrarySearchRequestModel();
            // An empty box still sends a search, with empty text.
            requestModel.SearchText = et_search.getText().toString().trim();
            getWebRequestHelper().searchLibraryBookTeacher(requestModel, this);
        } else if (v.getId() == R.id.tv_add_to_cart) {
            AddToCartRequestModel requestModel = new AddToCartRequestModel();
            requestModel.BookId = new ArrayList<>();
            // With nothing selected, the request goes out with an empty BookId list.
            for (LibrarySearchModel model : adapter.getList()) {
                if (model.isSelected()) {
                    requestModel.BookId.add(model.getId());
                }
            }
            getWebRequestHelper().addToCartTeacher(requestModel, this);
        }
    }

    @Override
    public void onWebRequestResponse(WebRequest webRequest) {
        // A reply flagged by checkUnAuthCode stops here.
        if (MyApplication.getInstance().checkUnAuthCode(webRequest)) {
            return;
        }
        switch (webRequest.getWebRequestId()) {
            case WebRequestConstants.ID_STUDENT_LIBRARY_Book_Search:
                LibrarySearchResponseModel responseModel = webRequest.getResponsePojo(LibrarySearchResponseModel.class);
                // A null search reply keeps the earlier rows and their selections.
                if (responseModel == null) {
                    return;
                }
                isSuccess(responseModel);
                // Rows from the last search, and any selections on them, are dropped before the
                // new results go in. A reply with no data leaves the list empty.
                list.clear();
                if (responseModel.getData() != null) {
                    list.addAll(responseModel.getData());
                }
                adapter.notifyDataSetChanged();
                break;
            case WebRequestConstants.ID_STUDENT_LIBRARY_Add_To_Cart:
                AppBaseResponseModel cartResponse = webRequest.getResponsePojo(AppBaseResponseModel.class);
                // Only a non-empty message is shown; nothing else in the cart reply is read.
                if (cartResponse != null && isValidString(cartResponse.getMessage())) {
                    showCustomToast(cartResponse.getMessage());
                }
                break;
            default:
                // Other replies, such as the AwsUser one, fall to TeacherBaseActivity.
                super.onWebRequestResponse(webRequest);
        }
    }
}
