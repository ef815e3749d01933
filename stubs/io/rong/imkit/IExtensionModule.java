// Stand-in for IMKit 2.x IExtensionModule (io.rong.imkit), not served: supplies plugins to the conversation
// screen. Only getPluginModules is kept; extend DefaultExtensionModule to add plugins after its own.
package io.rong.imkit;

import java.util.List;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

public interface IExtensionModule {
    List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType);
}
