/*
 * Lists three element kinds plus NONE; the enum carries no fields or methods.
 */
package com.norratra.madgic.enums;

public enum ELEMENTS {
	
	FIRE,
	ELECTRIC,
	TIME,
	NONE

}
