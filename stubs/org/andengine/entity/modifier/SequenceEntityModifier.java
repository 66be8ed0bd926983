/*
 * Stand-in for AndEngine's SequenceEntityModifier (GLES2 branch): runs its modifiers one after
 * another, handing the time one leaves over to the next.
 */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class SequenceEntityModifier extends EntityModifier {

	private final EntityModifier[] mEntityModifiers;
	private int mCurrent;

	public SequenceEntityModifier(final EntityModifier... pEntityModifiers) {
		super(0, 0, 0, 0, 0, null);
		this.mEntityModifiers = pEntityModifiers;
	}

	@Override
	protected float onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
		float used = 0;
		while(this.mCurrent < this.mEntityModifiers.length) {
			used += this.mEntityModifiers[this.mCurrent].onUpdate(pSecondsElapsed - used, pItem);
			if(!this.mEntityModifiers[this.mCurrent].isFinished()) {
				break;
			}
			this.mCurrent++;
		}
		if(this.mCurrent == this.mEntityModifiers.length) {
			this.finish(pItem);
		}
		return used;
	}

	@Override
	public void reset() {
		super.reset();
		this.mCurrent = 0;
		for(final EntityModifier entityModifier : this.mEntityModifiers) {
			entityModifier.reset();
		}
	}
}
