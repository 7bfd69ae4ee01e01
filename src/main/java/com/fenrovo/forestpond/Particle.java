/*
 * Holds one particle's position, motion, life and blink values; compareTo orders by realZ
 * descending, so larger realZ sorts first.
 */
package com.fenrovo.forestpond;

public class Particle implements Comparable<Particle> {
	public float x,y,z;
	public float xDir,yDir,zDir;
	public float gravity;
	public float life;
	public float speed;
	public float realZ;
	public int blinkInterval1;
	public int blinkInterval2;
	public int blinkColor1;
	public int blinkColor2;
	@Override
	public int compareTo(Particle another) {
		if(realZ < another.realZ)
			return 1;
		if(realZ > another.realZ)
			return -1;
		return 0;
	}
}
