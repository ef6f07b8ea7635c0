/*
 * Drives the activity's no-connection dialog from an observed Boolean. False shows the dialog if
 * it is hidden. True, only while the dialog is up, refreshes the current fragment and then
 * dismisses the dialog.
 */
package app.navigation;

import com.oblelio.app.MainActivity;

import app.connectivity.NoConnectionDialog;

import androidx.lifecycle.Observer;

public final class LoadingDialogObserver<T> implements Observer {
  public final MainActivity activity;

  public LoadingDialogObserver(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(Object t) {
    // The false branch returns early, so the reconnect handling below runs only for true.
    if (!((Boolean) t)) {
      NoConnectionDialog dialog = this.activity.getConnectivityDialog();
      if (!dialog.isDialogShowing()) {
        dialog.dialog.show();
      }
      return;
    }

    // Refreshing is tied to the dialog being visible, so repeated true values with no dialog
    // showing do not reload the fragment.
    if (this.activity.getConnectivityDialog().isDialogShowing()) {
      activity.refreshCurrentFragment();

      NoConnectionDialog dialog = this.activity.getConnectivityDialog();
      // Showing is checked again after the refresh, and dismiss is called only if the dialog is
      // still up.
      if (dialog.isDialogShowing()) {
        dialog.dialog.dismiss();
      }
    }
  }
}
