package com.lorbemex.btmovieimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorbemex.btmovieiter.Movie;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class FilterUtilTest {

    private static Movie movie(String name) {
        Movie movie = new Movie();
        movie.setName(name);
        return movie;
    }

    @Test
    public void shieldedMoviesAndContentAreRejected() {
        FilterUtil.initShieldList();
        List<Movie> movies = new ArrayList<>();
        movies.add(movie("流浪地球"));
        movies.add(movie("某某伦理片"));
        movies.add(movie("星际穿越"));
        FilterUtil.filterMovies(movies);
        assertEquals(2, movies.size());
        assertEquals("星际穿越", movies.get(1).getName());

        assertTrue(FilterUtil.contentValid("◎导演 某人 ◎简介 一部科幻片"));
        assertFalse(FilterUtil.contentValid("◎类别 三级 ◎简介 ..."));
    }
}
