// Stand-in for the Meiqia customer-service SDK's MQManager (com.meiqia.core), not served; its service cannot be had,
// so no connection is made: the "service" is the customer-service screen (MQConversationActivity) while it is open.
package com.meiqia.core;

import android.app.Activity;
import android.content.Context;

public class MQManager {
    private static MQManager instance;
    private Activity conversation;

    /**
     * Ignores the app key, which the Meiqia SDK initialises with.
     */
    public static void init(Context context, String appKey) {
        instance = new MQManager();
    }

    public static MQManager getInstance(Context context) {
        return instance;
    }

    // The open customer-service screen registers itself here (null when it closes).
    public void setConversation(Activity activity) {
        conversation = activity;
    }

    public void closeMeiqiaService() {
        if (conversation != null) conversation.finish();
    }
}
