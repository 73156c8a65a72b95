package app.chatroom3;

import live.dimo.iDimo.entity.chatroom.GameResp;

/**
 * The key under which a preloaded game is recorded (CaBean.url): its page address without query
 * or fragment, so that per-visit parameters do not make a cached game look new.
 */
public final class GameCacheUtils {

    private GameCacheUtils() {
    }

    public static String getCacheUrl(GameResp game) {
        String url = game.getUrl() == null ? "" : game.getUrl();
        int end = url.length();
        int query = url.indexOf('?');
        if (query >= 0) {
            end = query;
        }
        int fragment = url.indexOf('#');
        if (fragment >= 0 && fragment < end) {
            end = fragment;
        }
        return url.substring(0, end);
    }
}
