package board.tictactoe.glow.lite.adManager.models;

/**
 * Facebook placement ids, parsed with Gson from the "Facebook" Remote Config JSON.
 */
public class FacebookAd {
    private String interstitial_id;
    private String banner_id;

    public String getInterstitial_id() {
        return interstitial_id;
    }

    public String getBanner_id() {
        return banner_id;
    }
}
