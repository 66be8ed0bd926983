/*
 * Stand-in for AndEngine's IAreaShape (GLES2 branch): an entity with a width and a height.
 */
package org.andengine.entity.shape;

import org.andengine.entity.IEntity;

public interface IAreaShape extends IEntity {

	float getWidth();

	float getHeight();
}
