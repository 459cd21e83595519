/*
 * Stores strings on disk in a DiskLruCache under a dn_disk_cache folder, capped at 15 MiB, with
 * one value per key. The constructor opens the cache once. If opening fails, the field stays null
 * and every public method then does nothing, returning null or false. Reads go through getString.
 * Writes go through put or append, which both funnel into writeEntry and its edit, write, flush,
 * commit sequence, and append first reads the old value with getString. Errors are printed and
 * never thrown to the caller.
 */
package com.obvadex.ads.mediation.v2.mix.cache;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.jakewharton.disklrucache.DiskLruCache;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

/**
 * 磁盘保存
 */
public class DiskCache {

    /**
     * Null when opening failed; isUnavailable checks this before any use.
     */
    private DiskLruCache diskLruCache;

    private static final int DISK_CACHE_INDEX = 0;

    public DiskCache(Context context) {
        // 1024 * 1024 * 15 = 15,728,640 bytes; once the stored total goes past it, the library
        // evicts the least recently used entries.
        this.diskLruCache = openCache(context, "dn_disk_cache", 1024 * 1024 * 15);
    }

    /**
     * 打开硬盘缓存
     */
    private DiskLruCache openCache(Context context, String uniqueName, int diskCacheSize) {
        DiskLruCache diskLruCache = null;
        try {
            File cacheDir = getCacheFile(context, uniqueName);
            int appVersion = getAppVersion(context);
            // A value count of 1 gives each entry a single file, which is why every read and write
            // uses index 0.
            diskLruCache = DiskLruCache.open(cacheDir, appVersion, 1, diskCacheSize);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return diskLruCache;
    }

    public String getString(String key) {
        if (isUnavailable()) {
            return null;
        }
        try {
            DiskLruCache.Snapshot snapShot = diskLruCache.get(key);
            if (snapShot == null) {
                return null;
            }
            return snapShot.getString(DISK_CACHE_INDEX);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public boolean remove(String key) {
        if (isUnavailable()) {
            return false;
        }
        try {
            return diskLruCache.remove(key);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private boolean isUnavailable() {
        return diskLruCache == null;
    }

    private void writeEntry(String key, String value) {
        DiskLruCache.Editor editor = null;
        BufferedWriter out = null;
        try {
            editor = openEditor(key);
            // The library returns null while another edit of the same key is open, and openEditor
            // returns null when the cache is missing or edit throws; in those cases the value is
            // dropped without notice.
            if (editor == null) {
                return;
            }
            OutputStream os = editor.newOutputStream(DISK_CACHE_INDEX);
            out = new BufferedWriter(new OutputStreamWriter(os));
            out.write(value);
            // Flushed before commit, which records the entry's size from the file.
            out.flush();
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
            try {
                // Abort discards the partly written file, so the old value, if any, stays
                // readable.
                editor.abort();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void put(String key, String value) {
        writeEntry(key, value);
    }

    public void append(String key, String value, String split) {
        String preValue = getString(key);
        if (!TextUtils.isEmpty(preValue)) {
            // Example: stored "a", split ",", value "b" gives "a,b"; with no stored value or an
            // empty one, only "b" is written, with no separator.
            value = preValue + split + value;
        }
        writeEntry(key, value);
    }

    public DiskLruCache.Editor openEditor(String key) {
        if (isUnavailable()) {
            return null;
        }
        try {
            return diskLruCache.edit(key);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private File getCacheFile(Context context, String uniqueName) {
        String cachePath;
        // The external cache is used when media is mounted or storage is not removable and the
        // system gives its dir; otherwise the internal cache dir is used.
        if (context.getExternalCacheDir() != null
                && (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                !Environment.isExternalStorageRemovable())) {
            cachePath = context.getExternalCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return new File(cachePath + File.separator + uniqueName);
    }

    //缓存版本号，固定为 1
    private int getAppVersion(Context context) {
        return 1;
    }
}
