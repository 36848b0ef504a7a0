/*
 * An EditText that takes digits only, holds at most six characters and passes its whole text to a
 * listener after every change. The listener is optional and can be swapped at any time.
 */
package com.garsarix.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 验证码输入框
 * A digits-only field of at most six characters that reports its whole text after every change.
 */
public class VerifyCodeView extends AppCompatEditText {

    private static final int CODE_LENGTH = 6;

    private OnTextChangeListener mListener;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        // Passing editTextStyle keeps the normal EditText look when no style is given.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public VerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // setFilters replaces any filters set from XML. The LengthFilter also trims pasted text,
        // so the field never holds more than six characters.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This fires for every change, including deletions and setText, so a listener that
                // wants the full code should check for a length of six. Changes made before a
                // listener is set are not reported.
                if (mListener != null) {
                    mListener.onTextChange(s.toString());
                }
            }
        });
    }

    public void setTextWatcher(OnTextChangeListener listener) {
        this.mListener = listener;
    }

    public interface OnTextChangeListener {
        void onTextChange(String text);
    }
}
