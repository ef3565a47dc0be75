/*
 * Runs a movie search on the network executor through MovieInterFactory, posting true to
 * progressDialogLiveData first, false once the call returns, and then the result list.
 */
package com.lorbemex.btdownload.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.obsarex.xbqcore.base.AppExecutors;
import com.obsarex.xbqcore.base.BaseViewModel;
import com.lorbemex.btdownload.MovieInterFactory;
import com.lorbemex.btmovieiter.Movie;

import java.util.List;

public class SearchViewModel extends BaseViewModel {
    public final MutableLiveData<List<Movie>> searchMovielistLiveData = new MutableLiveData<>();

    public void searchMovie(String searchKey) {
        progressDialogLiveData.postValue(true);
        AppExecutors.runNetworkIO(() -> {
            // Always passes 0 as the second argument; callers cannot choose another value here.
            List<Movie> movieList = MovieInterFactory.getMovieInter().searchMovie(searchKey, 0);
            progressDialogLiveData.postValue(false);
            searchMovielistLiveData.postValue(movieList);
        });
    }

}
