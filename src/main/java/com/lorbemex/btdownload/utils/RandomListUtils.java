/*
 * Picks random elements from a shuffled copy of a list.
 */
package com.lorbemex.btdownload.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RandomListUtils {

    /**
     * 随机取 count 个(不重复), 不够时全部打乱返回
     */
    public static <T> List<T> getRandomList(List<T> list, int count) {
        List<T> result = new ArrayList<>(list);
        Collections.shuffle(result);
        // From 5 items, count 3 returns 3 and count 10 returns all 5 shuffled; a negative count
        // throws.
        return result.subList(0, Math.min(count, result.size()));
    }
}
