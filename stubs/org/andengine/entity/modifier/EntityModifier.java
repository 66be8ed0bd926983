/*
 * Stand-in for AndEngine's entity modifiers (GLES2 branch): the base of the time-based modifiers.
 * On its first update it calls onModifierStarted; each update moves its time on and sets the
 * value(s) between from and to (eased where an ease is given) on the entity; once its time is up
 * it calls onModifierFinished, and the entity drops it.
 */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class EntityModifier {

	private final float mDuration;
	private final float mFromValueA;
	private final float mToValueA;
	private final float mFromValueB;
	private final float mToValueB;
	private final IEaseFunction mEaseFunction;
	private float mSecondsElapsed;
	private boolean mStarted;
	private boolean mFinished;

	protected EntityModifier(final float pDuration, final float pFromValueA, final float pToValueA, final float pFromValueB, final float pToValueB, final IEaseFunction pEaseFunction) {
		this.mDuration = pDuration;
		this.mFromValueA = pFromValueA;
		this.mToValueA = pToValueA;
		this.mFromValueB = pFromValueB;
		this.mToValueB = pToValueB;
		this.mEaseFunction = pEaseFunction;
	}

	/** Returns the seconds it used of those given. */
	public final float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if(this.mFinished) {
			return 0;
		}
		if(!this.mStarted) {
			this.mStarted = true;
			this.onModifierStarted(pItem);
		}
		return this.onManagedUpdate(pSecondsElapsed, pItem);
	}

	protected float onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
		final float remaining = this.mDuration - this.mSecondsElapsed;
		final float used = Math.min(pSecondsElapsed, remaining);
		this.mSecondsElapsed = used == remaining ? this.mDuration : this.mSecondsElapsed + used;
		final float percentage;
		if(this.mDuration == 0) {
			percentage = 1;
		} else if(this.mEaseFunction == null) {
			percentage = this.mSecondsElapsed / this.mDuration;
		} else {
			percentage = this.mEaseFunction.getPercentage(this.mSecondsElapsed, this.mDuration);
		}
		this.onSetValues(pItem, this.mFromValueA + (this.mToValueA - this.mFromValueA) * percentage, this.mFromValueB + (this.mToValueB - this.mFromValueB) * percentage);
		if(this.mSecondsElapsed >= this.mDuration) {
			this.finish(pItem);
		}
		return used;
	}

	protected void onSetValues(final IEntity pItem, final float pValueA, final float pValueB) {
	}

	protected final void finish(final IEntity pItem) {
		this.mFinished = true;
		this.onModifierFinished(pItem);
	}

	protected void onModifierStarted(final IEntity pItem) {
	}

	protected void onModifierFinished(final IEntity pItem) {
	}

	public boolean isFinished() {
		return this.mFinished;
	}

	public void reset() {
		this.mSecondsElapsed = 0;
		this.mStarted = false;
		this.mFinished = false;
	}
}
