/*
 * Stand-in for the IronSource mediation SDK (an ad service, not rebuilt here): a plain stand-in
 * that lets the app's ad code run.
 */
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
    private final String errorMessage;

    public IronSourceError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
