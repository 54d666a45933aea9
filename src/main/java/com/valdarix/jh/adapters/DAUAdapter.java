package com.valdarix.jh.adapters;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.valdarix.jh.config.DAUAdPlatDistribConfig;
import com.valdarix.jh.listenser.DAUCoreListener;

/**
 * What the banner, interstitial and video adapter bases share: the request with its time limit,
 * cleanup, and the notices that every kind of adapter gives its core listener.
 */
public abstract class DAUAdapter {

	public Context ctx;
	public DAUAdPlatDistribConfig adPlatConfig;
	/**
	 * Set when the time limit runs out before an answer, cleared by each request.
	 */
	public boolean isTimeOut;
	private final DAUCoreListener coreListener;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable timeOut = new Runnable() {
		@Override
		public void run() {
			isTimeOut = true;
			requestTimeOut();
		}
	};

	DAUAdapter(Context context, DAUAdPlatDistribConfig adPlatConfig, DAUCoreListener listener) {
		this.ctx = context;
		this.adPlatConfig = adPlatConfig;
		this.coreListener = listener;
	}

	/**
	 * The host's request call: the time limit starts only when startRequestAd accepts the request.
	 */
	public boolean requestAd(long timeOutMillis) {
		handler.removeCallbacks(timeOut);
		isTimeOut = false;
		if (!startRequestAd()) {
			return false;
		}
		handler.postDelayed(timeOut, timeOutMillis);
		return true;
	}

	public abstract boolean startRequestAd();

	public abstract void requestTimeOut();

	public abstract void onFinishClearCache();

	public void finish() {
		handler.removeCallbacks(timeOut);
		onFinishClearCache();
	}

	public void notifyRequestAdSuccess() {
		handler.removeCallbacks(timeOut);
		coreListener.onReceiveAdSuccess(this);
	}

	public void notifyRequestAdFail(String error) {
		handler.removeCallbacks(timeOut);
		coreListener.onReceiveAdFailed(this, error);
	}

	public void notifyClickAd() {
		coreListener.onClickAd(this);
	}
}
