/*
 * Backs the main screen with two data paths: a network fetch of the list from getFindMovie()
 * through MovieInterFactory, surrounded by progress-dialog posts, and search-history reads and
 * writes on the database executor. Each history method makes one repository call and then posts
 * its result or a completion value.
 */
package com.lorbemex.btdownload.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.obsarex.xbqcore.base.AppExecutors;
import com.obsarex.xbqcore.base.BaseViewModel;
import com.lorbemex.btdownload.BasicApp;
import com.lorbemex.btdownload.MovieInterFactory;
import com.lorbemex.btdownload.db.DataRepository;
import com.lorbemex.btdownload.db.entity.SearchHistoryInfo;
import com.lorbemex.btmovieiter.Movie;

import java.util.Collections;
import java.util.List;

public class MainViewModel extends BaseViewModel {
    public final MutableLiveData<List<Movie>> findMovielistLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<SearchHistoryInfo>> findHistorylistLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> addHistorylistLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> deleteHistorylistLiveData = new MutableLiveData<>();

    public final DataRepository dataRepository = BasicApp.getIntance().getDataRepository();

    public void getFindList() {
        // True is posted before the task is queued and false just before the result, so the dialog
        // closes whatever the fetch returns.
        progressDialogLiveData.postValue(true);
        AppExecutors.runNetworkIO(() -> {
            List<Movie> findMovie = MovieInterFactory.getMovieInter().getFindMovie();
            progressDialogLiveData.postValue(false);
            findMovielistLiveData.postValue(findMovie);
        });
    }

    public void findAllSearchHistory() {
        AppExecutors.runDbIO(() -> {
            List<SearchHistoryInfo> allSearchHistoryInfos = dataRepository.findSearchHistoryInfos();
            // Reverses in place, so the repository's order [a, b, c] reaches observers as [c, b,
            // a].
            Collections.reverse(allSearchHistoryInfos);
            findHistorylistLiveData.postValue(allSearchHistoryInfos);
        });
    }


    public void addSearchHistory(String searchKey) {
        AppExecutors.runDbIO(() -> {
            final SearchHistoryInfo searchHistoryInfo = new SearchHistoryInfo();
            searchHistoryInfo.setName(searchKey);
            dataRepository.addSearchHistoryInfo(searchHistoryInfo);
            // Posts the raw search key rather than the stored entity; adding the same key twice
            // passes it to the repository twice.
            addHistorylistLiveData.postValue(searchKey);
        });
    }

    public void deleteAllSearchHistory() {
        AppExecutors.runDbIO(() -> {
            dataRepository.deleteAllSearchHistoryInfos();
            deleteHistorylistLiveData.postValue(true);
        });
    }
}
