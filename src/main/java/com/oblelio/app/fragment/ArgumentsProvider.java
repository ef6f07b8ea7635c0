/*
 * Exposes a fragment's arguments Bundle as a no-argument function for lazy readers; invoking it
 * when the fragment has no arguments throws IllegalStateException naming the fragment.
 */
package com.oblelio.app.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ArgumentsProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @NotNull
    @Override
    public Object invoke() {
        Bundle arguments = this.fragment.getArguments();
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
        } else {
            return arguments;
        }
    }

    public ArgumentsProvider(Fragment fragment) {
        // Arity 0 matches Function0, whose invoke takes no parameters.
        super(0);
        this.fragment = fragment;
    }
}
