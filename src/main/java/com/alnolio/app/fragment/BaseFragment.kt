/*
 * Base fragment that sets the host activity's title and manages a single progress dialog, created
 * lazily. The title from getTitle is applied on creation and each time the fragment is shown
 * again. The fragment is also an IRequestCallback: a subclass starts a request in netWorkRequest,
 * may open the dialog with startProgressDialog, and receives the answer in callback, which closes
 * the dialog. onDestroy also closes any dialog still open.
 */
package com.alnolio.app.fragment

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.melrovan.commonlib.dialog.CustomProgressDialog
import com.alnolio.app.http.IRequestCallback
import com.alnolio.app.http.ResponseData

open class BaseFragment : Fragment(), IRequestCallback {
    protected var mProgressDialog: Dialog? = null
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initTitle()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            initTitle()
        }
    }

    /**
     * A null or empty title leaves the activity's title unchanged, but the options menu is still
     * rebuilt.
     */
    protected open fun initTitle() {
        val title = getTitle()
        if (!TextUtils.isEmpty(title)) {
            requireActivity().title = title
        }
        requireActivity().invalidateOptionsMenu()
    }

    open fun getTitle():String? {
        return null
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onPause() {
        super.onPause()
    }

    override fun onLowMemory() {
        super.onLowMemory()
    }

    override fun onDestroy() {
        // Closes a dialog that is still open when the fragment is destroyed.
        stopProgressDialog()
        super.onDestroy()
    }

    /**
     * A request answered: the progress dialog that the request started is closed. Fragments that
     * send requests override this and call it first.
     */
    override fun callback(data: ResponseData, tag: Int) {
        stopProgressDialog()
    }

    /**
     * Empty by default; subclasses send their request here.
     */
    protected open fun netWorkRequest() {

    }


    open fun startProgressDialog() {
        // Nothing is shown once the activity is finishing.
        if (requireActivity().isFinishing) {
            return
        }
        // One dialog is created and reused for every later call.
        if (mProgressDialog == null) {
            mProgressDialog = CustomProgressDialog(activity)
        }
        // A dialog already showing is not shown again.
        if (!mProgressDialog!!.isShowing) {
            mProgressDialog!!.show()
        }
    }

     fun stopProgressDialog() {
        // Safe to call before any dialog exists or after it is closed.
        if (mProgressDialog != null) {
            if (mProgressDialog!!.isShowing) {
                mProgressDialog!!.dismiss()
            }
        }
    }
}
