/*
 * Lets the user type a keyword, searches one session's stored messages through the NIM message
 * service, and lists up to SEARCH_LIMIT hits. start puts the session id and type in the intent,
 * and the lazy properties read them back on first use. The editor's search action calls search,
 * whose callback replaces the adapter's data and sets the empty text. A row tap reopens the team
 * or super team session at that message's uuid.
 */
package com.alnolio.app.msg

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alnolio.app.R
import com.alnolio.app.chat.v1.utils.SessionHelper
import com.alnolio.app.msg.base.BaseActivity
import com.alnolio.app.msg.util.XUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.netease.nim.uikit.business.uinfo.UserInfoHelper
import com.netease.nim.uikit.common.util.sys.TimeUtil
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * Searches a group's chat history for a keyword; tapping a hit opens the group chat at that
 * message.
 */
class ChatHistoryActivity : BaseActivity() {

    companion object {
        private const val EXTRA_SESSION_ID = "session_id"
        private const val EXTRA_SESSION_TYPE = "session_type"
        /**
         * Upper bound on the hits one search returns.
         */
        private const val SEARCH_LIMIT = 100

        @JvmStatic
        fun start(context: Context, sessionId: String, sessionType: SessionTypeEnum) {
            context.startActivity(
                Intent(context, ChatHistoryActivity::class.java)
                    .putExtra(EXTRA_SESSION_ID, sessionId)
                    .putExtra(EXTRA_SESSION_TYPE, sessionType)
            )
        }
    }

    /**
     * A missing id becomes "", and that value is then used both for the search and for a tapped
     * row.
     */
    private val sessionId: String by lazy { intent.getStringExtra(EXTRA_SESSION_ID) ?: "" }
    private val sessionType: SessionTypeEnum by lazy {
        // Falls back to Team when the extra is missing or is not a SessionTypeEnum. Only
        // SUPER_TEAM takes the super team path on a tap.
        intent.getSerializableExtra(EXTRA_SESSION_TYPE) as? SessionTypeEnum ?: SessionTypeEnum.Team
    }

    private val adapter = object : BaseQuickAdapter<IMMessage, BaseViewHolder>(R.layout.item_chat_history, ArrayList()) {
        override fun convert(helper: BaseViewHolder, item: IMMessage) {
            helper.setText(R.id.tv_name, UserInfoHelper.getUserDisplayName(item.fromAccount))
            helper.setText(R.id.tv_content, item.content)
            helper.setText(R.id.tv_time, TimeUtil.getTimeShowString(item.time, false))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_history)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        // Example: after start(context, id, SUPER_TEAM), a tap calls
        // startSuperTeamSessionWithMsgId; any other type goes to startTeamSessionWithMsgId. A null
        // item ends the tap with no action.
        adapter.setOnItemClickListener { _, _, position ->
            val message = adapter.getItem(position) ?: return@setOnItemClickListener
            if (sessionType == SessionTypeEnum.SUPER_TEAM) {
                SessionHelper.startSuperTeamSessionWithMsgId(this, sessionId, message.uuid)
            } else {
                SessionHelper.startTeamSessionWithMsgId(this, sessionId, message.uuid)
            }
        }
        val etSearch = findViewById<EditText>(R.id.et_search)
        // event can be null, as it is for soft keyboard actions, hence the safe call; returning
        // true consumes the action.
        etSearch.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                XUtils.hindKeyBoard(this)
                // The text is trimmed first, so a keyword of only spaces counts as empty and
                // clears the list.
                search(etSearch.text.toString().trim())
                true
            } else {
                false
            }
        }
    }

    /** Searches from the newest message backwards; an empty keyword clears the list. */
    private fun search(keyword: String) {
        val tvEmpty = findViewById<TextView>(R.id.tv_empty)
        if (keyword.isEmpty()) {
            adapter.setNewData(ArrayList())
            // Clearing also hides the empty text, so an empty keyword shows a blank list instead
            // of a no-results message.
            tvEmpty.visibility = View.GONE
            return
        }
        // The empty message only serves as the anchor: it names the session and type to search,
        // with time 0.
        val anchor = MessageBuilder.createEmptyMessage(sessionId, sessionType, 0)
        NIMClient.getService(MsgService::class.java).searchMessageHistory(keyword, null, anchor, SEARCH_LIMIT)
            .setCallback(object : RequestCallbackWrapper<List<IMMessage>>() {
                override fun onResult(code: Int, result: List<IMMessage>?, exception: Throwable?) {
                    // The result code is not read. A null result counts as no hits, which shows
                    // the empty text.
                    val hits = result ?: emptyList()
                    // The hits are copied into a new ArrayList, so the adapter holds its own
                    // mutable list.
                    adapter.setNewData(ArrayList(hits))
                    tvEmpty.visibility = if (hits.isEmpty()) View.VISIBLE else View.GONE
                }
            })
    }
}
