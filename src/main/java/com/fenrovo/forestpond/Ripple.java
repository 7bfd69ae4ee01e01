/*
 * Holds one ripple's position, size and life counters for fading.
 */
package com.fenrovo.forestpond;

class Ripple {
    float x,y,size;
    int life=0, maxLife=0;
    
	float alpha() {
		// A fresh Ripple (maxLife 0) returns 0 here rather than dividing by zero.
		return maxLife>0 ? ((float)life/maxLife) : 0;
	}

}
