/*
 * Turns files into file: Uris and resolves Uris back into Files through the app's ContentResolver.
 * For a content: Uri it first asks the provider's row for a readable data path. Failing that, it
 * streams the content into a cache file named after the display name.
 */
package com.melrovan.utils;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class UriUtils {

    private UriUtils() {
    }

    public static Uri file2Uri(File file) {
        return file == null ? null : Uri.fromFile(file);
    }

    /**
     * file: Uris map to their path. content: Uris map to the media file's path when the provider
     * gives one, otherwise the content is copied to the cache directory. Null when unreadable.
     */
    public static File uri2File(Uri uri) {
        if (uri == null) return null;
        String scheme = uri.getScheme();
        // A Uri with no scheme is treated like a file path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath() == null ? null : new File(uri.getPath());
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme)) return null;
        ContentResolver resolver = Utils.getApp().getContentResolver();
        String name = null;
        // Query failures are swallowed so the copy below can still be tried; a display name, if
        // found, only names the copy.
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int data = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (data >= 0) {
                    String path = cursor.getString(data);
                    if (path != null && new File(path).canRead()) return new File(path);
                }
                int display = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (display >= 0) name = cursor.getString(display);
            }
        } catch (Exception ignored) {
        }
        // Equal display names map to the same cache file, so a later copy overwrites an earlier
        // one.
        if (name == null || name.isEmpty()) name = String.valueOf(System.currentTimeMillis());
        File out = new File(Utils.getApp().getCacheDir(), "uri2file_" + name);
        try (InputStream in = resolver.openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            // openInputStream can return null, which also ends in a null result.
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) os.write(buffer, 0, len);
            return out;
        } catch (Exception e) {
            return null;
        }
    }
}
