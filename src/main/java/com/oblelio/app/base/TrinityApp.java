/*
 * Initializes Firebase when the process starts, then subscribes the device to the "trinity"
 * messaging topic, which needs Firebase initialized first.
 */
package com.oblelio.app.base;

import android.app.Application;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

public final class TrinityApp extends Application {

  @Override public void onCreate() {
    super.onCreate();
    FirebaseApp.initializeApp(this);
    FirebaseMessaging.getInstance()
        .subscribeToTopic("trinity");
  }
}
