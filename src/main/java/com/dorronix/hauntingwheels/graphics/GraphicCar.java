/*
 * Player's car sprite, moved by touch drags through a dynamic Box2D body and also acting as the
 * game clock. While unpaused, each frame advances timers and, through ConstantsFunctions, awards
 * points, adds objects and wheels, raises the level, ends the game or starts earthquakes. A shield
 * sphere, a child sprite, grows in with showEsfera and shrinks out with hideEsfera. Call doAttachs
 * and initialize before touches arrive, because onAreaTouched uses the body created in initialize.
 */
package com.dorronix.hauntingwheels.graphics;

import javax.microedition.khronos.opengles.GL10;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.dorronix.hauntingwheels.activities.ActivityGamePlaying;
import com.dorronix.hauntingwheels.constants.ConstantsFunctions;
import com.dorronix.hauntingwheels.constants.ConstantsObjects;
import com.dorronix.hauntingwheels.util.UtilDatosObjetos;
import com.oman.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.math.MathUtils;

public class GraphicCar extends GUtilsGraphicsSpriteAndEngine {

	//Estado de pausa del coche
	private boolean paused = false;
	
	private ActivityGamePlaying activity;
	private Body body; 
	
	//Valores de sacar objetos
	private float timeSacarBilletes = 0;
	private float timeSacarBola = 0 ;
	private float timeTerremoto = 0;
	private float timeEndLevel = 0;
	private float timePuntos = 0;
	/**
	 * True from the start of the grow animation until the shrink animation finishes, so the shield
	 * counts during both transitions.
	 */
	private boolean esferaActiva = false;
	
	//Valores para movimiento
	private float xAct;
	private float yAct;
	private float xSig;
	private float ySig;
	
	
	
	//Esfera que cubre el coche cuando tiene escudo
	private GUtilsGraphicsSpriteAndEngine esfera;

	/////////////////////
	// CONSTRUCTOR
	/////////////////////
	public GraphicCar(ActivityGamePlaying activity) {
		//Este es el gráfico principal, directamente utiliza la textura del coche
		super(activity, activity.getTexture("coche"));
		this.activity = activity;
		setPosition(100, 100);
		setZIndex(100);
		setScale(0.8f);
		
		//Creamos la esfera
		esfera = new GUtilsGraphicsSpriteAndEngine(activity, activity.getTexture("esfera"));
		esfera.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		esfera.setVisible(false);
		esfera.setAlpha(0.8f);
		esfera.setZIndex(101);
		// The sphere becomes a child in doAttachs, so these are local coordinates that center it
		// on the car.
		esfera.setPosition(getWidth()/2-esfera.getWidth()/2, getHeight()/2-esfera.getHeight()/2);
	}

	//Estados del coche cuando tiene escudo
	public void showEsfera() {
		//Animación de la esfera
    	ScaleModifier amp = new ScaleModifier(0.3f, 1, 1.2f);
    	ScaleModifier red = new ScaleModifier(0.3f, 1.2f, 1);
    	SequenceEntityModifier seq = new SequenceEntityModifier(amp, red);
    	// This pulse is registered only when the grow finishes, so it starts from scale 1.
    	LoopEntityModifier loop = new LoopEntityModifier(seq);

    	//Cuando acaba se pone en visible
    	ScaleModifier ampliar = new ScaleModifier(0.6f, 0.01f, 1) 	{
    		protected void onModifierStarted(IEntity pItem) {
    			super.onModifierStarted(pItem);
    			// Shrinking before showing keeps the sphere from appearing for a frame at its
    			// previous scale.
    			esfera.setScale(0.01f);
    			esfera.setVisible(true);
    			esferaActiva = true;
    		};

    		protected void onModifierFinished(IEntity pItem) {
    			super.onModifierFinished(pItem);
    			esfera.registerEntityModifier(loop);
    		};
    	};
    	//Animamos la esfera
    	esfera.registerEntityModifier(ampliar);
	}

	//Cuando se acaba el escudo
	public void hideEsfera() {
		//Ocultamos la esfera
		esfera.clearEntityModifiers();
    	ScaleModifier reducir = new ScaleModifier(0.8f, esfera.getScaleX(), 0.01f) {
    		protected void onModifierStarted(IEntity pItem) {
    			super.onModifierStarted(pItem);
    			esferaActiva = true;
    		};

    		protected void onModifierFinished(IEntity pItem) {
    			super.onModifierFinished(pItem);
    			esfera.setVisible(false);
    			esferaActiva = false;
    			esfera.setScale(1);
    		};
    	};
    	esfera.registerEntityModifier(reducir);
	}

	//Acoplando hijos y controls
	public void doAttachs() {
		attachChild(esfera);
		activity.getScene().attachChild(this);
		activity.getScene().registerTouchArea(this);
	}

	//Creando body de box2d
	public void initialize() {
		// The box takes its size and position from this sprite; the activity's physics world must
		// already exist.
		body = PhysicsFactory.createBoxBody(activity.getPhysicsWorld(), this, BodyDef.BodyType.DynamicBody, ConstantsObjects.COCHE_FIXTURE_DEF);
		// The two true flags make the sprite follow the body's position and rotation; damping 5
		// brings the car to rest soon after a drag stops.
		PhysicsConnector physicsConnector = new PhysicsConnector(this, body, true, true);
		body.setLinearDamping(5);
		body.setAngularDamping(5);
		body.setUserData(new UtilDatosObjetos("car",0,0));
		activity.getPhysicsWorld().registerPhysicsConnector(physicsConnector);
		// The sprite's user data holds its body, and the body's holds a "car" record.
		setUserData(body);
	}
	
	//Para manejar cuando se pulsa en el área
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		//Movimiento
		xAct = pSceneTouchEvent.getX();
		yAct = pSceneTouchEvent.getY();
		// Velocity is the distance moved since the last event; a drag from (100,100) to (110,90)
		// sets (10,-10). Adding pi/2 to atan2 gives an angle of 90 degrees for a move straight to
		// the right. Down and up still update the stored point while paused.
		if(!paused && pSceneTouchEvent.isActionMove()) {
			final Vector2 velocity = Vector2Pool.obtain(xAct - xSig, yAct - ySig);
			body.setLinearVelocity(velocity);
			Vector2Pool.recycle(velocity);
				
			float rotationInRad = (float)(Math.atan2(yAct - ySig, xAct - xSig) + Math.PI / 2);
			body.setTransform(body.getWorldCenter(), rotationInRad);//Spin
			setRotation(MathUtils.radToDeg(rotationInRad));
		
			xSig = pSceneTouchEvent.getX();
			ySig = pSceneTouchEvent.getY();

		} else if(pSceneTouchEvent.isActionDown() || pSceneTouchEvent.isActionUp()) {
			// Resetting the previous point on down or up keeps the first move of a new drag from
			// jumping to a stale point.
			xSig = xAct;
			ySig = yAct;
		}
	
		//Devolvemos true para que siga recibiendo eventos
		return true;
	}
	
	//Manejamos la actualización del coche
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		// Timers advance only while unpaused; hide also sets ignore-update, so no update runs at
		// all.
		if(!paused) {
			timeSacarBilletes += pSecondsElapsed;
			timeSacarBola += pSecondsElapsed;
			timeTerremoto += pSecondsElapsed;
			timePuntos += pSecondsElapsed;
			timeEndLevel += pSecondsElapsed;
			// One addPoints roughly per second; resetting to 0 drops the fraction past 1 s.
			if(timePuntos>1) {
				timePuntos = 0;
				activity.getPuntos().addPoints();
			}
		
			//Comprobamos si podemos obtener un nuevo objeto
			if(ConstantsFunctions.puedoSacarObjetos(timeSacarBilletes)) {
				// The timer resets only when the random draw succeeds, so the draw is retried each
				// frame after the threshold.
				timeSacarBilletes = 0;
				activity.getObjetos().obtainObjeto();
			}
		
			//Comprobamos si toca nueva fase del juego
			boolean[] fin = ConstantsFunctions.esFinNivel(timeEndLevel, activity);
			if(fin[0]) { //Nuevo nivel
				timeEndLevel = 0;
				// The wheel timer restarts with the level; the earthquake timer keeps running.
				timeSacarBola = 0;
				activity.getWheels().sleepAll();
				activity.getResourceLevel().doLevelPlus();
			}
		
			//Comprobamos si toca fin del juego
			if(fin[1]) { //Fin del juego
				activity.doGameOver();
			}
		
		
			//Comprobamos si puede añadir bola
			if(ConstantsFunctions.puedoSacarWheel(timeSacarBola, activity)) {
				// The timer resets even when the wheel cap blocks a new wheel; on level 0 that
				// means a check every 4 s against a cap of 2.
				timeSacarBola = 0;
				if(activity.getWheels().getNumBalls()<ConstantsFunctions.getMaxBalls(activity.getLevel())) {
					activity.getWheels().obtainObjeto();
				}
			}
		
			//Comprobamos si toca terremoto
			if(ConstantsFunctions.esTerremoto(timeTerremoto, activity)) {
				timeTerremoto = 0;
				activity.getEffects().showEarthquake();
			}
		}
	}
	

	public void hide() {
		setPaused(true);
		setIgnoreUpdate(true);
		setVisible(false);
	}
	
	//GETTER AND SETTERS
	////////////////////////
	public boolean isEsferaActiva() {
		return esferaActiva;
	}

	public boolean isPaused() {
		return paused;
	}

	public void setPaused(boolean paused) {
		this.paused = paused;
	}
	
	
}
