/*
 * Stand-in for the travijuu NumberPicker library (com.travijuu.numberpicker.library), which no
 * registry serves. Written from the app's calls: a decrement button, a display and an increment
 * button (the app's layout number_picker_custom_layout) that keep a value between min and max.
 */
package com.travijuu.numberpicker.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.evnonex.aerobicsexercise.databinding.NumberPickerCustomLayoutBinding;
import com.travijuu.numberpicker.library.Enums.ActionEnum;
import com.travijuu.numberpicker.library.Interface.ValueChangedListener;

public class NumberPicker extends LinearLayout {

    private final NumberPickerCustomLayoutBinding binding;
    private int min = 0;
    private int max = 999999;
    private int value = 1;
    private ValueChangedListener valueChangedListener;

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = NumberPickerCustomLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        binding.decrement.setOnClickListener(v -> change(value - 1, ActionEnum.DECREMENT));
        binding.increment.setOnClickListener(v -> change(value + 1, ActionEnum.INCREMENT));
        // A typed number is taken when the keyboard action is sent; one out of range is undone.
        binding.display.setOnEditorActionListener((v, actionId, event) -> {
            try {
                change(Integer.parseInt(binding.display.getText().toString().trim()), ActionEnum.MANUAL);
            } catch (NumberFormatException e) {
                // Not a number: the display shows the value again below.
            }
            showValue();
            return false;
        });
        showValue();
    }

    /** A value kept outside the new range moves to its nearest end. */
    public void setMin(int min) {
        this.min = min;
        setValue(Math.max(value, min));
    }

    public void setMax(int max) {
        this.max = max;
        setValue(Math.min(value, max));
    }

    /** A value outside min..max is ignored. */
    public void setValue(int value) {
        if (value < min || value > max) {
            return;
        }
        this.value = value;
        showValue();
    }

    public int getValue() {
        return value;
    }

    public void setValueChangedListener(ValueChangedListener valueChangedListener) {
        this.valueChangedListener = valueChangedListener;
    }

    /** The user's change: kept and reported only when it is in range and differs. */
    private void change(int newValue, ActionEnum action) {
        if (newValue == value || newValue < min || newValue > max) {
            return;
        }
        setValue(newValue);
        if (valueChangedListener != null) {
            valueChangedListener.valueChanged(value, action);
        }
    }

    private void showValue() {
        binding.display.setText(String.valueOf(value));
    }
}
