package app.metrics;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Writes the data for a url to a temporary file, moves it to a location based on the url and
 * records its expiry time.
 */
public final class TempFileWriter implements Runnable {
  public final CacheStore cache;
  public final URL url;
  public final InputStream stream;
  public final long ttl;

  public TempFileWriter(CacheStore cache, URL url, ByteArrayInputStream stream, long ttl) {
    this.cache = cache;
    this.url = url;
    this.stream = stream;
    this.ttl = ttl;
  }

  @Override
  public final void run() {
    File temp;
    try {
      // The temp file is created inside the cache directory, so the later rename stays within that
      // one directory.
      temp = File.createTempFile("tj_", null, cache.getCacheDir());
      if (temp == null) {
        return;
      }
      FileOutputStream out = new FileOutputStream(temp);

      // Copy the stream to the temporary file.
      try {
        int buffRead;
        byte[] buff = new byte[4096];
        while ((buffRead = stream.read(buff)) != -1) {
          out.write(buff, 0, buffRead);
        }
        out.close();
      } catch (IOException ex) {
        try {
          out.close();
        } catch (IOException ignored) {
        }
        temp.delete();
        return;
      }
    } catch (FileNotFoundException ex) {
      return;
    } catch (IOException ex) {
      return;
    }

    // Cap the ttl at one week.
    final long bounds = 1000 * (ttl > 60 * 60 * 24 * 7 ? 60 * 60 * 24 * 7 : ttl);
    final long expiresAt = Clock2.now() + bounds;

    // The key lookup, the rename and the expiry write all happen under the cache lock, so other
    // code that locks the cache never sees them half done.
    synchronized (cache) {
      // Move temp file to a well-known location based on url. Only record expiry of successful
      // file moves.
      final String key = cache.keyFor(url);
      final File dest = new File(cache.getCacheDir(), key);
      if (temp.renameTo(dest)) {
        cache.expiryPrefs.edit().putLong(key, expiresAt).commit();
      }
    }
  }
}
