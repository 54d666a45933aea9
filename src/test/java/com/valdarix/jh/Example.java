/*
 * Builds a Robolectric activity whose content is an empty container, then gives each Smaato
 * adapter one request with a 5000 ms limit. The main looper is paused, so it advances one second
 * to let the load answers arrive. It then shows the interstitial and the video if they are ready,
 * runs what is due, and prints whether a banner now stands in the container. Each listener
 * callback prints the adapter's class name and the event, so the output is the sequence of notices
 * the host receives.
 */
package com.valdarix.jh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.valdarix.jh.adapters.DAUAdapter;
import com.valdarix.jh.adapters.DAUInterstitialAdapter;
import com.valdarix.jh.adapters.DAUVideoAdapter;
import com.valdarix.jh.adapters.SmaatoBannerAdapter;
import com.valdarix.jh.adapters.SmaatoInterstitialAdapter;
import com.valdarix.jh.adapters.SmaatoVideoAdapter;
import com.valdarix.jh.config.DAUAdPlatDistribConfig;
import com.valdarix.jh.config.DAUBannerConfig;
import com.valdarix.jh.config.DAUInterstitialConfig;
import com.valdarix.jh.config.DAUVideoConfig;
import com.valdarix.jh.listenser.DAUBannerCoreListener;
import com.valdarix.jh.listenser.DAUInterstitialCoreListener;
import com.valdarix.jh.listenser.DAUVideoCoreListener;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * An example, not a test: it does the host's part for the three adapters and prints what the
 * host hears. Run it with: mvn -q test -Dtest=Example -Dids=appid,pid
 */
@RunWith(RobolectricTestRunner.class)
public class Example implements DAUBannerCoreListener, DAUInterstitialCoreListener, DAUVideoCoreListener {

	@Test
	public void run() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		FrameLayout container = new FrameLayout(activity);
		activity.setContentView(container);
		DAUAdPlatDistribConfig ids = new DAUAdPlatDistribConfig();
		// Without -Dids this is the empty string, which SmaatoAdaptersTest expects every adapter
		// to refuse silently, so each line then reads request refused.
		ids.adIdVals = System.getProperty("ids", "");
		// The interstitial and video are kept in typed variables so they can be shown after
		// loading; the banner appears through addAdView and needs no show call.
		DAUInterstitialAdapter interstitial = new SmaatoInterstitialAdapter(activity, new DAUInterstitialConfig(), ids, this);
		DAUVideoAdapter video = new SmaatoVideoAdapter(activity, new DAUVideoConfig(), ids, this);
		for (DAUAdapter adapter : new DAUAdapter[] {new SmaatoBannerAdapter(container, activity, new DAUBannerConfig(), ids, this), interstitial, video}) {
			// True means the 5000 ms limit is now pending on the main looper; false means
			// startRequestAd declined and no limit was posted.
			print(adapter, adapter.requestAd(5000) ? "request sent" : "request refused");
		}
		// One second covers the Smaato answers posted 300 ms after each load and stays under the
		// 5000 ms limit, so no time-out fires.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		if (interstitial.isLoaded()) {
			interstitial.startShowAd();
		}
		if (video.isLoaded()) {
			video.startShowAd();
		}
		// Runs tasks already due without moving the clock, so notices posted while showing are
		// delivered before the last print.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("banner in the container: " + (container.getChildCount() == 1));
	}

	/**
	 * Takes Object so that adapters of every kind share one format: simple class name, a colon,
	 * then the event.
	 */
	private void print(Object adapter, String what) {
		System.out.println(adapter.getClass().getSimpleName() + ": " + what);
	}

	@Override
	public void onReceiveAdSuccess(DAUAdapter adapter) {
		print(adapter, "loaded");
	}

	@Override
	public void onReceiveAdFailed(DAUAdapter adapter, String error) {
		print(adapter, "failed: " + error);
	}

	@Override
	public void onClickAd(DAUAdapter adapter) {
		print(adapter, "clicked");
	}

	@Override
	public void onShowAd(DAUInterstitialAdapter adapter) {
		print(adapter, "shown");
	}

	@Override
	public void onCloseAd(DAUInterstitialAdapter adapter) {
		print(adapter, "closed");
	}

	@Override
	public void onVideoStarted(DAUVideoAdapter adapter) {
		print(adapter, "started");
	}

	@Override
	public void onVideoCompleted(DAUVideoAdapter adapter) {
		print(adapter, "completed");
	}

	@Override
	public void onVideoRewarded(DAUVideoAdapter adapter, String reward) {
		print(adapter, "rewarded " + reward);
	}

	@Override
	public void onCloseVideoAd(DAUVideoAdapter adapter) {
		print(adapter, "closed");
	}
}
