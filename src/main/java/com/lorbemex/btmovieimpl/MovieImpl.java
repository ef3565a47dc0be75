/*
 * Provides the MovieInter entry point. It answers the tracker queries itself and hands all movie
 * queries to a single GQWImpl. trackers returns a fixed JSON document, and httpTrackers downloads
 * one from a fixed URL. init logs its own version lines and then runs GQWImpl.init, so the
 * delegate's filter setup happens before any list, search or detail call goes through this class.
 */
package com.lorbemex.btmovieimpl;

import android.content.Context;
import android.util.Log;

import com.lorbemex.btmovieiter.Movie;
import com.lorbemex.btmovieiter.MovieDetail;
import com.lorbemex.btmovieiter.MovieInter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

/**
 * Adds the two tracker sources and passes every other call straight to the scraping delegate.
 */
public class MovieImpl implements MovieInter {

    /**
     * A single delegate is created with this object, so init and later fetches all reach the same
     * GQWImpl instance.
     */
    private GQWImpl sdk = new GQWImpl();

    @Override
    public String trackers() {
        // Returns a constant JSON object whose "trackers" object holds one array, "tracker", of
        // announce URLs that mix udp, http and https. It performs no I/O.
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
        // Stays empty unless the connection, the read and the close all succeed, so any failure
        // returns "" and never partial text.
        String result = "";

        URL url = null;

        try {

            // The tracker list is read from one fixed address, with no fallback to the constant
            // list in trackers().
            url = new URL("http://plugin.xl7.xunlei.com/7.9/normal/trackers.json");

            URLConnection connection = url.openConnection();

            connection.connect();

            // The reader uses the platform default charset, because no charset is passed.
            InputStreamReader isr = new InputStreamReader(connection.getInputStream());

            BufferedReader br = new BufferedReader(isr);

            StringBuilder sb = new StringBuilder();

            String line = "";

            // readLine drops line terminators, so the lines are joined with nothing between them.
            // For a JSON body this only removes whitespace.
            while ((line = br.readLine()) != null) {

                sb.append(line);

            }

            br.close();

            // The whole response is assigned only after the loop has consumed the stream to its
            // end.
            result = sb.toString();

        } catch (MalformedURLException e) {

            // The URL is a constant, so this branch only matters if that text is changed to
            // something invalid.
            e.printStackTrace();

        } catch (IOException e) {

            // Covers connect, read and close failures. Each is logged only by printStackTrace, and
            // the caller gets the empty result.
            e.printStackTrace();

        }

        return result;
    }

    @Override
    public void init(Context context) {
        // Logs this wrapper's version first. The delegate then logs its own, different version
        // lines inside sdk.init.
        Log.d(GQWImpl.TAG, "version code: 9");
        Log.d(GQWImpl.TAG, "version name: 1.9");
        // Passes the context on so the delegate runs its filter setup. The list, search and detail
        // calls below rely on that setup having happened.
        sdk.init(context);
    }

    @Override
    public List<Movie> getFindMovie() {
        // Returns the delegate's combined pages 1 and 2. It is empty when both fetches fail.
        return sdk.getFindMovie();
    }

    @Override
    public List<Movie> getHighScoreMovie() {
        // Returns the delegate's first listing page, filtered.
        return sdk.getHighScoreMovie();
    }

    @Override
    public MovieDetail getMovieDetail(String url) {
        // Returns null when the page fails the delegate's content check or cannot be parsed.
        return sdk.getMovieDetail(url);
    }

    @Override
    public List<Movie> searchMovie(String key, int pageIndex) {
        // pageIndex is passed through unchanged, so it starts at zero here too.
        return sdk.searchMovie(key, pageIndex);
    }
}
