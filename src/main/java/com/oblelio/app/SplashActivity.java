/*
 * Opens MainActivity as soon as this activity starts, then finishes, so going back from
 * MainActivity does not return here.
 */
package com.oblelio.app;

import android.content.Intent;

import com.oblelio.app.base.BaseActivity;

public final class SplashActivity extends BaseActivity {
  @Override
  public void onStart() {
    super.onStart();
    Intent intent = new Intent(this, MainActivity.class);
    startActivity(intent);
    finish();
  }
}
