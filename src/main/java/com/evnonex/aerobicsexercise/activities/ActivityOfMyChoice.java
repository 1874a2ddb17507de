/*
 * Activity that finishes itself as soon as it is created, showing no screen.
 */
package com.evnonex.aerobicsexercise.activities;

import android.app.Activity;
import android.os.Bundle;

public class ActivityOfMyChoice extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
