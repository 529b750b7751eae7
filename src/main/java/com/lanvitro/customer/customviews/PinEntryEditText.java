package com.lanvitro.customer.customviews;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * Text field for a PIN whose taps always put the cursor at the end of the text. A click listener
 * set on it is kept in clickListener and called after the cursor has moved.
 */
public class PinEntryEditText extends AppCompatEditText {
    OnClickListener clickListener;

    public PinEntryEditText(Context context) {
        super(context);
        init();
    }

    public PinEntryEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PinEntryEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        super.setOnClickListener(new PinEntryClickListener(this));
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        clickListener = l;
    }
}
