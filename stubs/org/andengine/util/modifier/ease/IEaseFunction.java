/*
 * Stand-in for AndEngine's IEaseFunction (GLES2 branch): the share of a modifier's change reached
 * after some of its time.
 */
package org.andengine.util.modifier.ease;

public interface IEaseFunction {

	float getPercentage(float pSecondsElapsed, float pDuration);
}
