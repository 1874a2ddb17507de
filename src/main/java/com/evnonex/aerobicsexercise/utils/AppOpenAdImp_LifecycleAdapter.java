/*
 * Routes process lifecycle events to AppOpenAdImp: ON_START calls onStart and ON_STOP calls
 * onStop, while the onAny pass and all other events do nothing. When a MethodCallsLogger is given,
 * a call runs only if approveCall allows that method name for this dispatch, so each method runs
 * at most once per event.
 */
package com.evnonex.aerobicsexercise.utils;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenAdImp_LifecycleAdapter implements GeneratedAdapter {
  public final AppOpenAdImp target;

  public AppOpenAdImp_LifecycleAdapter(AppOpenAdImp target) {
    this.target = target;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      if (!hasLogger || logger.approveCall("onStart", 1)) {
        target.onStart();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_STOP) {
      if (!hasLogger || logger.approveCall("onStop", 1)) {
        target.onStop();
      }
      return;
    }
  }
}
