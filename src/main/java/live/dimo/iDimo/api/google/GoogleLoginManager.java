package live.dimo.iDimo.api.google;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;

/**
 * Google sign-in of the login screen: opens Google's account picker for a result, then reads the
 * account's ID token from that result; the server login checks the token.
 */
public final class GoogleLoginManager {

    private static final String TAG = "GoogleLoginManager";

    /** OAuth client id of the app's server, the audience of the ID token (placeholder, like the other keys). */
    public static final String SERVER_CLIENT_ID = "YOUR_GOOGLE_SERVER_CLIENT_ID";

    /** Receives the ID token of the chosen account, or null when sign-in failed or was cancelled. */
    public interface SignInCallback {
        void onSignIn(@Nullable String idToken);
    }

    private GoogleLoginManager() {
    }

    public static void getGoogleIdToken(Activity activity, int requestCode) {
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(SERVER_CLIENT_ID)
                .requestEmail()
                .build();
        GoogleSignInClient client = GoogleSignIn.getClient(activity, options);
        activity.startActivityForResult(client.getSignInIntent(), requestCode);
    }

    public static void handleSignInResult(@Nullable Intent data, SignInCallback callback) {
        String idToken = null;
        try {
            GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
            if (account != null) {
                idToken = account.getIdToken();
            }
        } catch (ApiException e) {
            Log.w(TAG, "sign-in failed, status " + e.getStatusCode());
        }
        callback.onSignIn(idToken);
    }
}
