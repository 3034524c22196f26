/*
 * Counts the list values that are even and greater than 1000 using streams on API 24 and later,
 * and returns zero on older devices; main only prints a greeting.
 */
package com.alnolio.app;

import android.os.Build;

import java.util.List;

public class TestJ {

    public static void main(String[] args) {
        System.out.println("Hello, World!");
    }


    //使用Stream处理集合
    public long dealCollectionWithStream(List<Integer> list) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return list.stream().filter(item -> item % 2 == 0).filter(item -> item > 1000).count();
        }
        return 0;
    }


}
