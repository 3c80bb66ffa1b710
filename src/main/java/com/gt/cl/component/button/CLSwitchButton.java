package com.gt.cl.component.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.gt.cl.R;

/**
 * A two-state switch drawn from the images of its CLSwitchButton attributes: the bottom image slides (its left
 * end shows when checked, its right end when not), cut to the mask's shape; the frame lies over it, and the
 * button (the pressed image while pressed) sits at the right when checked and at the left when not. A click
 * toggles it. Its size is the mask's (else the frame's).
 */
public class CLSwitchButton extends CompoundButton {
	private Drawable bottomImage;
	private Drawable btnNormalImage;
	private Drawable btnPressedImage;
	private Drawable frameImage;
	private Drawable maskImage;
	private Paint maskPaint = new Paint();

	public CLSwitchButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CLSwitchButton);
		bottomImage = a.getDrawable(R.styleable.CLSwitchButton_bottomImage);
		btnNormalImage = a.getDrawable(R.styleable.CLSwitchButton_btnNormalImage);
		btnPressedImage = a.getDrawable(R.styleable.CLSwitchButton_btnPressedImage);
		frameImage = a.getDrawable(R.styleable.CLSwitchButton_frameImage);
		maskImage = a.getDrawable(R.styleable.CLSwitchButton_maskImage);
		a.recycle();
		maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
		setClickable(true);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		Drawable shape = maskImage != null ? maskImage : frameImage;
		if (shape == null || shape.getIntrinsicWidth() <= 0 || shape.getIntrinsicHeight() <= 0) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}
		setMeasuredDimension(resolveSize(shape.getIntrinsicWidth(), widthMeasureSpec),
				resolveSize(shape.getIntrinsicHeight(), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int width = getWidth();
		int height = getHeight();
		int count = canvas.saveLayer(0, 0, width, height, null);
		if (bottomImage != null) {
			int bottomWidth = Math.max(bottomImage.getIntrinsicWidth(), width);
			int left = isChecked() ? 0 : width - bottomWidth;
			bottomImage.setBounds(left, 0, left + bottomWidth, height);
			bottomImage.draw(canvas);
		}
		if (maskImage != null) {
			canvas.saveLayer(0, 0, width, height, maskPaint);
			maskImage.setBounds(0, 0, width, height);
			maskImage.draw(canvas);
			canvas.restore();
		}
		canvas.restoreToCount(count);
		if (frameImage != null) {
			frameImage.setBounds(0, 0, width, height);
			frameImage.draw(canvas);
		}
		Drawable btn = isPressed() && btnPressedImage != null ? btnPressedImage : btnNormalImage;
		if (btn != null) {
			int btnWidth = btn.getIntrinsicWidth() > 0 ? Math.min(btn.getIntrinsicWidth(), width) : width / 2;
			int left = isChecked() ? width - btnWidth : 0;
			btn.setBounds(left, 0, left + btnWidth, height);
			btn.draw(canvas);
		}
	}

	@Override
	protected void drawableStateChanged() {
		super.drawableStateChanged();
		invalidate();
	}
}
