/*
 * Replacement for VerticalParallaxBackground of the maker's utility library (not served): a
 * background of shapes that each scroll vertically by the parallax value times their factor,
 * wrapping at their height.
 */
package com.oman.gameutilsandengine.andengineextensions;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.scene.background.Background;
import org.andengine.entity.shape.IAreaShape;

public class VerticalParallaxBackground extends Background {

	private final List<VerticalParallaxEntity> mParallaxEntities = new ArrayList<VerticalParallaxEntity>();
	private float mParallaxValue;

	public VerticalParallaxBackground(final float pRed, final float pGreen, final float pBlue) {
		super(pRed, pGreen, pBlue);
	}

	public void attachVerticalParallaxEntity(final VerticalParallaxEntity pParallaxEntity) {
		this.mParallaxEntities.add(pParallaxEntity);
	}

	public float getParallaxValue() {
		return this.mParallaxValue;
	}

	public void setParallaxValue(final float pParallaxValue) {
		this.mParallaxValue = pParallaxValue;
		for(final VerticalParallaxEntity parallaxEntity : this.mParallaxEntities) {
			final IAreaShape shape = parallaxEntity.mShape;
			shape.setPosition(shape.getX(), (pParallaxValue * parallaxEntity.mParallaxFactor) % shape.getHeight());
		}
	}

	public static class VerticalParallaxEntity {

		private final float mParallaxFactor;
		private final IAreaShape mShape;

		public VerticalParallaxEntity(final float pParallaxFactor, final IAreaShape pShape) {
			this.mParallaxFactor = pParallaxFactor;
			this.mShape = pShape;
		}
	}
}
