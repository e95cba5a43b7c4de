// Stand-in for the ads SDK's full-screen ad, which no registry serves here: it loads and shows no ads.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	/**
	 * Ignored here; the SDK calls it.
	 */
	public void setAdListener(AdListener adListener) {
	}

	public void loadAd(AdRequest adRequest) {
	}

	/**
	 * Always false in this stub; the SDK's returns true once a requested ad has loaded.
	 */
	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
