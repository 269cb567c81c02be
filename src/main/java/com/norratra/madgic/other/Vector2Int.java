/*
 * Mutable pair of int coordinates; the no-argument constructor gives (0,0).
 */
package com.norratra.madgic.other;

public class Vector2Int {
	
	public int x, y;
	
	public Vector2Int(int xx, int yy) {
		x = xx;
		y = yy;
	}
	
	public Vector2Int() {
		x = 0;
		y = 0;
	}	

}
