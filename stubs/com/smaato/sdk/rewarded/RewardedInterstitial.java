package com.smaato.sdk.rewarded;

import android.os.Handler;
import android.os.Looper;

/** Stands in for the Smaato SDK: loads rewarded ads. */
public final class RewardedInterstitial {

	/**
	 * Answers later on the main thread: an ad, or an invalid request when the adspace id is not a
	 * number.
	 */
	public static void loadAd(String adSpaceId, EventListener listener) {
		new Handler(Looper.getMainLooper()).postDelayed(() -> {
			if (adSpaceId.matches("\\d+")) {
				listener.onAdLoaded(new RewardedInterstitialAd(listener));
			} else {
				listener.onAdFailedToLoad(new RewardedRequestError(RewardedError.INVALID_REQUEST));
			}
		}, 300);
	}
}
