/*
 * Binds the five child views of a FavAnimeView row to its fields by resource id, and clears them
 * again. inject finds each required view in source through the finder and casts it to the field's
 * type. A missing id makes it throw with the quoted field name. reset nulls the same five fields.
 */
package com.v2.kissanime.gogoanime.animet.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.v2.kissanime.gogoanime.animet.R;

public class FavAnimeView$$ViewInjector<T extends com.v2.kissanime.gogoanime.animet.view.FavAnimeView>
    implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.anime_image_fav, "field 'userImage'");
    target.userImage = finder.castView(view, R.id.anime_image_fav, "field 'userImage'");
    view = finder.findRequiredView(source, R.id.anime_name_fav, "field 'animeNameView'");
    target.animeNameView = finder.castView(view, R.id.anime_name_fav, "field 'animeNameView'");
    view = finder.findRequiredView(source, R.id.anime_genre_fav, "field 'animeGenreView'");
    target.animeGenreView = finder.castView(view, R.id.anime_genre_fav, "field 'animeGenreView'");
    view = finder.findRequiredView(source, R.id.desc_fav, "field 'animeDescView'");
    // The cast target here is the field's EllipsizedTextView type, so the view with this id must
    // be that class.
    target.animeDescView = finder.castView(view, R.id.desc_fav, "field 'animeDescView'");
    view = finder.findRequiredView(source, R.id.anime_status_fav, "field 'animeStatusView'");
    target.animeStatusView = finder.castView(view, R.id.anime_status_fav, "field 'animeStatusView'");
  }

  /**
   * After this the target's fields stay null until inject runs again.
   */
  @Override public void reset(T target) {
    target.userImage = null;
    target.animeNameView = null;
    target.animeGenreView = null;
    target.animeDescView = null;
    target.animeStatusView = null;
  }
}
