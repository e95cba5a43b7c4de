// Stand-in for the ads SDK's ad listener, which no registry serves here: no ad ever calls it.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdClosed() {
	}
}
