// Stand-in for IMKit 2.x RongContext (io.rong.imkit), not served: holds the kit's event bus. A fresh one comes
// with a fresh RongIMClient (after RongIMClient.resetForTests()).
package io.rong.imkit;

import io.rong.eventbus.EventBus;
import io.rong.imlib.RongIMClient;

public class RongContext {
    private static RongContext instance;
    private final RongIMClient client = RongIMClient.getInstance();
    private final EventBus eventBus = new EventBus();

    public static synchronized RongContext getInstance() {
        // Unlike IMKit's singleton, this is rebuilt whenever RongIMClient's instance changes.
        if (instance == null || instance.client != RongIMClient.getInstance()) {
            instance = new RongContext();
        }
        return instance;
    }

    public EventBus getEventBus() {
        return eventBus;
    }
}
