// Stand-in for RongCloud IM's ProviderManager: in-process, no server. The row providers of a list, in order.
package io.rong.imkit.widget.adapter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ProviderManager<T> {
    private final List<IViewProvider<T>> providers = new CopyOnWriteArrayList<>();

    public void addProvider(IViewProvider<T> provider) {
        providers.add(provider);
    }

    /** Puts provider where the one of oldClass was (or at the end when there was none). */
    public void replaceProvider(Class<?> oldClass, IViewProvider<T> provider) {
        for (int i = 0; i < providers.size(); i++) {
            if (providers.get(i).getClass() == oldClass) {
                providers.set(i, provider);
                return;
            }
        }
        providers.add(provider);
    }

    public List<IViewProvider<T>> getProviders() {
        return providers;
    }

    public IViewProvider<T> getProvider(T item) {
        for (IViewProvider<T> provider : providers) {
            if (provider.isItemViewType(item)) {
                return provider;
            }
        }
        return null;
    }
}
