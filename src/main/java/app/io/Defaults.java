/*
 * Holds one shared DefaultSettings instance, created when the interface is initialized.
 */
package app.io;

import settings.DefaultSettings;

public interface Defaults {
  DefaultSettings DEFAULT_INSTANCE = new DefaultSettings();
}
