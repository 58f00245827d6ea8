/*
 * Wraps one JSON POST. The constructor turns the request model into JSON once. send posts it with
 * the stored headers through a shared Retrofit interface, and on the main thread records the HTTP
 * code and body text before handing itself to the listener. Listeners use getWebRequestId to tell
 * replies apart, getResponsePojo to parse them, and getExtraData to get back objects the caller
 * attached.
 */
package com.obvavo.retrofitwrapper;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * One request: its id, url, the JSON of its request model and headers; after the reply, the HTTP
 * code and body. A request that fails to connect is answered with code 0 and no body.
 */
public class WebRequest {

    interface Api {
        @POST
        Call<ResponseBody> post(@Url String url, @HeaderMap Map<String, String> headers, @Body RequestBody body);
    }

    /**
     * Built on the first send and shared by every request afterwards.
     */
    private static Api api;

    private final int webRequestId;
    private final String url;
    private final String requestJson;
    private final Map<String, String> headers = new HashMap<>();
    private final Map<String, Object> extraData = new HashMap<>();
    /**
     * Stays 0 when the call fails without any HTTP reply.
     */
    private int responseCode;
    private String responseString;

    public WebRequest(int webRequestId, String url, Object requestModel) {
        this.webRequestId = webRequestId;
        this.url = url;
        // The model is serialised at construction, so later changes to it are not sent.
        this.requestJson = new Gson().toJson(requestModel);
    }

    public int getWebRequestId() {
        return webRequestId;
    }

    public void addHeader(String key, String value) {
        // A null value is stored as "", so a call with no token still sends the header, just
        // empty.
        headers.put(key, value == null ? "" : value);
    }

    public void addExtra(String key, Object value) {
        extraData.put(key, value);
    }

    public Object getExtraData(String key) {
        return extraData.get(key);
    }

    public int getResponseCode() {
        return responseCode;
    }

    /**
     * Null when there is no body or it does not parse as the given class.
     */
    public <T> T getResponsePojo(Class<T> tClass) {
        try {
            // Gson returns null for a null string, so a request with no body yields null without
            // an exception.
            return new Gson().fromJson(responseString, tClass);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public void send(Context context, final WebServiceResponseListener listener) {
        // The main executor makes Retrofit deliver both callbacks on the main thread, which is
        // where listeners update views.
        if (api == null) {
            // Retrofit requires a base URL to build; each call's @Url gives the real address.
            api = new Retrofit.Builder().baseUrl("http://localhost/")
                    .callbackExecutor(ContextCompat.getMainExecutor(context.getApplicationContext()))
                    .build().create(Api.class);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), requestJson);
        api.post(url, headers, body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                responseCode = response.code();
                try {
                    // For an error status the error body is read, so a server error message can
                    // still be parsed by getResponsePojo.
                    ResponseBody responseBody = response.isSuccessful() ? response.body() : response.errorBody();
                    // string() reads the whole body at once; any IOException while reading leaves
                    // the body null.
                    responseString = responseBody == null ? null : responseBody.string();
                } catch (IOException e) {
                    responseString = null;
                }
                listener.onWebRequestResponse(WebRequest.this);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Neither field is set here, so the listener sees code 0 and a null body, and
                // getResponsePojo returns null.
                listener.onWebRequestResponse(WebRequest.this);
            }
        });
    }
}
