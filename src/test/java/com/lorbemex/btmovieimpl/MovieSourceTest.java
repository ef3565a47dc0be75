/*
 * Runs two MovieInter implementations, MovieImpl and ZG08Impl, after init with the Robolectric
 * application. Each test checks the find and high-score lists, keyword search and its paging, and
 * parsing of a detail page into info lines and download links. It also checks that shielded or
 * missing pages give null.
 */
package com.lorbemex.btmovieimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.lorbemex.btdownload.AppTestBase;
import com.lorbemex.btmovieiter.Movie;
import com.lorbemex.btmovieiter.MovieDetail;
import com.lorbemex.btmovieiter.MovieInter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class MovieSourceTest extends AppTestBase {

    private static List<String> names(List<Movie> movies) {
        List<String> names = new ArrayList<>();
        for (Movie movie : movies) {
            names.add(movie.getName());
        }
        return names;
    }

    /**
     * Takes the detail URL of the first search hit, so the key must match at least one movie or
     * get(0) throws.
     */
    private static String detailUrl(MovieInter source, String key) {
        return source.searchMovie(key, 0).get(0).getDetailUrl();
    }

    @Test
    public void movieImplFindsSearchesAndDetailsThroughGaoqingw() {
        MovieInter source = new MovieImpl();
        source.init(RuntimeEnvironment.getApplication());

        List<String> found = names(source.getFindMovie());
        assertEquals("both list pages, the shielded movie left out", 13, found.size());
        assertFalse(found.contains("深夜伦理剧场"));
        List<Movie> high = source.getHighScoreMovie();
        assertEquals(9, high.size());
        assertTrue(high.get(0).getImageUrl().startsWith("http://www.gaoqingw.com/poster/"));

        assertEquals(names(source.searchMovie("疯狂", 0)).toString(), "[疯狂的石头, 疯狂的赛车]");
        assertTrue(source.searchMovie("没有这部电影", 0).isEmpty());
        // Pages count from 0, and the search yields a single page, so page 1 is empty.
        assertTrue("one page only", source.searchMovie("疯狂", 1).isEmpty());

        MovieDetail detail = source.getMovieDetail(detailUrl(source, "霸王别姬"));
        assertTrue(detail.getInfos().get(0).contains("◎导　　演　陈凯歌"));
        // The first info entry holds the director line, and the second holds only the introduction
        // heading.
        assertEquals("◎简　　介", detail.getInfos().get(1));
        assertEquals(2, detail.getDownloads().size());
        assertEquals("1080P 高清", detail.getDownloads().get(0).getName());
        assertTrue(detail.getDownloads().get(0).getDownurl().startsWith("magnet:?xt=urn:btih:"));
        // Both a shielded page and a missing page give null rather than an empty detail.
        assertNull("shielded content is refused", source.getMovieDetail("http://www.gaoqingw.com/movie/2.html"));
        assertNull("a missing page gives no detail", source.getMovieDetail("http://www.gaoqingw.com/movie/99.html"));

        // The tracker entry appears wrapped in double quotes in the text httpTrackers returns.
        assertTrue(source.httpTrackers().contains("\"http://tracker.example.local:8080/announce\""));
    }

    @Test
    public void zg08ImplFindsSearchesAndDetailsThroughZg1080() {
        MovieInter source = new ZG08Impl();
        source.init(RuntimeEnvironment.getApplication());

        assertEquals(13, source.getFindMovie().size());
        List<String> high = names(source.getHighScoreMovie());
        // ZG08Impl orders its high-score list best first and leaves out the shielded title.
        assertEquals("best first, the shielded movie left out", "霸王别姬", high.get(0));
        assertEquals(9, high.size());
        assertFalse(high.contains("深夜伦理剧场"));

        assertEquals("[地球最后的夜晚]", names(source.searchMovie("夜晚", 0)).toString());
        assertTrue(source.searchMovie("没有这部电影", 0).isEmpty());

        MovieDetail detail = source.getMovieDetail(detailUrl(source, "无间道"));
        assertTrue(detail.getInfos().get(0).contains("◎导　　演　刘伟强"));
        // For this source the introduction text itself is the third info entry.
        assertEquals("警察卧底黑帮，黑帮卧底警察。", detail.getInfos().get(2));
        assertTrue(new Gson().toJson(detail).contains("\"downloadUrl\":\"magnet:?xt\\u003durn:btih:"));
        assertNull(source.getMovieDetail("http://www.zg1080.com/movie/2.html"));
    }
}
