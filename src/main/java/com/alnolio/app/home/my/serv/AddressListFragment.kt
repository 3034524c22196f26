/*
 * Shows the user's saved addresses in a refreshable list, where rows can be added, edited and
 * deleted. In pick mode, tapping a row instead returns that address to the calling activity. The
 * refresh base class drives loading through requestList, handleSuccess and handleError, and the
 * adapter built in getRecyclerAdapter renders each row. The mode and the preselected address id
 * come from the fragment arguments in onAttach, and the row bindings and bindResultData both
 * consult them. Results pass to other screens through DataCache under "addressResult" and the
 * "extraAddrRefresh" preference. needCheckModify links an edit of the selected address to the next
 * list reload.
 */
package com.alnolio.app.home.my.serv

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.melrovan.commonlib.component.PreferenceUtils
import com.melrovan.commonlib.data.event.Action
import com.melrovan.commonlib.http.model.BaseResult
import com.melrovan.core.network.api.launchRequest
import com.melrovan.core.network.internal.ReqError
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.R
import com.alnolio.app.activity.AddressEditActivity
import com.alnolio.app.adapter.BaseRecyclerAdapter
import com.alnolio.app.adapter.DividerItemDecoration
import com.alnolio.app.api.getApiService
import com.alnolio.app.bean.AddressData
import com.alnolio.app.fragment.BaseRefreshFragment
import com.alnolio.app.http.BaseJSONArray
import com.alnolio.app.http.BaseJSONObject
import com.alnolio.app.refresh.RefreshRecyclerView
import com.alnolio.app.util.DataCache
import com.alnolio.app.util.Utils
import com.alnolio.app.widget.EmptyView

class AddressListFragment : BaseRefreshFragment<AddressData>() {
    private var refreshRecyclerView: RefreshRecyclerView? = null
    override fun getRefreshRecyclerView() = refreshRecyclerView
    override fun setRefreshRecyclerView(refreshRecyclerView: RefreshRecyclerView) {
        this.refreshRecyclerView = refreshRecyclerView
    }
    /**
     * Set by editAddress when the address being edited is the selected one; while true,
     * bindResultData republishes the reloaded copy of that address to DataCache.
     */
    private var needCheckModify = false
    /**
     * Defaults to LIST; only PICK changes what a row tap does and whether the selection marker
     * takes up space.
     */
    internal var mAction: Action = Action.LIST
    /**
     * Id of the preselected address in pick mode; bindResultData sets it to null once a reloaded
     * list no longer contains that id.
     */
    internal var mCheckedAddressId: String? = null
    /**
     * Assigned only inside getRecyclerAdapter, so reading address or defaultAddressIfSingleList
     * before then throws UninitializedPropertyAccessException.
     */
    private lateinit var mRecyclerAdapter: BaseRecyclerAdapter<AddressData, AddressViewHolder>
    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // requireArguments throws if the fragment has no arguments bundle; a missing "action"
        // entry falls back to LIST.
        mAction = requireArguments().getSerializable("action") as Action? ?: Action.LIST
        mCheckedAddressId = requireArguments().getString("addressId")
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Opens the add screen at once by simulating a tap on the button whose listener
        // onCreateView installed.
        if (requireArguments().getBoolean("address_first", false)) {
            view.findViewById<android.view.View>(R.id.add_address).performClick()
        }
    }

    /**
     * First address in the current list, or null when the list is null or empty.
     */
    val address: AddressData?
        get() {
            val list: List<AddressData>? = mRecyclerAdapter.dataSource
            return list?.takeIf { it.isNotEmpty() }?.firstOrNull()
        }

    /**
     * Non-null only when exactly one address exists; with two or more it returns null even if one
     * is marked default.
     */
    val defaultAddressIfSingleList: AddressData?
        get() {
            val list: List<AddressData>? = mRecyclerAdapter.dataSource
            return if (list != null && list.size == 1) {
                mRecyclerAdapter.dataSource?.firstOrNull()
            } else null
        }

    override fun onCreateView(
        inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: android.os.Bundle?
    ): android.view.View {
        val layout = inflater.inflate(R.layout.fragment_address_list, null)
        refreshRecyclerView = layout.findViewById(R.id.refresh)
        refreshRecyclerView?.setDividerDecoration(DividerItemDecoration(activity, -1))
        setEmptyView(layout.findViewById(R.id.empty))
        layout.findViewById<android.view.View>(R.id.add_address).setOnClickListener {
            val intent = android.content.Intent(activity, AddressEditActivity::class.java)
            intent.putExtra("action", Action.ADD)
            startActivity(intent)
        }
        return layout
    }

    private var headDrawable: android.graphics.drawable.Drawable? = null
    private var footDrawable: android.graphics.drawable.Drawable? = null
    private var normalDrawable: android.graphics.drawable.Drawable? = null

    override fun getRecyclerAdapter(): BaseRecyclerAdapter<AddressData, *> {
        headDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.bg_shape_solid_white_tl_tr_12)
        footDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.bg_shape_solid_white_bl_br_12)
        normalDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.bg_white)
        mRecyclerAdapter = object : BaseRecyclerAdapter<AddressData, AddressViewHolder>(activity) {
            override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): AddressViewHolder {
                val view: android.view.View = mInflater.inflate(R.layout.item_address_list, parent, false)
                return AddressViewHolder(view)
            }

            override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
                val data = dataSource!![position]!!
                val drawableId: Int
                // Rounds the top corners of the first row and the bottom corners of the last.
                // Example with 3 rows: row 0 gets top rounding, row 2 bottom rounding, row 1
                // plain. A single row gets only top rounding, because position 0 is tested first.
                drawableId = if (position == 0) {
                    R.drawable.bg_shape_solid_white_tl_tr_12
                } else if (position == itemCount - 1) {
                    R.drawable.bg_shape_solid_white_bl_br_12
                } else {
                    R.drawable.bg_white
                }
                holder.itemView.setBackgroundResource(drawableId)

                // Separates name and phone with a full-width ideographic space.
                holder.nameTv.text = data.receiver + "\u3000" + data.phone
                // Joins the address parts with no separator between them.
                holder.locationTv.text = data.province + data.city + data.area + data.street

                holder.tvDefault.visibility = if (data.isDefault) android.view.View.VISIBLE else android.view.View.GONE
                // In PICK mode the selected row shows the marker and other rows use INVISIBLE, so
                // they keep the marker's space and their text stays aligned. Outside PICK the
                // marker is GONE.
                if (mCheckedAddressId != null && mCheckedAddressId == data.id && mAction == Action.PICK) {
                    holder.address_select_img.visibility = android.view.View.VISIBLE
                } else {
                    if (mAction == Action.PICK) {
                        holder.address_select_img.visibility = android.view.View.INVISIBLE
                    } else {
                        holder.address_select_img.visibility = android.view.View.GONE
                    }
                }
                holder.itemView.setOnClickListener {
                    if (mAction == Action.PICK) {
                        // The full AddressData travels through DataCache while the result intent
                        // carries only its id, and the host activity is then finished.
                        DataCache.newInstance().put("addressResult", data)
                        PreferenceUtils.saveBoolean("extraAddrRefresh", true)
                        val intent = android.content.Intent()
                        intent.putExtra("addressData", data.id)
                        requireActivity().setResult(android.app.Activity.RESULT_OK, intent)
                        requireActivity().finish()
                    } else {
                        editAddress(data)
                    }
                }
                holder.editIv.setOnClickListener { editAddress(data) }
                // Returning true consumes the long press, so the ordinary click listener does not
                // also fire.
                holder.itemView.setOnLongClickListener {
                    val confirm = AlertDialog.Builder(activity!!)
                        .setTitle(R.string.address_delete_confirm)
                        .setIcon(android.R.drawable.stat_sys_warning)
                        .setPositiveButton(R.string.confirm) { _, _ -> doDeleteAddress(data) }
                        .setNegativeButton(R.string.cancel, null)
                        .create()
                    confirm.setCanceledOnTouchOutside(true)
                    confirm.show()
                    true
                }
            }
        }
        return mRecyclerAdapter
    }

    internal fun editAddress(addressData: AddressData) {
        // Editing the selected address flags the next reload to publish its updated copy.
        if (addressData.id == mCheckedAddressId) {
            needCheckModify = true
        }
        // The edit screen receives the address through DataCache rather than through the intent.
        DataCache.newInstance().put("extraAddrEdit", addressData)
        val intent = android.content.Intent(activity, AddressEditActivity::class.java)
        intent.putExtra("action", Action.EDIT)
        startActivity(intent)
    }

    override suspend fun requestList(map: Map<String, String>): BaseResult<List<AddressData>> {
        return getApiService().getAddressList(map)
    }

    override fun handleSuccess(data: List<AddressData>) {
        bindList(data)
        // The whole list arrives in one response, so paging is switched off.
        mRefreshRecyclerView!!.setLoadMoreEnable(false)
        bindEmpty()
    }

    override fun handleError(error: ReqError) {
        toast(error.errorMsg)
        bindError(error.errorMsg)
    }

    override fun getListAction(): String {
        return "app/purchase/address/list"
    }

    /**
     * Builds AddressData objects from the "model" array, then reconciles the pick selection
     * against the new list.
     */
    override fun bindResultData(jsonResult: BaseJSONObject): List<AddressData> {
        if (jsonResult == null) {
            return emptyList()
        }
        val list = mutableListOf<AddressData>()
        val arrayList: BaseJSONArray? = jsonResult.optBaseJSONArray("model")
        if (arrayList != null) {
            val length = arrayList.length()
            for (i in 0 until length) {
                list.add(AddressData(arrayList.getJSONObject(i)))
            }
        }
        // Keep the checked address only while it is still in the list
        list.forEach { address ->
            val checkedAddressId = mCheckedAddressId
            // Example: with selected id "7" and an entry with id 7 in the list, the early return
            // keeps the selection. The cached result is refreshed only if that address was edited.
            if (checkedAddressId != null && checkedAddressId == address.id) {
                if (needCheckModify) {
                    DataCache.newInstance().put("addressResult", address)
                    PreferenceUtils.saveBoolean("extraAddrRefresh", true)
                }
                return list
            }
        }
        // Runs whenever the selected id is absent from the list, which includes every reload where
        // no id was selected. It clears the cached result and still raises the refresh flag.
        mCheckedAddressId = null
        DataCache.newInstance().remove("addressResult")
        PreferenceUtils.saveBoolean("extraAddrRefresh", true)
        return list
    }

    internal fun doDeleteAddress(addressData: AddressData) {
        // A progress dialog shows while the request runs and is dismissed in onComplete whatever
        // the outcome. On success a toast confirms the delete and startRefresh reloads the list.
        lifecycleScope.launchRequest({
            getApiService().delAddress(
                mapOf("id" to addressData.id)
            )
        }) {
            onLoading {
                startProgressDialog()
            }
            onSuccess {
                toast(R.string.address_delete_success)
                startRefresh()
            }
            onError {
                toast(it.errorMsg)
            }
            onComplete {
                stopProgressDialog()
            }
        }
    }

    override fun getEmptyDrawable(): android.graphics.drawable.Drawable? {
        return ContextCompat.getDrawable(requireActivity(), R.drawable.ic_empty_box)
    }

    override fun getEmptyText(): String {
        return Utils.getString(R.string.address_no_data)
    }

    /**
     * Looks up each row's views once, when the holder is created, so onBindViewHolder only assigns
     * their text, visibility and listeners.
     */
    inner class AddressViewHolder(itemView: android.view.View) : RecyclerView.ViewHolder(itemView) {
        var nameTv: TextView = itemView.findViewById(R.id.addr_name)
        var locationTv: TextView = itemView.findViewById(R.id.addr_location)
        var editIv: ImageView = itemView.findViewById(R.id.addr_edit)
        var address_select_img: ImageView = itemView.findViewById(R.id.address_select_img)
        var tvDefault: TextView = itemView.findViewById(R.id.addr_default)
    }
}
