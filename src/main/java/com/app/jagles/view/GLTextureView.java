/*
 * Hosts OpenGL drawing on a TextureView by listening to its own SurfaceTexture events. The
 * renderer is built once, at construction. When the surface appears, the renderer gets the
 * viewport size and is wrapped with the surface in a GLRenderHelper, and then every registered
 * prepare callback runs. Pause, resume and layout reach the helper only while it exists. Losing
 * the surface or calling destroy() tears the helper down, so getRenderHelper() returns null before
 * the first surface and after teardown.
 */
package com.app.jagles.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;

import com.app.jagles.video.GLRenderHelper;
import com.app.jagles.video.GLRendererImpl;

import java.util.ArrayList;
import java.util.List;

public class GLTextureView extends TextureView implements TextureView.SurfaceTextureListener{
	private static final String TAG = "GLTextureView";
	
	private GLRendererImpl mRenderer;
	private GLRenderHelper mHelper = null;

	public interface PrepareCallback{
		public void onPrepare();
	}

	/**
	 * Callbacks stay registered after they fire, so they run again each time a new surface becomes
	 * available. A callback added after the surface appeared waits for the next one.
	 */
	protected List<PrepareCallback> mPrepareList = new ArrayList<PrepareCallback>();
	
	public GLTextureView(Context c) {
		super(c);
		init(c);
	}
	
	public GLTextureView(Context c, AttributeSet attrs) {
		super(c, attrs);
		init(c);
	}
	
	public GLTextureView(Context c, AttributeSet attrs, int defStyle) {
		super(c, attrs, defStyle);
		init(c);
	}

	private void init(Context c){
		setSurfaceTextureListener(this);
		mRenderer = new GLRendererImpl(c);
	}
	
	public void onPause(){
		if (mHelper == null)
			return;

		mHelper.onPause();
	}
	
	public void onResume(){
		if (mHelper == null)
			return;
		
		mHelper.onResume();
	}
	
	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		
		if (mHelper != null)
			mHelper.onViewLayout();
	}

	@Override
	public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
		mRenderer.setViewport(width, height);
		mHelper = new GLRenderHelper(surface, mRenderer);
		if (mPrepareList != null && mPrepareList.size() > 0) {
			for (PrepareCallback cb : mPrepareList)
				cb.onPrepare();
		}
	}

	@Override
	public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
		if (mHelper != null) {
			mHelper.destory();
			mHelper = null;
		}
		// Returning true lets TextureView release the SurfaceTexture itself once this returns.
		return true;
	}

	@Override
	public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
		// Size changes go straight to the renderer, which exists from construction, so they apply
		// even while there is no helper.
		if (mRenderer != null)
			mRenderer.resize(width, height);
	}

	@Override
	public void onSurfaceTextureUpdated(SurfaceTexture surface) {
		
	}

	public GLRenderHelper getRenderHelper() {
		return mHelper;
	}
	
	/**
	 * Does the same teardown as a lost surface; a second call does nothing because mHelper is
	 * already null.
	 */
	public void destroy() {
		if (mHelper != null) {
			mHelper.destory();
			mHelper = null;
		}
	}

	public void addOnPrepareCallBack(PrepareCallback cb) {
		if (!mPrepareList.contains(cb))
			mPrepareList.add(cb);
	}
}
