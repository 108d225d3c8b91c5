/*
 * Turns touches on TextClickSpan ranges of a TextView's text into pressed-state feedback and
 * clicks. A down event finds the span under the finger, marks it pressed and selects its text. A
 * move onto other text drops that span. A release or any other action clears it and, if the press
 * lasted under 500 ms, passes the event on to LinkMovementMethod's own handling. The two fields
 * carry the span and the press time from the down event to the later events of the same gesture.
 */
package com.raltelix.xinchen.customview;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public class TextMovementMethod extends LinkMovementMethod {
    private TextClickSpan mTextClickSpan;

    private long mStartTime;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            mStartTime = System.currentTimeMillis();
            mTextClickSpan = getTextSpan(widget, buffer, event);
            if (mTextClickSpan != null) {
                mTextClickSpan.setPressed(true);

                Selection.setSelection(buffer, buffer.getSpanStart(mTextClickSpan), buffer.getSpanEnd(mTextClickSpan));
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            TextClickSpan link = getTextSpan(widget, buffer, event);
            // The span is dropped only if one was pressed and the finger is now over different
            // text. Moving within the same span keeps it pressed.
            if (mTextClickSpan != null && link != mTextClickSpan) {
                mTextClickSpan.setPressed(false);
                mTextClickSpan = null;

                Selection.removeSelection(buffer);
            }
        } else {
            if (mTextClickSpan != null) {
                mTextClickSpan.setPressed(false);
                mTextClickSpan = null;
                Selection.removeSelection(buffer);
                // For example, a press held 700 ms ends without the inherited handling, since 700
                // is not below 500.
                if ((System.currentTimeMillis() - mStartTime) < 500) {
                    super.onTouchEvent(widget, buffer, event);
                }
            }
        }

        // Every event is reported as consumed, whether or not a span was hit.
        return true;
    }

    /**
     * Maps the touch to a text offset and returns the first TextClickSpan covering it, or null.
     * For example, raw x 120 with left padding 20 and no scroll gives layout x 100.
     */
    private TextClickSpan getTextSpan(TextView widget, Spannable buffer, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        x -= widget.getTotalPaddingLeft();
        y -= widget.getTotalPaddingTop();

        x += widget.getScrollX();
        y += widget.getScrollY();

        Layout layout = widget.getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);

        // An empty range at the offset still returns spans that cover that position.
        TextClickSpan[] link = buffer.getSpans(off, off, TextClickSpan.class);
        return link.length > 0 ? link[0] : null;
    }
}
