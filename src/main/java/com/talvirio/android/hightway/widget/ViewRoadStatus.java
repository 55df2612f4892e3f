/*
 * Draws a fixed road-status bar: a yellow rounded strip across the view's width, then blue and
 * green blocks at fixed pixel positions on top of it.
 */
package com.talvirio.android.hightway.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ViewRoadStatus extends View {

	private Paint paint;

	public ViewRoadStatus(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		paint.setColor(Color.YELLOW);
		RectF rect = new RectF();
		// Every rectangle spans y 50 to 100 pixels, so the view needs a height of at least 100
		// pixels to show them in full.
		rect.left = 10;
		rect.right = getWidth();
		rect.top = 50;
		rect.bottom = 100;
		canvas.drawRoundRect(rect, 30, 30, paint);

		// Later draws paint over earlier ones, so the blue block (x 50–500) and the green block (x
		// 500–600) cover the yellow strip where they overlap, and radius 0 gives square corners.
		paint.setColor(Color.BLUE);
		rect = new RectF();
		rect.left = 50;
		rect.right = 500;
		rect.top = 50;
		rect.bottom = 100;
		canvas.drawRoundRect(rect, 0, 0, paint);

		paint.setColor(Color.GREEN);
		rect = new RectF();
		rect.left = 500;
		rect.right = 600;
		rect.top = 50;
		rect.bottom = 100;
		canvas.drawRoundRect(rect, 0, 0, paint);
	}
}
