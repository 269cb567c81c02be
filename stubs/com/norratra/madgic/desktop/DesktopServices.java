package com.norratra.madgic.desktop;

import com.badlogic.gdx.Gdx;
import com.norratra.madgic.interfaces.IActivityRequestHandler;
import com.norratra.madgic.interfaces.IGoogleServices;

/**
 * Stand-in for the ad network and Google Play Games (sign-in, leaderboard, sharing), which the
 * desktop build does not have: each call is only logged, and nobody is ever signed in.
 */
public class DesktopServices implements IActivityRequestHandler, IGoogleServices {

	private static final String TAG = "DesktopServices";

	@Override
	public void showAds(int type) { Gdx.app.log(TAG, "showAds " + type); }

	@Override
	public void shareScreen(String title, int score) { Gdx.app.log(TAG, "shareScreen " + title + " " + score); }

	@Override
	public boolean isSignedIn() {
		Gdx.app.log(TAG, "isSignedIn");
		return false;
	}

	@Override
	public void signIn() { Gdx.app.log(TAG, "signIn"); }

	@Override
	public void signOut() { Gdx.app.log(TAG, "signOut"); }

	@Override
	public void submitScore(long score) { Gdx.app.log(TAG, "submitScore " + score); }

	@Override
	public void showScores() { Gdx.app.log(TAG, "showScores"); }

	@Override
	public void rateGame() { Gdx.app.log(TAG, "rateGame"); }

	@Override
	public void twitterGame() { Gdx.app.log(TAG, "twitterGame"); }
}
