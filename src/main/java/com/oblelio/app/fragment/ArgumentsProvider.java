package com.oblelio.app.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import g.k.a.a;
import g.k.b.g_2;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies the fragment's arguments bundle on demand and never returns null.
 */
public final class ArgumentsProvider extends g_2 implements a {
    public final Fragment fragment;

    @NotNull
    @Override
    public Object a() {
        Bundle arguments = this.fragment.l();
        // Fails fast with a message naming the fragment, rather than passing null on.
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
        } else {
            return arguments;
        }
    }

    public ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
