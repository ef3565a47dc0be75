/*
 * Injects the movie field of MovieDetailsActivity for ARouter. inject fetches the registered
 * SerializationService, reads the "movie" string extra from the activity's intent and parses it
 * into a Movie through a TypeWrapper type. When no service is registered it only logs an error,
 * leaving movie null, so initView hides the content.
 */
package com.lorbemex.btdownload.ui.activitys.search;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorbemex.btmovieiter.Movie;

public class MovieDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MovieDetailsActivity substitute = (MovieDetailsActivity)target;
    if (serializationService != null) {
      substitute.movie = serializationService.parseObject(substitute.getIntent().getStringExtra("movie"), new TypeWrapper<Movie>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'movie' in class 'MovieDetailsActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
