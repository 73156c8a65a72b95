/*
 * Turns a game-list response for GameListLoader into a queue of games whose web content is not
 * cached yet, then hands control to the UI thread. Kind 0 flattens the grouped list, drops games
 * with a play type above 3, sorts the rest and appends qualifying games to owner.pendingGames.
 * Once the activity is known to be alive, it posts WebViewTask kind 1, which reads that same queue
 * to decide whether to build the game web view.
 */
package app.chatroom3;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import live.dimo.iDimo.entity.BaseResponseWrapper;
import live.dimo.iDimo.entity.chatroom.GameResp;
import live.dimo.iDimo.entity.common.CaBean;

import org.litepal.LitePal;

import bm.SortComparator;

/**
 * kind selects the callback this instance acts as: 0 takes a loaded BaseResponseWrapper, any other
 * value takes a Throwable.
 */
public final class GameListHandler implements Function1 {

    public final GameListLoader owner;
    public final int kind;

    public GameListHandler(GameListLoader gameListLoader, int kind) {
        this.kind = kind;
        this.owner = gameListLoader;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Object it = obj;
                BaseResponseWrapper baseResponseWrapper = (BaseResponseWrapper) it;
                // An unsuccessful response returns at once, without touching pendingGames or
                // posting anything.
                if (baseResponseWrapper.getSuccess()) {
                    List widgetList = new ArrayList();
                    Object data = ((BaseResponseWrapper) it).getData();
                    // A success without data counts as an empty list, so nothing is queued but the
                    // UI task is still posted.
                    if (data == null) {
                        data = new ArrayList();
                    }
                    // data must be a list of lists; the inner elements are cast to GameResp
                    // without checks.
                    List<List> groups = (List) data;
                    for (List it2 : groups) {
                        if (!it2.isEmpty()) {
                            for (GameResp gameResp : (List<GameResp>) it2) {
                                Integer playType = gameResp.getPlayType();
                                // A null play type counts as 0, so such a game passes this filter
                                // but is never queued below; types 0 to 3 stay, type 4 is dropped.
                                if ((playType != null ? playType.intValue() : 0) <= 3) {
                                    widgetList.add(gameResp);
                                }
                            }
                        }
                    }
                    // Pending games are queued in the order produced by CollectionsKt.sortedWith with
                    // SortComparator(21).
                    Iterator it3 = CollectionsKt.sortedWith(widgetList, new SortComparator(21)).iterator();
                    while (it3.hasNext()) {
                        GameResp gameResp2 = (GameResp) it3.next();
                        boolean z = false;
                        if (gameResp2.getPlayType() == null || gameResp2.getPlayType().intValue() != 2) {
                            if (gameResp2.getPlayType() != null && gameResp2.getPlayType().intValue() == 3) {
                                z = true;
                            }
                        } else {
                            z = true;
                        }
                        // Only games of play type 2 or 3 that are not cached yet are queued
                        if (z && !(gameResp2.getUrl() == null || gameResp2.getUrl().length() == 0)) {
                            // At most one CaBean row whose url equals the game's cache URL is
                            // fetched; any row found means the game is skipped.
                            List all = LitePal.where("url = ?", GameCacheUtils.getCacheUrl(gameResp2)).limit(1).find(CaBean.class);
                            if (all == null || all.isEmpty()) {
                                ((LinkedList) this.owner.pendingGames.getValue()).add(gameResp2);
                            }
                        }
                    }
                    // The task is posted only while the activity is not finishing, so a closing
                    // screen gets no web view.
                    if (!this.owner.activity.isFinishing()) {
                        this.owner.activity.runOnUiThread(new WebViewTask(this.owner, 1));
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            default:
                // Loading errors are ignored
                Throwable error = (Throwable) obj;
                return Unit.INSTANCE;
        }
    }
}
