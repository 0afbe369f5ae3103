package high.reward.coin.fiesta.winprize.Utils;

/**
 * The app's settings, kept in this one place.
 */
public class CF_ConstantsValues {

    /**
     * Base URL of the app server; every request of CF_ApiInterface is relative to it. The system
     * property "winprize.baseUrl" overrides the default.
     */
    public static String BASE_URL = System.getProperty("winprize.baseUrl", "http://localhost:8080/api/");

    /**
     * AES key and IV (16 characters each) of CF_AESCipher, shared with the server.
     */
    public static final String AES_KEY = "WinprizeAesKey16";
    public static final String AES_IV = "WinprizeAesIv016";

    /**
     * The token sent instead of the user token while nobody is logged in.
     */
    public static final String GUEST_TOKEN = "guest";

    /**
     * AppLovin MAX ad unit ids of the interstitial and banner ads (CF_AdsUtils, CF_Common).
     */
    public static final String LOVIN_INTERSTITIAL_ID = "YOUR_LOVIN_INTERSTITIAL_ID";
    public static final String LOVIN_BANNER_ID = "YOUR_LOVIN_BANNER_ID";

    /**
     * Always returns GUEST_TOKEN, whatever the login state, so every caller of getToken sends the
     * guest token.
     */
    public static String getToken() {
        return GUEST_TOKEN;
    }
}
