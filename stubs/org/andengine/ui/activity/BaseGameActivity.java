/*
 * Stand-in for AndEngine's BaseGameActivity (GLES2 branch). No GL surface: the game is created
 * on the main looper once the activity first resumes, where the engine's surface would be
 * created, and the engine's frames run on that looper too.
 */
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import org.andengine.audio.music.MusicManager;
import org.andengine.engine.Engine;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;

/**
 * Unlike AndEngine, there is no GL thread: after the first onResume, onCreateGame is posted to the
 * main looper, so the resources, scene and populate steps all run on the UI thread.
 */
public abstract class BaseGameActivity extends Activity implements IGameInterface {

	protected Engine mEngine;
	protected RenderSurfaceView mRenderSurfaceView;
	private boolean mGameCreated;

	private interface Step {
		void run() throws Exception;
	}

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		this.mEngine = new Engine(this.onCreateEngineOptions());
		if(this.mEngine.getEngineOptions().isFullscreen()) {
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);
			this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		this.onSetContentView();
	}

	protected void onSetContentView() {
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		this.mRenderSurfaceView.setRenderer(this.mEngine, this);
		this.setContentView(this.mRenderSurfaceView, BaseGameActivity.createSurfaceViewLayoutParams());
	}

	public static FrameLayout.LayoutParams createSurfaceViewLayoutParams() {
		return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(this.mGameCreated) {
			this.mEngine.start();
		} else {
			this.mGameCreated = true;
			new Handler(Looper.getMainLooper()).post(this::onCreateGame);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		this.mEngine.stop();
	}

	private void onCreateGame() {
		run(() -> this.onCreateResources(() -> run(() -> this.onCreateScene(pScene -> {
			this.mEngine.setScene(pScene);
			run(() -> this.onPopulateScene(pScene, this.mEngine::start));
		}))));
	}

	/**
	 * A checked exception from a step is rethrown inside a RuntimeException, so a failing step
	 * ends the app rather than being logged as in AndEngine.
	 */
	private static void run(final Step pStep) {
		try {
			pStep.run();
		} catch(final RuntimeException e) {
			throw e;
		} catch(final Exception e) {
			throw new RuntimeException(e);
		}
	}

	public Engine getEngine() {
		return this.mEngine;
	}

	public MusicManager getMusicManager() {
		return this.mEngine.getMusicManager();
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.mEngine.getVertexBufferObjectManager();
	}

	public void runOnUpdateThread(final Runnable pRunnable) {
		this.mEngine.runOnUpdateThread(pRunnable);
	}
}
