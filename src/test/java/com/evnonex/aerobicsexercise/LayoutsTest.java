/*
 * Finds every generated binding class next to ActivityMainBinding on the test classpath, calls its
 * static inflate reflectively with the app-themed inflater, and collects each failure's cause
 * instead of stopping at the first; it then inflates chosen screens and checks that ids from their
 * included layouts resolve.
 */
package com.evnonex.aerobicsexercise;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.evnonex.aerobicsexercise.databinding.ActivityMainBinding;

import org.junit.Test;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Every layout, inflated under the app's theme and bound by its committed binding class, holds
 * each view that the binding looks up, with the type it casts to; and the screens that include
 * other layouts reach the views that their activities look up through those includes.
 */
public class LayoutsTest extends AppHost {

    @Test
    public void everyBindingBindsItsLayout() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(app, R.style.AppTheme));
        // getResource("") resolves to the binding package's directory of compiled classes.
        File dir = new File(ActivityMainBinding.class.getResource("").toURI());
        List<String> failures = new ArrayList<>();
        int bound = 0;
        for (String file : dir.list()) {
            if (!file.endsWith("Binding.class")) {
                continue;
            }
            String name = ActivityMainBinding.class.getPackage().getName() + "." + file.replace(".class", "");
            try {
                ViewBinding binding = (ViewBinding) Class.forName(name)
                        .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                        .invoke(null, inflater, null, false);
                assertTrue(name, binding.getRoot() != null);
                bound++;
            } catch (InvocationTargetException e) {
                // InvocationTargetException wraps the binding's own error, such as a missing view
                // or wrong type, so its cause is recorded.
                failures.add(name + ": " + e.getCause());
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
        // The exact count of 50 fails when a binding class is added or dropped without this number
        // changing too.
        assertEquals(50, bound);

        // Each row lists a layout first, then the ids that must be found anywhere under its
        // inflated root.
        int[][] includes = {
                {R.layout.activity_main, R.id.mainView, R.id.toolbar, R.id.recycler},
                {R.layout.activity_super_main, R.id.notification_layout, R.id.ex_time_toolbar, R.id.datePicker1, R.id.set},
                {R.layout.mainexcercise_layout, R.id.readytogo_layout, R.id.restScreen, R.id.floatingPlay,
                        R.id.skipRestTime, R.id.recycler_view_crosspromtion},
                {R.layout.app_bar_main_cross_promo, R.id.langLay, R.id.recycler_language, R.id.ad_loading_layout,
                        R.id.recycler_view_crosspromtion},
                {R.layout.exc_completion_layout, R.id.recycler_view_crosspromtion},
        };
        for (int[] screen : includes) {
            View root = inflater.inflate(screen[0], null, false);
            for (int i = 1; i < screen.length; i++) {
                assertTrue(app.getResources().getResourceEntryName(screen[0]) + " lacks "
                        + app.getResources().getResourceEntryName(screen[i]), root.findViewById(screen[i]) != null);
            }
        }
    }
}
