/*
 * Stand-in for AndEngine's IEntity (GLES2 branch): what modifiers and physics connectors set on
 * the entity they drive.
 */
package org.andengine.entity;

public interface IEntity {

	float getX();

	float getY();

	void setPosition(float pX, float pY);

	float getScaleX();

	float getScaleY();

	void setScale(float pScale);

	float getRotation();

	void setRotation(float pRotation);

	void setAlpha(float pAlpha);
}
