/*
 * Stand-in for AndEngine's RenderSurfaceView (GLES2 branch): a plain View that draws nothing and
 * hands its touch events to the engine.
 */
package org.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.ui.IGameInterface;

public class RenderSurfaceView extends View {

	private Engine mEngine;

	public RenderSurfaceView(final Context pContext) {
		super(pContext);
	}

	public void setRenderer(final Engine pEngine, final IGameInterface pRendererListener) {
		this.mEngine = pEngine;
	}

	@Override
	public boolean onTouchEvent(final MotionEvent pMotionEvent) {
		if(this.mEngine != null) {
			this.mEngine.onTouch(this, pMotionEvent);
		}
		return true;
	}
}
