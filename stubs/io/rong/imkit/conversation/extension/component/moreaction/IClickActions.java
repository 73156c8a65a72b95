// Stand-in for RongCloud IM's IClickActions: in-process, no server. An action of the multi-select bar under the message list.
package io.rong.imkit.conversation.extension.component.moreaction;

import androidx.fragment.app.Fragment;

public interface IClickActions {
    void onClick(Fragment fragment);
}
