/*
 * Builds the app's storage paths under the external storage root when the class loads, and returns
 * the image and cache folders after creating them if they are missing. Each static path is
 * concatenated from file_root, so file_root must keep its place as the first field. The
 * Context-based getDiskCacheDir overloads and checkPermission choose between the external root and
 * the app's private cache folder.
 */
package com.alnolio.app.chat;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.melrovan.commonlib.config.AppConfigKt;

import java.io.File;

public class FilePathConstants {
	/**
	 * Static fields initialise top to bottom, so file_root is set before the paths below read it.
	 */
	public static String file_root = getDiskCacheDir();
	public static String appImgPath = file_root + "/images/";// SDCARD路径
	/**
	 * The folder name is the package name read through AppConfigKt.getApp() during class loading,
	 * so that app object must exist before this class is first used.
	 */
	public static String appCachePath = file_root + "/" + AppConfigKt.getApp().getPackageName() + "/";// SDCARD路径
	public static String appDownloadPath = file_root + "/download/";// SDCARD路径

	public static String appTimLogPath = file_root + "/tim_log/";// SDCARD路径

	private static String getDiskCacheDir() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	private static String getDiskCacheDir(Context context) {
		return getDiskCacheDir(context, checkPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE));
	}

	/**
	 * Uses the app's private cache folder when write permission is missing, or when external
	 * storage is unmounted and removable; otherwise it uses the external root.
	 */
	private static String getDiskCacheDir(Context context, boolean eStorage) {
		if (eStorage) {
			if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
					&& Environment.isExternalStorageRemovable()) {
				return context.getCacheDir().getPath();
			}
			else {
				return getDiskCacheDir();
			}
		}
		return context.getCacheDir().getPath();
	}

	/**
	 * Returns false at the first denied permission; with no permissions passed the loop never runs
	 * and the result is true.
	 */
	private static boolean checkPermission(Context context, String... permissions) {
		PackageManager pm = context.getPackageManager();
		String pckName = context.getPackageName();
		for (String permission : permissions) {
			if (PackageManager.PERMISSION_DENIED == pm.checkPermission(permission, pckName))
				return false;
		}
		return true;
	}

	/**
	 * mkdirs also creates any missing parent folders.
	 */
	public static String getPicRootPath(){
		File file = new File(appImgPath);
		if (!file.exists()) {
			file.mkdirs();
		}
		return appImgPath;
	}

	public static String getAppCachePath(){
		File file = new File(appCachePath);
		if (!file.exists()) {
			file.mkdirs();
		}
		return appCachePath;
	}
}
