package com.obvavo.retrofitwrapper;

/**
 * Receives each finished request on the main thread.
 */
public interface WebServiceResponseListener {

    /**
     * This is also called when the request fails to connect. The response code is then 0.
     */
    void onWebRequestResponse(WebRequest webRequest);
}
