/*
 * Splits a URL into the part before '?' and a map of its query parameters, ignoring any '#'
 * fragment. Keys and values are not URL-decoded.
 */
package com.alnolio.app.msg.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Url解析
 */

public class UrlUtil {
    public static class UrlEntity{
        public String baseUrl;
        public Map<String,String> params;
    }

    public static UrlEntity parse(String url){
        UrlEntity result = new UrlEntity();

        if(url == null)
            return result;

        url=url.trim();
        if(url.equals(""))
            return result;

        int doPos = url.indexOf('?');
        int jingPos = url.indexOf('#');
        // A '#' before the '?' means the '?' sits inside the fragment, so the whole trimmed string
        // becomes baseUrl and params stays null.
        if(doPos>=0&&(jingPos<0||jingPos>=doPos)){
            result.baseUrl = url.substring(0,doPos);
            if(jingPos<0){
                jingPos = url.length();
            }
            doPos = doPos+1;


            // An empty query such as "x?" or "x?#f" leaves params null rather than an empty map.
            if(doPos==jingPos)
                return result;


            String[] tmpStrArry = url.substring(doPos,jingPos).split("&");
            result.params= new HashMap<>();
            for (String str:tmpStrArry){
                int eqPos = str.indexOf('=');
                // eqPos > 0 drops pieces with no key, such as "=v". A repeated key keeps its last
                // value.
                if(eqPos>0)
                    result.params.put(str.substring(0,eqPos),str.substring(eqPos+1));
            }
        }
        else{
            result.baseUrl = url;
        }
        return result;
    }

}
