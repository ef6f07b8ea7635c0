/*
 * Shows each observed error message as a long toast through the activity, or the default_error
 * string when no usable message arrives.
 */
package app.navigation;

import android.widget.Toast;

import com.oblelio.app.MainActivity;
import com.oblelio.app.R;

import androidx.lifecycle.Observer;

import kotlin.text.StringsKt;

public final class ErrorMessageObserver<T> implements Observer {
  public final MainActivity activity;

  public ErrorMessageObserver(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(Object t) {
    // The observed value must be a String or null; any other type fails this cast.
    String msg = (String) t;
    // Fall back to the generic error text when no message is given
    if (msg == null || StringsKt.isBlank(msg)) {
      // Whitespace-only text such as "   " counts as blank and is also replaced.
      msg = this.activity.getString(R.string.default_error);
    }

    this.activity.showToast(msg, Toast.LENGTH_LONG);
  }
}
