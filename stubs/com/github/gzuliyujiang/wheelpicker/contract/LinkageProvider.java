// Stand-in for AndroidPicker: data for three linked wheels (the second depends on the first, the third on both).
package com.github.gzuliyujiang.wheelpicker.contract;

import java.util.List;

public interface LinkageProvider {
    boolean firstLevelVisible();
    boolean thirdLevelVisible();
    List<?> provideFirstData();
    List<?> linkageSecondData(int firstIndex);
    List<?> linkageThirdData(int firstIndex, int secondIndex);
    int findFirstIndex(Object firstValue);
    int findSecondIndex(int firstIndex, Object secondValue);
    int findThirdIndex(int firstIndex, int secondIndex, Object thirdValue);
}
