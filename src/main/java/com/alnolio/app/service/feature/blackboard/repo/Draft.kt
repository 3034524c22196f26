/*
 * Keeps one publish draft per signed-in user in MMKV. The UI state, theme detail and selected
 * products are stored as Gson JSON, with Uri fields handled by UriTypeAdapter, along with a save
 * time. loadDraft parses them back only when DraftPublishes accepts the stored strings and age and
 * the theme matches, and then caches the result in draft. In every other case it wipes the stored
 * draft.
 */
package com.alnolio.app.service.feature.blackboard.repo

import android.net.Uri

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.melrovan.commonlib.bean.HotProduct
import com.melrovan.commonlib.router.usr.userApi
import com.melrovan.commonlib.utis.mmkv
import com.melrovan.data.model.service.BlackBoardThemeInfo
import com.melrovan.utils.LogUtils
import com.alnolio.app.service.feature.blackboard.model.DraftPublishes
import com.alnolio.app.service.feature.blackboard.model.PublishesBlackboardUiState
import com.alnolio.app.service.feature.blackboard.model.UriTypeAdapter

object Draft {
    /**
     * User id prefix, so each user's draft lives under separate keys.
     */
    private val PREFIX_BLACKBOARD_KEY get() = userApi.usrId()
    /**
     * These keys are computed on each access, from the current user id.
     */
    private val KEY_SELECT_PRODUCT get() ="${PREFIX_BLACKBOARD_KEY}_Select_Product"
    private val KEY_THEME_DETAIL get() ="${PREFIX_BLACKBOARD_KEY}_Theme_Detail"
    private val KEY_UI_STATE get() ="${PREFIX_BLACKBOARD_KEY}_Interface_State"
    private val KEY_DRAFT_TIME get() ="${PREFIX_BLACKBOARD_KEY}_Update_Time"
    private val KEY_THEME_ID get() ="${PREFIX_BLACKBOARD_KEY}_Draft_ThemeId"

    /**
     * Last draft parsed by loadDraft, read by ViewModelPublishes.loadCacheDraft; null after clear.
     */
    var draft: Triple<BlackBoardThemeInfo?, PublishesBlackboardUiState?, List<HotProduct>?>? = null
    fun loadDraft(currentTheme:String): Triple<BlackBoardThemeInfo?, PublishesBlackboardUiState?, List<HotProduct>?> {
        return mmkv.run {
            val uiStateStoredValue = getString(KEY_UI_STATE,"")
            val themeStoredValue = getString(KEY_THEME_DETAIL,"")
            val productStoredValue = getString(KEY_SELECT_PRODUCT,"")
            // A missing save time defaults to now, giving an age of 0 ms; DraftPublishes uses the
            // strings and this age to decide whether the draft counts.
            val time = getLong(KEY_DRAFT_TIME, System.currentTimeMillis())
            val now = System.currentTimeMillis()
            val delta = now-time
            val draft = DraftPublishes(productStoredValue,themeStoredValue,uiStateStoredValue,delta)
            LogUtils.i("draft loaded",draft)
            // 创建一个 Gson 实例，并为 Uri 类注册自定义的 TypeAdapter
            val gson = GsonBuilder()
                .registerTypeAdapter(Uri::class.java, UriTypeAdapter())
                .create()
            if(draft.hasDraft&&draft.isValid()){
                val themeInfo = gson.fromJson(draft.themeDetail, BlackBoardThemeInfo::class.java)
                LogUtils.d(themeInfo,"is same id with current theme(${themeInfo.themeId ==currentTheme})")
                // A draft saved for another theme is deleted, not set aside, so opening a
                // different theme discards it.
                if(themeInfo.themeId!=currentTheme){
                    clear()
                    return Triple(null,null,null)

                }
                val uiState = gson.fromJson(draft.uiState, PublishesBlackboardUiState::class.java)
                // The TypeToken keeps the List<HotProduct> element type, which a plain class
                // literal would lose to erasure.
                val productDraft = gson.fromJson<List<HotProduct>>(draft.selectedProducts, object : TypeToken<List<HotProduct>>() {}.type)

                this@Draft.draft =  Triple(themeInfo, uiState,productDraft )
                this@Draft.draft!!
            }else{
                clear()
                Triple(null, null,null)
            }
        }

    }

    fun saveDraft( state:PublishesBlackboardUiState, themeDetail:BlackBoardThemeInfo
                                ,selectProduct:List<HotProduct>){
        // 创建一个 Gson 实例，并为 Uri 类注册自定义的 TypeAdapter
        val gson = GsonBuilder()
            .registerTypeAdapter(Uri::class.java, UriTypeAdapter())
            .create()
        mmkv.run {
            (state.copy(isUploadingMedias = false, isLoading = false, isSubmitting = false)).let {
                val json = gson.toJson(it)
                LogUtils.i(json)
                putString(KEY_UI_STATE, json)
            }
            gson.toJson(themeDetail).let {
                LogUtils.i(it)
                putString(KEY_THEME_DETAIL, it)
            }
            gson.toJson(selectProduct).let {
                LogUtils.i(it)
                putString(KEY_SELECT_PRODUCT, it)
            }
            // Save time that loadDraft compares against now.
            putLong(KEY_DRAFT_TIME,System.currentTimeMillis())
        }
    }
    fun clear(){
        // Removes the stored parts and the cached triple; the keys use the current user id, so
        // only that user's draft goes.
        mmkv.removeValuesForKeys(arrayOf(KEY_THEME_DETAIL, KEY_SELECT_PRODUCT, KEY_UI_STATE,KEY_DRAFT_TIME))
        draft = null
    }
}
