package com.valdarix.jh.listenser;

import com.valdarix.jh.adapters.DAUAdapter;

/**
 * What the host hears from every kind of adapter. The host implements the core listeners.
 */
public interface DAUCoreListener {

	void onReceiveAdSuccess(DAUAdapter adapter);

	void onReceiveAdFailed(DAUAdapter adapter, String error);

	void onClickAd(DAUAdapter adapter);
}
