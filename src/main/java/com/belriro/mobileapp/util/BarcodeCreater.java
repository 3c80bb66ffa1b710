package com.belriro.mobileapp.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

public class BarcodeCreater {

	/**
	 * A CODE_128 barcode drawn by zxing, width x height (wider if the code needs more room). With displayCode the
	 * contents are written in 14sp under the bars, which then get the height left. Null when zxing cannot encode
	 * the contents.
	 */
	public static Bitmap createBarcode(Context context, String contents, int width, int height, boolean displayCode) {
		Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setColor(Color.BLACK);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
		int textHeight = displayCode ? (int) Math.ceil(textPaint.getFontSpacing()) : 0;

		BitMatrix matrix;
		try {
			matrix = new MultiFormatWriter().encode(contents, BarcodeFormat.CODE_128, width, height - textHeight);
		} catch (WriterException e) {
			return null;
		}
		int barsWidth = matrix.getWidth();
		int barsHeight = matrix.getHeight();
		int[] pixels = new int[barsWidth * barsHeight];
		for (int y = 0; y < barsHeight; y++) {
			for (int x = 0; x < barsWidth; x++) {
				pixels[y * barsWidth + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
			}
		}
		Bitmap bitmap = Bitmap.createBitmap(barsWidth, barsHeight + textHeight, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, barsWidth, 0, 0, barsWidth, barsHeight);
		if (displayCode) {
			Canvas canvas = new Canvas(bitmap);
			Paint background = new Paint();
			background.setColor(Color.WHITE);
			canvas.drawRect(0, barsHeight, barsWidth, barsHeight + textHeight, background);
			canvas.drawText(contents, barsWidth / 2f, barsHeight - textPaint.ascent(), textPaint);
		}
		return bitmap;
	}
}
