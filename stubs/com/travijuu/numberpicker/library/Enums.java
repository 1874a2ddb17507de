/*
 * Stand-in for the travijuu NumberPicker library (com.travijuu.numberpicker.library), which no
 * registry serves. Written from the app's calls; only the members the app uses.
 */
package com.travijuu.numberpicker.library;

public final class Enums {

    private Enums() {
    }

    /** How a NumberPicker's value changed: a button, or a number typed into the display. */
    public enum ActionEnum {
        INCREMENT, DECREMENT, MANUAL
    }
}
