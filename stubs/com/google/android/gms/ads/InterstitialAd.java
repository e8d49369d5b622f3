// Stand-in for Google's full-screen ad: it loads nothing and calls no network; show() only logs
// that the ad would appear now.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
    }

    /**
     * Only logs in this stub, instead of showing a full-screen ad.
     */
    public void show() {
        Log.i("InterstitialAd", "show " + adUnitId);
    }
}
