// Stand-in for RongCloud IM's ForwardClickActions: in-process, no server. The kit's forward action; it forwards nothing here.
package io.rong.imkit.feature.forward;

import androidx.fragment.app.Fragment;

import io.rong.imkit.conversation.extension.component.moreaction.IClickActions;

public class ForwardClickActions implements IClickActions {
    @Override
    public void onClick(Fragment fragment) {
    }
}
