/*
 * Trims an on-disk cache. Each entry is a file in the store's cache directory, named by its key.
 * The key also appears in two SharedPreferences: expirationPreferences maps it to an expiry in
 * milliseconds, and keyPreferences holds the same keys. Under the store's monitor, the trim first
 * drops keys found in only one of the two sets. It then removes expired entries, deletes files
 * with no live key and caps the live set at 30. Both editors are committed only when something was
 * removed.
 */
package app.metrics;

import android.content.SharedPreferences;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

public final class CacheTrimmer implements Runnable {
    public final CacheStore cacheStore;

    public CacheTrimmer(CacheStore cacheStore) {
        this.cacheStore = cacheStore;
    }

    public final void run() {
        // Set only near the end; it decides whether the two editors are committed.
        boolean needsCommit = false;
        // Without a context the trim does nothing.
        if (this.cacheStore.context != null) {
            synchronized (this.cacheStore) {
                long currentTimeMillis = Clock.now();
                File[] listFiles = this.cacheStore.getCacheDir().listFiles();
                // Indexes the directory by file name, which is the entry key; a null listing
                // leaves the index empty.
                HashMap filesByName = new HashMap();
                if (listFiles != null) {
                    for (File file : listFiles) {
                        filesByName.put(file.getName(), file);
                    }
                }
                SharedPreferences.Editor edit = this.cacheStore.expirationPreferences.edit();
                SharedPreferences.Editor edit2 = this.cacheStore.keyPreferences.edit();
                // Works on copies of both maps so entries can be dropped while iterating, keeping
                // later passes in step with the pending edits.
                HashMap expiries = new HashMap(this.cacheStore.expirationPreferences.getAll());
                HashMap entries = new HashMap(this.cacheStore.keyPreferences.getAll());
                // An expiry with no matching key entry is orphaned; it is dropped from the copy
                // and from expirationPreferences.
                Iterator it = expiries.entrySet().iterator();
                boolean changed = false;
                while (it.hasNext()) {
                    String key = (String) ((Map.Entry) it.next()).getKey();
                    if (!entries.containsKey(key)) {
                        it.remove();
                        edit.remove(key);
                        changed = true;
                    }
                }
                // The reverse pass, so afterwards both copies hold exactly the same keys.
                Iterator it2 = entries.entrySet().iterator();
                while (it2.hasNext()) {
                    String key = (String) ((Map.Entry) it2.next()).getKey();
                    if (!expiries.containsKey(key)) {
                        it2.remove();
                        edit2.remove(key);
                        changed = true;
                    }
                }
                Iterator it3 = expiries.entrySet().iterator();
                while (true) {
                    if (!it3.hasNext()) {
                        break;
                    }
                    Map.Entry entry = (Map.Entry) it3.next();
                    String key = (String) entry.getKey();
                    // Expiry values must be Long or this cast throws. The test is strict: with now
                    // at 2000, an expiry of 1000 is removed but 2000 is kept. An expired key's
                    // file stays in filesByName, so the loop below deletes it.
                    if (((Long) entry.getValue()).longValue() < currentTimeMillis) {
                        changed = true;
                        it3.remove();
                        edit.remove(key);
                        edit2.remove(key);
                    } else {
                        // A live entry's file is taken out of the deletion set.
                        filesByName.remove(key);
                    }
                }
                // Files left here belong to no live entry.
                for (Map.Entry value : (Set<Map.Entry>) filesByName.entrySet()) {
                    ((File) value.getValue()).delete();
                }
                // Keep at most 30 entries, dropping those that sort first.
                if (expiries.size() > 30) {
                    // Example: 33 live entries give size 3, so the first three after sorting lose
                    // both preference keys and their files.
                    int size = expiries.size() - 30;
                    LinkedList linkedList = new LinkedList(expiries.entrySet());
                    Collections.sort(linkedList, new EntryValueComparator());
                    Iterator it4 = linkedList.iterator();
                    for (int i = 0; i < size && it4.hasNext(); i++) {
                        Map.Entry entry2 = (Map.Entry) it4.next();
                        String key = (String) entry2.getKey();
                        Long expiry = (Long) entry2.getValue();
                        // The loop runs at least once because size is at least 1, so any earlier
                        // removals are committed too.
                        needsCommit = true;
                        edit.remove(key);
                        edit2.remove(key);
                        new File(this.cacheStore.getCacheDir(), key).delete();
                    }
                } else {
                    needsCommit = changed;
                }
                // commit writes synchronously, and both editors are committed together so the two
                // preference sets stay in step.
                if (needsCommit) {
                    edit.commit();
                    edit2.commit();
                }
            }
        }
    }
}
