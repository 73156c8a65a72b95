/*
 * Binds item_chat_quote's four children, a progress bar and three text views, under a
 * ConstraintLayout root. inflate creates the tree from the layout, and bind looks up each child by
 * ID. bind builds the holder only when all four exist; otherwise it throws a NullPointerException
 * that names the missing ID. Nothing here sets text or visibility; callers use the fields after
 * bind returns.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ItemChatQuoteBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ProgressBar rcPbTranslating;
    @NonNull
    public final TextView rcText;
    @NonNull
    public final TextView rcTextReference;
    @NonNull
    public final TextView rcTranslatedText;
    /**
     * Private, so a holder exists only after bind has found all four children.
     */
    private ItemChatQuoteBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar rcPbTranslating,
            @NonNull TextView rcText, @NonNull TextView rcTextReference,
            @NonNull TextView rcTranslatedText) {
        this.rootView = rootView;
        this.rcPbTranslating = rcPbTranslating;
        this.rcText = rcText;
        this.rcTextReference = rcTextReference;
        this.rcTranslatedText = rcTranslatedText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatQuoteBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is neither attached nor given container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatQuoteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; attaching, if requested, happens below, after
        // inflation.
        View root = inflater.inflate(R.layout.item_chat_quote, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, or addView throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatQuoteBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out to the error below.
        int id;
        missingId: {
            // First in lookup order, so this is the ID named if several children are missing.
            id = R.id.rc_pb_translating;
            ProgressBar rcPbTranslating = ViewBindings.findChildViewById(rootView, id);
            if (rcPbTranslating == null) {
                break missingId;
            }

            id = R.id.rc_text;
            TextView rcText = ViewBindings.findChildViewById(rootView, id);
            if (rcText == null) {
                break missingId;
            }

            id = R.id.rc_text_reference;
            TextView rcTextReference = ViewBindings.findChildViewById(rootView, id);
            if (rcTextReference == null) {
                break missingId;
            }

            id = R.id.rc_translated_text;
            TextView rcTranslatedText = ViewBindings.findChildViewById(rootView, id);
            if (rcTranslatedText == null) {
                break missingId;
            }

            // The root cast runs last, after all lookups, so a wrong root type shows up only when
            // every child exists.
            return new ItemChatQuoteBinding((ConstraintLayout) rootView, rcPbTranslating, rcText,
                    rcTextReference, rcTranslatedText);
        }
        // Turns the numeric ID back into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
