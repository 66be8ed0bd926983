/*
 * Stand-in for AndEngine's LoopEntityModifier (GLES2 branch): runs its modifier again each time it
 * finishes, forever or for the given count of loops.
 */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier extends EntityModifier {

	private static final int LOOP_CONTINUOUS = -1;

	private final EntityModifier mEntityModifier;
	private final int mLoopCount;
	private int mLoop;

	public LoopEntityModifier(final EntityModifier pEntityModifier) {
		this(pEntityModifier, LOOP_CONTINUOUS);
	}

	/**
	 * Unlike AndEngine's LoopEntityModifier, this stub takes no loop listener, so nothing is told
	 * when each loop starts or finishes.
	 */
	public LoopEntityModifier(final EntityModifier pEntityModifier, final int pLoopCount) {
		super(0, 0, 0, 0, 0, null);
		this.mEntityModifier = pEntityModifier;
		this.mLoopCount = pLoopCount;
	}

	@Override
	protected float onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
		float used = 0;
		do {
			used += this.mEntityModifier.onUpdate(pSecondsElapsed - used, pItem);
			if(!this.mEntityModifier.isFinished()) {
				break;
			}
			if(++this.mLoop == this.mLoopCount) {
				this.finish(pItem);
			} else {
				this.mEntityModifier.reset();
			}
		} while(!this.isFinished() && used < pSecondsElapsed);
		return used;
	}

	@Override
	public void reset() {
		super.reset();
		this.mLoop = 0;
		this.mEntityModifier.reset();
	}
}
