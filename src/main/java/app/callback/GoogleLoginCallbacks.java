package app.callback;

import com.google.android.gms.tasks.Task;

import live.dimo.iDimo.api.google.OnGoogleLoginListener;

/**
 * Holds only static methods; being abstract it cannot be instantiated directly.
 */
public abstract class GoogleLoginCallbacks {

    public static void handleSignInTask(OnGoogleLoginListener listener,
                                         Task task) {}

    public static void onLoginToken(OnGoogleLoginListener listener, String token) {}
}
