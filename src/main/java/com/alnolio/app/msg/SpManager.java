package com.alnolio.app.msg;

import android.content.Context;
import android.content.SharedPreferences;

import com.alnolio.app.RoopyApp;

public class SpManager {

    /**
     * sharedPreferences 一些存储
     */
    private static final String SP_NAME_COBE = "sp_name_cobe";

    /**
     * 从sharedPreferences 获取数据boolean 类型
     * @param key
     * @param defValue
     * @return
     */
    public static Boolean getBoolean(String key ,boolean defValue){
        SharedPreferences preferences = getSharedPreferences();
        // The default comes back only when the key is absent; a key stored with another type
        // throws ClassCastException.
        return preferences.getBoolean(key, defValue);
    }

    /**
     * 从sharedPreferences 保存boolean 类型数据
     * @param key
     * @param value
     */
    public static void saveBoolean(String key , boolean value){
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putBoolean(key,value);
        // commit writes synchronously and returns whether it succeeded, but the result is ignored
        // here.
        edit.commit();
    }

    /**
     * 从sharedPreferences 获得String 类型的值
     * @param key
     * @param defValue
     * @return
     */
    public static String getString(String key , String defValue){
        SharedPreferences preferences = getSharedPreferences();
        return preferences.getString(key, defValue);
    }


    /**
     * 从sharedPreferences 保存String 类型数据
     * @param key
     * @param value
     */
    public static void saveString(String key , String value){
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putString(key,value);
        edit.commit();
    }


    /**
     * 根据key 删除一个值
     * @param key
     */
    public static void deleteKey(String key){
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.remove(key);
        // Removing a key that does not exist leaves the file unchanged.
        edit.commit();
    }

    /**
     * 获取sharedPreferences
     */
    private static SharedPreferences getSharedPreferences() {
        // All keys share one private preferences file, so keys must be unique across every caller.
        return RoopyApp.getInstance().getSharedPreferences(SP_NAME_COBE, Context.MODE_PRIVATE);
    }
}
