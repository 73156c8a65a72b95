/*
 * Draws a number onto a name-card bitmap and, as an IAction, forwards a push notification. In the
 * bitmap path, context is a NameCardHost, userInfo a RoomUserInfoBase, payload an
 * ObservableEmitter and code the number drawn. The loaded bitmap is brought to 240 by 120 and code
 * is drawn near the right edge in the host's text paint. The result is stored on the user's
 * NameCardViews, as the rich view for kind 0 and the charm view otherwise, and is then emitted. In
 * action(), the same fields instead hold a Context, a PushNotificationMessage, a PushType and an
 * int.
 */
package app.chatroom3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Parcelable;

import ok.BitmapCallback;

import io.rong.imlib.thread.IAction;
import io.rong.push.PushType;
import io.rong.push.notification.PushNotificationMessage;
import io.rong.push.notification.RongNotificationInterface;

import live.dimo.iDimo.entity.chatroom.RoomUserInfoBase;
import live.dimo.iDimo.entity.common.NameCardViews;

import io.reactivex.Emitter;
import io.reactivex.ObservableEmitter;

import density.DensityUtils;

public final class NameCardRenderer implements BitmapCallback, IAction {

    public final Parcelable userInfo;

    public final Object context;

    public final Object payload;
    public final int code;
    public final int kind;

    public NameCardRenderer(Object context, Parcelable parcelable, Object payload, int code, int kind) {
        this.kind = kind;
        this.context = context;
        this.userInfo = parcelable;
        this.payload = payload;
        this.code = code;
    }

    @Override // ok.BitmapCallback
    public void onBitmapReady(Bitmap it) {
        switch (this.kind) {
            case 0:
                Bitmap bitmap = null;
                // An input already 240 by 120 is copied as a mutable ARGB_8888 bitmap, because
                // Canvas needs a mutable bitmap and scaling to the same size can return the source
                // itself. Any other size is scaled, so 480 by 240 is halved.
                if (it.getWidth() == 240 && it.getHeight() == 120) {
                    bitmap = it.copy(Bitmap.Config.ARGB_8888, true);
                } else {
                    bitmap = Bitmap.createScaledBitmap(it, 240, 120, true);
                }
                Canvas canvas = new Canvas(bitmap);
                // The text ends a dp2px of 10 in from the right edge: width 240 minus a 40 px text
                // minus a 30 px margin puts left at 170.
                float left = canvas.getWidth() - ((NameCardHost) this.context).getTextPaint().measureText(String.valueOf(this.code)) - (DensityUtils.dp2px(((NameCardHost) this.context).context, 10.0f) * 1.0f);
                float top = canvas.getHeight() / 2.0f;
                // The baseline sits one third of the text size below the vertical centre to
                // roughly centre the digits: 60 px text gives 60 + 20 = 80.
                float baseY = top + (((NameCardHost) this.context).getTextPaint().getTextSize() / 3.0f);
                canvas.drawText(String.valueOf(this.code), left, baseY, ((NameCardHost) this.context).getTextPaint());
                // Cards are keyed by user code, with a null code treated as 0; with no card found,
                // the store is skipped but the bitmap is still emitted.
                NameCardViews cardViews = (NameCardViews) ((NameCardHost) this.context).getNameCardViews().get(((RoomUserInfoBase) this.userInfo).getUserCode() != null ? ((RoomUserInfoBase) this.userInfo).getUserCode().intValue() : 0);
                if (cardViews != null) {
                    cardViews.setRichView(bitmap);
                }
                // The stream gets exactly one bitmap and then completes.
                Emitter emitter = (ObservableEmitter) this.payload;
                emitter.onNext(bitmap);
                emitter.onComplete();
                return;
            default:
                Bitmap bitmap2 = null;
                if (it.getWidth() == 240 && it.getHeight() == 120) {
                    bitmap2 = it.copy(Bitmap.Config.ARGB_8888, true);
                } else {
                    bitmap2 = Bitmap.createScaledBitmap(it, 240, 120, true);
                }
                Canvas canvas2 = new Canvas(bitmap2);
                float left2 = canvas2.getWidth() - ((NameCardHost) this.context).getTextPaint().measureText(String.valueOf(this.code)) - (DensityUtils.dp2px(((NameCardHost) this.context).context, 10.0f) * 1.0f);
                float top2 = canvas2.getHeight() / 2.0f;
                float baseY2 = top2 + (((NameCardHost) this.context).getTextPaint().getTextSize() / 3.0f);
                canvas2.drawText(String.valueOf(this.code), left2, baseY2, ((NameCardHost) this.context).getTextPaint());
                NameCardViews cardViews2 = (NameCardViews) ((NameCardHost) this.context).getNameCardViews().get(((RoomUserInfoBase) this.userInfo).getUserCode() != null ? ((RoomUserInfoBase) this.userInfo).getUserCode().intValue() : 0);
                if (cardViews2 != null) {
                    cardViews2.setCharmView(bitmap2);
                }
                Emitter emitter2 = (ObservableEmitter) this.payload;
                emitter2.onNext(bitmap2);
                emitter2.onComplete();
                return;
        }
    }

    @Override // io.rong.imlib.thread.IAction
    public void action() {
        // The casts throw ClassCastException if the constructor got fields of other types.
        RongNotificationInterface.a((Context) this.context, (PushNotificationMessage) this.userInfo, (PushType) this.payload, this.code);
    }
}
