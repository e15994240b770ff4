package com.eltefen.englishtamildictionary.tamilenglishdictionary;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The banner and the interstitial, over Google Mobile Ads. The interstitial's loaded, closed and
 * failed callbacks reach the InterstitialAdListener. The isBreakAd flag that callers pass is
 * taken as it comes; it changes nothing here.
 */
public class GoogleAds {
    private final Context context;
    private InterstitialAd interstitialAd;
    private InterstitialAdListener interstitialAdListener;

    /** Loads the banner into adView. */
    public GoogleAds(Context context, AdView adView) {
        this.context = context;
        adView.loadAd(new AdRequest.Builder().build());
    }

    /** Makes the interstitial for this ad unit and starts its first load. */
    public void initializeInterstitialAd(String adUnitId) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(adUnitId);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAdListener.adLoaded();
            }

            @Override
            public void onAdClosed() {
                interstitialAdListener.adClosed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                interstitialAdListener.AdFailed();
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void setInterstitialAdListener(InterstitialAdListener interstitialAdListener) {
        this.interstitialAdListener = interstitialAdListener;
    }

    /** Shows the loaded interstitial; with none loaded, the listener's AdFailed runs at once. */
    public void showInterstitialAds(boolean isBreakAd) {
        if (isInterstitialAdLoaded()) {
            interstitialAd.show();
        } else {
            interstitialAdListener.AdFailed();
        }
    }

    /** Loads an interstitial when none is loaded or loading. */
    public void callInterstitialAds(boolean isBreakAd) {
        if (!isInterstitialAdLoaded() && !interstitialAd.isLoading()) {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    public boolean isInterstitialAdLoaded() {
        return interstitialAd.isLoaded();
    }
}
