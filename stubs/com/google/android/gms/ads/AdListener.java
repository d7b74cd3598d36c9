// Stand-in for the ads SDK, which no registry here serves: only what MyList calls.
package com.google.android.gms.ads;

/** Told by InterstitialAd when its load has finished. */
public class AdListener {

    public void onAdLoaded() {
    }
}
