/*
 * Hands a NavArgsLazy the arguments Bundle of the fragment it was built with, as a Kotlin
 * zero-argument function read afresh on each invoke; a fragment with null arguments makes invoke
 * throw IllegalStateException instead of returning null.
 */
package com.oblelio.app.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WebViewArgsProvider extends Lambda implements Function0 {
  @Override
  public Object invoke() {
    Fragment target = this.fragment;
    Bundle arguments = target.getArguments();
    if (arguments == null) {
      throw new IllegalStateException(
          "Fragment " + this.fragment + " has null arguments");
    } else {
      return arguments;
    }
  }

  public WebViewArgsProvider(Fragment fragment) {
    // The 0 given to Lambda is the function's arity, matching Function0.
    super(0);
    this.fragment = fragment;
  }

  public final Fragment fragment;
}
