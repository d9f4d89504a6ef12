/*
 * Replacement for Fast Android Networking (com.androidnetworking), which no registry here
 * serves: a small working version of the calls the app makes. get(url)...getAsJSONObject(listener)
 * really fetches the URL over HTTP, off the main thread (see common.ANRequest).
 */
package com.androidnetworking;

import com.androidnetworking.common.ANRequest;

public class AndroidNetworking {

    public static ANRequest.GetRequestBuilder get(String url) {
        return new ANRequest.GetRequestBuilder(url);
    }
}
