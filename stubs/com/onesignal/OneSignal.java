// Stand-in for OneSignal: keeps the app context, app id and tags; no network.
package com.onesignal;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class OneSignal {
    private static Context appContext;
    private static String appId;
    private static final Map<String, String> tags = new HashMap<>();

    private OneSignal() {
    }

    /** Keeps the app context. */
    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
    }

    /** Keeps the app id. */
    public static void setAppId(String id) {
        appId = id;
    }

    /** Keeps a tag. */
    public static void sendTag(String key, String value) {
        // Only stored in memory here, whereas OneSignal itself sends the tag to its servers.
        tags.put(key, value);
    }

    public interface PromptForPushNotificationPermissionResponseHandler {
        void response(boolean accepted);
    }

    public interface OSPromptActionCompletionCallback {
        void onCompleted(PromptActionResult result);
    }

    public enum PromptActionResult {
        PERMISSION_GRANTED,
        PERMISSION_DENIED
    }
}
