/*
 * Holds one balloon's position and motion values, ordered by its z field.
 */
package com.fenrovo.forestpond;

class Balloon implements Comparable<Balloon>
{
	int t;
	float x;
	float y;
	float yAcc;
	float yDir;
	float z;
	
	@Override
	public int compareTo(Balloon another)
	{
	    return (z > another.z) ? 1 : ((z < another.z) ? -1 : 0);
	}
	
}
