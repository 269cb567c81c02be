package com.norratra.madgic.game;

import com.badlogic.gdx.math.Vector3;

/**
 * Pairs the bloc to step onto with the normal of the face to stand on and a direction code; v is
 * stored by reference.
 */
public class Move {
	
	public Bloc bloc;
	public Vector3 vect3;
	public int direction=0;
	
	
	public Move(Bloc b, Vector3 v, int d) {
		
		bloc=b;
		vect3=v;
		direction=d;
	
	}

}
