/*
 * Runs an order search screen. A send action or Enter key on the search field, or a tap on a
 * history chip, takes the trimmed text and stores it as a search-history row tagged ORDER through
 * the content resolver. The same text is then passed to the embedded OrderListFragment. The
 * history chips are rebuilt from that provider on every resume and after every insert or clear,
 * and only ORDER-tagged rows are kept. The results container stays hidden until the first
 * non-empty search.
 */
package com.alnolio.app.order

import android.content.ContentValues
import android.database.Cursor
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentTransaction
import com.melrovan.commonlib.base.BaseCommonActivity
import com.melrovan.commonlib.widget.ClearEditText
import com.alnolio.app.R
import com.alnolio.app.adapter.FlowLayoutAdapter
import com.alnolio.app.databinding.ActivityOrderSearchBinding
import com.alnolio.app.provider.DatabaseConstants
import com.alnolio.app.util.Utils
import com.alnolio.app.widget.FlowLayout

class OrderSearchActivity : BaseCommonActivity(), View.OnClickListener {

    private var _binding: ActivityOrderSearchBinding? = null
    private val binding get() = _binding!!

    private val history_clear: ImageView get() = binding.historyClear
    private val history_list: FlowLayout get() = binding.historyList
    private val icon_back: TextView get() = binding.iconBack
    private val search_order: FrameLayout get() = binding.searchOrder
    private val search_view: ClearEditText get() = binding.searchView

    /**
     * Read once, on first use, from the intent extra order_type. Only a value equal to
     * ORDER_RESERVE changes which list is built.
     */
    private val mOrderType: String? by lazy { intent.getStringExtra("order_type") }
    private lateinit var orderListFragment: OrderListFragment

    override fun getLayoutResID(): Int = R.layout.activity_order_search

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = ActivityOrderSearchBinding.bind(mContentView!!)

        mToolbar.visibility = View.GONE

        history_clear.setOnClickListener(this)
        search_view.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND || event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                // A hardware Enter arrives as a down event and then an up event. The down returns
                // true so that the up follows, and only the up, or an IME action with no event,
                // runs the search. One press therefore searches once.
                if (event == null || event.action == KeyEvent.ACTION_UP) {
                    doSearch()
                    return@OnEditorActionListener false
                }
                return@OnEditorActionListener true
            }
            false
        })

        Utils.showKeyBoard(search_view)

        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()

        // Any other value of the extra, including a missing one, opens the normal list. After
        // recreation the restored list is kept.
        val restored = supportFragmentManager.findFragmentById(R.id.search_order) as? OrderListFragment
        orderListFragment = restored ?: if (mOrderType == ORDER_RESERVE) {
            OrderListFragment.newInstance("reserve", OrderType.ALL)
        } else {
            OrderListFragment.newInstance("normal", OrderType.ALL)
        }

        // Adding only when nothing was restored keeps a recreated activity from putting a second
        // list into search_order. In that case the begun transaction is left uncommitted.
        if (restored == null) {
            transaction.add(R.id.search_order, orderListFragment)
            transaction.commit()
        }

        search_order.visibility = View.GONE

        icon_back.setOnClickListener { this.finish() }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.history_clear -> {
                // The selection deletes only the rows under this URI that are tagged
                // ORDER.
                contentResolver.delete(DatabaseConstants.Search.CONTENT_URI, "sync1=?", arrayOf("ORDER"))
                loadSearchHistory()
            }
            // Clicks from history chips land here. bindDataToView stores each chip's text in its
            // tag and points its listener at this activity, so the tag holds the chip's string.
            R.id.text -> {
                val text = v.tag as String
                search_view.setText(text)
                doSearch()
            }
            R.id.icon_back -> this.finish()
        }
    }

    /**
     * Add search item to db and search job.
     */
    private fun doSearch() {
        // Whitespace-only input trims to empty and is ignored: nothing is stored and the list is
        // not touched.
        val searchString = search_view.text.toString().trim()
        // The emptiness check, the history row and the fragment search all use the trimmed
        // text.
        if (!TextUtils.isEmpty(searchString)) {
            // save
            val initialValues = ContentValues()
            initialValues.put("text", searchString.trim())
            // The ORDER tag is what loadSearchHistory filters on. It keeps these rows apart from
            // other rows under the same URI.
            initialValues.put("sync1", "ORDER")

            contentResolver.insert(DatabaseConstants.Search.CONTENT_URI, initialValues)

            loadSearchHistory()

            search_order.visibility = View.VISIBLE

            // to do search
            orderListFragment.doSearch(searchString)
        }
    }

    override fun onResume() {
        super.onResume()
        loadSearchHistory()
    }

    /**
     * Load search history.
     */
    private fun loadSearchHistory() {
        var cursor: Cursor? = null
        try {
            // history
            cursor = contentResolver.query(DatabaseConstants.Search.CONTENT_URI, null, null, null, "_id DESC")

            val historyList = ArrayList<String>()

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    val key = cursor.getString(cursor.getColumnIndex("text"))

                    val type = cursor.getString(cursor.getColumnIndex("sync1"))

                    if ("ORDER" == type) {
                        historyList.add(key!!)
                    }
                } while (cursor.moveToNext())
            }

            // A fresh adapter is built on every load. Item taps are handled by the per-view
            // listener set in bindDataToView, not by onItemClick.
            val mHistoryAdapter = object : FlowLayoutAdapter<String>(historyList) {

                override fun getItemLayoutID(position: Int, bean: String): Int {
                    return R.layout.item_text_view
                }

                override fun bindDataToView(holder: FlowLayoutAdapter.ViewHolder, position: Int, bean: String) {
                    holder.setText(R.id.text, bean)
                    holder.getView(R.id.text).tag = bean
                    holder.getView(R.id.text).setOnClickListener(this@OrderSearchActivity)

                }

                override fun onItemClick(position: Int, bean: String) {

                }
            }
            history_list.setAdapter(mHistoryAdapter)
            // With no ORDER rows the clear icon is hidden; one or more rows shows it.
            history_clear.visibility = if (historyList.size > 0) View.VISIBLE else View.GONE

        } finally {
            cursor?.close()
        }
    }

    companion object {
        /**
         * suggest keywords
         */
        const val KEY_SUGGEST_KEYWORDS = "key-suggest-keywords"
    }
}
