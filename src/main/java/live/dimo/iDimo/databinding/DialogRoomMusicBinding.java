/*
 * Wraps one inflated layout, whose root must be a ConstraintLayout, in an object holding final
 * typed references to twelve children: eight icons, a RangeSeekBar, a SimpleDraweeView and two
 * text views. The two inflate overloads both funnel into bind, which can also be given a root
 * inflated elsewhere. bind checks the children in a fixed order and stops at the first one that is
 * absent, reporting its resource name in a NullPointerException. Otherwise it returns a holder in
 * which no field is null.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import io.rong.imkit.R;

import live.dimo.iDimo.widget.rangeseekbar.RangeSeekBar;

import androidx.viewbinding.ViewBinding;

public final class DialogRoomMusicBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivForward;

    @NonNull
    public final ImageView ivMinimized;

    @NonNull
    public final ImageView ivMusicList;

    @NonNull
    public final ImageView ivNext;

    @NonNull
    public final ImageView ivPlayPause;

    @NonNull
    public final ImageView ivVolume0;

    @NonNull
    public final ImageView ivVolume1;

    @NonNull
    public final RangeSeekBar sbMusicVoice;

    @NonNull
    public final SimpleDraweeView svLogo;

    @NonNull
    public final AppCompatTextView tvSubTitle;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * The constructor is private and its only caller is bind, which reaches it only after all
     * twelve lookups have returned non-null views, so every field of a built instance is set.
     */
    private DialogRoomMusicBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView ivClose,
            @NonNull ImageView ivForward,
            @NonNull ImageView ivMinimized,
            @NonNull ImageView ivMusicList,
            @NonNull ImageView ivNext,
            @NonNull ImageView ivPlayPause,
            @NonNull ImageView ivVolume0,
            @NonNull ImageView ivVolume1,
            @NonNull RangeSeekBar sbMusicVoice,
            @NonNull SimpleDraweeView svLogo,
            @NonNull AppCompatTextView tvSubTitle,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivForward = ivForward;
        this.ivMinimized = ivMinimized;
        this.ivMusicList = ivMusicList;
        this.ivNext = ivNext;
        this.ivPlayPause = ivPlayPause;
        this.ivVolume0 = ivVolume0;
        this.ivVolume1 = ivVolume1;
        this.sbMusicVoice = sbMusicVoice;
        this.svLogo = svLogo;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRoomMusicBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attachment, so the root is neither attached to a container
        // nor given layout parameters by one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRoomMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is fixed at false so the returned View is the layout root that bind
        // expects, not parent; a true attachToParent then adds the root by hand and requires a
        // non-null parent.
        View root = inflater.inflate(2131493006, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRoomMusicBinding bind(@NonNull View rootView) {
        int id;
        // The nested ifs run the twelve lookups in declaration order, and only the innermost
        // branch returns. Any null result skips the rest, falls to the break, and leaves id
        // holding the value of the lookup that failed.
        missingId: {
            // Writing id before each search is what lets the error name the right view; if, say,
            // ivClose and ivForward are found but ivMinimized is null, id stays at the ivMinimized
            // value.
            id = 2131296803;
            ImageView ivClose = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296803);
            if (ivClose != null) {
                id = 2131296821;
                ImageView ivForward = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296821);
                if (ivForward != null) {
                    id = 2131296842;
                    ImageView ivMinimized = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296842);
                    if (ivMinimized != null) {
                        id = 2131296849;
                        ImageView ivMusicList = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296849);
                        if (ivMusicList != null) {
                            id = 2131296850;
                            ImageView ivNext = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296850);
                            if (ivNext != null) {
                                id = 2131296857;
                                ImageView ivPlayPause = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296857);
                                if (ivPlayPause != null) {
                                    id = 2131296905;
                                    ImageView ivVolume0 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296905);
                                    if (ivVolume0 != null) {
                                        id = 2131296906;
                                        ImageView ivVolume1 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296906);
                                        if (ivVolume1 != null) {
                                            id = 2131297488;
                                            // The cast is checked only after the lookup, so a view
                                            // that exists under this id but is not a RangeSeekBar
                                            // fails with a ClassCastException rather than with the
                                            // missing-view message.
                                            RangeSeekBar sbMusicVoice = (RangeSeekBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131297488);
                                            if (sbMusicVoice != null) {
                                                id = 2131297614;
                                                SimpleDraweeView svLogo = (SimpleDraweeView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131297614);
                                                if (svLogo != null) {
                                                    id = 2131297933;
                                                    AppCompatTextView tvSubTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131297933);
                                                    if (tvSubTitle != null) {
                                                        // The id is read from the tv_title constant of the
                                                        // imported R class rather than from a literal, and
                                                        // it is recorded in id in the same way as the
                                                        // literals before it.
                                                        id = R.id.tv_title;
                                                        AppCompatTextView tvTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_title);
                                                        if (tvTitle != null) {
                                                            // rootView is cast to ConstraintLayout only here,
                                                            // after every child has been found, so a root of
                                                            // another type fails at this point with a
                                                            // ClassCastException.
                                                            return new DialogRoomMusicBinding((ConstraintLayout) rootView,
                                                                    ivClose, ivForward, ivMinimized, ivMusicList, ivNext, ivPlayPause,
                                                                    ivVolume0, ivVolume1, sbMusicVoice, svLogo, tvSubTitle, tvTitle);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns the recorded id into its full resource name, so the message
        // identifies the missing view by name instead of by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
