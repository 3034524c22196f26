/*
 * Checks the server for a newer app version, offers it in an update dialog, downloads the APK and
 * hands it to the system package installer. preQueryUpdate registers an "installApk" event
 * observer, then checkUpdate sends the request. If the dialog's confirm button is pressed,
 * downloadApk runs, stores the file in apkfile, and checkIsAndroidO either installs it or asks for
 * the install-unknown-apps permission. The skipped version lives in mACache, and skipCurrentUpdate
 * is shared by every instance. Steps that need an activity run through checkMain, so they do
 * nothing when main is not an AppCompatActivity.
 */
package com.alnolio.app.home.component.update

import android.Manifest
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.melrovan.commonlib.component.PreferenceUtils
import com.melrovan.commonlib.config.AppConfig
import com.melrovan.commonlib.ext.versionCompare
import com.melrovan.core.network.api.launchRequest
import com.melrovan.core.network.download.DownloadClient
import com.melrovan.utils.LogUtils
import com.melrovan.utils.ThreadUtils
import com.melrovan.utils.event.stringObserve
import com.melrovan.utils.event.stringPost
import com.melrovan.utils.file.apkDirectory
import com.alnolio.app.activity.UpdateProgressDialog
import com.alnolio.app.api.getApiService
import com.alnolio.app.msg.util.XLog
import com.alnolio.app.util.ACache
import com.alnolio.app.util.Utils
import java.io.File

class UpdateImpl(private val main: Context) {

    /**
     * Set only on the UI thread after a download succeeds. installApk returns early while it is
     * null, so an "installApk" event that arrives before a download has finished has no effect.
     */
    private var apkfile: File? = null
    /**
     * Created by the confirm listener. The download callbacks reach it with ?., so they skip the
     * dialog when it is null.
     */
    internal var progressDialog: ProgressDialog? = null

    /**
     * Runs the block with main as receiver when main is an AppCompatActivity, and otherwise
     * returns null without running it. checkIsAndroidO does not use this guard.
     */
    private inline fun <R> checkMain(block: AppCompatActivity.() -> R): R? {
        return when (main) {
            is AppCompatActivity -> block.invoke(main)
            else -> null
        }
    }

    fun preQueryUpdate(isFromUser:Boolean = false) {
        checkMain {
            // Lets an "installApk" event posted elsewhere start installation of the already
            // downloaded file.
            stringObserve("installApk") { installApk() }
        }

        checkUpdate(isFromUser)
    }

    private fun checkUpdate(isFromUser:Boolean = false) {
        checkMain {
            lifecycleScope.launchRequest({
                getApiService().checkUpdate(AppConfig.getAppVersion())
            }) {
                onSuccess { result ->
                    if (result != null) {
                        val jumpVersion: String =
                            mACache.getAsString("KEY_JUMP_VERSION")

                        val isForce = result.isForce
                        val content = result.content
                        val title = result.title
                        val description = result.description
                        // A null version or URL becomes an empty string, and an empty version is
                        // never shown in the dialog.
                        var latestVersion = result.latestVersion ?: ""
                        var url = result.downloadUrl ?: ""

                        // Saved before the update decision, so it is stored even when no dialog
                        // appears.
                        PreferenceUtils.saveString("latestVersion", latestVersion)

                        //跳过的版本
                        val hasJump = latestVersion == jumpVersion
                        // A manual check (isFromUser) ignores both skip mechanisms, while an
                        // automatic check also needs neither flag set. Example: the user pressed
                        // jump on "3.2", so the cache holds "3.2". If the server returns "3.2"
                        // again, an automatic check posts updateDismiss, but a manual check still
                        // shows the dialog when the version is newer.
                        val isUpdate =
                            latestVersion.versionCompare(Utils.getVersion()) > 0 && (isFromUser || (!skipCurrentUpdate && !hasJump))

                        if (isUpdate) {
                            val dialog = UpdateProgressDialog(this@checkMain)
                            dialog.setCallBack(null)
                            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                            dialog.show()
                            dialog.setCanceledOnTouchOutside(false)
                            if (isForce) {
                                dialog.cancelGone()
                            }
                            // Suppresses later automatic checks in this process for any version,
                            // because the flag is kept only in memory.
                            dialog.setNextListener {
                                skipCurrentUpdate = true
                                dialog.dismiss()
                                stringPost("updateDismiss")
                            }
                            // Persists this exact version, so automatic checks skip only it. A
                            // later, different version will be offered again.
                            dialog.setJumpListener {
                                mACache.put(
                                    "KEY_JUMP_VERSION", latestVersion
                                )
                                dialog.dismiss()
                                stringPost("updateDismiss")
                            }
                            // The update dialog stays open here, and the progress dialog is shown
                            // above it before the download starts.
                            dialog.setConfirmListener {
                                progressDialog = ProgressDialog(this@checkMain).apply {
                                    setCanceledOnTouchOutside(false)
                                    setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
                                    setTitle("正在下载")
                                    setMessage("请稍候...")
                                    setProgress(0)
                                    // An empty format hides the numeric count, leaving only the
                                    // bar and percentage.
                                    setProgressNumberFormat("")
                                    show()
                                }

                                XLog.e("download url = $url")
                                downloadApk(url)
                            }
                            if (!TextUtils.isEmpty(content)) {
                                dialog.setContent(content)
                            }
                            if (!TextUtils.isEmpty(title)) {
                                dialog.setTitle(title)
                            }
                            if (!TextUtils.isEmpty(description)) {
                                dialog.setAddContent(description)
                            }
                            if (!TextUtils.isEmpty(latestVersion)) dialog.setVersion("V$latestVersion")
                            // consume the back key so the dialog cannot be closed with it
                            dialog.setOnKeyListener { _, keyCode, _ ->
                                if (keyCode == KeyEvent.KEYCODE_BACK) {
                                    return@setOnKeyListener true
                                }
                                false
                            }
                        } else {
                            // Posted whenever the check ends without showing a dialog, so
                            // listeners waiting on the update step can continue.
                            stringPost("updateDismiss")
                        }
                    } else {
                        stringPost("updateDismiss")
                    }
                }
                onError { exception ->
                    LogUtils.e("Update check failed: ${exception.errorMsg}")
                    // A failed request takes the same dismiss path, so a network error does not
                    // leave listeners waiting.
                    stringPost("updateDismiss")
                }
            }
        }
    }

    /**
     * Saves to apkDirectory under a fixed file name. Every callback is moved to the UI thread
     * because each one touches the progress dialog or the activity.
     */
    internal fun downloadApk(url: String) {
        DownloadClient.download(
            url,
            apkDirectory,
            "roopy.apk"
        ) {
            onSuccess { file ->
                ThreadUtils.runOnUiThread {
                    progressDialog?.dismiss()
                    apkfile = file
                    // The file has to be stored before this call, since installApk reads apkfile.
                    checkIsAndroidO()
                }
            }
            onProgress { progress, _ ->
                ThreadUtils.runOnUiThread {
                    // With the ProgressDialog's default maximum of 100, this value is treated as a
                    // percentage.
                    progressDialog?.progress = progress
                }
            }
            onFailed { error ->
                ThreadUtils.runOnUiThread {
                    // On failure apkfile stays unchanged and no retry is started. The update
                    // dialog underneath remains, so confirm can be pressed again.
                    progressDialog?.dismiss()
                    error.printStackTrace()
                    LogUtils.e("APK download failed: ${error.message}")
                }
            }
        }
    }

    internal val mACache: ACache by lazy { ACache.get(main) }

    /**
     * On API 26+ an APK can only be installed once "install unknown apps" is allowed for this app.
     * Lower levels install directly.
     */
    private fun checkIsAndroidO() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            if (main.packageManager?.canRequestPackageInstalls() == true) {
                installApk()
            } else {
                requestInstallApkPermission()
            }
        } else {
            installApk()
        }
    }

    private fun requestInstallApkPermission() {
        checkMain {
            // The runtime request and the settings screen both use request code 456. This class
            // does not read that result, so installation continues only when installApk is called
            // or an "installApk" event is posted.
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.REQUEST_INSTALL_PACKAGES
                ), 456
            )
            val packageUri = Uri.parse("package:com.alnolio.app")
            val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri)
            startActivityForResult(intent, 456)
        }
    }

    companion object{
        /**
         * Process-wide and kept in memory only, so it resets when the app restarts.
         */
        var skipCurrentUpdate = false
    }

    fun installApk() {
        if (apkfile == null) return

        checkMain {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (!packageManager.canRequestPackageInstalls()) {
                        val packageUri = Uri.parse("package:$packageName")
                        val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri)
                        startActivityForResult(intent, 10001)
                    } else {
                        // The authority has to match a FileProvider declared in the manifest whose
                        // paths cover apkDirectory, otherwise getUriForFile throws.
                        val data: Uri =
                            FileProvider.getUriForFile(this, "com.alnolio.app.fileprovider", apkfile!!)
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        intent.setDataAndType(data, "application/vnd.android.package-archive")
                        startActivity(intent)
                    }
                } else {
                    val data: Uri =
                        FileProvider.getUriForFile(this, "com.alnolio.app.fileprovider", apkfile!!)
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    intent.setDataAndType(data, "application/vnd.android.package-archive")
                    startActivity(intent)
                }
            } else {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setDataAndType(
                    Uri.fromFile(apkfile), "application/vnd.android.package-archive"
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
        }
    }
}
