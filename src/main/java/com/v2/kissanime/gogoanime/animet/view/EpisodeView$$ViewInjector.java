/*
 * Binds the four child views of an EpisodeView row to its fields by resource id, and clears them
 * again. inject looks up each id in source through the finder and casts the found view to the
 * field's type. reset nulls the same four fields so the target stops holding those views.
 */
package com.v2.kissanime.gogoanime.animet.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.v2.kissanime.gogoanime.animet.R;

public class EpisodeView$$ViewInjector<T extends com.v2.kissanime.gogoanime.animet.view.EpisodeView>
    implements ButterKnife.Injector<T> {
  /**
   * Every lookup is required, so a layout that lacks any of these ids makes inject throw, with the
   * quoted field name in the message.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.anime_episode_title, "field 'animeTitleView'");
    target.animeTitleView = finder.castView(view, R.id.anime_episode_title, "field 'animeTitleView'");
    view = finder.findRequiredView(source, R.id.anime_episode_mini, "field 'animeTitleMiniView'");
    target.animeTitleMiniView = finder.castView(view, R.id.anime_episode_mini, "field 'animeTitleMiniView'");
    view = finder.findRequiredView(source, R.id.download_anime, "field 'downloadImageView'");
    target.downloadImageView = finder.castView(view, R.id.download_anime, "field 'downloadImageView'");
    view = finder.findRequiredView(source, R.id.play_anime, "field 'playImageView'");
    target.playImageView = finder.castView(view, R.id.play_anime, "field 'playImageView'");
  }

  /**
   * Undoes inject; after this the target's view fields stay null until inject runs again.
   */
  @Override public void reset(T target) {
    target.animeTitleView = null;
    target.animeTitleMiniView = null;
    target.downloadImageView = null;
    target.playImageView = null;
  }
}
