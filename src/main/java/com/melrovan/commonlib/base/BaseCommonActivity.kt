package com.melrovan.commonlib.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.melrovan.commonlib.R
import com.melrovan.commonlib.databinding.ActivityBaseBinding
import com.melrovan.commonlib.dialog.CustomProgressDialog
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Activity on the common frame (activity_base): a toolbar with back arrow, title, right text and
 * share icon above the page's own layout (getLayoutResID), which is inflated into base_container
 * as mContentView. initView runs once onCreate is done, so subclasses can bind mContentView in
 * their onCreate first. Rx subscriptions passed to addDispose end with the activity;
 * start/stopProgressDialog show and hide the loading dialog.
 */
abstract class BaseCommonActivity : AppCompatActivity() {

    protected lateinit var baseBinding: ActivityBaseBinding

    val mToolbar: Toolbar get() = baseBinding.toolbar

    var mContentView: View? = null

    private val disposables = CompositeDisposable()

    protected var mProgressDialog: CustomProgressDialog? = null

    abstract fun getLayoutResID(): Int

    open fun initView() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        baseBinding = ActivityBaseBinding.inflate(layoutInflater)
        super.setContentView(baseBinding.root)
        baseBinding.toolbar.title = ""
        baseBinding.toolbar.setNavigationIcon(R.drawable.ic_back_commonlib)
        baseBinding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        baseBinding.toolbarTitle.text = title
        mContentView = layoutInflater.inflate(getLayoutResID(), baseBinding.baseContainer, false)
        baseBinding.baseContainer.addView(mContentView)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        initView()
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        if (::baseBinding.isInitialized) baseBinding.toolbarTitle.text = title
    }

    fun setShareOnClickListener(listener: View.OnClickListener) {
        baseBinding.shareIv.visibility = View.VISIBLE
        baseBinding.shareIv.setOnClickListener(listener)
    }

    /**
     * Hides the toolbar and the line under it.
     */
    fun hiddenActionbar() {
        baseBinding.toolbar.visibility = View.GONE
        baseBinding.baseLine.visibility = View.GONE
    }

    fun isShow(view: View?, show: Boolean) {
        view?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Shows the loading dialog (one, reused; not cancelled by touches outside); nothing once the
     * activity is finishing.
     */
    fun startProgressDialog() {
        if (isFinishing) return
        val dialog = mProgressDialog ?: CustomProgressDialog(this).also {
            it.setCanceledOnTouchOutside(false)
            mProgressDialog = it
        }
        if (!dialog.isShowing) dialog.show()
    }

    fun stopProgressDialog() {
        mProgressDialog?.takeIf { it.isShowing }?.dismiss()
    }

    fun addDispose(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun onDestroy() {
        disposables.clear()
        stopProgressDialog()
        mProgressDialog = null
        super.onDestroy()
    }
}
