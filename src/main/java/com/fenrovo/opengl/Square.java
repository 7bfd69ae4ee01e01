/*
 * With no bitmap, Plane makes no texture, leaving flat colour.
 */
package com.fenrovo.opengl;

/** An untextured quad. */
public class Square extends Plane {
	public Square(float width, float height) {
		super(null, null, width, height, 1, 1);
	}
}
