/*
 * Tracks downloads for the UI: it keeps an in-memory list of unfinished records and one of
 * finished records, splits stored DownloadInfo rows by whether getPercentage() equals 100, and
 * reports changes through LiveData. Every method except getMovieDetails runs on
 * AppExecutors.runDbIO, where it calls BT, updates the repository and posts the affected list.
 * updataDownlaodInfo looks items up only in downloadingLists, so startAllDownload or
 * findDownlaodingList must fill that list first.
 */
package com.lorbemex.btdownload.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.obsarex.xbqcore.base.AppExecutors;
import com.obsarex.xbqcore.base.BaseViewModel;
import com.obsarex.xbqcore.utils.Linq;
import com.lorbemex.btdownload.BasicApp;
import com.lorbemex.btdownload.MovieInterFactory;
import com.lorbemex.btdownload.db.DataRepository;
import com.lorbemex.btdownload.db.entity.DownloadInfo;
import com.lorbemex.btdownload.utils.PathUtil;
import com.lorbemex.btmovieiter.MovieDetail;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bt.BT;

public class DownloadViewModel extends BaseViewModel {

    /**
     * Posted with downloadingLists or downloadsuccessList themselves, so observers hold the same
     * list objects that later tasks keep changing.
     */
    public final MutableLiveData<List<DownloadInfo>> updateDownloadLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> addDownloadLiveData = new MutableLiveData<>();
    public final MutableLiveData<MovieDetail> findMovieDetailsLiveData = new MutableLiveData<>();

    /**
     * Unfinished records (percentage below 100); replaced wholesale by startAllDownload and
     * findDownlaodingList, and shrunk by deletes and completions.
     */
    private List<DownloadInfo> downloadingLists = new ArrayList<>();
    /**
     * Finished records (percentage exactly 100); null until findDownlaodedList or
     * updataDownlaodInfo loads it.
     */
    private List<DownloadInfo> downloadsuccessList;
    public final DataRepository dataRepository = BasicApp.getIntance().getDataRepository();

    public void addDownlaodInfo(String name, String url, String imageUrl) {
        AppExecutors.runDbIO(() -> {
            // Runs on every call, before the duplicate check, with the url passed as both
            // arguments; duplicates are then detected by name, not by url.
            BT.xiazaiCili(url, url);

            DownloadInfo downloadInfo = dataRepository.findDownloadInfoByName(name);
            if (downloadInfo == null) {
                downloadInfo = new DownloadInfo();
                downloadInfo.setName(name);
                downloadInfo.setUrl(url);
                downloadInfo.setImageUrl(imageUrl);
                addDownloadLiveData.postValue(true);
                // The new item joins the in-memory list without a post to updateDownloadLiveData.
                downloadingLists.add(downloadInfo);
                dataRepository.addDownloadInfo(downloadInfo);
            } else {
                addDownloadLiveData.postValue(false);
            }
        });
    }

    public void deleteDownlaodInfo(DownloadInfo downloadInfo, boolean removefile) {
        AppExecutors.runDbIO(() -> {
            BT.shanchu(downloadInfo.getUrl(), removefile);
            // List.remove matches by equals; an item not in downloadingLists leaves the list
            // unchanged but is still deleted from the repository.
            downloadingLists.remove(downloadInfo);
            updateDownloadLiveData.postValue(downloadingLists);
            dataRepository.deleteDownloadInfo(downloadInfo);
        });
    }

    public void deleteDownlaodSeccess(DownloadInfo downloadInfo, boolean removefile) {
        AppExecutors.runDbIO(() -> {
            if (removefile) {
                new File(PathUtil.getDownloadPath(), downloadInfo.getName()).delete();
            }
            // Expects findDownlaodedList or updataDownlaodInfo to have set downloadsuccessList
            // first.
            downloadsuccessList.remove(downloadInfo);
            updateDownloadLiveData.postValue(downloadsuccessList);
            dataRepository.deleteDownloadInfo(downloadInfo);
        });
    }

    /**
     * 更新下载信息
     */
    public void updataDownlaodInfo(String url, int type, String progressMessage) {
        AppExecutors.runDbIO(() -> {
            //下载完成后会删除所有downloadingLists里下载完成的任务，所以切换界面时，需要从数据库获取已完成记录到downloadsuccessList
            if (downloadingLists == null || downloadingLists.size() == 0) {
                List<DownloadInfo> list = dataRepository.findAllDownloadInfos();
                downloadsuccessList = Linq.of(list).where(item -> item.getPercentage() == 100).toList();
            }

            // Matches on url against downloadingLists only; when nothing matches, the task stops
            // at the null check with no post.
            DownloadInfo bean = Linq.of(downloadingLists).where(item -> item.getUrl().equals(url)).first();
            if (bean == null) {
                return;
            }

            switch (type) {
                case 1: {
                    bean.setType(1);
                    // Progress arrives as a float string and is truncated, e.g. "37.8" becomes 37;
                    // a non-numeric string throws NumberFormatException.
                    bean.setCheckPercentage(Float.valueOf(progressMessage).intValue());
                    dataRepository.updataDownloadInfo(bean);
                    updateDownloadLiveData.postValue(downloadingLists);
                }
                break;
                case -1: {
                    BT.zanting(url);
                    bean.setType(-1);
                    dataRepository.updataDownloadInfo(bean);
                    updateDownloadLiveData.postValue(downloadingLists);
                }
                break;
                case 5: {
                    BT.huifu(url);
                    bean.setType(5);
                    // Type 5 is set only on the in-memory item; the stored record is not updated.
                    updateDownloadLiveData.postValue(downloadingLists);
                }
                break;
                case 6: {
                    BT.huifu(url);
                    bean.setType(0);
                    dataRepository.updataDownloadInfo(bean);
                    updateDownloadLiveData.postValue(downloadingLists);
                }
                break;
                case 2: {
                    //下载进度
                    String[] split = progressMessage.split("-");
                    float lv = Float.parseFloat(split[0]);
                    String speed = split[1].trim();
                    String total = split[2].trim();

                    // A zero percentage is ignored, so the item keeps its previous values and
                    // nothing is posted.
                    if (lv == 0) {
                        return;
                    }

                    if (bean == null) {
                        return;
                    }
                    bean.setDownloadSize(total);
                    bean.setPercentage(lv);
                    bean.setSpeed(speed);
                    bean.setType(2);
                    // Name and total size are refreshed from BT on every progress update, so later
                    // name-based duplicate checks in addDownlaodInfo compare against this name.
                    String name = BT.mingzi(url);
                    bean.setName(name);
                    bean.setTotalSize(BT.wenjianDaxiao(url) + "");
                    dataRepository.updataDownloadInfo(bean);
                    updateDownloadLiveData.postValue(downloadingLists);
                }
                break;
                case 9999: {
                    //下载成功
                    bean.setPercentage(100);
                    BT.shanchu(url, false);
                    dataRepository.updataDownloadInfo(bean);
                    downloadingLists.remove(bean);
                    updateDownloadLiveData.postValue(downloadingLists);
                }
                break;
                case 4: {
                    bean.setType(4);
                    bean.setSpeed("0");
                    BT.zanting(url);
                    dataRepository.updataDownloadInfo(bean);
                    updateDownloadLiveData.postValue(downloadingLists);
                }
                break;
            }
        });
    }

    public void startAllDownload() {
        AppExecutors.runDbIO(() -> {
            List<DownloadInfo> allDownloadInfos = dataRepository.findAllDownloadInfos();
            // Calls BT.xiazaiCili for each stored record below 100 percent, without posting the
            // list.
            downloadingLists = Linq.of(allDownloadInfos).where(item -> item.getPercentage() < 100).toList();

            for (DownloadInfo item : downloadingLists) {
                BT.xiazaiCili(item.getUrl(), item.getUrl());
            }
        });
    }

    public void findDownlaodingList() {
        AppExecutors.runDbIO(() -> {
            List<DownloadInfo> allDownloadInfos = dataRepository.findAllDownloadInfos();
            downloadingLists = Linq.of(allDownloadInfos).where(item -> item.getPercentage() < 100).toList();
            for (DownloadInfo item : downloadingLists) {
                // Speed and type are reset only in memory; the repository keeps its stored values.
                item.setSpeed("0");
                item.setType(4);
            }
            updateDownloadLiveData.postValue(downloadingLists);
        });
    }

    public void findDownlaodedList() {
        AppExecutors.runDbIO(() -> {
            List<DownloadInfo> allDownloadInfos = dataRepository.findAllDownloadInfos();
            downloadsuccessList = Linq.of(allDownloadInfos).where(item -> item.getPercentage() == 100).toList();
            updateDownloadLiveData.postValue(downloadsuccessList);
        });
    }

    public void getMovieDetails(String url) {
        // Posted before the network task is queued and cleared just before the result is posted.
        progressDialogLiveData.postValue(true);
        AppExecutors.runNetworkIO(() -> {
            MovieDetail movieDetail = MovieInterFactory.getMovieInter().getMovieDetail(url);
            progressDialogLiveData.postValue(false);
            findMovieDetailsLiveData.postValue(movieDetail);
        });

    }
}
