/*
 * Maps layout resource ids to generated binding classes for thirteen layouts: eleven from this
 * package's R and two from com.obsarex.xbqcore.R. getDataBinder turns a layout id into a private
 * constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the view's tag against the expected layout
 * tag, then builds the matching BindingImpl. getLayoutId runs the reverse path, from tag string to
 * resource id, through InnerLayoutIdLookup. Both tables and the tag strings in the switch must
 * therefore list the same layouts.
 */
package com.lorbemex.btdownload;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorbemex.btdownload.databinding.ActivityDownHistoryBindingImpl;
import com.lorbemex.btdownload.databinding.ActivityDownloadingBindingImpl;
import com.lorbemex.btdownload.databinding.ActivityFavoriteBindingImpl;
import com.lorbemex.btdownload.databinding.ActivityMovieDetailsBindingImpl;
import com.lorbemex.btdownload.databinding.ActivityMovieMainBindingImpl;
import com.lorbemex.btdownload.databinding.ActivitySearchResultBindingImpl;
import com.lorbemex.btdownload.databinding.ActivityUseProtocolBindingImpl;
import com.lorbemex.btdownload.databinding.FragmentDownloadedBindingImpl;
import com.lorbemex.btdownload.databinding.FragmentDownloadingBindingImpl;
import com.lorbemex.btdownload.databinding.FragmentFavoriteBindingImpl;
import com.lorbemex.btdownload.databinding.FragmentSearchBindingImpl;
import com.obsarex.xbqcore.databinding.ActivityPayBindingImpl;
import com.obsarex.xbqcore.databinding.RvCommonProductBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 13 and none is 0, because SparseIntArray.get returns 0 for a key it
   * lacks. The greater-than-0 checks below rely on this to tell an unknown layout from a known
   * one.
   */
  private static final int LAYOUT_ACTIVITYDOWNHISTORY = 1;

  private static final int LAYOUT_ACTIVITYDOWNLOADING = 2;

  private static final int LAYOUT_ACTIVITYFAVORITE = 3;

  private static final int LAYOUT_ACTIVITYMOVIEDETAILS = 4;

  private static final int LAYOUT_ACTIVITYMOVIEMAIN = 5;

  private static final int LAYOUT_ACTIVITYPAY = 6;

  private static final int LAYOUT_ACTIVITYSEARCHRESULT = 7;

  private static final int LAYOUT_ACTIVITYUSEPROTOCOL = 8;

  private static final int LAYOUT_FRAGMENTDOWNLOADED = 9;

  private static final int LAYOUT_FRAGMENTDOWNLOADING = 10;

  private static final int LAYOUT_FRAGMENTFAVORITE = 11;

  private static final int LAYOUT_FRAGMENTSEARCH = 12;

  private static final int LAYOUT_RVCOMMONPRODUCT = 13;

  /**
   * Translates R.layout ids into the constants above, which the switch in getDataBinder uses as
   * case labels. It is sized for its thirteen puts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_down_history, LAYOUT_ACTIVITYDOWNHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_downloading, LAYOUT_ACTIVITYDOWNLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_favorite, LAYOUT_ACTIVITYFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_movie_details, LAYOUT_ACTIVITYMOVIEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_movie_main, LAYOUT_ACTIVITYMOVIEMAIN);
    // activity_pay and rv_common_product come from the xbqcore module's R class, and their
    // bindings come from com.obsarex.xbqcore.databinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obsarex.xbqcore.R.layout.activity_pay, LAYOUT_ACTIVITYPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_result, LAYOUT_ACTIVITYSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_use_protocol, LAYOUT_ACTIVITYUSEPROTOCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_downloaded, LAYOUT_FRAGMENTDOWNLOADED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_downloading, LAYOUT_FRAGMENTDOWNLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorite, LAYOUT_FRAGMENTFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obsarex.xbqcore.R.layout.rv_common_product, LAYOUT_RVCOMMONPRODUCT);
  }

  /**
   * Returns the binding for one inflated root view. An unknown layout id gives null. A known id
   * with an untagged view throws RuntimeException, and a tag that does not match the layout throws
   * IllegalArgumentException. Example: R.layout.fragment_search maps to 12, so the tag must be
   * exactly "layout/fragment_search_0", and a FragmentSearchBindingImpl is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts this mapper knows, so an untagged view from any other
      // layout reaches the null return instead of the exception.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDOWNHISTORY: {
          // Each expected tag string equals the key that InnerLayoutIdLookup maps to the same
          // layout. Renaming a layout means changing both places and the exception text.
          if ("layout/activity_down_history_0".equals(tag)) {
            return new ActivityDownHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_down_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOWNLOADING: {
          if ("layout/activity_downloading_0".equals(tag)) {
            return new ActivityDownloadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_downloading is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAVORITE: {
          if ("layout/activity_favorite_0".equals(tag)) {
            return new ActivityFavoriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_favorite is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOVIEDETAILS: {
          if ("layout/activity_movie_details_0".equals(tag)) {
            return new ActivityMovieDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_movie_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOVIEMAIN: {
          if ("layout/activity_movie_main_0".equals(tag)) {
            return new ActivityMovieMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_movie_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAY: {
          if ("layout/activity_pay_0".equals(tag)) {
            return new ActivityPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHRESULT: {
          if ("layout/activity_search_result_0".equals(tag)) {
            return new ActivitySearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSEPROTOCOL: {
          if ("layout/activity_use_protocol_0".equals(tag)) {
            return new ActivityUseProtocolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_use_protocol is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOWNLOADED: {
          if ("layout/fragment_downloaded_0".equals(tag)) {
            return new FragmentDownloadedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_downloaded is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOWNLOADING: {
          if ("layout/fragment_downloading_0".equals(tag)) {
            return new FragmentDownloadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_downloading is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAVORITE: {
          if ("layout/fragment_favorite_0".equals(tag)) {
            return new FragmentFavoriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorite is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_RVCOMMONPRODUCT: {
          if ("layout/rv_common_product_0".equals(tag)) {
            return new RvCommonProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_common_product is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, since every case above
    // either returns or throws.
    return null;
  }

  /**
   * Variant for a binding built over several root views. A null or empty array gives null, and a
   * known layout whose first view has no tag throws. Otherwise null is returned, because the
   * switch below has no cases.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a layout tag to its resource id. Null and unknown tags both give 0; for
   * example, "layout/activity_pay_0" gives com.obsarex.xbqcore.R.layout.activity_pay.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // InnerLayoutIdLookup is a separate nested class, so its map is built by that class's static
    // initializer on the first call here, not when this mapper loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key yields null, which is turned into 0 before unboxing so no NullPointerException
    // occurs.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 is known, returning "_all". SparseArray.get returns null for any other id, and that
   * null is passed straight back.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * No other mappers are listed, so every call returns a new empty list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  /**
   * One-entry table from local id to name, built when convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Inverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string. A layout added to that table and
   * the switch but not here would still bind, yet getLayoutId would return 0 for its tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/activity_down_history_0", R.layout.activity_down_history);
      sKeys.put("layout/activity_downloading_0", R.layout.activity_downloading);
      sKeys.put("layout/activity_favorite_0", R.layout.activity_favorite);
      sKeys.put("layout/activity_movie_details_0", R.layout.activity_movie_details);
      sKeys.put("layout/activity_movie_main_0", R.layout.activity_movie_main);
      sKeys.put("layout/activity_pay_0", com.obsarex.xbqcore.R.layout.activity_pay);
      sKeys.put("layout/activity_search_result_0", R.layout.activity_search_result);
      sKeys.put("layout/activity_use_protocol_0", R.layout.activity_use_protocol);
      sKeys.put("layout/fragment_downloaded_0", R.layout.fragment_downloaded);
      sKeys.put("layout/fragment_downloading_0", R.layout.fragment_downloading);
      sKeys.put("layout/fragment_favorite_0", R.layout.fragment_favorite);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/rv_common_product_0", com.obsarex.xbqcore.R.layout.rv_common_product);
    }
  }
}
