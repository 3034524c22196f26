/*
 * Holds per-group helper state and fetches two kinds of group data from the server into MMKV
 * storage. loadRemarks requests member remarks for a group and writes each nick under a key built
 * from the group and account id. loadUnlikeList requests unlike counts page by page and writes one
 * value per message id. It asks for the next page whenever a page comes back full. A separate
 * in-memory map from message id to time is filled by putTime and emptied by clearAll.
 */
package com.netease.nim.uikit.business.team.helper;

import com.melrovan.commonlib.base.BaseApplication;
import com.melrovan.commonlib.utis.MMKVHelper;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.custom.bean.GroupRemarkBean;
import com.netease.nim.uikit.custom.bean.GroupUnlikeBean;
import com.netease.nim.uikit.custom.http.IMApiManager;
import com.netease.nim.uikit.support.MMKVKeyManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamInfoHelper {
   /**
    * Created on the first getInstance call and reused after that.
    */
   private static TeamInfoHelper instance;
   private String groupId = "";
   /**
    * getUnlikeTimeMap returns this same map rather than a copy, so changes made through it show up
    * here.
    */
   private final Map<String, Long> unlikeTimeMap = new HashMap<>();

   private TeamInfoHelper() {
      //private 与 getInstance() 配合实现懒汉单例模式
   }

   public static TeamInfoHelper getInstance() {
      if (instance == null) {
         instance = new TeamInfoHelper();
      }
      return instance;
   }

   public String getGroupId() {
      return groupId;
   }

   /**
    * Only stored here; the loaders below take their group id as a parameter instead of reading
    * this field.
    */
   public void setGroupId(String groupId) {
      this.groupId = groupId;
   }


   public void loadRemarks(String sessionId) {
      loadData(sessionId);
   }

   public void clearAll() {
      unlikeTimeMap.clear();
   }

   public void putTime(String msgId, long time) {
      unlikeTimeMap.put(msgId, time);
   }

   public Map<String, Long> getUnlikeTimeMap() {
      return unlikeTimeMap;
   }

   private void loadData(String groupId) {
      // When the API manager is unavailable, no request is made and nothing is written.
      IMApiManager imApiManager = IMApiManager.getInstance(BaseApplication.getContext());
      if (imApiManager != null) {
         Observer<List<GroupRemarkBean>> remarksObserver = new Observer<List<GroupRemarkBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<GroupRemarkBean> groupRemarkBeans) {
               // Each remark overwrites any earlier value under the same group and account key.
               // onError does nothing, so a failed request leaves earlier values in place.
               for (int i = 0; i < groupRemarkBeans.size(); i++) {
                  GroupRemarkBean bean = groupRemarkBeans.get(i);
                  String key = MMKVKeyManager.Companion.remarkKey(groupId, bean.getAccountId());
                  MMKVHelper.getInstance().encode(key, bean.getNick());
               }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
         };

         Map<String, Object> map = new HashMap<>();
         map.put("groupId", groupId);
         map.put("accountId", NimUIKit.getAccount());

         imApiManager.fetchGroupRemarks(map, remarksObserver);
      }
   }

   /**
    * Each group keeps its own page counter, and a call that is not loadMore resets it to 1.
    */
   int pageSize = 500;
   private final Map<String, Integer> unlikePageMap = new HashMap<>();

   public void loadUnlikeList(String groupId){
      loadUnlikeList(groupId, false);
   }

   private void loadUnlikeList(String groupId, boolean loadMore){
      if (!loadMore) {
         // A fresh load restarts the counter at page 1, even if an earlier chain for the same
         // group is still running.
         unlikePageMap.put(groupId, 1);
      }

      IMApiManager imApiManager = IMApiManager.getInstance(BaseApplication.getContext());
      if (imApiManager != null) {
         Observer<List<GroupUnlikeBean>> remarksObserver = new Observer<List<GroupUnlikeBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<GroupUnlikeBean> groupUnlikeBeans) {
               for (int i = 0; i < groupUnlikeBeans.size(); i++) {
                  GroupUnlikeBean bean = groupUnlikeBeans.get(i);
                  // The key is made of the current account, the word unlike and the message id, so
                  // it does not include the group.
                  String key = NimUIKit.getAccount() + "unlike" + bean.getMsgId();
                  // Stored as the count and the flag joined by an underscore; for example, a count
                  // of 3 with the flag true gives "3_true".
                  MMKVHelper.getInstance().encode(key, bean.getCount()+"_"+bean.isCurrentDisLike());
               }

               // A page shorter than 500 ends the chain, and so does an empty page. A full page
               // asks for the next one.
               if (groupUnlikeBeans.size() == pageSize) {
                  //拉取下一页
                  loadUnlikeList(groupId, true);
               }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
         };

         Map<String, Object> map = new HashMap<>();
         map.put("groupId", groupId);
         map.put("accountId", NimUIKit.getAccount());
         // The counter is read and advanced before the request. A fresh load sends page 1 and
         // leaves 2, so the follow-up after a full page sends 2 and leaves 3.
         int page = unlikePageMap.containsKey(groupId) ? unlikePageMap.get(groupId) : 1;
         unlikePageMap.put(groupId, page + 1);
         map.put("currentPage", page);
         map.put("pageSize", pageSize);

         realUnlikeRequest(imApiManager, map, remarksObserver);
      }
   }


   private void realUnlikeRequest(IMApiManager imApiManager, Map<String, Object> map, Observer<List<GroupUnlikeBean>> remarksObserver) {
      imApiManager.unlikeList(map, remarksObserver);
   }

   public void removeUnlike(String msgId) {

   }
}
