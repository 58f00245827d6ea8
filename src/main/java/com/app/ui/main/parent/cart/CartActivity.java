/*
 * Shows the default student's library cart and keeps it in step with the server.
 * initializeComponent connects the list to an adapter over the shared list field, then requests
 * the cart. Each reply to that request empties the list and fills it again. A tap on a row's
 * delete view sends a remove request using that row item's id, and the reply triggers a fresh cart
 * request, so the list only changes when the server's cart comes back. Choosing another student
 * requests the cart again too.
 */
package com.app.ui.main.parent.cart;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.R;
import com.app.appbase.AppBaseResponseModel;
import com.app.model.LibraryCartModel;
import com.app.model.StudentModel;
import com.app.model.webrequestmodel.RemoveToCartRequestModel;
import com.app.model.webrequestmodel.StudentDashBoardRequestModel;
import com.app.model.webresponsemodel.LibraryCartResponseModel;
import com.app.ui.MyApplication;
import com.app.ui.main.parent.ParentBaseActivity;
import com.app.ui.main.parent.cart.adapter.CartAdapter;
import com.obvavo.retrofitwrapper.WebRequest;
import com.rest.WebRequestConstants;
import com.utilities.ItemClickSupport;

import java.util.ArrayList;
import java.util.List;

/**
 * The parent's library cart: the default student's cart; the delete icon removes a book and the
 * cart is loaded again.
 */
public class CartActivity extends ParentBaseActivity {

    /**
     * Owned by this activity and shared by reference with the adapter, so it is changed in place
     * and the adapter is notified, never replaced.
     */
    private final List<LibraryCartModel> list = new ArrayList<>();
    private CartAdapter adapter;

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_cart;
    }

    @Override
    public void initializeComponent() {
        super.initializeComponent();
        RecyclerView recycler_view = findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(getVerticalLinearLayoutManager());
        adapter = new CartAdapter(list);
        recycler_view.setAdapter(adapter);
        // Only the delete view acts; other clicks on a row do nothing here.
        ItemClickSupport.addTo(recycler_view).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                if (v.getId() == R.id.iv_delete) {
                    RemoveToCartRequestModel requestModel = new RemoveToCartRequestModel();
                    requestModel.Id = adapter.getItem(position).getId();
                    getWebRequestHelper().removeToCart(requestModel, CartActivity.this);
                }
            }
        });
        getCartList();
    }

    private void getCartList() {
        // With no stored user there is no student id, so no request is sent and the list stays as
        // it was.
        if (getUserModel() == null) {
            return;
        }
        StudentDashBoardRequestModel requestModel = new StudentDashBoardRequestModel();
        requestModel.StudentId = getUserModel().getDefaultStudentId();
        getWebRequestHelper().getCartList(requestModel, this);
    }

    @Override
    public void onStudentChange(StudentModel model) {
        super.onStudentChange(model);
        getCartList();
    }

    @Override
    public void onWebRequestResponse(WebRequest webRequest) {
        if (MyApplication.getInstance().checkUnAuthCode(webRequest)) {
            return;
        }
        switch (webRequest.getWebRequestId()) {
            case WebRequestConstants.ID_STUDENT_LIBRARY_CART:
                LibraryCartResponseModel responseModel = webRequest.getResponsePojo(LibraryCartResponseModel.class);
                if (responseModel == null) {
                    return;
                }
                // The list is refreshed even when isSuccess reports failure; only a missing
                // response body leaves it untouched.
                isSuccess(responseModel);
                list.clear();
                if (responseModel.getData() != null) {
                    list.addAll(responseModel.getData());
                }
                adapter.notifyDataSetChanged();
                break;
            case WebRequestConstants.ID_STUDENT_LIBRARY_Remove_To_Cart:
                AppBaseResponseModel removeResponse = webRequest.getResponsePojo(AppBaseResponseModel.class);
                // The cart is requested again whatever the remove outcome, so the list shows the
                // server's current state.
                isSuccess(removeResponse);
                getCartList();
                break;
            default:
                super.onWebRequestResponse(webRequest);
        }
    }
}
