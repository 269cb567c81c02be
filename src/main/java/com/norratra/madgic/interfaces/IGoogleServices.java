/*
 * Declares sign-in, sign-out, score submission and display, rating and sharing hooks for an
 * implementing class to provide.
 */
package com.norratra.madgic.interfaces;

public interface IGoogleServices {
	
	public boolean isSignedIn(); 
	public void signIn(); 
	public void signOut();
	public void submitScore(long score); 
	public void showScores();
	public void rateGame(); 
	public void twitterGame();

}
