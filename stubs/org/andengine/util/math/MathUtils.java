/*
 * Stand-in for AndEngine's MathUtils (GLES2 branch).
 */
package org.andengine.util.math;

import java.util.Random;

/**
 * Random picks between two bounds, and radians-to-degrees conversion.
 */
public final class MathUtils {

	public static final Random RANDOM = new Random(System.nanoTime());

	private MathUtils() {
	}

	/** Both ends are included. */
	public static int random(final int pMin, final int pMax) {
		return pMin + RANDOM.nextInt(pMax - pMin + 1);
	}

	public static float random(final float pMin, final float pMax) {
		return pMin + RANDOM.nextFloat() * (pMax - pMin);
	}

	public static float radToDeg(final float pRad) {
		return (float) Math.toDegrees(pRad);
	}
}
