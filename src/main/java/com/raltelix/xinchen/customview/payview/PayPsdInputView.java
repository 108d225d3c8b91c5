/*
 * Draws a six-cell frame over a numeric EditText and puts one dot per character, filling cells
 * from the left, while the EditText keeps the real text. A length filter stops the text at six
 * characters, so there are never more than six dots. Each text change redraws the view. When a
 * change adds text and the text reaches six characters, the full string goes to the listener.
 */
package com.raltelix.xinchen.customview.payview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Six-digit payment password field: draws six boxes with a dot per typed digit instead of the text.
 * When the sixth digit is typed the listener's inputFinished gets the password.
 */
public class PayPsdInputView extends EditText {
    private static final int MAX_COUNT = 6;
    /**
     * One stroke draws both the outer frame and the inner dividers; its 1 dp width also sets the
     * inset used in onDraw.
     */
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private onPasswordListener mListener;

    public PayPsdInputView(Context context) {
        this(context, null);
    }

    public PayPsdInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(Color.parseColor("#BDBDBD"));
        dotPaint.setColor(Color.parseColor("#333333"));
        // Asks for the numeric keypad with the password variation.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_COUNT)});
        setCursorVisible(false);
        // With no cursor and long-press turned off, the text selection menu does not open on this
        // field.
        setLongClickable(false);
        setBackgroundColor(Color.TRANSPARENT);
    }

    public void setComparePassword(onPasswordListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The typed text itself is never drawn.
        float half = borderPaint.getStrokeWidth() / 2;
        // The frame is inset by half the stroke so the line lies inside the view; e.g. width 301
        // px with a 1 px stroke gives cells of (301 - 1) / 6 = 50 px.
        float boxWidth = (getWidth() - 2 * half) / MAX_COUNT;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawRect(rect, borderPaint);
        // Dividers at i = 1..5 split the frame into six cells.
        for (int i = 1; i < MAX_COUNT; i++) {
            float x = half + boxWidth * i;
            canvas.drawLine(x, half, x, getHeight() - half, borderPaint);
        }
        // The dot radius is an eighth of the smaller of cell width and view height, e.g. 50 px
        // cells in a 40 px tall view give 5 px.
        float radius = Math.min(boxWidth, getHeight()) / 8;
        int count = getText() == null ? 0 : getText().length();
        for (int i = 0; i < count; i++) {
            // Dot i sits at the centre of cell i, so three typed digits fill the first three
            // cells.
            canvas.drawCircle(half + boxWidth * i + boxWidth / 2, getHeight() / 2f, radius, dotPaint);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        invalidate();
        // lengthAfter > 0 skips pure deletions, so removing a character never fires the callback;
        // typing or pasting that brings the text to exactly six does.
        if (mListener != null && lengthAfter > 0 && text.length() == MAX_COUNT) {
            mListener.inputFinished(text.toString());
        }
    }

    public interface onPasswordListener {
        void onDifference(String oldPsd, String newPsd);

        void onEqual(String psd);

        void inputFinished(String inputPsd);
    }
}
