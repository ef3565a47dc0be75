/*
 * Drops movies whose names contain a blocked word. The word list is read from shield_list.txt
 * beside this class when the class loads, and initShieldList can reread it. filterMovies and
 * contentValid then check names against that list.
 */
package com.lorbemex.btmovieimpl;

import com.lorbemex.btmovieiter.Movie;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 屏蔽词过滤, 屏蔽词在 shield_list.txt 里, 一行一个
 */
public class FilterUtil {

    private static List<String> shieldList = new ArrayList<>();

    static {
        initShieldList();
    }

    public static void initShieldList() {
        List<String> list = new ArrayList<>();
        // The file is resolved relative to this class's package. The reader is closed even when
        // reading fails, and words read before an IOException are still kept.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                FilterUtil.class.getResourceAsStream("shield_list.txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.trim().isEmpty()) {
                    list.add(line.trim());
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The new list is swapped in whole, so the previous one stays in use until this one is
        // complete.
        shieldList = list;
    }

    /**
     * 去掉名字里有屏蔽词的电影
     */
    public static void filterMovies(List<Movie> movies) {
        Iterator<Movie> iterator = movies.iterator();
        while (iterator.hasNext()) {
            if (!contentValid(iterator.next().getName())) {
                // Removing through the iterator edits the caller's list in place without a
                // ConcurrentModificationException.
                iterator.remove();
            }
        }
    }

    /**
     * @return 内容里没有屏蔽词
     */
    public static boolean contentValid(String content) {
        for (String word : shieldList) {
            // Plain case-sensitive substring test: with the word abc, the name xabcy fails; an
            // empty list passes everything.
            if (content.contains(word)) {
                return false;
            }
        }
        return true;
    }
}
