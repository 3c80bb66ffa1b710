/*
 * Keeps one Matrix that fitImage resets after setImageDrawable and on each size change, and that
 * onTouchEvent then changes in place (translating in DRAG, scaling in ZOOM) before applying it
 * with setImageMatrix. mode, lastX/lastY and lastDistance carry the gesture from one touch event
 * to the next, so each move applies only the change since the previous event.
 */
package com.belriro.mobileapp.component;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * An ImageView whose image starts fitted in the view; one finger drags it, two fingers pinch-zoom it about their
 * midpoint.
 */
public class DragImageView extends ImageView {
	/**
	 * Gesture states held in mode: ACTION_DOWN starts DRAG, a second finger more than 10 px away
	 * switches to ZOOM, and any other action resets to NONE.
	 */
	private static final int NONE = 0;
	private static final int DRAG = 1;
	private static final int ZOOM = 2;

	private Matrix matrix = new Matrix();
	private int mode = NONE;
	private float lastX;
	private float lastY;
	private float lastDistance;

	public DragImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The MATRIX scale type makes the view draw through the image matrix, so the fitting and
		// the gestures take effect.
		setScaleType(ScaleType.MATRIX);
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		fitImage();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		fitImage();
	}

	private void fitImage() {
		Drawable drawable = getDrawable();
		// matrix is still null while ImageView's constructor sets an android:src image
		if (matrix == null || drawable == null || getWidth() == 0 || getHeight() == 0
				|| drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
			return;
		}
		// CENTER scales uniformly to fit and then centres; for example, a 200x100 image in a
		// 400x400 view is scaled by 2 to 400x200 and moved down by 100.
		matrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
				new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
		setImageMatrix(matrix);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mode = DRAG;
			lastX = event.getX();
			lastY = event.getY();
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			lastDistance = distance(event);
			// With the fingers 10 px apart or closer, zoom does not start and mode stays DRAG, so
			// later moves keep translating by the first finger.
			if (lastDistance > 10f) {
				mode = ZOOM;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (mode == DRAG) {
				matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
				lastX = event.getX();
				lastY = event.getY();
			} else if (mode == ZOOM && event.getPointerCount() >= 2) {
				float distance = distance(event);
				if (distance > 10f) {
					// The scale is the change since the last move: fingers going from 100 to 120
					// px apart scale by 1.2, and lastDistance becomes 120 for the next step.
					float scale = distance / lastDistance;
					matrix.postScale(scale, scale, (event.getX(0) + event.getX(1)) / 2,
							(event.getY(0) + event.getY(1)) / 2);
					lastDistance = distance;
				}
			}
			setImageMatrix(matrix);
			break;
		default:
			// a finger lifted: the gesture ends until the next touch
			mode = NONE;
			break;
		}
		return true;
	}

	private float distance(MotionEvent event) {
		float dx = event.getX(0) - event.getX(1);
		float dy = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(dx * dx + dy * dy);
	}
}
