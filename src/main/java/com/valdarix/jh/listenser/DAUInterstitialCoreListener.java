/*
 * Adds the show and close notices that DAUInterstitialAdapter sends to the shared load and click
 * notices.
 */
package com.valdarix.jh.listenser;

import com.valdarix.jh.adapters.DAUInterstitialAdapter;

public interface DAUInterstitialCoreListener extends DAUCoreListener {

	void onShowAd(DAUInterstitialAdapter adapter);

	void onCloseAd(DAUInterstitialAdapter adapter);
}
