/*
 * Three game states, PAUSE, LOST and PLAYING, as a plain enum without fields.
 */
package com.norratra.madgic.enums;

public enum GAMESTATE {
	
	PAUSE,
	LOST,
	PLAYING;

}
