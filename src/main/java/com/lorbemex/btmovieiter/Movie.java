/*
 * Plain data holder for one row of a movie list: name, detail page url, image url, date and
 * categories. Setters store the given references as they are, so a categories list changed by the
 * caller changes here too.
 */
package com.lorbemex.btmovieiter;

import java.util.List;

/**
 * 电影列表里的一项
 */
public class Movie {
    private String name;
    private String detailUrl;
    private String imageUrl;
    private String date;
    private List<String> categories;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setCategories(List<String> categories) {
        this.categories = categories;
    }
}
