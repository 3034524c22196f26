/*
 * Builds the lists for a message-forwarding picker: recent sessions, friends bucketed by pinyin
 * initial, and teams the user still belongs to. query() fills the recent and friend lists first,
 * then pages a remote group list and resolves each id through the NIM SDK, then links entries that
 * appear in both the recent list and another list, and finally posts recent plus friends. All
 * lists are member fields filled in place, so initVm must run before a repeat query or entries
 * pile up. showGroups and showRecentAndFriends swap what transmitsLiveData holds, and updateItem
 * keeps selectTransmitItem and linked check states in step.
 */
package com.netease.nim.uikit.business.session.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrovan.commonlib.config.urls.getApiHostWeb
import com.melrovan.commonlib.feature.um.apm.APM
import com.melrovan.core.network.RemoteApi
import com.netease.nim.uikit.common.util.Cn2Spell
import com.netease.nim.uikit.custom.http.GroupApi
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.friend.FriendService
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.superteam.SuperTeamService
import com.netease.nimlib.sdk.team.TeamService
import com.netease.nimlib.sdk.uinfo.UserService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TransmitVm: ViewModel() {

    companion object{
        const val MAX_SELECT_TRANSMIT = 20
    }

    /**
     * Lazy, so the GroupApi instance is only created on the first queryTeamsByNet call.
     */
    private val api by lazy {
        RemoteApi.getApi(GroupApi::class.java, getApiHostWeb())
    }
    /**
     * Null keeps every id; the callers test with != false, so an id is dropped only when the
     * filter returns false.
     */
    var friendsFilter: ((String)->Boolean)? = null
    var groupsFilter: ((String)->Boolean)? = null
    /**
     * Holds only the initials that got at least one friend, in the same order their TransmitZm
     * headers appear in transmitFriends.
     */
    val zmList = mutableListOf<String>()
    /**
     * Entries are matched by id(), not identity, so a recent item and its linked friend or group
     * count as one selection.
     */
    val selectTransmitItem = mutableListOf<TransmitItem>()
    var transmitsLiveData: MutableLiveData<List<Any>> = MutableLiveData<List<Any>>()
    private val transmitRecent = mutableListOf<Any>()
    private val transmitFriends = mutableListOf<Any>()
    private val transmitGroup = mutableListOf<Any>()
    /**
     * Compares against the same list instance that showGroups posts; List == compares elements,
     * and postValue sets the value later, so this turns true only after the post lands.
     */
    val isShowGroup get() = transmitsLiveData.value == transmitGroup

    fun initVm() {
        transmitFriends.clear()
        transmitGroup.clear()
        transmitRecent.clear()
        selectTransmitItem.clear()
        zmList.clear()
        // Replaces the LiveData object, so observers registered on the old one no longer receive
        // posts and must re-observe.
        transmitsLiveData = MutableLiveData()
    }

    fun query(){
        // Each async is awaited at once, so the steps run one after another; linking needs both
        // the friend list and the group list fully built first.
        viewModelScope.launch {
            async {
                queryRecentAndFriends()
            }.await()
            async {
                queryAllTeams()
            }.await()
            createRefInTransmitItem()
            showRecentAndFriends()
        }
    }

    private suspend fun createRefInTransmitItem() {
        // For each recent entry the matching friend (P2P) or group (team or super team) with the
        // same id gets refTransmit set both ways; filterIsInstance skips the header rows, and each
        // lookup scans the whole list.
        withContext(Dispatchers.Default) {
            //对转发列表中“最近聊天”中的条目，将好友列表和群组列表中的相同条目进行关联起来（两者的isChecked状态同步）
            for (o in transmitRecent) {
                if (o is TransmitItem) {
                    val sessionType = o.type()
                    if (sessionType == SessionTypeEnum.P2P) {
                        val firstOrNull =
                            transmitFriends.filterIsInstance(TransmitItem::class.java)
                                .firstOrNull { it.id() == o.id() }
                        if (firstOrNull != null) {
                            firstOrNull.refTransmit = o
                            o.refTransmit = firstOrNull
                        }
                    }
                    if (o.team != null) {
                        val firstOrNull =
                            transmitGroup.filterIsInstance(TransmitItem::class.java)
                                .firstOrNull { it.id() == o.id() }
                        if (firstOrNull != null) {
                            firstOrNull.refTransmit = o
                            o.refTransmit = firstOrNull
                        }
                    }
                    if (o.superTeam != null) {
                        val firstOrNull =
                            transmitGroup.filterIsInstance(TransmitItem::class.java)
                                .firstOrNull { it.id() == o.id() }
                        if (firstOrNull != null) {
                            firstOrNull.refTransmit = o
                            o.refTransmit = firstOrNull
                        }
                    }
                }
            }

        }

    }

    private suspend fun queryRecentAndFriends()  {

        withContext(Dispatchers.Default){
            withContext(Dispatchers.Default){
                // Both lists start with a TransmitType header; friends then follow as a TransmitZm
                // letter row plus that letter's friends, with empty letters left out.
                transmitRecent.add(TransmitType("最近聊天"))
                // The SDK "Block" queries run synchronously, which is why this stays on
                // Dispatchers.Default.
                transmitRecent.addAll(queryRecent())
                transmitFriends.add(TransmitType("全部好友"))
                val queryFriends = queryFriends()
                val sortByFirstPinyin = sortByFirstPinyin(queryFriends)
                for (key in sortByFirstPinyin) {
                    if (key.value.isNotEmpty()) {
                        transmitFriends.add(TransmitZm(key.key))
                        transmitFriends.addAll(key.value)
                        zmList.add(key.key)
                    }
                }
            }
        }
    }

    /**
     * 最近聊天（单聊群聊过滤）
     */
    private fun queryRecent(): List<TransmitItem> {
        val transmits = mutableListOf<TransmitItem>()
        val recentContacts =
            NIMClient.getService(MsgService::class.java).queryRecentContactsBlock()
        val friendAccounts =
            NIMClient.getService(FriendService::class.java).friendAccounts
        recentContacts.forEach {
            when (it.sessionType) {
                SessionTypeEnum.P2P -> {
                    // Runs when friendsFilter is null or returns true for this contact.
                    if (friendsFilter?.invoke(it.contactId) != false) {
                        //单聊过滤好友列表
                        val nimUserInfo =
                            NIMClient.getService(UserService::class.java).getUserInfo(it.contactId)
                        val friend =
                            NIMClient.getService(FriendService::class.java).getFriendByAccount(it.contactId)
                        // Recent single chats with non-friends are left out of the list.
                        if (friendAccounts.contains(it.contactId)) {
                            val transmitItem = TransmitItem()
                            transmitItem.account = it.contactId
                            transmitItem.user = nimUserInfo
                            // Picks a non-empty alias, else a non-empty nickname, else the account
                            // id; alias "" with nickname "Li" gives "Li".
                            val p2pName = friend?.alias?.takeIf { it.isNotEmpty() }
                                ?: nimUserInfo?.name?.takeIf { it.isNotEmpty() }
                                ?: it.contactId

                            transmitItem.name = p2pName
                            transmits.add(transmitItem)
                        }

                    }
                }

                SessionTypeEnum.Team -> {
                    val team =
                        NIMClient.getService(TeamService::class.java).queryTeamBlock(it.contactId)
                            ?: return@forEach
                    //群聊过滤群列表
                    if (groupsFilter?.invoke(it.contactId) != false) {
                        // Teams the user has left are not offered as forward targets.
                        if (team.isMyTeam) {
                            val transmitItem = TransmitItem()
                            // Name carries the member count in full-width brackets, e.g.
                            // "Dev（12）".
                            transmitItem.name = team.name + "（${team.memberCount}）"
                            transmitItem.team = team
                            transmits.add(transmitItem)
                        } else {
                            team.name
                        }
                    }
                }

                SessionTypeEnum.SUPER_TEAM -> {
                    val superTeam =
                        NIMClient.getService(SuperTeamService::class.java)
                            .queryTeamBlock(it.contactId)
                            ?: return@forEach
                    //群聊过滤群列表
                    if (groupsFilter?.invoke(it.contactId) != false) {
                        if (superTeam.isMyTeam) {
                            val transmitItem = TransmitItem()
                            transmitItem.name = superTeam.name + "（${superTeam.memberCount}）"
                            transmitItem.superTeam = superTeam
                            transmits.add(transmitItem)
                        } else {
                            superTeam.name
                        }
                    }
                }
                else -> {}
            }
        }
        return transmits
    }

    /**
     * 所有好友列表
     */
    private fun queryFriends(): List<TransmitItem> {
        val friends = NIMClient.getService(FriendService::class.java)
            .friends ?: return emptyList()
        val mutableListOf = mutableListOf<TransmitItem>()
        friends.forEach {
            if (friendsFilter?.invoke(it.account) != false) {
                val userInfo =
                    NIMClient.getService(UserService::class.java).getUserInfo(it.account)
                val transmitItem = TransmitItem()
                transmitItem.account = it.account
                transmitItem.user = userInfo

                val friendName = it.alias?.takeIf { it.isNotEmpty() } ?: userInfo?.name?.takeIf { it.isNotEmpty() }
                ?: it.account
                transmitItem.name = friendName
                // Since the fallback is the account id, this only reports when the account itself
                // is empty.
                if (friendName.isEmpty()) {
                    APM.reportException("好友信息为空:" + it.account, "apmImUsrException")
                }
                mutableListOf +=transmitItem
            }
        }
        return mutableListOf
    }

    /**
     * 查询网易云群组（普通和超大）
     */
    private suspend fun queryAllTeams() : List<Unit> {
        return withContext(Dispatchers.Default){
            withContext(Dispatchers.Default){
                // Each pair is a type tag ("normal" or "super") and a group id gathered from the
                // remote list.
                val filterGroups = mutableListOf<Pair<String, String>>()
                // 先拉取群组列表
                queryTeamsByNet(filterGroups)
                transmitGroup.add(TransmitType("我的群聊"))
                // 普通群和超大群的转发条目
                filterGroups.map { data ->
                    if (data.first == "normal") {
                        val team =
                            NIMClient.getService(TeamService::class.java)
                                .queryTeamBlock(data.second)
                        // Null when the team is not in the local SDK cache, so remote groups
                        // unknown locally are skipped.
                        if (team != null && team.isMyTeam) {
                            val transmitItem = TransmitItem()
                            transmitItem.name = team.name + "（${team.memberCount}）"
                            transmitItem.team = team
                            transmitGroup.add(transmitItem)
                        }
                    } else {
                        val team =
                            NIMClient.getService(SuperTeamService::class.java)
                                .queryTeamBlock(data.second)
                        if (team != null && team.isMyTeam) {
                            val transmitItem = TransmitItem()
                            transmitItem.name = team.name + "（${team.memberCount}）"
                            transmitItem.superTeam = team
                            transmitGroup.add(transmitItem)
                        }
                    }
                }
            }
        }
    }

    /**
     * 拉取网易云群组列表并过滤
     */
    private suspend fun queryTeamsByNet(filterGroups: MutableList<Pair<String, String>>) {
        // Pages start at 1 with 20 per page; 45 groups come back as 20, 20 and 5, and the short
        // third page ends the loop. A null repData also ends it.
        var pageSize = 20
        var currentPage = 1
        try {
            while (true) {
                val remoteRsp =
                    api.queryGroupList(mapOf("pageSize" to pageSize, "currentPage" to currentPage))
                currentPage = currentPage.plus(1)
                if (remoteRsp.repData == null) break
                val myTeamDtos = remoteRsp.repData!!.records
                myTeamDtos.forEach {
                    //群聊过滤群列表
                    if (groupsFilter?.invoke(it.groupId) != false) {
                        if (it.isNormalTeam) {
                            filterGroups.add("normal" to it.groupId)
                        } else if (it.isSuperTeam) {
                            filterGroups.add("super" to it.groupId)
                        }
                    }
                }
                if (myTeamDtos.size < pageSize){
                    return
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showGroups() {
        // Posts the transmitGroup instance itself, which isShowGroup relies on.
        transmitsLiveData.postValue(transmitGroup)
    }

    fun showRecentAndFriends() {
        // Builds a fresh combined list each call, recent entries first, then friends.
        val data = mutableListOf<Any>()
        data.addAll(transmitRecent)
        data.addAll(transmitFriends)
        transmitsLiveData.postValue(data)
    }

    private fun sortByFirstPinyin(transmits: List<TransmitItem>): LinkedHashMap<String,MutableList<TransmitItem>> {
        // Names are sorted first, so within each letter friends keep the name order; the map keys
        // are pre-seeded from zmArray, fixing the letter order even for empty buckets.
        val data = transmits.sortedBy { it.name }
        val zimu = LinkedHashMap<String, MutableList<TransmitItem>>()
        zmArray.forEach { zimu[it] = mutableListOf() }
        data.forEach {
            val zimuIndex = Cn2Spell.getPinYinFirstLetter(it.name).uppercase()
            if (zmArray.contains(zimuIndex)) {
                // An initial not among the preset keys goes to the "#" bucket, and the !! there
                // requires "#" to be one of those keys.
                zimu[zimuIndex]!!.add(it)
            } else {
                zimu["#"]!!.add(it)
            }
        }
        return  zimu

    }

    /**
     * The caller sets isChecked before this; the state is copied to the linked entry, then the
     * selection is toggled by id. Checking a recent item adds it, and unchecking its linked friend
     * later removes it, since both share an id.
     */
    fun updateItem(item: TransmitItem) {
        item.refTransmit?.isChecked = item.isChecked
        val firstOrNull = selectTransmitItem.firstOrNull { it.id() == item.id() }
        if (firstOrNull == null) {
            selectTransmitItem += item
        } else {
            selectTransmitItem -= firstOrNull
        }
    }

}
