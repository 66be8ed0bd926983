/*
 * Provides the shared AndEngine setup for the game's screens. onCreateEngineOptions builds the
 * package helper, the preferences and a fixed portrait camera. onSetContentView wraps the render
 * surface in a frame layout that also receives ads, and onCreateResources loads one texture atlas
 * from texturePaths. Subclasses set texturePaths and the atlas size by overriding
 * creaBuildableTextures before delegating to it. They must also finish the resource and scene
 * callbacks themselves, because the base onCreateResources and onCreateScene never signal
 * completion.
 */
package com.dorronix.hauntingwheels.activities;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dorronix.hauntingwheels.constants.ConstantsGeneric;
import com.dorronix.hauntingwheels.util.UtilPackage;
import com.oman.gameutilsanengine.GUtilsBuildableTextureList;
import com.oman.gameutilsanengine.GUtilsDialogManagements;
import com.oman.gameutilsanengine.GUtilsSharedVariables;
import com.oman.gameutilsanengine.ads.GUtilsAdsRemote;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.BaseGameActivity;

public class ActivityGameBasic extends BaseGameActivity{
	
	protected Camera mCamera;
	protected Scene mGameScene;
	protected GUtilsBuildableTextureList listaBuildable;	
	protected String[] texturePaths;
	/**
	 * Atlas dimensions passed to the texture list; subclasses replace them through setSize before
	 * the base creaBuildableTextures runs.
	 */
	protected int widthTexture = 512;
	protected int heightTexture = 1024;	
	protected int sizeTexture = 50;
	protected int banner_position = 80;
	protected GUtilsSharedVariables shared;
	protected float multiplicadorX;
	protected float multiplicadorY;	
	protected UtilPackage paquete;
	
	
	@Override
	protected void onSetContentView() {
		final FrameLayout frameLayout = new FrameLayout(this);
		
		// The surface view is built here so that it can share a FrameLayout with the ad views
		// added below.
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		this.mRenderSurfaceView.setRenderer(this.mEngine, this);

		final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) BaseGameActivity.createSurfaceViewLayoutParams());
		frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
		
		//ADS		
		GUtilsAdsRemote adsRemote = new GUtilsAdsRemote(getApplicationContext(),getPackageName());		
		// Reads paquete, which is only assigned in onCreateEngineOptions, so this relies on
		// AndEngine calling that method before onSetContentView.
		adsRemote.checkPubli(this, frameLayout, paquete.getIdAd(), paquete.getIdAdInterstitial(), paquete.getBannerSize());		
		
		this.setContentView(frameLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		
	}
	
	protected void setSize(int width, int height){
		
		this.widthTexture = width;
		this.heightTexture = height;		
	}
	
	@Override
	public EngineOptions onCreateEngineOptions(){
			
		paquete = new UtilPackage(getApplicationContext());  
		
		shared = new GUtilsSharedVariables(getApplicationContext(),paquete.getAppName());
		
		mCamera = new Camera(0,0,ConstantsGeneric.CAMERA_WIDTH,ConstantsGeneric.CAMERA_HEIGHT);
		// FillResolutionPolicy stretches the fixed camera area over the whole screen, so subclass
		// layout coordinates are in camera units whatever the device size.
		EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new FillResolutionPolicy(), mCamera);
		
		engineOptions.getAudioOptions().setNeedsSound(true);
		engineOptions.getAudioOptions().setNeedsMusic(true);
		
		return engineOptions;		
	}
	
	
	protected void checkVersiones(){
		
		// A one-thread pool runs the version checks off the calling thread. Calling shutdown right
		// after scheduling still lets the queued zero-delay task run, and the thread then ends.
		// Any exception from the checks is discarded.
		ScheduledExecutorService pool1 = Executors.newScheduledThreadPool(1);
		
		final ActivityGameBasic basic = this;
		
		pool1.schedule(new Runnable() {
	        public void run() {
		        try{   
			        GUtilsDialogManagements manejoVersiones = new GUtilsDialogManagements(getApplicationContext(),paquete.getAppName(), basic);
					manejoVersiones.doChecks();
		        }catch(Exception e){}
		    
	         }
		}, 0, TimeUnit.SECONDS);
		pool1.shutdown();
		
	}
	
	public Scene getScene(){
		return mGameScene;
	}
	
	public final void doDetach(final Sprite sp){
		
		// The detach is queued on the engine update thread so the scene's child list is not
		// changed while it is being updated or drawn.
		runOnUpdateThread(new Runnable() {		         
			@Override
			public void run() {
				mGameScene.detachChild(sp);
			}
	    });
		
	}
	
	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {
		
		// Does not call onCreateResourcesFinished; overriding methods must call it after their own
		// loading.
		creaBuildableTextures();
		
	}
	
	protected void creaBuildableTextures(){
		
		listaBuildable = new GUtilsBuildableTextureList();
		// texturePaths must already be set by the subclass; every path goes into one atlas of
		// widthTexture by heightTexture.
		listaBuildable.addTexture(this, texturePaths, widthTexture, heightTexture);
		
	}
		
	@Override
	public void onCreateScene( OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {

		// Only creates the scene; subclasses attach children and call onCreateSceneFinished.
		mGameScene = new Scene();
		mGameScene.setTouchAreaBindingOnActionDownEnabled(true);
		
	}

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {	
		pOnPopulateSceneCallback.onPopulateSceneFinished();		
	}
			
	/**
	 * Obtiene el objeto GameUtilsSharedVariabes
	 * @return el objeto GameUtilsSharedVariabes
	 */
	public GUtilsSharedVariables getShared(){
		
		return shared;
		
	}
	
	
	public GUtilsBuildableTextureList getTextureList(){
		
		return listaBuildable;
	}
	
	public TextureRegion getTexture(String name){
		
		return listaBuildable.getTexture(name);
		
	}
	
	public TiledTextureRegion getTiledTexture(String name){
		
		return listaBuildable.getTiledTexture(name);
		
	}

	public UtilPackage getPaquete(){
		return paquete;
	}
	
}
