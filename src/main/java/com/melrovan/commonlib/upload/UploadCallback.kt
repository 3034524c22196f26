package com.melrovan.commonlib.upload

/**
 *
 * 文件上传回调
 */
interface UploadCallback {
    /**
     * 上传成功
     */
    fun onSuccess(path: String)

    /**
     * 上传失败
     */
    fun onFailed(msg: String) {}
}
