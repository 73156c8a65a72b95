// Stand-in for RongCloud IM's RongExtensionManager: in-process, no server. The input bar's add-ons and configuration.
package io.rong.imkit.conversation.extension;

import io.rong.imkit.IMCenter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RongExtensionManager {
    private static final RongExtensionManager INSTANCE = new RongExtensionManager();

    private final CopyOnWriteArrayList<IExtensionModule> modules = new CopyOnWriteArrayList<>();
    private volatile IExtensionConfig extensionConfig = new DefaultExtensionConfig();

    public static RongExtensionManager getInstance() {
        return INSTANCE;
    }

    public List<IExtensionModule> getExtensionModules() {
        return modules;
    }

    public void registerExtensionModule(IExtensionModule module) {
        if (module != null && modules.addIfAbsent(module) && IMCenter.getInstance().getContext() != null) {
            // This stub always passes null as the app key, where RongCloud IMKit passes the app's
            // key to onInit.
            module.onInit(IMCenter.getInstance().getContext(), null);
        }
    }

    public void unregisterExtensionModule(IExtensionModule module) {
        modules.remove(module);
    }

    public void setExtensionConfig(IExtensionConfig config) {
        extensionConfig = config;
    }

    public IExtensionConfig getExtensionConfig() {
        return extensionConfig;
    }
}
