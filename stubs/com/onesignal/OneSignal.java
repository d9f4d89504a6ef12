/*
 * Stand-in for the OneSignal push-notification SDK (an outside service, not rebuilt here): a
 * plain stand-in for the startInit builder chain that the app calls. No notification arrives.
 */
package com.onesignal;

import android.content.Context;

public class OneSignal {

    public enum OSInFocusDisplayOption { Notification }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static class Builder {

        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean set) {
            return this;
        }

        public void init() {
            // no push service here: nothing to register with
        }
    }
}
