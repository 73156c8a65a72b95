package net.zalrorix;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * In OkHttp a null request means the challenge is declined and the 401 or 407 response is
 * returned.
 */
public abstract class RouteAuthenticator {

    /**
     * Always returns null, so no authenticated retry is made.
     */
    public static Request authenticate(Route route, Response response) {
        return null;
    }
}
