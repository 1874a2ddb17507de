/*
 * Stand-in for the travijuu NumberPicker library (com.travijuu.numberpicker.library), which no
 * registry serves. Written from the app's calls; only the members the app uses.
 */
package com.travijuu.numberpicker.library;

import com.travijuu.numberpicker.library.Enums.ActionEnum;

public interface Interface {

    /** Told of each change the user makes in a NumberPicker. */
    interface ValueChangedListener {
        void valueChanged(int value, ActionEnum action);
    }
}
