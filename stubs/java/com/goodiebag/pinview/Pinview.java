// Stand-in for Pinview (com.goodiebag.pinview): a row of four one-digit fields; the listener is told when the last digit is entered.
package com.goodiebag.pinview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

public class Pinview extends LinearLayout {
    public interface PinViewEventListener {
        void onDataEntered(Pinview pinview, boolean fromUser);
    }

    private final EditText[] digits = new EditText[4];
    private PinViewEventListener listener;

    public Pinview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        for (int i = 0; i < digits.length; i++) {
            final int next = i + 1;
            EditText digit = new EditText(context);
            digit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            digit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            digit.setGravity(Gravity.CENTER);
            digit.setEms(1);
            digit.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void afterTextChanged(Editable s) {
                    if (s.length() == 0) return;
                    if (next < digits.length) digits[next].requestFocus();
                    if (listener != null && getValue().length() == digits.length) listener.onDataEntered(Pinview.this, true);
                }
            });
            digits[i] = digit;
            addView(digit);
        }
    }

    public String getValue() {
        StringBuilder value = new StringBuilder();
        for (EditText digit : digits) value.append(digit.getText());
        return value.toString();
    }

    public void setPinViewEventListener(PinViewEventListener listener) {
        this.listener = listener;
    }

    public void requestPinEntryFocus() {
        for (EditText digit : digits) {
            if (digit.length() == 0) {
                digit.requestFocus();
                return;
            }
        }
    }
}
