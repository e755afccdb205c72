/*
 * Draws a cross inside the extra right padding reserved in init and empties the field on a tap
 * there. isClearShown gates both drawing and touch handling, so the zone reacts only while the
 * cross is visible. Sizes scale with screen density: a 32 dp touch zone and a 10 dp cross.
 */
package com.yc.gloryfitpro.ui.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.yc.gloryfitpro.R;

/**
 * EditText with a clear button: while it has focus and text, a cross shows at its right end and a
 * tap on it empties the field. The right padding is widened so the text never runs under it.
 */
public class SuperEditText extends AppCompatEditText {
    private Paint clearPaint;
    private float clearArea; //清除按钮的触摸区宽度
    private float crossHalf; //叉号的半宽

    public SuperEditText(Context context) {
        super(context);
        init();
    }

    public SuperEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        clearArea = 32 * density;
        crossHalf = 5 * density;
        clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clearPaint.setColor(getResources().getColor(R.color.text_gray));
        clearPaint.setStrokeWidth(2 * density);
        clearPaint.setStrokeCap(Paint.Cap.ROUND);
        // The cross position and the tap test both measure from getPaddingRight, so the added
        // width is the zone; padding set again later would move or remove it.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight() + (int) clearArea, getPaddingBottom());
    }

    private boolean isClearShown() {
        // An unfocused, disabled or empty field shows no cross and ignores taps in the zone.
        return isFocused() && isEnabled() && length() > 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isClearShown()) {
            // The zone's left edge is the width minus the right padding, and the scroll offsets
            // are added because the canvas scrolls with the text.
            float cx = getScrollX() + getWidth() - getPaddingRight() + clearArea / 2;
            float cy = getScrollY() + getHeight() / 2f;
            canvas.drawLine(cx - crossHalf, cy - crossHalf, cx + crossHalf, cy + crossHalf, clearPaint);
            canvas.drawLine(cx - crossHalf, cy + crossHalf, cx + crossHalf, cy - crossHalf, clearPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger lift is checked, so down and move events still reach the EditText as
        // usual.
        if (isClearShown() && event.getAction() == MotionEvent.ACTION_UP) {
            float start = getWidth() - getPaddingRight();
            // Touch X is in view coordinates, so the zone is tested without scroll offsets.
            if (event.getX() >= start && event.getX() <= start + clearArea) {
                setText("");
                // Returning true keeps super from handling this lift as an ordinary tap in the
                // text.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
