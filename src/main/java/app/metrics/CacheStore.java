package app.metrics;

import android.content.Context;
import android.content.SharedPreferences;

import app.tapjoy.BackgroundExecutor;

import java.io.File;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Simple persistent cache store keyed by URL. Items are stored as files and expire at a stored
 * timestamp.
 */
public final class CacheStore {
    /**
     * Singleton instance of {@link CacheStore} class.
     */
    public final static CacheStore instance = new CacheStore();

    /**
     * Used to save URL and file mappings.
     */
    public SharedPreferences keyPreferences = null;

    /**
     * Used to save absolute expiration timestamps for files.
     */
    public SharedPreferences expirationPreferences = null;

    /**
     * Single-thread executor that lets its thread die after one idle second.
     */
    public final ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

    /**
     * Application context used to get the base directory for storing files.
     */
    public Context context;

    /**
     * Cached directory for storing all files.
     */
    public File cacheDir;
    
    /**
     * Returns the File for a cached URL, and returns null if it's not been
     * cached or it is expired.
     * 
     * @param url
     *          The URL to fetch the cached file for.
     * @return The file or null.
     */
    public File getCachedFile(URL url) {
        // Before a context is set, every lookup is a miss.
        if (context == null) {
            return null;
        }

        synchronized (this) {
            final String key = keyFor(url);
            final File result = new File(getCacheDir(), key);

            if (!result.exists()) {
                return null;
            }

            final long now = Clock2.now();
            // A file with no stored expiration reads as 0. It counts as expired and is deleted.
            final long expiration = expirationPreferences.getLong(key, 0L);

            // Expiration is inclusive: the file is still valid at exactly the stored millisecond.
            if (expiration >= now) {
                return result;
            }

            // only remove if there's an actual entry
            if (expiration != 0L) {
                expirationPreferences.edit().remove(key).commit();
                keyPreferences.edit().remove(key).commit();
            }

            // The file is deleted even when no preference entries existed for it.
            result.delete();
            return null;
        }
    }

    /**
     * Returns the cache root directory, creating it if it's not present.
     */
    public File getCacheDir() {
        File result = cacheDir;

        if (result == null) {
            result = new File(context.getCacheDir(), "tapjoy_mm_cache");
            cacheDir = result;
        }

        // A plain file at the cache path is removed so mkdirs can create the directory.
        if (!result.isDirectory()) {
            result.delete();
        }

        if (!result.exists()) {
            result.mkdirs();
        }

        return result;
    }

    /**
     * Returns the SHA1 key for the given URL. Grabs the stored value from the URL->key map, storing
     * one if absent.
     */
    public synchronized String keyFor(URL url) {
        final String fullUrl = url.toString();
        // getBytes uses the platform default charset, so the key depends on it for non-ASCII URLs.
        final byte[] urlBytes = fullUrl.getBytes();
        final MessageDigest md;

        try {
            md = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }

        // SHA-1 gives 20 bytes, so the key is 40 hex characters.
        final String key = BackgroundExecutor.toHex(md.digest(urlBytes));
        final String savedUrl = keyPreferences.getString(key, null);

        if (savedUrl == null) {
            // commit writes synchronously, so the mapping is stored before the key is returned.
            keyPreferences.edit().putString(key, fullUrl).commit();
            return key;
        }

        if (savedUrl.equals(fullUrl)) {
            return key;
        }

        // at this point, we may have a collision so look for a prior match to
        // our URL; if one is not found, then save one at the next integer index
        // for our prefix key
        int index = 0;
        String lastKey = key;
        String lastUrl = savedUrl;

        while (true) {
            index++;
            // Suffixed keys are probed in order, e.g. key_1 then key_2. The loop stops at the
            // first empty slot or at the slot that already holds this URL.
            lastKey = key + '_' + index;
            lastUrl = keyPreferences.getString(lastKey, null);
            if (lastUrl == null || lastUrl.equals(fullUrl)) {
                keyPreferences.edit().putString(lastKey, fullUrl).commit();
                return lastKey;
            }
        }
    }
}
