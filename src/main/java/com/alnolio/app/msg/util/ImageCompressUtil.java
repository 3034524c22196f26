/*
 * Compresses images with Luban and reports each resulting File to an OnCompressSuccessListener.
 * Each compress call builds its own Luban request from the shared ignoreBySize threshold and, in
 * most overloads, from the picture directory given by FilePathConstants. Every request skips empty
 * paths and .gif files through the same predicate and is started with launch(). Results arrive
 * through callbacks, not return values. compress(String) reads the listener field, so setListener
 * must be called before it; every other overload takes its listener as an argument.
 */
package com.alnolio.app.msg.util;

import android.net.Uri;
import android.text.TextUtils;

import com.alnolio.app.RoopyApp;
import com.alnolio.app.chat.FilePathConstants;

import java.io.File;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ImageCompressUtil {
    /**
     * Threshold passed to Luban.ignoreBy; it stays 100 unless a value is given to the constructor.
     */
    private int ignoreBySize = 100;

    /**
     * Output directory for compressed files, set by both constructors from
     * FilePathConstants.getPicRootPath().
     */
    private String targetDir = "";

    public ImageCompressUtil() {
        targetDir = FilePathConstants.getPicRootPath();
    }

    public ImageCompressUtil(int ignoreBySize) {
        this.ignoreBySize = ignoreBySize;
        targetDir = FilePathConstants.getPicRootPath();
    }

    /**
     * Delivers results through the listener field, not a parameter. If setListener was not called
     * first, no callback is made.
     */
    public void compress(String path) {
        Luban.with(RoopyApp.getInstance())
                .load(path)                     //传人要压缩的图片
                .ignoreBy(ignoreBySize)                                  //忽略不压缩图片的大小
                .setTargetDir(targetDir)                        //设置压缩后文件存储位置
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // The check ignores case, so "a.GIF" also returns false; null or empty
                        // paths return false as well.
                        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                    }
                })                               //设置忽略压缩
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(int index, File file) {
                        //压缩成功后调用，返回压缩后的图片文件
                        if (listener != null) {
                            listener.onCompressSuccess(file);
                        }
                    }

                    // On failure the listener receives the original, uncompressed file.
                    @Override
                    public void onError(int index, Throwable e) {
                        //当压缩过程出现问题时调用
                        e.printStackTrace();
                        if (listener != null) {
                            listener.onCompressSuccess(new File(path));
                        }
                    }
                }).launch();    //启动压缩
    }

    /**
     * Unlike compress(String), this overload makes no setTargetDir call, so the output goes to
     * Luban's default location. The listener parameter shadows the field.
     */
    public void compress(String path, OnCompressSuccessListener listener) {
        Luban.with(RoopyApp.getInstance())
                .load(path)                     //传人要压缩的图片
                .ignoreBy(ignoreBySize)                                  //忽略不压缩图片的大小
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                    }
                })                               //设置忽略压缩
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(int index, File file) {
                        //压缩成功后调用，返回压缩后的图片文件
                        if (listener != null) {
                            listener.onCompressSuccess(file);
                        }
                    }

                    @Override
                    public void onError(int index, Throwable e) {
                        //当压缩过程出现问题时调用
                        e.printStackTrace();
                        // On failure the original path is handed back as a File, so the caller's
                        // single success callback also covers the failure case.
                        if (listener != null) {
                            listener.onCompressSuccess(new File(path));
                        }
                    }
                }).launch();    //启动压缩
    }

    /**
     * Takes a File and, like the String-path overload with a listener, sets no target directory.
     */
    public void compress(File file, OnCompressSuccessListener listener) {
        Luban.with(RoopyApp.getInstance())
                .load(file)                     //传人要压缩的图片
                .ignoreBy(ignoreBySize)                                  //忽略不压缩图片的大小
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                    }
                })                               //设置忽略压缩
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(int index, File file) {
                        //压缩成功后调用，返回压缩后的图片文件
                        if (listener != null) {
                            // Here file is the callback parameter, the compressed output, which
                            // shadows the method's file argument.
                            listener.onCompressSuccess(file);
                        }
                    }

                    @Override
                    public void onError(int index, Throwable e) {
                        //当压缩过程出现问题时调用
                        e.printStackTrace();
                        if (listener != null) {
                            // Here file resolves to the method argument, the uncompressed input,
                            // because onError has no parameter with that name.
                            listener.onCompressSuccess(file);
                        }
                    }
                }).launch();    //启动压缩
    }


    /**
     * Loads from a Uri and writes the output into targetDir.
     */
    public void compress(Uri uri, OnCompressSuccessListener listener) {
        Luban.with(RoopyApp.getInstance())
                .load(uri)                     //传人要压缩的图片
                .ignoreBy(ignoreBySize)                                  //忽略不压缩图片的大小
                .setTargetDir(targetDir)                        //设置压缩后文件存储位置
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                    }
                })                               //设置忽略压缩
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(int index, File file) {
                        //压缩成功后调用，返回压缩后的图片文件
                        if (listener != null) {
                            listener.onCompressSuccess(file);
                        }
                    }

                    // On failure only the stack trace is printed. Unlike the path and File
                    // overloads, the listener gets no callback.
                    @Override
                    public void onError(int index, Throwable e) {
                        //当压缩过程出现问题时调用
                        e.printStackTrace();
                    }
                }).launch();    //启动压缩
    }


    /**
     * Sends the whole list as one Luban request, and the listener is called for each image. It
     * receives only the File, not the index, so callers must match results to inputs themselves.
     */
    public void compressMulti(List<String> path, OnCompressSuccessListener listener) {
        Luban.with(RoopyApp.getInstance())
                .load(path)                     //传人要压缩的图片列表
                .ignoreBy(ignoreBySize)                                  //忽略不压缩图片的大小
                .setTargetDir(targetDir)                        //设置压缩后文件存储位置
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                    }
                })                               //设置忽略压缩
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(int index, File file) {
                        //压缩成功后调用，返回压缩后的图片文件
                        if (listener != null) {
                            listener.onCompressSuccess(file);
                        }
                    }

                    // A failed image is passed to the listener as its original, uncompressed file.
                    @Override
                    public void onError(int index, Throwable e) {
                        //当压缩过程出现问题时调用
                        e.printStackTrace();
                        // An empty list reports index -1: there is no file to pass on.
                        if (listener != null && index >= 0) {
                            // index is Luban's position in the list; it is used to look up the
                            // failed image's original path.
                            listener.onCompressSuccess(new File(path.get(index)));
                        }
                    }
                }).launch();    //启动压缩
    }

    /**
     * Read only by compress(String); the other overloads take a listener parameter of the same
     * name that shadows this field.
     */
    private OnCompressSuccessListener listener;

    public void setListener(OnCompressSuccessListener listener) {
        this.listener = listener;
    }

    /**
     * Most overloads call this on failure as well as on success, so a call does not mean the file
     * was actually compressed.
     */
    public interface OnCompressSuccessListener {
        void onCompressSuccess(File file);
    }
}
