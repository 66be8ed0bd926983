/*
 * A pooled wheel sprite that follows a Box2D dynamic body: the PhysicsConnector copies the body's
 * position and rotation onto the sprite, so moveTo does the placing and the body's velocity does
 * the motion. The wheel is built hidden, frozen and parked offscreen. initialize fades it in,
 * marks it active and gives it a random jump through salta. duermeMagia stops the body and starts
 * a timed pause during which salta does nothing; onManagedUpdate counts that pause down, blinks
 * the sprite and then jumps again.
 */
package com.dorronix.hauntingwheels.graphics;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.dorronix.hauntingwheels.activities.ActivityGamePlaying;
import com.dorronix.hauntingwheels.constants.ConstantsFunctions;
import com.dorronix.hauntingwheels.constants.ConstantsObjects;
import com.dorronix.hauntingwheels.util.UtilDatosObjetos;
import com.oman.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.util.math.MathUtils;

public class GraphicWheel extends GUtilsGraphicsSpriteAndEngine {
	private ActivityGamePlaying activity;
	private int typeWheel;
	private boolean active = false;
	
	private Body body;
	private PhysicsConnector physicsConnector;
	
	private float timeDurmiendoMagia = 0;
	private boolean durmiendoMagia = false;
	
	
	public GraphicWheel(ActivityGamePlaying activity, int typeWheel) {
		super(activity, activity.getTexture("rueda_"+typeWheel));
		
		this.activity = activity;
		this.typeWheel = typeWheel;
		this.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		// Frame updates stay off until initialize, so the pause timer in onManagedUpdate cannot
		// advance while the wheel sits in its pool.
		this.setIgnoreUpdate(true);
		this.setVisible(false);
		this.setScale(0.8f);
		this.setAlpha(0);
		this.setZIndex(1000);
		body = PhysicsFactory.createBoxBody(activity.getPhysicsWorld(), this, BodyDef.BodyType.DynamicBody, ConstantsObjects.RUEDA_FIXTURE_DEF);
		
		// With both flags true, the body drives both the sprite's position and its rotation.
		physicsConnector = new PhysicsConnector(this, body, true, true);
		activity.getPhysicsWorld().registerPhysicsConnector(physicsConnector);

		body.setUserData(new UtilDatosObjetos("wheel", 0, 0));
		this.setUserData(body); // Guardamos el body en el sprite para futuras consultas
		
		moveTo(-500, -100);
	}

	/**
	 * The pool calls this on every obtain. In the finish callback, setActive must run before
	 * salta, because salta ignores inactive wheels.
	 */
	public void initialize(){
		int[] coords = ConstantsFunctions.getInitialCoords();
		moveTo(coords[0], coords[1]);
		this.setIgnoreUpdate(false);
		// Fades alpha from 0 to 1 over 0.8 s, and the sprite becomes visible when the fade starts.
		AlphaModifier alpha = new AlphaModifier(0.8f,0,1){
			protected void onModifierStarted(IEntity pItem) {
				super.onModifierStarted(pItem);
				GraphicWheel.this.setVisible(true);
			}
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				GraphicWheel.this.setActive(true);
				GraphicWheel.this.salta();
			}
		};
		this.registerEntityModifier(alpha);
	}
	
	/**
	 * Takes the sprite's top-left pixel position and sets the body's centre in meters, resetting
	 * the angle to 0. For example, x=100 on a 64-pixel-wide sprite gives (100+32) divided by the
	 * pixel-to-meter ratio. When there is no body yet, the sprite is placed directly.
	 */
	public void moveTo(float x, float y) 
	{
		if(body != null) {
			float widthD2 = getWidth()/2;
			float heightD2 = getHeight()/2;
			float angle = 0f;
			
			final Vector2 v2 = Vector2Pool.obtain( (x+widthD2)/PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT, (y+heightD2)/PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT);
			body.setTransform(v2, angle);
			Vector2Pool.recycle(v2);
		}
		else {
			setPosition(x, y);
		}
	}
	
	public void sleep() {
		duermeMagia();
	}
	
	/**
	 * Zeroes the body's velocity and raises the pause flag. The elapsed time is not reset, so
	 * calling this again during a pause does not lengthen the pause.
	 */
	public void duermeMagia() {
		Body face = (Body)getUserData();
		final Vector2 v = Vector2Pool.obtain(0, 0);
		durmiendoMagia = true;
		
		if (face != null) {
			face.setLinearVelocity(v);
			Vector2Pool.recycle(v);
		}
	}
	
	
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		
		if (durmiendoMagia) {
			timeDurmiendoMagia+=pSecondsElapsed;
		
			if (timeDurmiendoMagia > ConstantsObjects.OBJECT_STOP_DURATION) {
				durmiendoMagia = false;
				timeDurmiendoMagia=0;
				
				// One blink is 0.1 s down to alpha 0.4 and 0.1 s back up. Looped 18 times, the
				// wheel blinks for 3.6 s after the pause and then jumps.
				AlphaModifier desaparecer = new AlphaModifier(0.1f,1f,0.4f);
				AlphaModifier aparecer = new AlphaModifier(0.1f,0.4f,1f);
				SequenceEntityModifier seq = new SequenceEntityModifier(desaparecer, aparecer);
				LoopEntityModifier loop = new LoopEntityModifier(seq,18);
				SequenceEntityModifier seq2= new SequenceEntityModifier(loop){
					protected void onModifierFinished(IEntity pItem) {
						super.onModifierFinished(pItem);
						GraphicWheel.this.salta();
					}
				};
				this.registerEntityModifier(seq2);
			}
		}
		else {
			timeDurmiendoMagia=0;
		}
		
	}
	
	/**
	 * Only an active wheel outside a pause jumps. Each axis gets a magnitude from 0.1 to 0.5 and a
	 * random sign, then is scaled by -50. For example, x=0.3 with sign 0 becomes -0.3, which gives
	 * a velocity component of 15.
	 */
	public void salta() {
		if (!durmiendoMagia) {
			if (active) {
				Body face = (Body)getUserData();
				
				float x = MathUtils.random(0.1f, 0.5f);
				float y = MathUtils.random(0.1f, 0.5f);
				float signo_x = MathUtils.random(0, 1);
				float signo_y = MathUtils.random(0, 1);
				
				if (signo_x == 0) {
					x*=-1;
				}
				if (signo_y == 0) {
					y*=-1;
				}
				
				final Vector2 v = Vector2Pool.obtain(-50*x, -50*y);
				face.setLinearVelocity(v);
				Vector2Pool.recycle(v);
			}
		}
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}
	
	
}
