/*
 * Paints one weekday header cell: a filled rectangle inset one pixel from the view edges, with the
 * weekday name centered on it. The constructor fixes the cell size, setData picks the weekday, and
 * onDraw rebuilds the bounds from the current size on every draw.
 */
package com.talvirio.trafficpolice.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.LinearLayout;

public class DayView extends View {
    private RectF bounds = new RectF();
    /**
     * Index into the Weekdays name table; setData must supply a valid one before the first draw,
     * since -1 is not.
     */
    private int day = -1;
    private Paint paint = new Paint();

    public DayView(Context context, int width, int height) {
        super(context);
        setLayoutParams(new LinearLayout.LayoutParams(width, height));
    }

    private void drawDayLabel(Canvas canvas) {
        this.paint.setColor(CalendarActivity.colorTextNormal);
        canvas.drawRect(this.bounds, this.paint);
        this.paint.setTypeface(null);
        this.paint.setTextSize(22.0F);
        this.paint.setAntiAlias(true);
        this.paint.setFakeBoldText(true);
        this.paint.setColor(CalendarActivity.colorTextTitle);

        String label = Weekdays.getWeekdayName(this.day);
        // Right shifts halve the widths: a 60px-wide bounds at left 1 with 40px text starts at 1 +
        // 30 - 20 = 11.
        canvas.drawText(label, (int) this.bounds.left
                + ((int) this.bounds.width() >> 1) - ((int) this.paint.measureText(label) >> 1),
                (int) (getHeight()
                        - (getHeight() - getTextHeight()) / 2 - this.paint
                        .getFontMetrics().bottom), this.paint);
    }

    private int getTextHeight() {
        return (int) (-this.paint.ascent() + this.paint.descent());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.bounds.set(0.0F, 0.0F, getWidth(), getHeight());
        this.bounds.inset(1.0F, 1.0F);
        drawDayLabel(canvas);
    }

    public void setData(int day) {
        this.day = day;
    }
}
