/*
 * Loads and shows a Smaato rewarded ad for one ad slot. startRequestAd resets isLoad and
 * isComplete, clears the previous ad and queues the load on the UI thread. onAdLoaded stores the
 * ad and sets isLoad so that isLoaded and startShowAd can use it. During playback the listener
 * reports start and completion, and on close it grants the reward only if onAdReward fired
 * earlier. onFinishClearCache resets all of this state.
 */
package com.valdarix.jh.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.valdarix.jh.config.DAUAdPlatDistribConfig;
import com.valdarix.jh.config.DAUVideoConfig;
import com.valdarix.jh.listenser.DAUVideoCoreListener;
import com.valdarix.jh.utils.DAULogger;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedError;
import com.smaato.sdk.rewarded.RewardedInterstitial;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;
import com.smaato.sdk.rewarded.RewardedRequestError;

/**
 * Smaato  激励视频
 */
public class SmaatoVideoAdapter extends DAUVideoAdapter {

	public final String TAG = ADPLAT_ID + "------Smaato Video ";
	public static final int ADPLAT_ID = 723;
	private RewardedInterstitialAd rewardedAd;
	private boolean isLoad;
	/**
	 * Set by onAdReward and read in onAdClosed. It is reset on each request and cache clear, so a
	 * reward from one ad never carries over to the next.
	 */
	private boolean isComplete;

	public SmaatoVideoAdapter(Context context, DAUVideoConfig DAUAdConfig, DAUAdPlatDistribConfig adPlatConfig, DAUVideoCoreListener listener) {
		super(context, DAUAdConfig, adPlatConfig, listener);
	}

	@Override
	public boolean startRequestAd() {
		isLoad = false;
		isComplete = false;
		log("广告开始");
		// Needs at least two comma-separated ids. "a1,p9" loads slot "p9", while "a1" alone
		// returns false without loading.
		String[] ids = adPlatConfig.adIdVals.split(",");
		if (ids.length >= 2) {
			String appid = ids[0];
			String pid = ids[1];
			log("appid : " + appid);
			log("pid : " + pid);
			if (!TextUtils.isEmpty(appid) && !TextUtils.isEmpty(pid)) {
				if (ctx != null && !((Activity) ctx).isFinishing()) {
					if (rewardedAd != null) {
						rewardedAd = null;
					}
					((Activity) ctx).runOnUiThread(new Runnable() {
						@Override
						public void run() {
							RewardedInterstitial.loadAd(pid, eventListener);
						}
					});
					// True only means the load was queued on the UI thread.
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public void startShowAd() {
		log(" startShowAd");

		if (ctx != null && !((Activity) ctx).isFinishing()) {
			((Activity) ctx).runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Nothing is shown or reported when the ad is missing, unavailable or not
					// marked loaded.
					if (rewardedAd != null && rewardedAd.isAvailableForPresentation() && isLoad) {
						rewardedAd.showAd();
					}
				}
			});
		}
	}

	@Override
	public boolean isLoaded() {
		boolean isValid = false;
		if (rewardedAd != null) {
			isValid = rewardedAd.isAvailableForPresentation();
			log("isValid: " + isValid);
		}
		// For example, after onAdLoaded isLoad is true, so the result follows the SDK's
		// availability check.
		return rewardedAd != null && isValid && isLoad;
	}

	@Override
	public void onResume() {

	}

	@Override
	public void onPause() {

	}

	@Override
	public void requestTimeOut() {
		log(" requestTimeOut");
		finish();
	}

	@Override
	public void onFinishClearCache() {
		log(" onFinishClearCache");
		isLoad = false;
		isComplete = false;
		if (eventListener != null) {
			eventListener = null;
		}
		if (rewardedAd != null) {
			rewardedAd = null;
		}
	}

	EventListener eventListener = new EventListener() {
		@Override
		public void onAdLoaded(@NonNull RewardedInterstitialAd rewardedInterstitialAd) {
			// Results that arrive after a timeout or while the activity is finishing are dropped,
			// so isLoad stays false.
			if (!isTimeOut) {
				if (ctx != null && !((Activity) ctx).isFinishing()) {
					log("onAdLoaded");
					isLoad = true;
					notifyRequestAdSuccess();
					SmaatoVideoAdapter.this.rewardedAd = rewardedInterstitialAd;
				}
			}
		}

		@Override
		public void onAdFailedToLoad(@NonNull RewardedRequestError rewardedRequestError) {
			if (!isTimeOut) {
				if (ctx != null && !((Activity) ctx).isFinishing()) {
					String msg = "onAdFailedToLoad error:" + rewardedRequestError.getRewardedError().toString();
					log(msg);
					notifyRequestAdFail(msg);
				}
			}
		}

		@Override
		public void onAdError(@NonNull RewardedInterstitialAd rewardedInterstitialAd, @NonNull RewardedError rewardedError) {
			if (!isTimeOut) {
				if (ctx != null && !((Activity) ctx).isFinishing()) {
					// Presentation errors are only logged.
					log("onAdError error:" + rewardedError.toString());
				}
			}
		}

		@Override
		public void onAdClosed(@NonNull RewardedInterstitialAd rewardedInterstitialAd) {
			log("onAdClosed");
			// Order matters: the reward notice goes out before the close notice, with an empty
			// string as reward data. It is skipped when the ad closes without onAdReward having
			// fired.
			if (isComplete){
				notifyVideoRewarded("");
			}
			notifyCloseVideoAd();
		}

		@Override
		public void onAdClicked(@NonNull RewardedInterstitialAd rewardedInterstitialAd) {
			log("onAdClicked");
		}

		@Override
		public void onAdStarted(@NonNull RewardedInterstitialAd rewardedInterstitialAd) {
			log("onAdStarted");
			notifyVideoStarted();
		}

		@Override
		public void onAdReward(@NonNull RewardedInterstitialAd rewardedInterstitialAd) {
			log("onAdReward");
			// Marks the reward for onAdClosed and reports completion at once.
			isComplete = true;
			notifyVideoCompleted();

		}

		@Override
		public void onAdTTLExpired(@NonNull RewardedInterstitialAd rewardedInterstitialAd) {
			log("onAdTTLExpired");

		}
	};

	private void log(String msg) {
		DAULogger.LogDByDebug(TAG + msg);
	}
}
