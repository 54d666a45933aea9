/*
 * Checks the three Smaato adapters on Robolectric's paused main looper, which each test advances
 * by hand to deliver load answers and fire time limits. The test class is itself every adapter's
 * core listener and records each notice as a short string in heard, so assertions fix the exact
 * order of notices. setUp gives each test a fresh activity, container and adapters that share one
 * ids object, which some tests change before requesting.
 */
package com.valdarix.jh.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

import com.smaato.sdk.banner.ad.BannerAdSize;
import com.smaato.sdk.banner.widget.BannerView;
import com.valdarix.jh.config.DAUAdPlatDistribConfig;
import com.valdarix.jh.config.DAUBannerConfig;
import com.valdarix.jh.config.DAUInterstitialConfig;
import com.valdarix.jh.config.DAUVideoConfig;
import com.valdarix.jh.listenser.DAUBannerCoreListener;
import com.valdarix.jh.listenser.DAUInterstitialCoreListener;
import com.valdarix.jh.listenser.DAUVideoCoreListener;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SmaatoAdaptersTest implements DAUBannerCoreListener, DAUInterstitialCoreListener, DAUVideoCoreListener {

	private final List<String> heard = new ArrayList<>();
	/**
	 * Shared by all three adapters; the tests change adIdVals after construction and expect each
	 * adapter's next request to use the new value.
	 */
	private final DAUAdPlatDistribConfig ids = new DAUAdPlatDistribConfig();
	private Activity activity;
	private FrameLayout container;
	private SmaatoBannerAdapter banner;
	private SmaatoInterstitialAdapter interstitial;
	private SmaatoVideoAdapter video;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		container = new FrameLayout(activity);
		ids.adIdVals = "app,130626424";
		banner = new SmaatoBannerAdapter(container, activity, new DAUBannerConfig(), ids, this);
		interstitial = new SmaatoInterstitialAdapter(activity, new DAUInterstitialConfig(), ids, this);
		video = new SmaatoVideoAdapter(activity, new DAUVideoConfig(), ids, this);
	}

	/**
	 * Sends a request with a 1000 ms limit, then advances 1500 ms: the answer at 300 ms reaches
	 * notifyRequestAdSuccess or notifyRequestAdFail, which removes the limit before it can fire.
	 */
	private void load(DAUAdapter adapter) {
		assertTrue(adapter.requestAd(1000));
		idle(1500);
	}

	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void bannerLoadsPidAndStandsInContainerAndClicks() {
		load(banner);
		assertSame(banner.bannerView, container.getChildAt(0));
		// BannerView.loadAd sets the height to 50 dp times the display density, cast to int; at
		// density 1.0 that is 50 px.
		assertEquals((int) (BannerAdSize.XX_LARGE_320x50.height * activity.getResources().getDisplayMetrics().density), banner.bannerView.getLayoutParams().height);
		banner.bannerView.performClick();
		// The impression that loadAd sends after onAdLoaded adds no entry.
		assertEquals(List.of("success SmaatoBannerAdapter", "click SmaatoBannerAdapter"), heard);
	}

	@Test
	public void interstitialLoadsShowsClicksAndCloses() {
		load(interstitial);
		assertTrue(interstitial.isLoaded());
		interstitial.startShowAd();
		idle(0);
		assertFalse(interstitial.isLoaded());
		// InterstitialAd.showAd sends no click, so the click is driven through the adapter's
		// Smaato listener with a null ad.
		interstitial.eventListener.onAdClicked(null);
		assertEquals(List.of("success SmaatoInterstitialAdapter", "show", "close", "click SmaatoInterstitialAdapter"), heard);
	}

	@Test
	public void videoRewardsBeforeCloseAndOnlyWhenRewarded() {
		load(video);
		assertTrue(video.isLoaded());
		video.startShowAd();
		idle(0);
		// RewardedInterstitialAd.showAd calls onAdStarted, onAdReward, then onAdClosed; completed
		// and rewarded are therefore expected when the reward arrives, before close. rewarded with
		// nothing appended means the reward string is empty.
		assertEquals(List.of("success SmaatoVideoAdapter", "started", "completed", "rewarded", "close video"), heard);
		heard.clear();
		load(video);
		// Closing an ad whose reward never came must bring only close video.
		video.eventListener.onAdClosed(null);
		assertEquals(List.of("success SmaatoVideoAdapter", "close video"), heard);
	}

	@Test
	public void refusedRequestsLoadNothingAndStartNoLimit() {
		// These are, in turn: no comma, empty, empty pid, and empty app id.
		for (String refused : new String[] {"a", "", "a,", ",b"}) {
			ids.adIdVals = refused;
			assertRefused();
		}
		ids.adIdVals = "app,130626424";
		activity.finish();
		assertRefused();
	}

	private void assertRefused() {
		for (DAUAdapter adapter : new DAUAdapter[] {banner, interstitial, video}) {
			// Had a 100 ms limit been posted, the 1000 ms idle would fire it; isTimeOut staying
			// false shows that none was.
			assertFalse(adapter.requestAd(100));
			idle(1000);
			assertFalse(adapter.isTimeOut);
		}
		assertNull(banner.bannerView);
		assertEquals(List.of(), heard);
	}

	@Test
	public void loadFailureCarriesTheSdkError() {
		// pid is not all digits, so each Smaato load answers INVALID_REQUEST after 300 ms, inside
		// the 1000 ms limit.
		ids.adIdVals = "app,pid";
		load(banner);
		load(interstitial);
		load(video);
		assertEquals(List.of("fail SmaatoBannerAdapter INVALID_REQUEST",
				"fail SmaatoInterstitialAdapter onAdFailedToLoad error:INVALID_REQUEST",
				"fail SmaatoVideoAdapter onAdFailedToLoad error:INVALID_REQUEST"), heard);
	}

	@Test
	public void timeLimitClearsAdaptersAndDropsLateAnswers() {
		for (DAUAdapter adapter : new DAUAdapter[] {banner, interstitial, video}) {
			// All three limits expire at 100 ms, before the Smaato answers due at 300 ms.
			assertTrue(adapter.requestAd(100));
		}
		BannerView view = banner.bannerView;
		// Each time-out sets isTimeOut and then calls requestTimeOut, which the banner adapter is
		// expected to use to drop bannerView.
		idle(100);
		assertTrue(banner.isTimeOut && interstitial.isTimeOut && video.isTimeOut);
		assertNull(banner.bannerView);
		// The interstitial and rewarded answers still arrive at 300 ms from handlers nothing
		// cancels, so those adapters must ignore answers after a time-out.
		idle(1000);
		// BannerView.destroy clears its click listener, so this late click reaches no listener.
		view.performClick();
		assertFalse(interstitial.isLoaded() || video.isLoaded());
		assertEquals(List.of(), heard);
	}

	@Test
	public void newRequestOrCleanupResetsReadiness() {
		load(interstitial);
		load(video);
		// A fresh request must reset readiness until its answer arrives 300 ms later, which
		// idle(500) covers.
		assertTrue(interstitial.requestAd(1000) && video.requestAd(1000));
		assertFalse(interstitial.isLoaded() || video.isLoaded());
		idle(500);
		assertTrue(interstitial.isLoaded() && video.isLoaded());
		// finish removes the limit and calls onFinishClearCache, which is expected to drop the
		// ready ad.
		interstitial.finish();
		video.finish();
		assertFalse(interstitial.isLoaded() || video.isLoaded());
	}

	@Test
	public void eachAdapterLogsItsLines() {
		load(banner);
		load(interstitial);
		load(video);
		for (String kind : new String[] {"Banner", "Inter", "Video"}) {
			// Looks for a debug entry starting with the fixed prefix plus the kind, for example
			// Smaato Banner.
			assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.type == Log.DEBUG && log.msg.startsWith("723------Smaato " + kind)));
		}
	}

	@Override
	public void onReceiveAdSuccess(DAUAdapter adapter) {
		heard.add("success " + adapter.getClass().getSimpleName());
	}

	@Override
	public void onReceiveAdFailed(DAUAdapter adapter, String error) {
		heard.add("fail " + adapter.getClass().getSimpleName() + " " + error);
	}

	@Override
	public void onClickAd(DAUAdapter adapter) {
		heard.add("click " + adapter.getClass().getSimpleName());
	}

	@Override
	public void onShowAd(DAUInterstitialAdapter adapter) {
		heard.add("show");
	}

	@Override
	public void onCloseAd(DAUInterstitialAdapter adapter) {
		heard.add("close");
	}

	@Override
	public void onVideoStarted(DAUVideoAdapter adapter) {
		heard.add("started");
	}

	@Override
	public void onVideoCompleted(DAUVideoAdapter adapter) {
		heard.add("completed");
	}

	@Override
	public void onVideoRewarded(DAUVideoAdapter adapter, String reward) {
		// No space is added, so an empty reward is recorded as just rewarded.
		heard.add("rewarded" + reward);
	}

	@Override
	public void onCloseVideoAd(DAUVideoAdapter adapter) {
		heard.add("close video");
	}
}
