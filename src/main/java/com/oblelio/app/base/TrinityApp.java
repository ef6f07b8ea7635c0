package com.oblelio.app.base;

import android.app.Application;

import com.google.firebase.FirebaseApp;

import e.d.b.j.a;

public final class TrinityApp extends Application {

  @Override public void onCreate() {
    // super.onCreate runs first. The two setup calls below then run once per process, before any
    // activity starts.
    super.onCreate();
    FirebaseApp.a(this);
    a.a()
        .a("trinity");
  }
}
