/*
 * Stand-in for AndEngine's ParallelEntityModifier (GLES2 branch): runs its modifiers together and
 * finishes when all of them have.
 */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ParallelEntityModifier extends EntityModifier {

	private final EntityModifier[] mEntityModifiers;

	public ParallelEntityModifier(final EntityModifier... pEntityModifiers) {
		// An empty list is accepted here and finishes on the first update, while AndEngine rejects
		// empty modifier lists.
		super(0, 0, 0, 0, 0, null);
		this.mEntityModifiers = pEntityModifiers;
	}

	@Override
	protected float onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
		float used = 0;
		boolean allFinished = true;
		for(final EntityModifier entityModifier : this.mEntityModifiers) {
			used = Math.max(used, entityModifier.onUpdate(pSecondsElapsed, pItem));
			allFinished &= entityModifier.isFinished();
		}
		if(allFinished) {
			this.finish(pItem);
		}
		return used;
	}

	@Override
	public void reset() {
		super.reset();
		for(final EntityModifier entityModifier : this.mEntityModifiers) {
			entityModifier.reset();
		}
	}
}
