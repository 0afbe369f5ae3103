// Stand-in for Google's sign-in service (the SignInHubActivity of play-services-auth and Google Play services
// behind it), which is not rebuilt here: it answers the intent of GoogleSignInClient.getSignInIntent() as the
// service does, with the account that the setting winprize.googleAccount names ("First Last <email>" or just
// the e-mail address), or as cancelled by the user when the setting is empty. A test or the start driver sets
// the setting and hands the answer back to the activity that asked (Host.answerSignIn).
package signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import java.util.HashSet;
import java.util.Set;

public final class GoogleSignInStandIn {

    public static final String ACCOUNT = "winprize.googleAccount";

    private GoogleSignInStandIn() {
    }

    /** The result code with which the service finishes. */
    public static int resultCode() {
        return account() == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK;
    }

    /** The result intent for a sign-in intent: the signed-in account, or the status of a cancelled sign-in. */
    public static Intent answer(Intent signInIntent) {
        if (signInIntent.getComponent() == null
                || !"com.google.android.gms.auth.api.signin.internal.SignInHubActivity".equals(signInIntent.getComponent().getClassName())) {
            throw new IllegalArgumentException("not a sign-in intent: " + signInIntent);
        }
        Intent result = new Intent();
        GoogleSignInAccount account = account();
        if (account == null) {
            result.putExtra("googleSignInStatus", new Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED));
        } else {
            result.putExtra("googleSignInAccount", account);
        }
        return result;
    }

    private static GoogleSignInAccount account() {
        String setting = System.getProperty(ACCOUNT, "").trim();
        if (setting.isEmpty()) {
            return null;
        }
        String name = "";
        String email = setting;
        int open = setting.indexOf('<');
        if (open >= 0 && setting.endsWith(">")) {
            name = setting.substring(0, open).trim();
            email = setting.substring(open + 1, setting.length() - 1).trim();
        }
        int space = name.indexOf(' ');
        String givenName = space < 0 ? name : name.substring(0, space);
        String familyName = space < 0 ? "" : name.substring(space + 1);
        // A Google account id is a number that stays with the address.
        String id = Long.toString(email.toLowerCase().hashCode() & 0xffffffffL);
        // Always email and profile, ignoring the scopes the intent requests.
        Set<Scope> scopes = new HashSet<>();
        scopes.add(new Scope("email"));
        scopes.add(new Scope("profile"));
        return GoogleSignInAccount.zaa(id, null, email, name, givenName, familyName, null,
                System.currentTimeMillis() / 1000 + 3600, id, scopes);
    }
}
