package board.tictactoe.glow.lite.adManager.models;

/**
 * Admob ids, parsed with Gson from the "Admob" Remote Config JSON.
 */
public class GoogleAd {
    private String app_id;
    private String interstitial_id;
    private String banner_id;

    public String getApp_id() {
        return app_id;
    }

    public String getInterstitial_id() {
        return interstitial_id;
    }

    public String getBanner_id() {
        return banner_id;
    }
}
