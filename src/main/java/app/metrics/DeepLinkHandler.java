/*
 * Abstract base keeping a context, URL, enabled flag and listener, leaving handling, starting and
 * the active check to subclasses.
 */
package app.metrics;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.io.IOException;

import app.tapjoy.TapjoyListener;

public abstract class DeepLinkHandler {
  public AdBase context;

  public String url;

  public boolean enabled;

  public TapjoyListener listener;

  public abstract void handle(Request dispatcher, Response asset);

  public abstract void start() throws IOException;

  public abstract boolean isActive();

  /**
   * Returns at once for a null or empty URL; otherwise it asks the activity to view the parsed URI
   * and swallows any failure, such as no activity able to open it.
   */
  public static void openUrl(Activity activity, final String url) {
    if (TextUtils.isEmpty(url)) return;
    try {
      activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    } catch (Exception ignored) {}
  }
}
