package com.oblelio.app.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import g.k.a.a;
import g.k.b.g_2;

/**
 * Lazily supplies the fragment's arguments bundle to the args delegate. Throws
 * IllegalStateException when no arguments were set.
 */
public final class WebViewArgsProvider extends g_2 implements a {
  @Override
  public Object a() {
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
    super(0);
    this.fragment = fragment;
  }

  public final Fragment fragment;
}
