/*
 * Scrapes one movie website with Jsoup and turns its pages into the app's Movie and MovieDetail
 * objects. Every listing source (the two-page browse, the page-one "high score" list and search)
 * parses its page through parseListPage and then filters the result through FilterUtil.
 * getMovieDetail parses a single post page into a title, view count, info paragraphs and magnet
 * downloads, and getDownload supplies the downloads. init sets up FilterUtil's shield list before
 * any filtering is called. Failures inside a fetch are caught, so callers get an empty list or
 * null and never an exception.
 */
package com.lorbemex.btmovieimpl;

import android.content.Context;
import android.util.Log;

import com.lorbemex.btmovieiter.Movie;
import com.lorbemex.btmovieiter.MovieDetail;
import com.lorbemex.btmovieiter.MovieInter;

import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * MovieInter source backed by scraped HTML; it has no tracker list of its own.
 */
public class GQWImpl implements MovieInter {

    /**
     * Log tag that MovieImpl also uses, so the output of both classes appears under one tag.
     */
    public static final String TAG = "lhp-MovieImpl";

    @Override
    public String trackers() {
        // Returns an empty string because this source provides no trackers.
        return "";
    }

    @Override
    public String httpTrackers() {
        // Returns an empty string because this source has no remote tracker list.
        return "";
    }

    /**
     * Passed to Jsoup.parse(URL, int) as the fetch timeout for each page request.
     */
    private static final int TIMEOUT_MILLIS = 10000;

    private Context context;

    @Override
    public void init(Context context) {

        Log.d(TAG, "version code: 1");
        Log.d(TAG, "version name: 1.0");

        // Prepares the lists that FilterUtil.filterMovies and contentValid use later, so init
        // should run before any fetch method.
        FilterUtil.initShieldList();

        this.context = context;
    }

    private static final String regIntro = "简\\s*介";

    Pattern pattern = Pattern.compile(regIntro);

    public List<Movie> getFindMovie() {

        String urlFormat = "http://www.gaoqingw.com/page/%d";

        List<Movie> list = new ArrayList<>();

        // Fetches pages 1 and 2, since i is 0 and 1 and each becomes i + 1.
        for (int i = 0; i < 2; i++) {
            String url = String.format(urlFormat, (i + 1));
            // The try is inside the loop, so if page 1 fails, page 2 is still fetched and
            // returned.
            try {
                Document doc = Jsoup.parse(new URL(url), TIMEOUT_MILLIS);
                List<Movie> movies = parseListPage(doc);
                // Each page is filtered on its own before its movies are appended to the combined
                // list.
                FilterUtil.filterMovies(movies);
                list.addAll(movies);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return list;
    }

    @Override
    public List<Movie> getHighScoreMovie() {
        // Fetches the same first listing page as getFindMovie and runs it through the same
        // parsing.
        String urlFormat = "http://www.gaoqingw.com/page/1";
        List<Movie> list = new ArrayList<>();
        try {
            Document doc = Jsoup.parse(new URL(urlFormat), TIMEOUT_MILLIS);
            List<Movie> movies = parseListPage(doc);
            FilterUtil.filterMovies(movies);
            list.addAll(movies);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public MovieDetail getMovieDetail(String url) {
        MovieDetail movieDetail = null;
        // A missing element makes selectFirst return null, and the next call on it throws a
        // NullPointerException; the catch below turns any such error into a null result.
        try {
            Document doc = Jsoup.parse(new URL(url), TIMEOUT_MILLIS);
            Element body = doc.selectFirst("#content>.article_container");
            Element articleHeader = body.selectFirst("h1");
            String title = articleHeader.text();

            Element articleInfo = body.selectFirst(".article_info>.info_views");
            String views = articleInfo.text();

            Element articleContent = body.selectFirst(".context>#post_content");
            String t = articleContent.text();

            // When the post text fails the content check, the method returns null before it parses
            // any downloads or paragraphs, and it logs nothing.
            if (!FilterUtil.contentValid(t)) {
                return null;
            }

            List<String> infos = new ArrayList<>();

            List<MovieDetail.MoviceDownload> moviceDownloadList = getDownload(body);

            // the first and last paragraphs are not part of the movie info
            Elements elements = articleContent.select("p");
            // With 5 paragraphs the loop reads indices 1, 2 and 3. With 2 or fewer paragraphs the
            // loop does not run, and infos stays empty.
            for (int i = 1; i < elements.size() - 1; i++) {
                Element e = elements.get(i);
                String info = e.wholeText();
                infos.add(info.trim());
            }

            movieDetail = new MovieDetail();
            movieDetail.setTitle(title);
            // The views text must be a bare integer. Any other text throws NumberFormatException,
            // and the whole detail becomes null.
            movieDetail.setViews(Integer.parseInt(views));
            movieDetail.setInfos(infos);
            movieDetail.setDownloads(moviceDownloadList);
            // The first magnet found becomes the default download URL. When there are no
            // downloads, the default stays unset.
            if (moviceDownloadList.size() != 0) {
                String downloadUrl = moviceDownloadList.get(0).getDownurl();
                movieDetail.setDownloadUrl(downloadUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "getMovieDetail error", e);
            movieDetail = null;
        }
        return movieDetail;
    }

    @Override
    public List<Movie> searchMovie(String key, int pageIndex) {
        String url = "http://www.gaoqingw.com/page/%d?s=%s";
        List<Movie> list = new ArrayList<>();
        try {
            // pageIndex starts at zero, so 0 requests page 1. The key is URL-encoded as UTF-8
            // before it is inserted as the s query parameter.
            url = String.format(url, (pageIndex + 1), URLEncoder.encode(key,"utf-8"));

            Document doc = Jsoup.parse(new URL(url), TIMEOUT_MILLIS);
            List<Movie> movies = parseListPage(doc);
            FilterUtil.filterMovies(movies);
            list.addAll(movies);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "searchMovie error", e);
        }

        return list;
    }

    /**
     * Collects magnet links from the post body. Only the first anchor of each paragraph counts,
     * and its text is used as the quality label.
     */
    private List<MovieDetail.MoviceDownload> getDownload(Element body) {
        List<MovieDetail.MoviceDownload> moviceDownloadList = new ArrayList<>();
        Element articleContent = body.selectFirst(".context>#post_content");
        Elements elements = articleContent.select("p");
        for(int i = 0; i < elements.size(); i++){
            Elements links = elements.get(i).getElementsByTag("a");
            if(links != null && links.size() > 0){
                Element a = links.get(0);
                String downloadurl = a.attr("href");
                // Anchors whose href does not start with "magnet:?" are skipped, so ordinary web
                // links never become downloads.
                if(downloadurl != null && downloadurl.startsWith("magnet:?")) {
                    String quality = a.wholeText();
                    MovieDetail.MoviceDownload download_res = new MovieDetail.MoviceDownload(quality, downloadurl);
                    moviceDownloadList.add(download_res);
                }
            }
        }

        // no magnet link inside the paragraphs: look at the post content itself
        if(moviceDownloadList.size() == 0){
            // This selects the post content element itself, so only the first anchor anywhere
            // inside it is checked.
            elements = body.select(".context>#post_content");
            for(int i = 0; i < elements.size(); i++){
                Elements links = elements.get(i).getElementsByTag("a");
                if(links != null && links.size() > 0){
                    Element a = links.get(0);
                    String downloadurl = a.attr("href");
                    if(downloadurl != null && downloadurl.startsWith("magnet:?")) {
                        String quality = a.wholeText();
                        MovieDetail.MoviceDownload download_res = new MovieDetail.MoviceDownload(quality, downloadurl);
                        moviceDownloadList.add(download_res);
                    }
                }
            }
        }

        return moviceDownloadList;
    }

    /**
     * Builds one Movie from each direct child of the post list. If that list is missing, the null
     * makes the method throw, and the calling method then returns an empty list.
     */
    private List<Movie> parseListPage(Document doc) {
        List<Movie> movies = new ArrayList<>();

        Element ul = doc.selectFirst("ul#post_container");
        Elements children = ul.children();
        for (Element child : children) {
            // Stays empty when no thumbnail, link, image or usable src is found.
            String imgUrl = "";
            Elements thumbnail = child.getElementsByClass("thumbnail");
            if (thumbnail != null && thumbnail.size() > 0) {
                Element thumbnail0 = thumbnail.get(0);
                Elements links = thumbnail0.getElementsByTag("a");
                if (links != null && links.size() > 0) {
                    Elements img = links.get(0).getElementsByTag("img");
                    if (img != null && img.size() > 0) {
                        Element image = null;
                        // When the link holds exactly two images, the second one is taken;
                        // otherwise the first one is used.
                        if (img.size() == 2)
                            image = img.get(1);
                        else
                            image = img.get(0);
                        String src = image.attr("src");
                        if (src != null && src.indexOf("//") >= 0)
                            imgUrl = "http:" + src.substring(src.indexOf("//"));
                    }
                }
            }

            // Every child must contain an anchor under .article. A child without one throws, and
            // that throw discards the whole page.
            Element link = child.selectFirst(".article a");
            String detailUrl = link.attr("href");
            String title = link.text();

            List<String> categories = new ArrayList<>();
            Elements select = child.select(".info>.info_category a");
            for (Element e : select) {
                String tag = e.text();
                // One fixed category label is left out of every movie's categories, and all other
                // labels are kept in page order.
                if (!"电影天堂".equals(tag))
                    categories.add(tag);
            }

            Movie movie = new Movie();
            movie.setName(title);
            movie.setDetailUrl(detailUrl);
            movie.setImageUrl(imgUrl);
            movie.setCategories(categories);
            movies.add(movie);
        }

        return movies;
    }
}
