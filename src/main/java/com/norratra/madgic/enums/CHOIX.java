/*
 * Enumerates four choice values, NONE, OPTIONS, GAME and EXIT, with no behavior.
 */
package com.norratra.madgic.enums;

public enum CHOIX  {
	NONE,
	OPTIONS,
	GAME,
	EXIT
}
