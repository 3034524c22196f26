/*
 * Keeps one process-wide copy of the sticker data: the default sticker sets and the current user's
 * own stickers. The first getInstance() starts a load through IMApiManager, and refreshData() can
 * repeat it. Each response replaces the lists and stores the update time, which is sent with the
 * next request. Callers read the stored lists, which are empty until a response has arrived, and
 * clear() empties them on logout.
 */
package com.netease.nim.uikit.business.session.emoji;

import com.melrovan.commonlib.UserManager;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.custom.http.EmojiItemBean;
import com.netease.nim.uikit.custom.http.EmojiResponseBean;
import com.netease.nim.uikit.custom.http.EmojiWrapper;
import com.netease.nim.uikit.custom.http.IMApiManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * The sticker sets of the sticker panel: the default sets and my own stickers, loaded from the
 * server (sm/user/emoticon/list) on first use and on {@link #refreshData}.
 */
public class StickerManager {

    private static StickerManager instance;

    private List<EmojiWrapper> defaultSets = new ArrayList<>();
    private List<EmojiItemBean> myStickers = new ArrayList<>();
    /**
     * This time goes into the request as "emoticonUpdateTime". It is "" before the first response
     * and after clear().
     */
    private String updateTime = "";

    public static synchronized StickerManager getInstance() {
        if (instance == null) {
            instance = new StickerManager();
            // The first load starts here, so the sets are empty until onNext runs.
            instance.refreshData();
        }
        return instance;
    }

    /** Loads the sets again (after my stickers changed). */
    public void refreshData() {
        IMApiManager api = IMApiManager.getInstance(NimUIKit.getContext());
        if (api == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        String userId = UserManager.INSTANCE.getUserId();
        // When no user id is known, "" is sent rather than null.
        params.put("userId", userId == null ? "" : userId);
        params.put("emoticonUpdateTime", updateTime);
        api.fetchEmojiList(params, new Observer<EmojiResponseBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(EmojiResponseBean value) {
                if (value.getDefaultEmo() != null) {
                    // New lists replace the old ones instead of changing them in place, so lists
                    // handed out earlier stay as they were. A response without default sets keeps
                    // the previous ones.
                    defaultSets = new ArrayList<>(value.getDefaultEmo());
                }
                myStickers = new ArrayList<>(value.getUserEmo().getEmoticonList());
                // A missing update time is stored as "", the same as before any load.
                updateTime = value.getEmoticonUpdateTime() == null ? "" : value.getEmoticonUpdateTime();
            }

            @Override
            public void onError(Throwable e) {
                // On failure the error is only logged; the lists and update time from the last
                // good response stay.
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public List<EmojiWrapper> getDefaultSets() {
        // This returns the stored list itself, not a copy.
        return defaultSets;
    }

    /** My stickers, after the "add" entry. */
    public List<StickerItem> getMyStickers() {
        List<StickerItem> items = new ArrayList<>();
        // The add entry always comes first and has no bean. With 3 of my stickers this gives 4
        // items, with the add entry at index 0.
        items.add(new StickerItem("mine", StickerItem.ADD_ITEM_NAME, null));
        for (EmojiItemBean bean : myStickers) {
            items.add(new StickerItem("mine", bean.getId(), bean));
        }
        return items;
    }

    public List<StickerItem> getStickers(EmojiWrapper set) {
        List<StickerItem> items = new ArrayList<>();
        for (EmojiItemBean bean : set.getMaterialList()) {
            // The set's name becomes each item's category, and each bean's id becomes the item's
            // name.
            items.add(new StickerItem(set.getName(), bean.getId(), bean));
        }
        return items;
    }

    /** Forgets the sets of the account that logged out. */
    public void clear() {
        // Clearing the update time makes the next refresh send "", as on the first load.
        defaultSets = new ArrayList<>();
        myStickers = new ArrayList<>();
        updateTime = "";
    }
}
