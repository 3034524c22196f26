/*
 * Lets the user pick labels for one contact and save them. Chosen labels appear in a horizontal
 * list, all known labels appear in a wrapping grid, and a text field accepts a new label name.
 * chosedList is the shared selection: the tap handlers, addFriendLabel and getLableList all change
 * it, and judgeCompleteStatus reads it to enable or disable the finish button. Saving sends the
 * chosen names, plus any pending input text, through addLabelForFriend and returns the result to
 * the caller. Leaving by back press or the header always goes through a save-or-discard prompt.
 */
package com.alnolio.app.msg.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import android.text.Editable
import android.text.TextWatcher

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsImpl
import com.lxj.xpopup.XPopup
import com.alnolio.app.R
import com.alnolio.app.msg.adapter.LabelChosedListAdapter
import com.alnolio.app.msg.adapter.LabelNowListAdapter
import com.alnolio.app.msg.base.BaseActivity
import com.alnolio.app.msg.bean.LabelsVO
import com.alnolio.app.msg.bean.QueryLabelsVo
import com.alnolio.app.msg.http.HttpCall
import com.alnolio.app.msg.util.GsonUtil
import com.alnolio.app.msg.util.XUtils
import com.alnolio.app.msg.widget.dialog.ContactAddLabelBottomPop

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.activity_label.*

class LabelActivity : BaseActivity(), AndroidExtensions by AndroidExtensionsImpl() {

    // Read from the "params_str4" extra through a string template, so a missing extra becomes the
    // text "null" rather than an empty string.
    private var account: String = "" // 被标签人账号
    // Current selection. It is matched against server labels by labelName in getLableList and by
    // labelsId in the delete handler. Entries typed by hand are built with only a name.
    private var chosedList : MutableList<LabelsVO> = mutableListOf()
    // Holds the server labels plus one blank QueryLabelsVo that onNext appends at the end.
    private var totalList : MutableList<QueryLabelsVo> = mutableListOf() // 当前数据总list
    private val mChosedAdapter by lazy { LabelChosedListAdapter(null) }
    private val mNowAdapter by lazy { LabelNowListAdapter(null) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_label)

        account = "${intent.getStringExtra("params_str4")}"
        // The back action opens the save prompt and the finish action submits. The finish button
        // starts faded and unclickable until judgeCompleteStatus enables it.
        val finishView = initHeadFinishView("设置备注和标签", "完成", View.OnClickListener { showBackPop() }, View.OnClickListener { addLabelForFriend() })
        finishView.setBackgroundResource(R.drawable.bg_blue_40percent_r20)
        finishView.isClickable = false
        // Labels already assigned to the contact arrive as JSON in the "params_str3" extra.
        chosedList = GsonUtil.toList(intent.getStringExtra("params_str3"), LabelsVO::class.java)
        ry_label_chosed.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        ry_label_chosed.adapter = mChosedAdapter
        mChosedAdapter.setNewData(chosedList)
        mChosedAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // Deleting a chip first clears the checkmark on any grid label with the same
                // labelsId, then removes the chip and re-checks whether finishing is allowed.
                R.id.tv_item_label_chosed_del -> {
                    for (item in mNowAdapter.data) {
                        if (item.labelsId == mChosedAdapter.data[position].labelsId) {
                            item.isCheck = false
                        }
                    }
                    mNowAdapter.notifyDataSetChanged()
                    mChosedAdapter.remove(position)
                    mChosedAdapter.notifyItemChanged(position)
                    judgeCompleteStatus(finishView)
                }
                // All chips are cleared before the toggle, so the flag always ends up true.
                // Tapping an already highlighted chip leaves it highlighted, because its flag was
                // reset to false just before the flip.
                R.id.tv_item_label_chosed_name -> {
                    for (item in mChosedAdapter.data) {
                        item.isChosed = false
                    }
                    mChosedAdapter.data[position].isChosed = !mChosedAdapter.data[position].isChosed
                    mChosedAdapter.notifyItemChanged(position)
                }
            }
        }
        ry_label_now.layoutManager = FlexboxLayoutManager(this, FlexDirection.ROW)
        ry_label_now.adapter = mNowAdapter
        mNowAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_item_label_name -> {
                    // Flipping a grid label adds or removes an equivalent LabelsVO, built from its
                    // id and name, in chosedList. The chosen list is then redrawn and scrolled to
                    // its last chip.
                    mNowAdapter.data[position].isCheck = !mNowAdapter.data[position].isCheck
                    mNowAdapter.notifyItemChanged(position)
                    val addLabelVo = LabelsVO(mNowAdapter.data[position].labelsId, mNowAdapter.data[position].labelName)
                    if (mNowAdapter.data[position].isCheck) {
                        chosedList.add(addLabelVo)
                    } else {
                        chosedList.remove(addLabelVo)
                    }
                    mChosedAdapter.setNewData(chosedList)
                    ry_label_chosed.scrollToPosition(chosedList.size - 1) // 自动滚动到最后一个 tag
                    judgeCompleteStatus(finishView)
                }
                // The add item opens a bottom popup. When that popup reports a new label name, the
                // grid is reloaded and onNext auto-selects the label with that name.
                R.id.tv_item_label_add -> {
                    val addLabelPop = ContactAddLabelBottomPop(mContext)
                    XPopup.Builder(this).isDestroyOnDismiss(true)
                        .asCustom(addLabelPop).show()
                    addLabelPop.setOnAddFriendListener {
                        getLableList("${it.labelName}")
                    }
                }
            }
        }

        // Either the IME done action or an Enter key event commits the typed text. The event can
        // be null for IME actions, hence the safe call. Returning true consumes the action.
        ed_label_input.setOnEditorActionListener { textView, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                val search = ed_label_input.text.toString()
                addFriendLabel(search, finishView)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        // Non-empty input alone is enough to enable finishing, so every edit re-evaluates the
        // button.
        ed_label_input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                judgeCompleteStatus(finishView)
            }
        })

        // An empty name means the reload only restores checkmarks and auto-selects nothing.
        getLableList("")
        judgeCompleteStatus(finishView)
    }

    // 添加标签
    private fun addFriendLabel(labelName: String, finishView:TextView){
        // Empty input is ignored, and the field is not cleared.
        if(labelName.isEmpty())
            return
        val vo = LabelsVO(labelName = labelName)
        // Duplicate names are skipped, but the field is still cleared. For example, entering "A"
        // when "A" is already chosen just empties the input.
        if (chosedList.none { it.labelName == labelName }){
            chosedList.add(vo)
            mChosedAdapter.setNewData(chosedList)
        }
        judgeCompleteStatus(finishView)
        ed_label_input.setText("")
        ry_label_chosed.scrollToPosition(chosedList.size - 1) // 自动滚动到最后一个 tag
    }

    // 判断完成是否可点状态
    private fun judgeCompleteStatus(finishView:TextView) {
        // The button is enabled when at least one label is chosen or the input is non-empty, and
        // disabled otherwise.
        if (chosedList.isNotEmpty() || ed_label_input.text.toString().length > 0) {
            finishView.setBackgroundResource(R.drawable.bg_blue_r20)
            finishView.isClickable = true
        } else {
            finishView.setBackgroundResource(R.drawable.bg_blue_40percent_r20)
            finishView.isClickable = false
        }
    }

    // 获取标签列表
    fun getLableList(newStr: String){
        // The list is cleared when the response arrives, so its contents are rebuilt entirely
        // from the response in onNext.
        HttpCall.getInstance(mActivity)?.queryLabels(hashMapOf(), object : Observer<List<QueryLabelsVo>>{
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: List<QueryLabelsVo>) {
                // The blank entry is added after the server labels, so it always ends up last in
                // the grid.
                val addVo = QueryLabelsVo()
                totalList.clear()
                totalList.addAll(t)
                totalList.add(addVo)
                if(chosedList.isNotEmpty()){
                    for (item in totalList) {
                        // Entries with a null or empty name, including the appended blank one, are
                        // skipped. Checkmarks are restored by matching names against the current
                        // selection.
                        if (!item.labelName.isNullOrEmpty()) {
                            for ( labelVo in chosedList) {
                                if (item.labelName == labelVo.labelName) {
                                    item.isCheck = true
                                }
                            }
                        }
                    }
                }
                // Every server label whose name equals newStr is appended to chosedList and
                // checked. The chosen list is then redrawn and scrolled to its end.
                if(newStr.isNotEmpty()){
                    for(item in totalList){
                        if(item.labelName == newStr){
                            chosedList.add(LabelsVO(item.labelsId, item.labelName))
                            item.isCheck = true
                        }
                    }
                    mChosedAdapter.setNewData(chosedList)
                    ry_label_chosed.scrollToPosition(chosedList.size - 1) // 自动滚动到最后一个 tag
                }
                // The grid receives the rebuilt list only after all checkmarks have been applied.
                mNowAdapter.setNewData(totalList)
            }

            // On failure the error is only logged, and both lists keep their previous contents.
            override fun onError(e: Throwable) {
                e.printStackTrace()
            }

            override fun onComplete() {
            }

        })
    }

    // 好友添加标签
    private fun addLabelForFriend() {
        // The names come from the chosen labels. Text still in the input is added as one more
        // name, so typed but unconfirmed text is saved as well.
        var labelsNameList = ArrayList<String>()
        for (item in chosedList) {
            labelsNameList.add(item.labelName)
        }
        if(ed_label_input.text.toString().isNotEmpty()){
            labelsNameList.add(ed_label_input.text.toString())
        }

        // The name list is sent as a single JSON string together with the contact's account.
        HttpCall.getInstance(mActivity)?.addLabelForFriend(hashMapOf<String, Any>().apply{
            put("labelsNameList", GsonUtil.Object2Json2(labelsNameList))
            put("accountId", account)
        }, object : Observer<List<QueryLabelsVo>>{
            override fun onSubscribe(d: Disposable) {
            }

            // On success, the chosen adapter's data is returned as JSON in "params_title" with
            // result code 200001, and the screen closes.
            override fun onNext(t: List<QueryLabelsVo>) {
                XUtils.showSuccessToast("保存成功")
                val resIntent = Intent()
                resIntent.putExtra("params_title", GsonUtil.Object2Json2(mChosedAdapter.data))
                this@LabelActivity.setResult(200001, resIntent)
                finish()
            }

            // A failed save shows a toast and keeps the screen open, so the user can retry.
            override fun onError(e: Throwable) {
                e.printStackTrace()
                Toast.makeText(mContext, "保存失败", Toast.LENGTH_SHORT).show()
            }

            override fun onComplete() {
            }

        })
    }

    // Back press goes through the save prompt instead of closing directly.
    override fun onBackPressed() {
        showBackPop()
    }

    private fun showBackPop(){
        val backPop = CommonDeleteWithTitlePop(mContext,"保存", "不保存", "是否保存当前修改内容", "")
        XPopup.Builder(this).isDestroyOnDismiss(true)
            .asCustom(backPop).show()
        // The first callback saves, and the screen finishes only if the save succeeds. The second
        // callback closes without saving.
        backPop.setOnCommonListener({
            addLabelForFriend()
        }, {
            finish()
        })
    }

}
