package com.smaato.sdk.banner.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.smaato.sdk.banner.ad.AutoReloadInterval;
import com.smaato.sdk.banner.ad.BannerAdSize;

/** Stands in for the Smaato SDK: a banner, shown as a plain solid block; a click on it is an ad click. */
public class BannerView extends View {

	public interface EventListener {
		void onAdLoaded(BannerView bannerView);

		void onAdFailedToLoad(BannerView bannerView, BannerError bannerError);

		void onAdImpression(BannerView bannerView);

		void onAdClicked(BannerView bannerView);

		void onAdTTLExpired(BannerView bannerView);
	}

	private final Handler handler = new Handler(Looper.getMainLooper());
	private EventListener listener;

	public BannerView(Context context) {
		super(context);
		setBackgroundColor(Color.rgb(30, 136, 229));
		setOnClickListener(v -> listener.onAdClicked(this));
	}

	/**
	 * Answers later on the main thread: loaded and seen, or an invalid request when the adspace id
	 * is not a number.
	 */
	public void loadAd(String adSpaceId, BannerAdSize size) {
		float density = getResources().getDisplayMetrics().density;
		setLayoutParams(new ViewGroup.LayoutParams((int) (size.width * density), (int) (size.height * density)));
		handler.postDelayed(() -> {
			if (adSpaceId.matches("\\d+")) {
				listener.onAdLoaded(this);
				listener.onAdImpression(this);
			} else {
				listener.onAdFailedToLoad(this, BannerError.INVALID_REQUEST);
			}
		}, 300);
	}

	/**
	 * Only DISABLED is served: each banner loads once.
	 */
	public void setAutoReloadInterval(AutoReloadInterval interval) {
	}

	public void setEventListener(EventListener listener) {
		this.listener = listener;
	}

	/**
	 * After this the banner says nothing more.
	 */
	public void destroy() {
		handler.removeCallbacksAndMessages(null);
		setOnClickListener(null);
	}
}
