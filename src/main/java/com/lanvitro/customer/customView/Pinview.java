package com.lanvitro.customer.customView;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A row of single-digit boxes for an OTP. Typing a digit moves to the next box, backspace in an
 * empty box moves to the previous one, and the listener hears when every box is filled, whether
 * by the user or by setValue.
 */
public class Pinview extends LinearLayout {
    private static final int PIN_LENGTH = 6;
    private final EditText[] boxes = new EditText[PIN_LENGTH];
    private PinViewEventListener listener;
    /**
     * True while setValue fills the boxes, so the listener is told the value did not come from
     * the user.
     */
    private boolean settingValue;

    public Pinview(Context context) {
        super(context);
        init(context);
    }

    public Pinview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public Pinview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        for (int i = 0; i < PIN_LENGTH; i++) {
            final int index = i;
            EditText box = new EditText(context);
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            box.setGravity(Gravity.CENTER);
            box.setEms(1);
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (settingValue) {
                        return;
                    }
                    if (s.length() > 0 && index < PIN_LENGTH - 1) {
                        boxes[index + 1].requestFocus();
                    }
                    notifyIfFilled(true);
                }
            });
            box.setOnKeyListener((v, keyCode, event) -> {
                // Backspace in an empty box clears and focuses the box before it.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                        && boxes[index].length() == 0 && index > 0) {
                    boxes[index - 1].setText("");
                    boxes[index - 1].requestFocus();
                    return true;
                }
                return false;
            });
            boxes[i] = box;
            addView(box, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public void setPinViewEventListener(PinViewEventListener listener) {
        this.listener = listener;
    }

    /**
     * The digits typed so far, in box order.
     */
    public String getValue() {
        StringBuilder value = new StringBuilder();
        for (EditText box : boxes) {
            value.append(box.getText().toString());
        }
        return value.toString();
    }

    /**
     * Puts one character of value in each box from the first; boxes beyond its length are
     * cleared, and characters beyond the last box are dropped.
     */
    public void setValue(String value) {
        settingValue = true;
        for (int i = 0; i < PIN_LENGTH; i++) {
            boxes[i].setText(value != null && i < value.length() ? String.valueOf(value.charAt(i)) : "");
        }
        settingValue = false;
        notifyIfFilled(false);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (EditText box : boxes) {
            box.setEnabled(enabled);
        }
    }

    /**
     * Focus goes to the first empty box, or to the last box when all are filled.
     */
    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        for (EditText box : boxes) {
            if (box.length() == 0) {
                return box.requestFocus();
            }
        }
        return boxes[PIN_LENGTH - 1].requestFocus();
    }

    private void notifyIfFilled(boolean fromUser) {
        if (listener != null && getValue().length() == PIN_LENGTH) {
            listener.onDataEntered(this, fromUser);
        }
    }

    public interface PinViewEventListener {
        void onDataEntered(Pinview pinview, boolean fromUser);
    }
}
