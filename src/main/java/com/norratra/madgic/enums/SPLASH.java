/*
 * Three constants, FADE, TRANS and SOLIDE, with no fields or methods attached.
 */
package com.norratra.madgic.enums;

public enum SPLASH  {
	
	FADE,
	TRANS,
	SOLIDE;

}
