/*
 * Scrapes a movie listing website with Jsoup to implement the MovieInter contract. The latest,
 * high-score and search methods each fetch list pages and pass them through parseListPage to build
 * Movie objects. FilterUtil.filterMovies then runs on those lists before they are returned.
 * getMovieDetail turns one detail page into a MovieDetail. Every network method catches all
 * exceptions, so callers receive an empty list or null instead of an exception. trackers supplies
 * a fixed JSON document of announce URLs.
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
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ZG08Impl implements MovieInter {

    public static final String TAG = "lhp-MovieImpl";
    /**
     * Timeout Jsoup.parse uses for each page fetch: 10*1000 = 10000 milliseconds.
     */
    private static final int TIMEOUT_MILLIS = 10*1000;
    private static final String regIntro = "简\\s*介";
    Pattern pattern = Pattern.compile(regIntro);

    @Override
    public String trackers() {
        // The returned JSON has the shape {trackers:{tracker:[...]}} with one string per announce
        // URL, mixing udp, http and https schemes. The last entry has no trailing comma, so the
        // array stays valid JSON; keep it that way when adding or removing entries.
        return "{\n" +
                "    \"trackers\":{\n" +
                "        \"tracker\":[\n" +
                "            \"udp://tracker.coppersurfer.tk:6969/announce\",\n" +
                "            \"udp://tracker.open-internet.nl:6969/announce\",\n" +
                "            \"udp://tracker.leechers-paradise.org:6969/announce\",\n" +
                "            \"udp://tracker.opentrackr.org:1337/announce\",\n" +
                "            \"udp://tracker.internetwarriors.net:1337/announce\",\n" +
                "            \"http://tracker.opentrackr.org:1337/announce\",\n" +
                "            \"http://tracker.internetwarriors.net:1337/announce\",\n" +
                "            \"udp://9.rarbg.to:2710/announce\",\n" +
                "            \"udp://9.rarbg.me:2710/announce\",\n" +
                "            \"udp://tracker.openbittorrent.com:80/announce\",\n" +
                "            \"udp://exodus.desync.com:6969/announce\",\n" +
                "            \"udp://tracker.torrent.eu.org:451/announce\",\n" +
                "            \"udp://tracker.tiny-vps.com:6969/announce\",\n" +
                "            \"udp://retracker.lanta-net.ru:2710/announce\",\n" +
                "            \"udp://tracker.cyberia.is:6969/announce\",\n" +
                "            \"udp://open.demonii.si:1337/announce\",\n" +
                "            \"udp://bt.xxx-tracker.com:2710/announce\",\n" +
                "            \"http://open.acgnxtracker.com:80/announce\",\n" +
                "            \"udp://explodie.org:6969/announce\",\n" +
                "            \"http://explodie.org:6969/announce\",\n" +
                "            \"udp://ipv4.tracker.harry.lu:80/announce\",\n" +
                "            \"http://retracker.mgts.by:80/announce\",\n" +
                "            \"udp://tracker.moeking.me:6969/announce\",\n" +
                "            \"udp://denis.stalker.upeer.me:6969/announce\",\n" +
                "            \"http://t.nyaatracker.com:80/announce\",\n" +
                "            \"udp://zephir.monocul.us:6969/announce\",\n" +
                "            \"udp://tracker.uw0.xyz:6969/announce\",\n" +
                "            \"udp://tracker.tvunderground.org.ru:3218/announce\",\n" +
                "            \"udp://tracker.trackton.ga:7070/announce\",\n" +
                "            \"udp://tracker.supertracker.net:1337/announce\",\n" +
                "            \"udp://tracker.nyaa.uk:6969/announce\",\n" +
                "            \"udp://tracker.msm8916.com:6969/announce\",\n" +
                "            \"udp://tracker.iamhansen.xyz:2000/announce\",\n" +
                "            \"udp://tracker.fixr.pro:6969/announce\",\n" +
                "            \"udp://tracker.filepit.to:6969/announce\",\n" +
                "            \"udp://tracker.filemail.com:6969/announce\",\n" +
                "            \"udp://tracker-udp.gbitt.info:80/announce\",\n" +
                "            \"udp://torrentclub.tech:6969/announce\",\n" +
                "            \"udp://retracker.netbynet.ru:2710/announce\",\n" +
                "            \"udp://retracker.maxnet.ua:80/announce\",\n" +
                "            \"udp://retracker.baikal-telecom.net:2710/announce\",\n" +
                "            \"udp://retracker.akado-ural.ru:80/announce\",\n" +
                "            \"udp://pubt.in:2710/announce\",\n" +
                "            \"udp://open.stealth.si:80/announce\",\n" +
                "            \"udp://carapax.net:6969/announce\",\n" +
                "            \"https://tracker.vectahosting.eu:2053/announce\",\n" +
                "            \"https://tracker.publictorrent.net:443/announce\",\n" +
                "            \"https://tracker.parrotsec.org:443/announce\",\n" +
                "            \"https://tracker.gbitt.info:443/announce\",\n" +
                "            \"https://tracker.fastdownload.xyz:443/announce\",\n" +
                "            \"https://t.quic.ws:443/announce\",\n" +
                "            \"http://web4.obit.ru:80/announce\",\n" +
                "            \"http://vps02.net.orel.ru:80/announce\",\n" +
                "            \"http://tracker.tvunderground.org.ru:3218/announce\",\n" +
                "            \"http://tracker.torrentyorg.pl:80/announce\",\n" +
                "            \"http://tracker.publictorrent.net:80/announce\",\n" +
                "            \"http://tracker.gbitt.info:80/announce\",\n" +
                "            \"http://tracker.bz:80/announce\",\n" +
                "            \"http://torrent.nwps.ws:80/announce\",\n" +
                "            \"http://share.camoe.cn:8080/announce\",\n" +
                "            \"http://retracker.joxnet.ru:80/announce\",\n" +
                "            \"http://open.acgtracker.com:1096/announce\",\n" +
                "            \"http://gwp2-v19.rinet.ru:80/announce\",\n" +
                "            \"http://carapax.net:6969/announce\",\n" +
                "            \"udp://home.penza.com.ru:6969/announce\",\n" +
                "            \"udp://chihaya.toss.li:9696/announce\",\n" +
                "            \"udp://bt.dy20188.com:80/announce\",\n" +
                "            \"https://t.overflow.biz:443/announce\",\n" +
                "            \"http://tracker.bt4g.com:2095/announce\",\n" +
                "            \"http://t.overflow.biz:80/announce\",\n" +
                "            \"http://t.acg.rip:6699/announce\",\n" +
                "            \"http://nibba.trade:1337/announce\",\n" +
                "            \"http://mail2.zelenaya.net:80/announce\",\n" +
                "            \"http://bt-tracker.gamexp.ru:2710/announce\",\n" +
                "            \"udp://tracker4.itzmx.com:2710/announce\",\n" +
                "            \"http://tracker4.itzmx.com:2710/announce\",\n" +
                "            \"http://tracker3.itzmx.com:6961/announce\",\n" +
                "            \"http://tracker2.itzmx.com:6961/announce\",\n" +
                "            \"http://tracker1.itzmx.com:8080/announce\",\n" +
                "            \"http://tracker01.loveapp.com:6789/announce\"\n" +
                "        ]\n" +
                "    }\n" +
                "}";
    }

    @Override
    public String httpTrackers() {
        // Returns an empty string rather than null, so any caller that parses this as JSON must
        // handle the empty case itself.
        return "";
    }

    @Override
    public void init(Context context) {
        // Only writes two debug log lines; nothing from the Context is stored, so no other method
        // depends on init having been called.
        Log.d(TAG, "version code: 9");
        Log.d(TAG, "version name: 1.9");
    }

    @Override
    public List<Movie> getFindMovie() {
        // The %d placeholder takes a 1-based page number.
        String url = "http://www.zg1080.com/page/%d";
        List<Movie> movies = new ArrayList<>();
        // Fetches exactly two pages: i=0 formats to ".../page/1" and i=1 to ".../page/2".
        for (int i = 0; i < 2; i++) {
            String u = String.format(url, i + 1);
            // The try sits inside the loop, so a failure on page 1 still lets page 2 load; the
            // result may then hold movies from only one page.
            try {
                Document document = Jsoup.parse(new URL(u), TIMEOUT_MILLIS);
                List<Movie> list = parseListPage(document);
                // Filtering runs on each page's list before it is merged into the result.
                FilterUtil.filterMovies(list);
                movies.addAll(list);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return movies;
    }

    @Override
    public List<Movie> getHighScoreMovie() {
        // Reads only the first page of the high-score category.
        String url = "http://www.zg1080.com/category/gaofen/page/1";
        List<Movie> movies = new ArrayList<>();
        // Any failure, including a NullPointerException from a missing element while parsing,
        // leaves the result empty.
        try {
            Document document = Jsoup.parse(new URL(url), TIMEOUT_MILLIS);
            List<Movie> list = parseListPage(document);
            FilterUtil.filterMovies(list);
            movies.addAll(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return movies;
    }

    /**
     * 解析列表页
     */
    private List<Movie> parseListPage(Document document) {
        // Each child of ul#post_container is treated as one movie card, in page order.
        List<Movie> list = new ArrayList<>();
        // selectFirst returns null when the list is absent, so ul.children() then throws. A card
        // missing its thumbnail, link or date also throws. In every case the whole page is lost,
        // not just one card, because the callers catch the exception around the entire page.
        Element ul = document.selectFirst("ul#post_container");
        for (Element item : ul.children()) {
            String imgUrl = item.selectFirst(".thumbnail>a>img").attr("src");
            Element a = item.selectFirst(".article a");
            String detailUrl = a.attr("href");
            String title = a.text();
            String date = item.selectFirst(".info>.info_date font").text();
            List<String> categories = new ArrayList<>();
            Elements elements = item.select(".info>.info_category a");
            for (Element element : elements) {
                String category = element.text();
                // Drops this one fixed category label from every card; a card whose only category
                // is that label ends up with an empty category list.
                if (!"电影天堂".equals(category)) {
                    categories.add(category);
                }
            }
            Movie movie = new Movie();
            movie.setName(title);
            movie.setDetailUrl(detailUrl);
            movie.setImageUrl(imgUrl);
            movie.setDate(date);
            movie.setCategories(categories);
            list.add(movie);
        }
        return list;
    }

    @Override
    public MovieDetail getMovieDetail(String url) {
        // Stays null until every field has parsed, so the caller gets null both for rejected
        // content and for any parse or network failure.
        MovieDetail detail = null;
        try {
            Document document = Jsoup.parse(new URL(url), TIMEOUT_MILLIS);
            Element content = document.selectFirst("#content>.article_container");
            String title = content.selectFirst("h1").text();
            // This text is later passed to Integer.parseInt. Non-numeric text throws
            // NumberFormatException, which the catch turns into a null result.
            String views = content.selectFirst(".article_info>.info_views").text();

            Element context = content.selectFirst(".context>#post_content");
            // The content check runs on the whole post text before any paragraph parsing; a
            // rejected post returns null at once.
            if (!FilterUtil.contentValid(context.text())) {
                return null;
            }
            List<String> infos = new ArrayList<>();
            Elements ps = context.select("p");
            // With more than four paragraphs, the first and last are skipped and each middle one
            // becomes one info entry. For example, six paragraphs give indexes 1 to 4, which is
            // four entries.
            if (ps.size() > 4) {
                for (int i = 1; i < ps.size() - 1; i++) {
                    Element p = ps.get(i);
                    String html = p.html().trim();
                    infos.add(html);
                }
            } else {
                // With four or fewer paragraphs, paragraphs 1 and 2 are split into one entry per
                // line. Jsoup's html() writes line breaks as "<br>", and this split relies on
                // that. Fewer than three paragraphs makes ps.get(2) throw
                // IndexOutOfBoundsException, which ends in a null result.
                String p1 = ps.get(1).html();
                List list = Arrays.asList(p1.split("<br>"));
                infos.addAll(list);
                String p2 = ps.get(2).html();
                list = Arrays.asList(p2.split("<br>"));
                infos.addAll(list);
                // Trimming happens after both splits, because the split pieces keep the newlines
                // and spaces around each break.
                for (int i = 0; i < infos.size(); i++) {
                    infos.set(i, infos.get(i).trim());
                }
            }
            List<String> imageUrls = new ArrayList<>();
            // Images come only from linked img tags in the last paragraph. That paragraph is also
            // skipped from the infos in the more-than-four case.
            Elements images = ps.get(ps.size() - 1).select("a>img");
            for (Element image : images) {
                String imgUrl = image.attr("src");
                imageUrls.add(imgUrl);
            }
            // The first h2 link in the post is taken as the download URL; if there is none,
            // selectFirst returns null and the method returns null.
            String downloadUrl = context.selectFirst("h2 a").attr("href");
            detail = new MovieDetail();
            detail.setTitle(title);
            detail.setViews(Integer.parseInt(views));
            detail.setInfos(infos);
            detail.setImageUrls(imageUrls);
            detail.setDownloadUrl(downloadUrl);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "getMovieDetail error", e);
        }
        return detail;
    }

    @Override
    public List<Movie> searchMovie(String key, int pageIndex) {
        // The first placeholder is the 1-based page number and the second is the encoded search
        // key.
        String url = "http://www.zg1080.com/page/%d?s=%s";
        List<Movie> movies = new ArrayList<>();
        try {
            // pageIndex is 0-based, so pageIndex 0 requests ".../page/1". The key is URL-encoded
            // as UTF-8, so a space becomes "+". The formatting sits inside the try, so an encoding
            // failure also yields an empty list.
            url = String.format(url, pageIndex + 1, URLEncoder.encode(key, "utf-8"));
            Document document = Jsoup.parse(new URL(url), TIMEOUT_MILLIS);
            List<Movie> list = parseListPage(document);
            FilterUtil.filterMovies(list);
            movies.addAll(list);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "searchMovie error", e);
        }
        return movies;
    }


}
