/*
 * Binds the dialog_progress layout, a progress bar with two progress text views and a title, to
 * typed fields. The inflate overloads create the view and hand it to bind. bind looks up the four
 * children in order and either wraps them with the ConstraintLayout root or throws an exception
 * naming the first one missing.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class DialogProgressBinding implements ViewBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView tvProgress1;
    @NonNull
    public final AppCompatTextView tvProgress2;
    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so the only route to an instance is bind. The two AppCompatTextView parameters are
     * matched by position, first to tvProgress1 and then to tvProgress2.
     */
    private DialogProgressBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ProgressBar progressBar, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.progressBar = progressBar;
        this.tvProgress1 = appCompatTextView;
        this.tvProgress2 = appCompatTextView2;
        this.tvTitle = textView;
    }

    @Override // viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogProgressBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogProgressBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies layout params only; attaching happens in the next step and requires
        // a non-null viewGroup when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.dialog_progress, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static DialogProgressBinding bind(@NonNull View view) {
        // id follows the current lookup. For example, if tv_progress2 is missing after
        // progress_bar and tv_progress1 were found, id holds R.id.tv_progress2 and the exception
        // names it.
        int id = R.id.progress_bar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_bar);
        if (progressBar != null) {
            id = R.id.tv_progress1;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_progress1);
            if (appCompatTextView != null) {
                id = R.id.tv_progress2;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_progress2);
                if (appCompatTextView2 != null) {
                    // The title's ID constant comes from io.rong.imkit's R class, not the app's
                    // own R class.
                    id = io.rong.imkit.R.id.tv_title;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, io.rong.imkit.R.id.tv_title);
                    if (textView != null) {
                        // The root is cast only after all four children are found, so a root of
                        // another type fails with ClassCastException rather than the missing-view
                        // message.
                        return new DialogProgressBinding((ConstraintLayout) view, progressBar, appCompatTextView, appCompatTextView2, textView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
