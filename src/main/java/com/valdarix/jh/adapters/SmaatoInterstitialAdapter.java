/*
 * Loads and shows a Smaato interstitial for one ad slot. startRequestAd clears the previous ad and
 * queues the load on the UI thread. When the load succeeds, onAdLoaded sets isLoad and keeps the
 * returned ad, which both isLoaded and startShowAd need. Close, click and impression events are
 * passed on through the notify methods, and onFinishClearCache resets this state.
 */
package com.valdarix.jh.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.valdarix.jh.config.DAUAdPlatDistribConfig;
import com.valdarix.jh.config.DAUInterstitialConfig;
import com.valdarix.jh.listenser.DAUInterstitialCoreListener;
import com.valdarix.jh.utils.DAULogger;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.Interstitial;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.InterstitialError;
import com.smaato.sdk.interstitial.InterstitialRequestError;

/**
 * Smaato  插屏
 */
public class SmaatoInterstitialAdapter extends DAUInterstitialAdapter {

	public final String TAG = ADPLAT_ID + "------Smaato Inter ";
	public static final int ADPLAT_ID = 723;
	/**
	 * Set only from onAdLoaded; holds the ad that startShowAd presents.
	 */
	private InterstitialAd interstitialAd;

	public SmaatoInterstitialAdapter(Context context, DAUInterstitialConfig DAUAdConfig, DAUAdPlatDistribConfig adPlatConfig, DAUInterstitialCoreListener listener) {
		super(context, DAUAdConfig, adPlatConfig, listener);
	}

	/**
	 * True from a successful load until the next request or cache clear; isLoaded and startShowAd
	 * require it together with the ad's own availability.
	 */
	private boolean isLoad;
	@Override
	public boolean startRequestAd() {
		isLoad = false;
		log("广告开始");
		// Needs at least two comma-separated ids, as in "a1,p9". Only the second id is passed to
		// Interstitial.loadAd; the first is only checked and logged.
		String[] ids = adPlatConfig.adIdVals.split(",");
		if (ids.length>=2)
		{
			String appid = ids[0];
			String pid = ids[1];
			log("appid : " + appid);
			log("pid : " + pid);
			if (!TextUtils.isEmpty(appid) && !TextUtils.isEmpty(pid))
			{
			if (ctx != null && !((Activity) ctx).isFinishing()) {
				if (interstitialAd != null){
					interstitialAd = null;
				}
				((Activity) ctx).runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Interstitial.loadAd(pid, eventListener);
					}
				});
				// True means the load was queued; success or failure is reported later by
				// eventListener.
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
					// If the ad is missing, no longer available or not marked loaded, the call
					// does nothing and no event is reported.
					if (interstitialAd != null && interstitialAd.isAvailableForPresentation() && isLoad) {
						interstitialAd.showAd((Activity) ctx);
					}
				}
			});
		}
	}

	@Override
	public void requestTimeOut() {
		log(" requestTimeOut");
		finish();
	}

	@Override
	public boolean isLoaded() {
		// All three conditions must hold. A stored ad that the SDK no longer reports as available
		// gives false even when isLoad is set.
		boolean isValid = false;
		if (interstitialAd != null){
			isValid = interstitialAd.isAvailableForPresentation();
			log("isValid: " + isValid);
		}
		return interstitialAd != null && isValid&&isLoad;
	}

	@Override
	public void onFinishClearCache() {
		log(" onFinishClearCache");
		isLoad = false;
		if (eventListener !=null){
			eventListener = null;
		}
		if (interstitialAd != null){
			interstitialAd = null;
		}
	}


	EventListener eventListener = new EventListener() {
		@Override
		public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
			// Load results that arrive after a timeout or while the activity is finishing are
			// ignored, so isLoad stays false and no ad is stored.
			if (!isTimeOut) {
				if (ctx != null && !((Activity) ctx).isFinishing()) {
					log("onAdLoaded");
					isLoad = true;
					notifyRequestAdSuccess();
					SmaatoInterstitialAdapter.this.interstitialAd = interstitialAd;
				}
			}
		}

		@Override
		public void onAdFailedToLoad(@NonNull InterstitialRequestError interstitialRequestError) {
			if (!isTimeOut) {
				if (ctx != null && !((Activity) ctx).isFinishing()) {
					String msg = "onAdFailedToLoad error:" + interstitialRequestError.getInterstitialError().toString();
					log(msg);
					notifyRequestAdFail(msg);

				}
			}
		}

		@Override
		public void onAdError(@NonNull InterstitialAd interstitialAd, @NonNull InterstitialError interstitialError) {
			// Only logged; the base adapter is not told about presentation errors.
			if (!isTimeOut) {
				if (ctx != null && !((Activity) ctx).isFinishing()) {
					log("onAdError error:" + interstitialError.toString());
				}
			}
		}

		@Override
		public void onAdOpened(@NonNull InterstitialAd interstitialAd) {
			log("onAdOpened");
		}

		@Override
		public void onAdClosed(@NonNull InterstitialAd interstitialAd) {
			log("onAdClosed");
			notifyCloseAd();

		}

		@Override
		public void onAdClicked(@NonNull InterstitialAd interstitialAd) {
			log("onAdClicked");
			notifyClickAd();
		}

		@Override
		public void onAdImpression(@NonNull InterstitialAd interstitialAd) {
			log("onAdImpression");
			// The impression, not onAdOpened, is what reports the ad as shown.
			notifyShowAd();
		}

		@Override
		public void onAdTTLExpired(@NonNull InterstitialAd interstitialAd) {
			log("onAdTTLExpired");
		}
	};

	private void log(String msg) {
		DAULogger.LogDByDebug(TAG + msg);
	}
}
