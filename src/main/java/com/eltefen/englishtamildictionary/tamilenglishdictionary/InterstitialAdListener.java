package com.eltefen.englishtamildictionary.tamilenglishdictionary;

/**
 * What GoogleAds reports of its interstitial.
 */
public interface InterstitialAdListener {
    void adLoaded();

    void adClosed();

    /** The ad failed to load, or there was none to show. */
    void AdFailed();
}
