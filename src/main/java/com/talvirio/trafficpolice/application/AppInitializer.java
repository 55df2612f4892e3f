package com.talvirio.trafficpolice.application;

import com.cylalix.wicity.core.Coreapi;

/**
 * 应用启动时的初始化
 */
final class AppInitializer {

	private AppInitializer() {
	}

	/**
	 * Gives the core API the application's context and its directories. Runs from
	 * TrafficPoliceApplication.onCreate once the instance is set.
	 */
	static void init() {
		Coreapi.init(TrafficPoliceApplication.getInstance());
	}
}
