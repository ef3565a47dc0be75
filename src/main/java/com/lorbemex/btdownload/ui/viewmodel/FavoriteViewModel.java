/*
 * Wraps favorite repository calls: each method runs one repository operation on
 * AppExecutors.runDbIO and then posts to its own LiveData, either the loaded list or true as a
 * completion signal. Because the post follows the call, a repository exception means nothing is
 * posted.
 */
package com.lorbemex.btdownload.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.obsarex.xbqcore.base.AppExecutors;
import com.obsarex.xbqcore.base.BaseViewModel;
import com.lorbemex.btdownload.BasicApp;
import com.lorbemex.btdownload.db.DataRepository;
import com.lorbemex.btdownload.db.entity.FavoriteInfo;

import java.util.List;

public class FavoriteViewModel extends BaseViewModel {
    /**
     * Receives the repository's list as returned, with no sorting or filtering.
     */
    public final MutableLiveData<List<FavoriteInfo>> findAllFavoriteLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> addFavoriteLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> deleteFavoriteLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> deleteAllFavoriteLiveData = new MutableLiveData<>();
    public final DataRepository dataRepository = BasicApp.getIntance().getDataRepository();

    public void findAllFavorite() {
        AppExecutors.runDbIO(() -> {
            List<FavoriteInfo> allFavoriteInfos = dataRepository.findAllFavoriteInfos();
            findAllFavoriteLiveData.postValue(allFavoriteInfos);
        });
    }

    public void deleteAllFavorite() {
        AppExecutors.runDbIO(() -> {
            dataRepository.deleteAllFavoriteInfos();
            deleteAllFavoriteLiveData.postValue(true);
        });
    }

    public void addFavorite(FavoriteInfo favoriteInfo) {
        AppExecutors.runDbIO(() -> {
            dataRepository.addFavoriteInfo(favoriteInfo);
            addFavoriteLiveData.postValue(true);
        });
    }

    public void deleteFavorite(FavoriteInfo favoriteInfo) {
        AppExecutors.runDbIO(() -> {
            dataRepository.deleteFavoriteInfo(favoriteInfo);
            deleteFavoriteLiveData.postValue(true);
        });
    }

    /**
     * Deletes items one at a time and posts a single true afterwards, even for an empty list; both
     * deleteFavorite overloads share deleteFavoriteLiveData, so observers cannot tell them apart.
     */
    public void deleteFavorite(List<FavoriteInfo> favoriteInfos) {
        AppExecutors.runDbIO(() -> {
            for (FavoriteInfo item : favoriteInfos) {
                dataRepository.deleteFavoriteInfo(item);
            }
            deleteFavoriteLiveData.postValue(true);
        });
    }
}
