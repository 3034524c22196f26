/*
 * Process-wide cache of GroupPendantBean maps, keyed first by team ID and then by a string key
 * inside each team. The outer map is created lazily by whichever accessor runs first, and
 * getGroupPendantMap stores an empty inner map on a miss, so callers can fill the returned map in
 * place and later reads see it.
 */
package com.netease.nim.uikit.custom;

import com.netease.nim.uikit.custom.bean.GroupPendantBean;

import java.util.HashMap;
import java.util.Map;

public class PendantManager {

    private static final String TAG = "PendantManager";
    
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile PendantManager instance;
    
    private Map<String, Map<String, GroupPendantBean>> pendantMap;
    
    public static PendantManager getInstance() {
        if(null == instance) {
            synchronized (PendantManager.class) {
                if(null == instance) {
                    instance = new PendantManager();
                }
            }
        }
        return instance;
    }
    
    private PendantManager() {
    
    }
    
    public Map<String, GroupPendantBean> getGroupPendantMap(String teamId) {
        if(null == pendantMap) {
            pendantMap = new HashMap<>();
        }
        
        Map<String, GroupPendantBean> groupPendantBeanMap = pendantMap.get(teamId);
        // A team seen for the first time gets a new empty map that stays registered.
        if(null == groupPendantBeanMap) {
            groupPendantBeanMap = new HashMap<>();
            pendantMap.put(teamId, groupPendantBeanMap);
        }
        return groupPendantBeanMap;
    }
    
    public void setGroupPendantMap(String teamId, Map<String, GroupPendantBean> groupPendantBeanMap) {
        if(null == pendantMap) {
            pendantMap = new HashMap<>();
        }
        pendantMap.put(teamId, groupPendantBeanMap);
    }
    
    public Map<String, Map<String, GroupPendantBean>> getPendantMap() {
        if(null == pendantMap) {
            pendantMap = new HashMap<>();
        }
        return pendantMap;
    }


    /**
     * Replaces the whole cache; a null set here is recreated lazily by the next accessor.
     */
    public void setPendantMap(Map<String, Map<String, GroupPendantBean>> pendantMap) {
        this.pendantMap = pendantMap;
    }
    
    /**
     * Empties the cache but keeps the map object; clearWithId drops one team, whose next
     * getGroupPendantMap call starts empty.
     */
    public void clear() {
        if(null != pendantMap) {
            pendantMap.clear();
        }
    }
    
    public void clearWithId(String teamId) {
        if(null != pendantMap) {
            pendantMap.remove(teamId);
        }
    }
}
