/*
 * Six style constants in a plain enum with no fields or methods.
 */
package com.norratra.madgic.enums;

public enum STYLES  {
	
	BLINK,
	ON,
	OFF,
	BEATS,
	EXITED,
	WEAK;

}
