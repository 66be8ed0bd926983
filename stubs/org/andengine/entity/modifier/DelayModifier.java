/*
 * Stand-in for AndEngine's DelayModifier (GLES2 branch): lets its time pass and changes nothing.
 */
package org.andengine.entity.modifier;

public class DelayModifier extends EntityModifier {

	public DelayModifier(final float pDuration) {
		super(pDuration, 0, 0, 0, 0, null);
	}
}
