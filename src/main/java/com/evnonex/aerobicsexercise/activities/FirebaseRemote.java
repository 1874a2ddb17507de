/*
 * Copies six Firebase Remote Config string values into the default SharedPreferences under the
 * same key names. The constructor initializes FirebaseApp and then takes a preferences editor and
 * the Remote Config instance, so fetchRemoteConfig can run after construction. That method sets a
 * zero minimum fetch interval and in-app defaults from remote_config_defaults, fetches and
 * activates, and on completion stores each value and applies the edits in one batch.
 */
package com.evnonex.aerobicsexercise.activities;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.evnonex.aerobicsexercise.R;

public class FirebaseRemote {
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    private Activity activity;
    private SharedPreferences.Editor editor;

    public FirebaseRemote(Activity activity) {
        this.activity = activity;
        // FirebaseApp is initialized before FirebaseRemoteConfig.getInstance runs in the same
        // constructor.
        FirebaseApp.initializeApp(activity);
        msharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.activity);
        editor = msharedPreferences.edit();

        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

    }

    public static FirebaseRemoteConfig getRemoteConfig(FirebaseRemote firebaseRemote) {
        return firebaseRemote.mFirebaseRemoteConfig;
    }

    private SharedPreferences msharedPreferences;

    public static SharedPreferences.Editor getEditor(FirebaseRemote firebaseRemote) {
        return firebaseRemote.editor;
    }

    public void fetchRemoteConfig() {
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0)
                .build();
        // Settings and defaults are set asynchronously and the fetch is not made to wait for them.
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        // The completion listener is scoped to the activity, so it is removed if the activity
        // stops before the fetch ends.
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(activity, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(@NonNull Task<Boolean> task) {
                if (task.isSuccessful()) {
                    boolean updated = task.getResult();
                }
                // Runs whether or not the fetch succeeded; on failure the values come from the
                // previously activated config or the in-app defaults.
                String loadingad_remote = getRemoteConfig(FirebaseRemote.this).getString("loadingad");
                String native_home_remote = getRemoteConfig(FirebaseRemote.this).getString("native_home");
                String nativelanguage_remote = getRemoteConfig(FirebaseRemote.this).getString("nativelanguage");
                String resumead_remote = getRemoteConfig(FirebaseRemote.this).getString("resumead");
                String inter_splash_remote = getRemoteConfig(FirebaseRemote.this).getString("inter_splash");
                String languageselection_remote = getRemoteConfig(FirebaseRemote.this).getString("languageselection");




                getEditor(FirebaseRemote.this).putString("loadingad", loadingad_remote);
                getEditor(FirebaseRemote.this).putString("native_home", native_home_remote);
                getEditor(FirebaseRemote.this).putString("nativelanguage", nativelanguage_remote);
                getEditor(FirebaseRemote.this).putString("resumead", resumead_remote);
                getEditor(FirebaseRemote.this).putString("inter_splash", inter_splash_remote);
                getEditor(FirebaseRemote.this).putString("languageselection", languageselection_remote);
                // apply commits all six puts together and writes to disk asynchronously.
                getEditor(FirebaseRemote.this).apply();
                Log.e("TAG", "loadingad remote val: " + loadingad_remote);
            }
        });

    }
}
