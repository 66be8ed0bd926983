/*
 * Stand-in for AndEngine's Box2D extension PhysicsFactory: fixture definitions and box bodies made
 * with gdx-box2d.
 */
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import org.andengine.entity.shape.IAreaShape;

/**
 * Builds gdx-box2d fixture definitions and box bodies sized from a shape.
 */
public final class PhysicsFactory {

	private PhysicsFactory() {
	}

	public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity, final float pFriction, final boolean pSensor, final short pCategoryBits, final short pMaskBits, final short pGroupIndex) {
		final FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = pDensity;
		fixtureDef.restitution = pElasticity;
		fixtureDef.friction = pFriction;
		fixtureDef.isSensor = pSensor;
		fixtureDef.filter.categoryBits = pCategoryBits;
		fixtureDef.filter.maskBits = pMaskBits;
		fixtureDef.filter.groupIndex = pGroupIndex;
		return fixtureDef;
	}

	/** A box the size of the shape as scaled, centred where the shape's centre is, in metres. */
	public static Body createBoxBody(final PhysicsWorld pPhysicsWorld, final IAreaShape pAreaShape, final BodyType pBodyType, final FixtureDef pFixtureDef) {
		final float ratio = PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT;
		final BodyDef boxBodyDef = new BodyDef();
		boxBodyDef.type = pBodyType;
		// The centre comes from the shape's own x, y and unscaled size, unlike AndEngine, which
		// takes the shape's centre in scene coordinates.
		boxBodyDef.position.set((pAreaShape.getX() + pAreaShape.getWidth() / 2) / ratio, (pAreaShape.getY() + pAreaShape.getHeight() / 2) / ratio);
		boxBodyDef.angle = (float) Math.toRadians(pAreaShape.getRotation());
		final Body boxBody = pPhysicsWorld.createBody(boxBodyDef);

		final PolygonShape boxPoly = new PolygonShape();
		boxPoly.setAsBox(pAreaShape.getWidth() * pAreaShape.getScaleX() / 2 / ratio, pAreaShape.getHeight() * pAreaShape.getScaleY() / 2 / ratio);
		pFixtureDef.shape = boxPoly;
		boxBody.createFixture(pFixtureDef);
		boxPoly.dispose();
		return boxBody;
	}
}
