/*
 * Loads a Smaato banner for one ad slot and reports the outcome to the base adapter.
 * startRequestAd reads the ids from the platform config and queues the load on the UI thread.
 * Results then arrive only through eventListener, which passes on success, failure and clicks
 * through the notify methods and attaches the view on impression. onFinishClearCache destroys the
 * view and drops the listener.
 */
package com.valdarix.jh.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.valdarix.jh.config.DAUAdPlatDistribConfig;
import com.valdarix.jh.config.DAUBannerConfig;
import com.valdarix.jh.listenser.DAUBannerCoreListener;
import com.valdarix.jh.utils.DAULogger;
import com.smaato.sdk.banner.ad.AutoReloadInterval;
import com.smaato.sdk.banner.ad.BannerAdSize;
import com.smaato.sdk.banner.widget.BannerError;
import com.smaato.sdk.banner.widget.BannerView;

/**
 * Smaato 横幅
 */
public class SmaatoBannerAdapter extends DAUBannerAdapter {

	/**
	 * ADPLAT_ID is a compile-time constant, so TAG already holds its value even though that field
	 * is declared below.
	 */
	public final String TAG = ADPLAT_ID+"------Smaato Banner ";
	public static  final int ADPLAT_ID = 723;

	public BannerView bannerView;

	public SmaatoBannerAdapter(ViewGroup viewGroup, Context context, DAUBannerConfig DAUAdConfig, DAUAdPlatDistribConfig adPlatConfig, DAUBannerCoreListener listener) {
		super(viewGroup, context, DAUAdConfig, adPlatConfig, listener);
	}

	/**
	 * Returns true once the load is queued, not when it succeeds; the outcome comes later through
	 * eventListener.
	 */
	@Override
	public boolean startRequestAd() {
		log("广告开始");
		// Expects "appid,pid". Split drops trailing empty entries, so "a1,p9" gives pid "p9",
		// while "a1," gives one entry and returns false. Only pid reaches the load call.
		String[] ids = adPlatConfig.adIdVals.split(",");
//		ids需要2个参数：appid 和 pid
		if (ids.length>=2)
		{
			String appid = ids[0];
			String pid = ids[1];
			log("appid : " + appid);
			log("pid : " + pid);
			if (!TextUtils.isEmpty(appid) && !TextUtils.isEmpty(pid) )
			{
				// ctx must be an Activity here and in every callback, since it is cast without a
				// check.
				if (ctx != null && !((Activity) ctx).isFinishing()) {
					log("start request");
					((Activity) ctx).runOnUiThread(new Runnable() {
						@Override
						public void run() {
							bannerView = new BannerView(ctx);
							bannerView.loadAd(pid, BannerAdSize.XX_LARGE_320x50);
							bannerView.setAutoReloadInterval(AutoReloadInterval.DISABLED);
							bannerView.setEventListener(eventListener);
						}
					});
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public void requestTimeOut() {
		log("requestTimeOut");
		finish();
	}

	@Override
	public void onFinishClearCache() {
		log("onFinishClearCache");
		if (eventListener != null) {
			eventListener = null;
		}
		if (bannerView != null) {
			bannerView.destroy();
			bannerView = null;
		}
	}


	@Override
	public void onResume() {

	}

	@Override
	public void onPause() {

	}

	BannerView.EventListener eventListener = new BannerView.EventListener() {
		@Override
		public void onAdLoaded(@NonNull BannerView bannerView) {
			// Callbacks that arrive after a timeout or while the activity is finishing are dropped
			// without notifying the base adapter.
			if (!isTimeOut) {
				if (ctx != null && !((Activity) ctx).isFinishing()) {
					log("onAdLoaded");
					notifyRequestAdSuccess();
				}
			}
		}

		@Override
		public void onAdFailedToLoad(@NonNull BannerView bannerView, @NonNull BannerError bannerError) {
			if (!isTimeOut) {
				if (ctx != null && !((Activity) ctx).isFinishing()) {
					log("onAdFailedToLoad msg:" + bannerError.toString());
					notifyRequestAdFail(bannerError.toString());
				}
			}
		}

		@Override
		public void onAdImpression(@NonNull BannerView bannerView) {
			if (!isTimeOut) {
				if (ctx != null && !((Activity) ctx).isFinishing()) {
					log("onAdImpression");
					// The view is added to the container only on impression, not when it loads.
					addAdView(bannerView);
				}
			}
		}

		@Override
		public void onAdClicked(@NonNull BannerView bannerView) {
			log("onAdClicked");
			notifyClickAd();
		}

		@Override
		public void onAdTTLExpired(@NonNull BannerView bannerView) {
			log("onAdTTLExpired");
		}
	};
	private void log(String msg) {
		DAULogger.LogDByDebug(TAG + msg);
	}
}
