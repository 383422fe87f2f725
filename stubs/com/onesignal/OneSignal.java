// Stand-in for the OneSignal push SDK: no network and no push, so setting up does nothing; it asks
// the user nothing, and the notification permission is answered "not granted".
package com.onesignal;

import android.content.Context;

import com.onesignal.debug.LogLevel;

import kotlin.coroutines.Continuation;

public class OneSignal {

    private static final Debug debug = new Debug();
    private static final Notifications notifications = new Notifications();

    public static Debug getDebug() {
        return debug;
    }

    public static Notifications getNotifications() {
        return notifications;
    }

    public static void initWithContext(Context context, String appId) {
    }

    public static class Debug {

        public void setLogLevel(LogLevel level) {
        }
    }

    public static class Notifications {

        public void requestPermission(boolean fallbackToSettings, Continuation<? super Boolean> continuation) {
            continuation.resumeWith(Boolean.FALSE);
        }
    }
}
