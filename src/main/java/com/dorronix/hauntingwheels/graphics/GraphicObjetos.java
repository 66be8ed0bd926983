/*
 * A pooled game object that pairs a sprite with a dynamic Box2D body, fades in at a start point,
 * lives for a time limit and is then shrunk or lifted away before being handed back to the
 * activity's object pool. The body drives the sprite through a PhysicsConnector, so positions are
 * set on the body rather than on the sprite. The deleted flag is kept both here and in the body's
 * UtilDatosObjetos user data, which lets code reading the body see whether the object is still
 * live. Once deleted is set, it blocks both recycle paths and salta until initialize's fade-in
 * clears it.
 */
package com.dorronix.hauntingwheels.graphics;

import javax.microedition.khronos.opengles.GL11;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.dorronix.hauntingwheels.activities.ActivityGamePlaying;
import com.dorronix.hauntingwheels.constants.ConstantsFunctions;
import com.dorronix.hauntingwheels.constants.ConstantsObjects;
import com.dorronix.hauntingwheels.util.UtilDatosObjetos;
import com.oman.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.util.math.MathUtils;
import org.andengine.util.modifier.ease.EaseBackIn;

public class GraphicObjetos extends GUtilsGraphicsSpriteAndEngine {

	private Body body;
	private ActivityGamePlaying activity;
	private int idObjeto;
	private int numObjeto;
	private float scaleOrig = 0.8f;
	private float timeObjeto = 0;
	/**
	 * Set while the object is leaving or waiting in the pool, and cleared only at the end of
	 * initialize's fade-in.
	 */
	private boolean deleted = false;
	
	public GraphicObjetos(ActivityGamePlaying activity, int idObjeto, int numObjeto){
		super(activity, activity.getTexture("objeto_" + idObjeto));
		this.activity = activity;
		this.idObjeto = idObjeto;
		this.numObjeto = numObjeto;

		setBlendFunction(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		
		setZIndex(99);
		
		setScale(scaleOrig);
		setVisible(false);
		
		body = PhysicsFactory.createBoxBody(activity.getPhysicsWorld(), this, BodyDef.BodyType.DynamicBody, ConstantsObjects.OBJETO_FIXTURE_DEF);
		// High damping makes the push from salta die out quickly.
		body.setLinearDamping(5.0f);
		body.setAngularDamping(5.0f);
		
		final PhysicsConnector physicsConnector = new PhysicsConnector(this, body, true, true);
		activity.getPhysicsWorld().registerPhysicsConnector(physicsConnector);
		
		// The body carries a tag, the kind and the slot number so that its owner can be identified
		// from the body alone; the sprite stores the body for salta.
		body.setUserData(new UtilDatosObjetos("objeto", idObjeto, numObjeto));
		
		setUserData(body);
		
		// Parks a new object far off-screen until initialize places it.
		moveTo(-2000, -2000);
	}
	
	@Override
	public void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		
		// Counts how long the object has been live. recicleReduciendo resets the counter and sets
		// deleted, so the time check can start only one shrink.
		timeObjeto += pSecondsElapsed;
		if(ConstantsFunctions.esFinObjeto(timeObjeto, activity)){
			recicleReduciendo();
		}
		
	}

	public void doAttachs() {
		activity.getScene().attachChild(this);
	}

	/**
	 * Takes a top-left pixel position and sets the body's centre in metres: with x = 100 and width
	 * 64, the centre is (100 + 32) / ratio. The rotation is reset to 0, and the pooled vector is
	 * returned after use.
	 */
	public void moveTo(float x, float y) {
		if(body != null){
			final float widthD2 = this.getWidth() / 2.0f;
			final float heightD2 = this.getHeight() / 2.0f;
			float angle = 0.0f;
			
			Vector2 v2 = Vector2Pool.obtain((x + widthD2) / PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT, (y + heightD2) / PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT);
			body.setTransform(v2, angle);
			Vector2Pool.recycle(v2);
		}
		else setPosition(x, y);
	}

	public void initialize() {
		int[] coordsObjeto = ConstantsFunctions.getInitialCoordsObjeto();
		moveTo(coordsObjeto[0], coordsObjeto[1]);
		
		// Becomes visible and regains its full scale when the fade starts, undoing an earlier
		// shrink. It is marked live, with a fresh timer, only when the 0.6 s fade ends.
		registerEntityModifier(new AlphaModifier(0.6f, 0, 1){
			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				setDeleted(false);
				timeObjeto = 0;
			}
			@Override
			protected void onModifierStarted(IEntity pItem) {
				super.onModifierStarted(pItem);
				setVisible(true);
				setScale(scaleOrig);
			}
		});
	}

	public void recicleReduciendo() {
		if(!deleted){
			setDeleted(true);
			timeObjeto = 0;
			// Shrinks to almost zero over 0.6 s, then returns the object to the pool.
			ScaleModifier reducir = new ScaleModifier(0.6f, scaleOrig, 0.001f){
				@Override
				protected void onModifierFinished(IEntity pItem) {
					super.onModifierFinished(pItem);
					remove();
				}
			};
			registerEntityModifier(reducir);
		}
	}

	public void recicleSubiendo() {
		if(!deleted){
			setDeleted(true);
			// Rises 60 px over 0.6 s while, after a 0.3 s wait, it fades out over 0.3 s; both end
			// together, and then the object returns to the pool.
			MoveModifier subir = new MoveModifier(0.6f, getX(), getX(), getY(), getY() - 60, EaseBackIn.getInstance());
			DelayModifier delay = new DelayModifier(0.3f);
			AlphaModifier alpha = new AlphaModifier(0.3f, 1, 0);
			SequenceEntityModifier seq = new SequenceEntityModifier(delay,alpha);
			ParallelEntityModifier par = new ParallelEntityModifier(seq, subir){
				@Override
				protected void onModifierFinished(IEntity pItem) {
					super.onModifierFinished(pItem);
					remove();
				}
			};
			registerEntityModifier(par);
		}
	}

	private void remove() {
		activity.getObjetos().recycleObject(this, idObjeto);
	}

	public void salta() {
		if(!deleted){
			Body faceBody = (Body)getUserData();
			
			// Each velocity component is a random value in [-0.4, 0.4] times -50, so it ranges
			// from -20 to 20; for example 0.2 gives -10.
			float gravityX = MathUtils.random(-0.4f, 0.4f);
			float gravityY = MathUtils.random(-0.4f, 0.4f);
			
			Vector2 velocity = Vector2Pool.obtain(gravityX * -50, gravityY * -50);
			faceBody.setLinearVelocity(velocity);
			Vector2Pool.recycle(velocity);
		}
	}
	
	public boolean isDeleted() {
		return deleted;
	}
	
	/**
	 * Copies the flag into the body's user data so that code reading the body sees the same state.
	 * The field itself is set in every case.
	 */
	public void setDeleted(boolean deleted) {
		
		if(body != null){
			UtilDatosObjetos utilDatos = (UtilDatosObjetos)body.getUserData();
			if(utilDatos != null){
				utilDatos.setDeleted(deleted);
				body.setUserData(utilDatos);
				this.deleted = deleted;
			}
		}
		this.deleted = deleted;
		
	}
}
