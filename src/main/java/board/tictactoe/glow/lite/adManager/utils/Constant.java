/*
 * Shared state and keys for the ad manager. Three static ad-model slots hold the ad objects being
 * passed between ad manager parts. The platform name strings and preference keys are used for
 * lookups, so their values must not change.
 */
package board.tictactoe.glow.lite.adManager.utils;

import board.tictactoe.glow.lite.adManager.models.AppNextAd;
import board.tictactoe.glow.lite.adManager.models.FacebookAd;
import board.tictactoe.glow.lite.adManager.models.GoogleAd;

public class Constant {

    // Use to transfer data in Ad Manager
    public static FacebookAd facebookAd ;
    public static GoogleAd googleAd ;
    public static AppNextAd appnextAd ;

    /**
     * Platform names, presumably matched against a configured platform value read under
     * ADS_PLAT_FORM or SHOW_PLAT_FORM.
     */
    public static final String APPNEXT_AD = "Appnext";
    public static final String FACEBOOK_AD = "Facebook";
    public static final String GOOGLE_AD_MOB = "Admob";

    /**
     * Preference key for the interstitial interval, stored by Utils.setITimeInterval in
     * thousandths of a minute.
     */
    public static final String ITIME_INTERVAL = "ITimeInterval";

    /**
     * Preference key for when the last interstitial was shown, in the same units as
     * Utils.getCurrentTime.
     */
    public static final String STORED_INTERSTITIAL_TIME = "stored_interstitial_time";

    public static final String ADS_PLAT_FORM = "ads_plat_form";

    public static final String SHOW_PLAT_FORM = "showplatform" ;
}
