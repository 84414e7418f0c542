package com.appnext.banners;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.appnext.core.AppnextAdCreativeType;

/**
 * Stand-in for the Appnext SDK's banner: a plain grey View of its banner size whose load completes on the main
 * looper and reports to the listener set at that moment.
 */
public class BannerView extends View {
    private String placementId;
    private BannerSize bannerSize;
    private BannerListener bannerListener;

    public BannerView(Context context) {
        super(context);
        setBackgroundColor(0xFF9E9E9E);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerSize(BannerSize bannerSize) {
        this.bannerSize = bannerSize;
    }

    public void setBannerListener(BannerListener bannerListener) {
        this.bannerListener = bannerListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = bannerSize == null ? 0 : Math.round(bannerSize.height * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), height);
    }

    public void loadAd(BannerAdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (bannerListener != null) {
                bannerListener.onAdLoaded(placementId, AppnextAdCreativeType.STATIC);
            }
        });
    }
}
