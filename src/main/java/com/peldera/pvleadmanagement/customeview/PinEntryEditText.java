package com.peldera.pvleadmanagement.customeview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.view.ViewCompat;

/**
 * Entry field for a PIN or an OTP. Typed characters can be shown as a mask character
 * (setMask("*")) or in clear (setMask("")); the line under the field takes the colours given by
 * setPinLineColors (the screens paint it red on a wrong PIN).
 */
public class PinEntryEditText extends AppCompatEditText {
    private String mask = "*";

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
        setTransformationMethod(new MaskTransformation());
    }

    /** Shows each typed character as mask; an empty mask shows the characters themselves. */
    public void setMask(String mask) {
        this.mask = mask == null ? "" : mask;
        setTransformationMethod(this.mask.isEmpty() ? null : new MaskTransformation());
    }

    public void setPinLineColors(ColorStateList colors) {
        ViewCompat.setBackgroundTintList(this, colors);
    }

    private final class MaskTransformation implements TransformationMethod {
        @Override
        public CharSequence getTransformation(final CharSequence source, View view) {
            // A live view of the source, so characters typed later are masked as well.
            return new CharSequence() {
                @Override
                public int length() {
                    return source.length();
                }

                @Override
                public char charAt(int index) {
                    return mask.isEmpty() ? source.charAt(index) : mask.charAt(0);
                }

                @Override
                public CharSequence subSequence(int start, int end) {
                    StringBuilder shown = new StringBuilder();
                    for (int i = start; i < end; i++) {
                        shown.append(charAt(i));
                    }
                    return shown.toString();
                }

                @Override
                public String toString() {
                    return subSequence(0, length()).toString();
                }
            };
        }

        @Override
        public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction,
                                   Rect previouslyFocusedRect) {
        }
    }
}
