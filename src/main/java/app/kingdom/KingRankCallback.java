/*
 * Function1 callback bound to a KingRankActivity whose type picks the job. Type 0 takes a list of
 * DescriptionVO and shows a non-cancelable rules dialog. Any other type takes an app bar state and
 * shows or hides the activity title. In the dialog, the first list entry supplies the title and
 * the content, and each missing part falls back to string resources.
 */
package app.kingdom;

import android.view.Gravity;

import com.superrecycleview.superlibrary.recycleview.AppBarStateChangeListener;

import java.util.List;

import app.dialog.ConfirmDialog;
import density.DensityUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import live.dimo.iDimo.R;
import live.dimo.iDimo.entity.common.DescriptionVO;
import live.dimo.iDimo.ui.kd.KingRankActivity;
import strings.StringResUtils;

public final class KingRankCallback implements Function1 {
    public final int type;
    public final KingRankActivity activity;

    public KingRankCallback(KingRankActivity kingRankActivity, int type) {
        this.type = type;
        this.activity = kingRankActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        DescriptionVO descriptionVO;
        String content;
        KingRankActivity kingRankActivity = this.activity;
        switch (this.type) {
            case 0:
                List list = (List) p0;
                String rawContent = null;
                // A null or empty list leaves descriptionVO and rawContent null, so both the title
                // and the message fall back to the defaults below.
                if (list == null || list.isEmpty()) {
                    descriptionVO = null;
                } else {
                    descriptionVO = (DescriptionVO) list.get(0);
                }
                String title = descriptionVO != null ? descriptionVO.getTitle() : null;
                if (list != null && !list.isEmpty()) {
                    rawContent = ((DescriptionVO) list.get(0)).getContent();
                }
                // A missing or empty title falls back to the kingdom rules string.
                if (title == null || title.length() == 0) {
                    title = StringResUtils.getString(R.string.kingdom_rules_des);
                }
                String dialogTitle = title;
                // With no content from the list, the message is built from three string resources.
                // It starts with a newline, and each resource after the first is preceded by a
                // blank line.
                if (rawContent == null || rawContent.length() == 0) {
                    content = "\n" + StringResUtils.getString(R.string.my_kingdom__read_months_king_1) + "\n\n" + StringResUtils.getString(R.string.my_kingdom__read_months_king_2) + "\n\n" + StringResUtils.getString(R.string.my_kingdom__read_months_king_3);
                } else {
                    content = rawContent;
                }
                ConfirmDialog dialog = new ConfirmDialog(kingRankActivity);
                dialog.title = dialogTitle;
                dialog.cancelable = Boolean.FALSE;
                dialog.message = content;
                // Fixes the dialog width at 240dp, converted to pixels for this activity's
                // density, and aligns the text to the start.
                dialog.width = DensityUtils.dpToPx(kingRankActivity, 240.0f);
                dialog.gravity = Gravity.START;
                dialog.show();
                // Type 0 returns Unit while the other branch returns Boolean.TRUE, so callers
                // cannot rely on a single return type.
                return Unit.INSTANCE;
            default:
                AppBarStateChangeListener.State it = (AppBarStateChangeListener.State) p0;
                // The title shows only when the bar is fully expanded and hides only when it is
                // fully collapsed. Any other state leaves the title as it was.
                if (it == AppBarStateChangeListener.State.EXPANDED) {
                    kingRankActivity.setTitleVisible(true);
                } else if (it == AppBarStateChangeListener.State.COLLAPSED) {
                    kingRankActivity.setTitleVisible(false);
                }
                return Boolean.TRUE;
        }
    }
}
