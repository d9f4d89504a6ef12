/*
 * Replacement for Fast Android Networking's error (see AndroidNetworking): its message says why
 * the request failed.
 */
package com.androidnetworking.error;

public class ANError extends Exception {

    public ANError(Exception cause) {
        super(cause.getMessage(), cause);
    }
}
