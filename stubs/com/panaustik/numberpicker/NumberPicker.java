// Stand-in replacement for the maker's number picker library, which is not served: a platform
// NumberPicker whose range comes from the pickerMin/pickerMax layout attributes.
package com.panaustik.numberpicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.panaustik.syncimagetime.R;

public class NumberPicker extends android.widget.NumberPicker {

    public NumberPicker(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NumberPicker);
        try {
            // The maximum goes first so that the minimum never lies above it.
            setMaxValue(a.getInt(R.styleable.NumberPicker_pickerMax, getMaxValue()));
            setMinValue(a.getInt(R.styleable.NumberPicker_pickerMin, getMinValue()));
        } finally {
            a.recycle();
        }
    }

    public int getPickerValue() {
        return getValue();
    }

    public void setPickerValue(final int value) {
        setValue(value);
    }
}
