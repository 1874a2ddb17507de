/*
 * Callback contract with separate methods for a short and a long home press.
 */
package com.evnonex.aerobicsexercise.homeclick;

public interface OnHomePressedListener {
    public void onHomePressed();
    public void onHomeLongPressed();
}
