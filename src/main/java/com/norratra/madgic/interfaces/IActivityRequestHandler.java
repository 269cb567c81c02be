/*
 * Declares platform callbacks for showing ads by type and sharing a titled score.
 */
package com.norratra.madgic.interfaces;

public interface IActivityRequestHandler  {
	
	abstract void showAds(int type);
	abstract void shareScreen(String title, int score);
	
}
