/*
 * Single-method callback that hands back a result object together with navigator extras.
 */
package app.callback;

import androidx.navigation.Navigator;

public interface ResultCallback
{
    void onResult(Object data, Navigator.Extras extras);
}
