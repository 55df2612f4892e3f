/*
 * Draws one day of a month grid as a custom view. setDayData stores the date and its flags and
 * asks for a redraw, and onDraw picks the fill and text colours from static fields on
 * CalendarActivity. A finished touch goes through performClick to the DayClickListener, which
 * receives this cell. The selected state is the View's own and is set elsewhere.
 */
package com.talvirio.trafficpolice.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Calendar;

/**
 * One day cell of the month grid. setDayData gives it its date and how to show it; a tap hands the
 * cell to the DayClickListener set with setItemClick.
 */
public class CalendarDay extends View {
    /**
     * The bounds and the paint are reused on every draw, so onDraw allocates nothing.
     */
    private RectF bounds = new RectF();
    private Paint paint = new Paint();
    private Calendar date = Calendar.getInstance();
    private boolean today = false;
    private boolean holiday = false;
    private boolean otherMonth = false;
    private boolean hasEvent = false;
    private DayClickListener itemClick = null;

    public CalendarDay(Context context, int width, int height) {
        super(context);
        setFocusable(true);
        // Width and height are fixed in pixels at construction, as LinearLayout parameters.
        setLayoutParams(new LinearLayout.LayoutParams(width, height));
    }

    public void setItemClick(DayClickListener itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * month is 0-based as in Calendar; a day outside displayMonth is drawn in the other-month
     * colour.
     */
    public void setDayData(int year, int month, int day, boolean today, boolean holiday,
            int displayMonth, boolean hasEvent) {
        // clear() wipes the current time that getInstance filled in, so the date holds only the
        // year, month and day, with every time field at zero.
        this.date.clear();
        this.date.set(year, month, day);
        this.today = today;
        this.holiday = holiday;
        // For example, month 2 in a grid whose displayMonth is 3 is drawn in the other-month
        // colour.
        this.otherMonth = month != displayMonth;
        this.hasEvent = hasEvent;
        // Forces a redraw, since a recycled cell may now show another day.
        invalidate();
    }

    public Calendar getDate() {
        return date;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event is consumed so the cell receives the whole gesture, but only the up action
        // counts as a click.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        // super runs any OnClickListener and sends the accessibility click event before the day
        // listener is told.
        super.performClick();
        if (itemClick != null) {
            itemClick.onDaySelected(this);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.bounds.set(0.0F, 0.0F, getWidth(), getHeight());
        // The cell is shrunk by 1 px on each side, so neighbouring cells leave a gap between their
        // fills.
        this.bounds.inset(1.0F, 1.0F);
        int textColor = CalendarActivity.colorTextNormal;
        // The other-month colour beats the holiday colour; a holiday in the next month is drawn as
        // other-month.
        if (otherMonth) {
            textColor = CalendarActivity.colorTextOtherMonth;
        } else if (holiday) {
            textColor = CalendarActivity.colorTextHoliday;
        }
        // Selected wins over today. Both fill the cell and switch the text to the selected colour,
        // which overrides the month and holiday colours.
        if (isSelected()) {
            this.paint.setColor(CalendarActivity.colorTextTitle);
            canvas.drawRect(this.bounds, this.paint);
            textColor = CalendarActivity.colorTextSelected;
        } else if (today) {
            this.paint.setColor(CalendarActivity.colorTextToday);
            canvas.drawRect(this.bounds, this.paint);
            textColor = CalendarActivity.colorTextSelected;
        }
        String label = String.valueOf(date.get(Calendar.DAY_OF_MONTH));
        this.paint.setAntiAlias(true);
        this.paint.setTextSize(22.0F);
        // Days with an event are drawn in fake bold; the flag is reset on every draw, so it never
        // carries over to another day.
        this.paint.setFakeBoldText(hasEvent);
        this.paint.setColor(textColor);
        // The label is centred across by half its measured width, and its baseline sits a third of
        // the text size below the middle. For example, with text size 22 and a centre y of 30, the
        // baseline falls at about 37.3.
        canvas.drawText(label, this.bounds.centerX() - this.paint.measureText(label) / 2,
                this.bounds.centerY() + this.paint.getTextSize() / 3, this.paint);
    }
}
