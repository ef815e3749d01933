// Stand-in for IMKit 2.x RongExtensionManager (io.rong.imkit), not served: the extension modules whose plugins
// the conversation screen shows, in order; starts with a DefaultExtensionModule.
package io.rong.imkit;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.RongIMClient;

public class RongExtensionManager {
    private static RongExtensionManager instance;
    private final RongIMClient client = RongIMClient.getInstance();
    private final List<IExtensionModule> modules = new ArrayList<>();

    private RongExtensionManager() {
        modules.add(new DefaultExtensionModule());
    }

    public static synchronized RongExtensionManager getInstance() {
        // Unlike IMKit, this is rebuilt with only the default module when RongIMClient's instance
        // changes.
        if (instance == null || instance.client != RongIMClient.getInstance()) {
            instance = new RongExtensionManager();
        }
        return instance;
    }

    public void registerExtensionModule(IExtensionModule module) {
        modules.add(module);
    }

    public void unregisterExtensionModule(IExtensionModule module) {
        modules.remove(module);
    }

    public List<IExtensionModule> getExtensionModules() {
        return modules;
    }
}
