// Stand-in for RongCloud IM's InputPanel: in-process, no server. The input bar: the app's rc_extension_input_panel
// layout when it has one (else a text field and a send button); its send button sends the text as a TextMessage.
package io.rong.imkit.conversation.extension;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import io.rong.imkit.IMCenter;
import io.rong.imkit.widget.RongEditText;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * RongCloud's input panel also has voice, emoji and plugin buttons. This stub wires only a text
 * field and a send button.
 */
public class InputPanel {
    private final View rootView;
    private final EditText editText;

    public InputPanel(ViewGroup parent, ConversationIdentifier conversation, RongExtensionViewModel viewModel) {
        Context context = parent.getContext();
        int layout = context.getResources().getIdentifier("rc_extension_input_panel", "layout", context.getPackageName());
        View root = null;
        EditText edit = null;
        View send = null;
        if (layout != 0) {
            root = LayoutInflater.from(context).inflate(layout, parent, false);
            View found = root.findViewById(context.getResources().getIdentifier("edit_btn", "id", context.getPackageName()));
            edit = found instanceof EditText ? (EditText) found : firstEditText(root);
            send = root.findViewById(context.getResources().getIdentifier("input_panel_send_btn", "id", context.getPackageName()));
        }
        if (root == null) {
            LinearLayout bar = new LinearLayout(context);
            edit = new RongEditText(context);
            bar.addView(edit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            Button button = new Button(context);
            button.setText("Send");
            bar.addView(button);
            root = bar;
            send = button;
        }
        rootView = root;
        editText = edit;
        if (send != null && edit != null) {
            final EditText input = edit;
            send.setOnClickListener(v -> {
                String text = input.getText() == null ? "" : input.getText().toString();
                if (text.trim().isEmpty()) {
                    return;
                }
                IMCenter.getInstance().sendMessage(Message.obtain(conversation.getTargetId(), conversation.getType(),
                        TextMessage.obtain(text)), null, null, null);
                input.setText("");
            });
        }
        if (edit != null) {
            edit.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    viewModel.getInputModeLiveData().setValue(InputMode.TextInput);
                }
            });
        }
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public View getRootView() {
        return rootView;
    }

    public EditText getEditText() {
        return editText;
    }
}
