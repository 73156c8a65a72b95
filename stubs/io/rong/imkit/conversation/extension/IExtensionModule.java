// Stand-in for RongCloud IM's IExtensionModule: in-process, no server. An add-on of the input bar.
package io.rong.imkit.conversation.extension;

import android.content.Context;

import androidx.fragment.app.Fragment;

import io.rong.imlib.model.Message;

public interface IExtensionModule {
    default void onInit(Context context, String appKey) {
    }

    default void onAttachedToExtension(Fragment fragment, RongExtension extension) {
    }

    default void onDetachedFromExtension() {
    }

    default void onReceivedMessage(Message message) {
    }
}
