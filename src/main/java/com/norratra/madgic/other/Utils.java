/*
 * Converts isometric 3D grid positions into 2D screen offsets using fixed axis vectors scaled by
 * the shared w and h.
 */
package com.norratra.madgic.other;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

public class Utils {
	
	static Vector2 vectx = new Vector2(0.5f, -0.25f);
	static Vector2 vecty = new Vector2(-0.5f, -0.25f);
	static Vector2 vectz = new Vector2(0.0f, 0.50f);
	
	
	/**
	 * Both start at 0, so every projection is (0,0) until they are assigned.
	 */
	public static float h=0, w=0;
	
	// Projects an isometric 3D position onto screen coordinates
	public static Vector2 coords(Vector3 vect) {
		
		// Example: (1,0,0) with w=h=64 gives (32,-16), while z alone only raises the point.
		return (new Vector2(((vect.x*vectx.x+vect.y*vecty.x+vect.z*vectz.x)*w), ((vect.x*vectx.y+vect.y*vecty.y+vect.z*vectz.y)*h)));
		
	}

}
