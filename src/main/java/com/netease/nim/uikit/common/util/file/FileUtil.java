/*
 * Static helpers for file paths, storage access and bitmaps. Path helpers split names and
 * extensions on the last separator. Storage helpers check mount state and all-files access.
 * uriToFileApiQ turns file or content URIs into a File, copying content into the cache dir.
 * saveBitmap2File runs through compressScale, which downsamples by the longer side and then calls
 * compressBitmapToData to lower JPEG quality. compressBitmap separately produces bytes under a KB
 * limit.
 */
package com.netease.nim.uikit.common.util.file;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.FileUtils;
import android.provider.Settings;
import android.webkit.MimeTypeMap;

import com.alnolio.app.msg.util.XUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtil {
    public FileUtil() {
    }

    /**
     * Returns the text after the last '/'. The input comes back unchanged when it has no slash,
     * ends with the slash, or is null or empty. For example, "a/b.jpg" gives "b.jpg" and "a/"
     * gives "a/".
     */
    public static String getFileNameFromPath(String filePath) {
        if (filePath != null && filePath.length() > 0) {
            int sep = filePath.lastIndexOf('/');
            return sep > -1 && sep < filePath.length() - 1 ? filePath.substring(sep + 1) : filePath;
        } else {
            return filePath;
        }
    }

    /**
     * Uses the last dot, so "x.tar.gz" gives "gz". A name with no dot, a trailing dot such as
     * "x.", null or empty gives an empty string.
     */
    public static String getExtensionName(String filename) {
        if (filename != null && filename.length() > 0) {
            int dot = filename.lastIndexOf('.');
            return dot > -1 && dot < filename.length() - 1 ? filename.substring(dot + 1) : "";
        } else {
            return "";
        }
    }

    /**
     * Compares against the literal "mounted", the value of Environment.MEDIA_MOUNTED, so read-only
     * media count as not mounted.
     */
    public static boolean isSDMounted() {
        String state = Environment.getExternalStorageState();
        return state.equals("mounted");
    }

    public static final File getSystemPictureFile(Context context) {
        // mkdir creates only the last directory level and its result is ignored, so the returned
        // File may still not exist.
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!file.exists()) {
            file.mkdir();
        }
        return file;

    }

    /**
     * Resolution is one second, so two calls in the same second return the same name. The result
     * starts with a slash and carries no storage root.
     */
    public static String generateTempImageFileName() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss", Locale.US);
        return "/alnolio/Photo-" + dateFormat.format(date) + ".jpg";
    }
    /**
     * Returns false for a null bitmap or any exception while opening or writing. Errors during
     * flush or close are swallowed and still yield true. What is stored is the compressScale
     * result, re-encoded at quality 100.
     */
    public static boolean saveBitmap2File(Bitmap bitmap, File efile) {
        if (bitmap == null) {
            return false;
        }
        // check file whether exists or not
        File dirFile = efile.getParentFile();
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(efile);
            bitmap = compressScale(bitmap);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (out != null) {
                    out.flush();
                    out.close();
                }
            } catch (Exception e) {
            }
        }
        return true;
    }

    /**
     * The bitmap is JPEG-encoded at quality 100, and again at 80 if that exceeds 1024 KB. It is
     * then decoded twice from those bytes: once for bounds only, and once with a sample size equal
     * to the longer side divided by 512, truncated. For 2000x1500, be = 3; BitmapFactory rounds
     * inSampleSize down to a power of two, so the decode is about 1000x750 before
     * compressBitmapToData runs.
     */
    public static Bitmap compressScale(Bitmap bitmap) {
        final float IMAGE_MAX_SIZE = 512f;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        if (baos.toByteArray().length / 1024 > 1024) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        }
        ByteArrayInputStream is = new ByteArrayInputStream(baos.toByteArray());
        BitmapFactory.Options options = new BitmapFactory.Options();
        // 设置为ture只获取图片大小
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(is, null, options);
        options.inJustDecodeBounds = false;
        int w = options.outWidth;
        int h = options.outHeight;
        int hh = 512;
        int ww = 512;
        int be = 1;
        if (w >= h && w > ww) {
            be = (int) (options.outWidth / IMAGE_MAX_SIZE);
        } else if (w < h && h > hh) {
            be = (int) (options.outHeight / IMAGE_MAX_SIZE);
        }
        if (be <= 0) {
            be = 1;
        }
        options.inSampleSize = be;
        ByteArrayInputStream isBitmap = new ByteArrayInputStream(baos.toByteArray());
        Bitmap yourSelectedImage = BitmapFactory.decodeStream(isBitmap, null, options);
        // 压缩好比例大小后再进行质量压缩
        yourSelectedImage = compressBitmapToData(yourSelectedImage);
        return yourSelectedImage;
    }

    /**
     * Lowers JPEG quality from 90 in steps of 10 until the encoding is at most 100 KB or quality 0
     * has been tried, then decodes those bytes back into a Bitmap. The size check uses whole KB, so anything up to
     * 103,423 bytes (100 KB plus 1023) passes.
     */
    public static Bitmap compressBitmapToData(Bitmap bitmap) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        int options = 90;
        while (bos.toByteArray().length / 1024 > 100 && options >= 0) { // 循环判断是否大于100kb,大于继续压缩
            bos.reset();// 重置baos即清空baos
            // 这里压缩options%，把压缩后的数据存放到baos中
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, bos);
            options -= 10;// 每次都减少10
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(bos.toByteArray());
        // 把压缩后的数据baos存放到ByteArrayInputStream中
        return BitmapFactory.decodeStream(isBm, null, null);
    }


    /**
     * maxsize is in KB, compared against the whole-KB PNG size from getSizeOfBitmap. Bitmaps
     * within the limit return the bytes from XUtils.bmpToByteArray. Larger ones are re-encoded as
     * WEBP at quality 96, 92, … 4 until they fit; if none fits, the quality 4 encoding is returned.
     */
    public static byte[] compressBitmap(Bitmap bitmap, float maxsize){
        if(bitmap == null){
            return null;
        }
        // This check uses whole KB while the loop below uses fractional KB. A 100.5 KB PNG with
        // maxsize 100 passes here, since 102,912 / 1024 truncates to 100.
        if(getSizeOfBitmap(bitmap) <= maxsize){
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            return XUtils.bmpToByteArray(bitmap,true);
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] buf = baos.toByteArray();
        float len = (float)buf.length/1024;
        int quality = 100;
        while (len > maxsize){
            quality -= 4;
            if(quality <= 0){
                break;
            }
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.WEBP,quality,baos);
            buf = baos.toByteArray();
            len = (float)buf.length/1024;
        }
        return baos.toByteArray();

    }
    /**
     * Integer division truncates: 1,500 bytes reports 1 KB, and anything under 1,024 bytes reports
     * 0.
     */
    private static long getSizeOfBitmap(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] buf = baos.toByteArray();
        return buf.length/1024;
    }
    /**
     * file: URIs become a File directly and content: URIs are copied into the app cache dir. Any
     * other scheme, or a null URI, yields null. The copy uses android.os.FileUtils.copy, which is
     * available from API 29.
     */
    public static File uriToFileApiQ(Uri uri, Context context) {
        File file = null;
        if (uri == null) return file;
        if (uri.getScheme().equals(ContentResolver.SCHEME_FILE)) {
            file = new File(uri.getPath());
        } else if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            //把文件保存到沙河目录
            ContentResolver contentResolver = context.getContentResolver();
            // The millisecond time and the rounded random value in 1000..2000 are both longs. They
            // are added numerically, not concatenated, before the extension from the URI's MIME
            // type is appended.
            String displayName = System.currentTimeMillis() + Math.round((Math.random() + 1) * 1000)
                    + "." + MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uri));
            File cache = new File(context.getCacheDir().getAbsolutePath(), displayName);
            try (InputStream is = contentResolver.openInputStream(uri);
                 FileOutputStream fos = new FileOutputStream(cache)) {
                FileUtils.copy(is, fos);
                file = cache;
            } catch (IOException e) {
                e.printStackTrace();
                // A failed copy removes the partly written cache file, so callers get null rather
                // than a truncated file.
                cache.delete();
                file = null;
            }
        }
        return file;
    }

    public static boolean hasExtentsion(String filename) {
        int dotPos = filename.lastIndexOf('.');
        return dotPos > -1 && dotPos < filename.length() - 1;
    }

    /**
     * The return value only reports that no exception was thrown. The result of delete() is
     * ignored, and a missing file also gives true.
     */
    public static boolean deleteFile(String path){
        boolean ret=false;
        try {
            File fi=new File(path);
            if(fi.exists()){
                fi.delete();
            }
            ret=true;
        }catch (Exception e){

        }
        return ret;
    }

    /**
     * 申请文件访问权限
     */
    public static void requestManagerPermission(Activity activity) {
        // On API 30 and up, when all-files access is not yet granted, this opens the system
        // settings page for this package. The outcome arrives in the activity's onActivityResult
        // with request code 458. Earlier versions do nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                Uri uri = Uri.parse("package:" + activity.getPackageName());
                intent.setData(uri);
                activity.startActivityForResult(intent, 458);
            }
        }
    }

    /**
     * 是否有所有文件的访问权限了
     */
    public static boolean isHasManagerPermission(){
        // Only API 30 and up can report false; every earlier version returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            if (!Environment.isExternalStorageManager()) {
                return false;
            }
            return true;
        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){

            Environment.isExternalStorageLegacy();
            return true;
        }else {
            return true;
        }
    }

    /**
     * Takes a frame chosen by MediaMetadataRetriever with no set time. The retriever is released
     * in finally even when setDataSource throws, and that exception reaches the caller.
     */
    public static Bitmap getVideoThumb(String path) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(path);
            return media.getFrameAtTime();
        } finally {
            try {
                media.release();
            } catch (Exception e) {
            }
        }
    }
}
