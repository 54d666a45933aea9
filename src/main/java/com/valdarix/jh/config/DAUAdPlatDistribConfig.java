package com.valdarix.jh.config;

public class DAUAdPlatDistribConfig {

	/**
	 * The ad platform's ids, "appid,pid".
	 */
	public String adIdVals;
}
