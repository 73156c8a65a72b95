// Stand-in for RongCloud IM's ConversationConfig: in-process, no server. Message templates and screen settings.
package io.rong.imkit.config;

import io.rong.imkit.conversation.extension.component.moreaction.IClickActions;
import io.rong.imkit.conversation.messgelist.processor.IConversationUIRenderer;
import io.rong.imkit.conversation.messgelist.provider.DefaultMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.IMessageProvider;
import io.rong.imkit.feature.forward.ForwardClickActions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConversationConfig {
    private final List<IClickActions> moreClickActions = new ArrayList<>();
    private final List<IConversationUIRenderer> viewProcessors = new CopyOnWriteArrayList<>();
    private final List<IMessageProvider<?>> providers = new CopyOnWriteArrayList<>();
    private final IMessageProvider<?> fallback = new DefaultMessageItemProvider();

    ConversationConfig() {
        moreClickActions.add(new ForwardClickActions());
    }

    public List<IClickActions> getMoreClickActions() {
        return moreClickActions;
    }

    public List<IConversationUIRenderer> getViewProcessors() {
        return viewProcessors;
    }

    public void addMessageProvider(IMessageProvider<?> provider) {
        providers.add(provider);
    }

    /** The registered templates in order, then the kit's own for every other content. */
    public List<IMessageProvider<?>> getMessageListProvider() {
        List<IMessageProvider<?>> all = new ArrayList<>(providers);
        all.add(fallback);
        return all;
    }
}
