/*
 * Runs the main game scene. onCreateResources builds the fonts, sounds, music and the graphic and
 * pool helpers, and onCreateScene attaches them to the scene, builds a walled Box2D world with no
 * gravity, takes the level's starting wheels from the pool and starts the music. Collisions go to
 * a UtilColisionListener that is handed this activity, and the public methods and getters expose
 * the shared resources to such helpers. level starts at 0 and changes only in doLevelPlus, which
 * either shows the level-up effect or, past the last row of FASES, calls doGameOver to end play.
 */
package com.dorronix.hauntingwheels.activities;

import android.graphics.Color;
import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.dorronix.hauntingwheels.constants.ConstantsFunctions;
import com.dorronix.hauntingwheels.constants.ConstantsGeneric;
import com.dorronix.hauntingwheels.constants.ConstantsObjects;
import com.dorronix.hauntingwheels.graphics.GraphicBackgroundGame;
import com.dorronix.hauntingwheels.graphics.GraphicCar;
import com.dorronix.hauntingwheels.graphics.GraphicGameOver;
import com.dorronix.hauntingwheels.resources.ResourcesAllPoolObjetos;
import com.dorronix.hauntingwheels.resources.ResourcesAllPoolWheels;
import com.dorronix.hauntingwheels.resources.ResourcesEffects;
import com.dorronix.hauntingwheels.resources.ResourcesEnergy;
import com.dorronix.hauntingwheels.resources.ResourcesLevel;
import com.dorronix.hauntingwheels.resources.ResourcesMusic;
import com.dorronix.hauntingwheels.resources.ResourcesPuntos;
import com.dorronix.hauntingwheels.resources.ResourcesSounds;
import com.dorronix.hauntingwheels.util.UtilColisionListener;
import com.dorronix.hauntingwheels.util.UtilDatosObjetos;
import com.dorronix.hauntingwheels.util.UtilHiscoresManagement;
import com.oman.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;
import com.oman.gameutilsanengine.GUtilsGraphicsTrueType;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.shape.IAreaShape;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.ui.IGameInterface;

public class ActivityGamePlaying extends ActivityGameBasic  {
	
	private GUtilsGraphicsSpriteAndEngine						logo;
	private UtilHiscoresManagement 								hiscores;
	private GraphicBackgroundGame								background;
	private ResourcesEffects 					efectos;
	private PhysicsWorld 										mPhysicsWorld;
	private ResourcesSounds        								sonidos;
	private ResourcesMusic 										musica;
	private GraphicCar 											coche;
	private ResourcesPuntos 									puntos;
	private ResourcesAllPoolWheels								wheels;
	private ResourcesAllPoolObjetos								objetos;
	/**
	 * Index into the ConstantsFunctions tables (getInitialBalls, FASES). It is 0-based, so the
	 * first level is 0.
	 */
	private int													level = 0;
	private GUtilsGraphicsTrueType 	fuenteSmall,fuenteBig,fuenteMensajes,fuenteMensajesSombra;
	private GraphicGameOver 									entreNivel;
	private boolean												isGameOver=false;
	private Text 												textoLog;
	private ResourcesEnergy								energy;
	private ResourcesLevel								resourceLevel;
	
	@Override
	public void onCreateResources(IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {
		super.onCreateResources(pOnCreateResourcesCallback);
		
		fuenteSmall = new GUtilsGraphicsTrueType(this, "grf/fonts/kids.ttf", ConstantsGeneric.FONT_SMALL_SIZE, Color.rgb(255, 255, 255), 256, 128);		
		fuenteBig = new GUtilsGraphicsTrueType(this, "grf/fonts/kids.ttf", ConstantsGeneric.FONT_BIG_SIZE, Color.rgb(255, 255, 255), 256, 128);
		
		fuenteMensajes = new GUtilsGraphicsTrueType(this, "grf/fonts/grunge.ttf", ConstantsGeneric.FONT_H1_SIZE, Color.rgb(225, 172, 10), 1024, 128);		
		fuenteMensajesSombra = new GUtilsGraphicsTrueType(this, "grf/fonts/grunge.ttf", ConstantsGeneric.FONT_H1_SIZE, Color.rgb(200, 200, 200), 1024, 128);
		
		this.sonidos = new ResourcesSounds(this);
		sonidos.load("sound_star",1f);
		sonidos.load("sound_crash",1f);
		sonidos.load("sound_slide_1",1f);
		sonidos.load("sound_slide",1f);
		sonidos.load("sound_good",1f);
		
		this.musica = new ResourcesMusic(this);
		
		background = new GraphicBackgroundGame(this, "asfalto_2");
		coche = new GraphicCar(this);
		puntos = new ResourcesPuntos(this);
		wheels = new ResourcesAllPoolWheels(this);
		objetos = new ResourcesAllPoolObjetos(this);
		hiscores = new UtilHiscoresManagement(this);
		entreNivel = new GraphicGameOver(this);
		efectos = new ResourcesEffects(this);	
		energy = new ResourcesEnergy(this);
		// These helpers are only constructed here. They are attached to the scene in
		// onCreateScene, so this method must finish first.
		resourceLevel = new ResourcesLevel(this);
		
		
		// Placed at (0, 700) with empty text. In AndEngine the 20 is the maximum character count,
		// so any text set later must fit within 20 characters.
		textoLog = new Text(0, 700, fuenteSmall.getFont(), "", 20, this.getVertexBufferObjectManager());
		// Signals completion only after every field above is assigned, because scene creation uses
		// them all.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {		
		super.onCreateScene(pOnCreateSceneCallback);
		background.doAttachs();
		coche.doAttachs();
		puntos.doAttachs();
		entreNivel.doAttachs();
		efectos.doAttachs();
		energy.doAttachs();
		resourceLevel.doAttachs();
		
		// Once a touch area takes an ACTION_DOWN, it keeps getting the move and up events even
		// after the finger leaves its bounds.
		mGameScene.setTouchAreaBindingOnActionDownEnabled(true);
		// Must run before createColisionListener, which dereferences mPhysicsWorld; the field
		// stays null until this call.
		createPhisics();
		this.creaInitialBalls();
		mGameScene.attachChild(textoLog);
		coche.initialize();
		// Reorders the children by z-index so the layers attached above draw in their intended
		// order, not in attach order.
		this.mGameScene.sortChildren();		
		musica.getMusic().play();
		createColisionListener();
		
		mGameScene.registerUpdateHandler(new IUpdateHandler() {
			
			@Override public void reset() {				
			}
			
			@Override 
			public void onUpdate(final float pSecondsElapsed) {
			}
		});
		pOnCreateSceneCallback.onCreateSceneFinished(this.mGameScene);
	}
	private void createColisionListener() {
		mPhysicsWorld.setContactListener(new UtilColisionListener(this));		
	}
	/**
	 * Returns true when the two bodies' user-data names match the given pair in either order. For
	 * example, bodyA "x" and bodyB "y" checked against ("y", "x") pass through the second clause.
	 * Both bodies must carry UtilDatosObjetos user data; null or another type throws.
	 */
	public boolean checkWheels(final Body bodyA, final Body bodyB, final String sBodyA, final String sBodyB){
		boolean check = false;
		UtilDatosObjetos datosObjetosA = (UtilDatosObjetos) bodyA.getUserData();
		UtilDatosObjetos datosObjetosB = (UtilDatosObjetos) bodyB.getUserData();
		
		if((datosObjetosA.getName().equals(sBodyA)&&datosObjetosB.getName().equals(sBodyB))||(datosObjetosA.getName().equals(sBodyB)&&datosObjetosB.getName().equals(sBodyA))){
			check = true;
		}		
		return check;
	}
	/**
	 * Sleeps every pooled wheel and flags the car as paused. Music is not touched here; doGameOver
	 * stops it separately.
	 */
	public void doPause(){
		wheels.sleepAll();
		coche.setPaused(true);
	}
	@Override 
	public void onPause() {
		super.onPause();
		// musica is null until onCreateResources assigns it, so a pause before that point would
		// otherwise throw.
		if(musica!=null) musica.getMusic().stop();
	}
	@Override
	public void onResume() {
		super.onResume();
		// Restarts the music that onPause stopped. The isPlaying check skips the call when it is
		// already running.
		if(musica!=null&&!musica.getMusic().isPlaying()){
			musica.getMusic().play();
		}		
	}
	private void createPhisics() {
		// Zero gravity, and sleeping is allowed, so bodies at rest can go idle until something
		// touches them.
		mPhysicsWorld = new PhysicsWorld(new Vector2(0, 0), true);		
		// Each wall is 2 px thick. The ground at y 798 and the right wall at x 478 put the far
		// edges at 800 and 480; those positions are fixed numbers, while the lengths come from the
		// camera constants.
		IAreaShape ground = new Rectangle(0, 798, ConstantsGeneric.CAMERA_WIDTH, 2, getVertexBufferObjectManager());
		IAreaShape roof = new Rectangle(0, 0, ConstantsGeneric.CAMERA_WIDTH, 2, getVertexBufferObjectManager());
		IAreaShape left = new Rectangle(0, 0, 2, ConstantsGeneric.CAMERA_HEIGHT, getVertexBufferObjectManager());
		IAreaShape right = new Rectangle(478, 0, 2, ConstantsGeneric.CAMERA_HEIGHT, getVertexBufferObjectManager());
		
		// Static bodies never move. All four walls share MURO_FIXTURE_DEF.
		PhysicsFactory.createBoxBody(mPhysicsWorld, ground, BodyDef.BodyType.StaticBody, ConstantsObjects.MURO_FIXTURE_DEF);
		PhysicsFactory.createBoxBody(mPhysicsWorld, roof, BodyDef.BodyType.StaticBody, ConstantsObjects.MURO_FIXTURE_DEF);
		PhysicsFactory.createBoxBody(mPhysicsWorld, left, BodyDef.BodyType.StaticBody, ConstantsObjects.MURO_FIXTURE_DEF);
		PhysicsFactory.createBoxBody(mPhysicsWorld, right, BodyDef.BodyType.StaticBody, ConstantsObjects.MURO_FIXTURE_DEF);
		
		mGameScene.attachChild(ground);
		mGameScene.attachChild(roof);
		mGameScene.attachChild(left);
		mGameScene.attachChild(right);
		
		// Registering the world as an update handler makes the scene step the simulation every
		// frame; without it no body would move.
		mGameScene.registerUpdateHandler(mPhysicsWorld);		
	}
	public void creaInitialBalls() {
		// The bound is re-evaluated on each pass with the current level, which is 0 when the scene
		// is created.
		for(int i=0;i<ConstantsFunctions.getInitialBalls(level);i++){
			wheels.obtainObjeto();
		}
	}
	protected void creaBuildableTextures() {
		// Size and texturePaths are set before delegating to the base method; the atlases added
		// after it go into listaBuildable.
		this.setSize(512,1024);
		this.texturePaths = new String []{
				"grf/backgrounds/"+paquete.getRutaImagenes()+"/asfalto_2.jpg",				
		};
		super.creaBuildableTextures();			
		String [] texturesWheels = new String[ConstantsGeneric.NUM_WHEELS];
		for(int i = 0; i < texturesWheels.length; i++) 
		{
			// Paths run from rueda_0 to rueda_(NUM_WHEELS-1) in the package-specific folder. If
			// NUM_WHEELS were 3, they would be rueda_0, rueda_1 and rueda_2.
			texturesWheels[i] = "grf/game/"+ paquete.getRutaImagenes() +"/ruedas/rueda_"+i+".png";
		}
		this.listaBuildable.addTexture(this,texturesWheels, 512, 512);
		
		String [] texturesObjetos = new String[ConstantsObjects.NUM_OBJETOS];
		for(int i = 0; i < texturesObjetos.length; i++) 
		{
			// Unlike the wheels, object textures come from one shared folder whatever the package.
			texturesObjetos[i] = "grf/game/objetos/objeto_"+i+".png";
		}
		this.listaBuildable.addTexture(this,texturesObjetos, 512, 512);
		
		this.listaBuildable.addTexture(this,
				new String[]{
						"grf/game/energy_on.png",
						"grf/game/energy_off.png",
						"grf/game/"+paquete.getRutaImagenes()+"/coche.png",
						"grf/game/"+paquete.getRutaImagenes()+"/coche_small.png",
						"grf/game/esfera.png",
						"grf/game/menu/"+paquete.getRutaImagenes()+"/rueda_menu.png",
						"grf/game/textos/earthquake.png",
						"grf/game/textos/level_up.png"
				}, 512, 512);
		
		this.listaBuildable.addTexture(this, new String[]{
				"grf/game/pixel_alpha.png"
		},256,512);
		
	}
	public void saveHiscore(){
		// The save runs off the calling thread with zero delay. shutdown() right after scheduling
		// still lets the queued task run, and then lets the single thread end. Points are read
		// when the task runs, not when it is scheduled, and any exception is only logged.
		ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
		scheduler.schedule(new Runnable() {
           @Override
           public void run() {
        	   try {
				hiscores.saveHiscore(puntos.getPoints());
			} catch (Exception e) {
				Log.d("HISCORES","Escepcio "+e.getMessage());
				
			}
           }
        }, 0, TimeUnit.SECONDS);
		scheduler.shutdown();
	}
	public void doLevelPlus(){
		// The level stays within FASES. With 17 rows, level climbs from 0 to 16, and the next
		// call ends the game instead.
		if(this.level<ConstantsFunctions.FASES.length-1){
			this.level++;
			this.efectos.showLevelUp();
		}else{
			doGameOver();
		}
	}
	/**
	 * Order: show the end screen, save the score, hide the car, pause the wheels and car, then
	 * stop the music.
	 */
	public void doGameOver(){
		this.entreNivel.show();
		saveHiscore();
		coche.hide();
		doPause();
		musica.getMusic().stop();
	}
	/**
	 * The getters below return fields that stay null until onCreateResources runs; mPhysicsWorld
	 * stays null until onCreateScene.
	 */
	public Text getTextoLog() {
		return textoLog;
	}
	public GraphicBackgroundGame getBackground() {
		return background;
	}
	public ResourcesEffects getEffects() {
		return efectos;
	}
	public PhysicsWorld getPhysicsWorld() {
		return mPhysicsWorld;
	}
	public GUtilsGraphicsTrueType getFuenteSmall() {
		return fuenteSmall;
	}
	public GUtilsGraphicsTrueType getFuenteMensajes() {
		return fuenteMensajes;
	}
	public GUtilsGraphicsTrueType getFuenteMensajesSombra() {
		return fuenteMensajesSombra;
	}
	public GUtilsGraphicsTrueType getFuenteBig() {
		return fuenteBig;
	}
	public ResourcesSounds getSounds() {
		return sonidos;
	}
	public GraphicCar getCoche() {
		return coche;
	}
	public ResourcesPuntos getPuntos() {
		return puntos;
	}
	public ResourcesAllPoolWheels getWheels() {
		return wheels;
	}
	public ResourcesAllPoolObjetos getObjetos() {
		return objetos;
	}
	public int getLevel() {
		return level;
	}
	
	public UtilHiscoresManagement getHiscores() {
		return hiscores;
	}
	public ResourcesEnergy getEnergy() {
		return energy;
	}
	public ResourcesLevel getResourceLevel() {
		return resourceLevel;
	}
}
