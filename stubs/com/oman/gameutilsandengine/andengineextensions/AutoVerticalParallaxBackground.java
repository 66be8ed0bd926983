/*
 * Replacement for AutoVerticalParallaxBackground of the maker's utility library (not served): a
 * vertical parallax background whose value moves on by a fixed change every second.
 */
package com.oman.gameutilsandengine.andengineextensions;

public class AutoVerticalParallaxBackground extends VerticalParallaxBackground {

	private final float mParallaxChangePerSecond;

	public AutoVerticalParallaxBackground(final float pRed, final float pGreen, final float pBlue, final float pParallaxChangePerSecond) {
		super(pRed, pGreen, pBlue);
		this.mParallaxChangePerSecond = pParallaxChangePerSecond;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		this.setParallaxValue(this.getParallaxValue() + this.mParallaxChangePerSecond * pSecondsElapsed);
	}
}
