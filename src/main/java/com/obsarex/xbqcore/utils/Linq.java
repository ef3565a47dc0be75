/*
 * Filters, maps and reads lists in a chain; each step builds a new list, so the source list is
 * never changed, though of wraps the given list directly.
 */
package com.obsarex.xbqcore.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * 列表的链式查询
 */
public class Linq<T> {
    private final List<T> list;

    private Linq(List<T> list) {
        this.list = list;
    }

    public static <T> Linq<T> of(List<T> list) {
        return new Linq<>(list);
    }

    public Linq<T> where(Predicate<T> predicate) {
        List<T> result = new ArrayList<>();
        for (T item : list) {
            if (predicate.test(item)) {
                result.add(item);
            }
        }
        return new Linq<>(result);
    }

    public <R> Linq<R> map(Function<T, R> function) {
        List<R> result = new ArrayList<>();
        for (T item : list) {
            result.add(function.apply(item));
        }
        return new Linq<>(result);
    }

    /**
     * @return 第一个, 没有时为 null
     */
    public T first() {
        // A null first element also gives null, so the two cases look alike.
        return list.isEmpty() ? null : list.get(0);
    }

    public List<T> toList() {
        // Returns a copy, so changing it does not affect this chain.
        return new ArrayList<>(list);
    }

    public String join(String separator) {
        StringBuilder sb = new StringBuilder();
        for (T item : list) {
            // A separator goes in only once the buffer holds text, so leading items that print as
            // empty add none: "" and "a" joined with "," give "a".
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(item);
        }
        return sb.toString();
    }
}
