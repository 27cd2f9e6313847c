/*
 * Shows one AnimeInfo as a favourites row: name, a completed marker, genres, description and a
 * Picasso-loaded image. Views are injected once in onViewInflated and refilled on each bind,
 * clearing anything a reused row showed before. A row click reports action 1000, then starts
 * MainActivity with the anime's fields in a bundle.
 */
package com.v2.kissanime.gogoanime.animet.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.picasso.Picasso;
import com.v2.kissanime.gogoanime.animet.MainActivity;
import com.v2.kissanime.gogoanime.animet.R;
import com.v2.kissanime.gogoanime.animet.type.AnimeInfo;

import io.nlopez.smartadapters.views.BindableFrameLayout;

/**
 * Row view inflated from getLayoutId, with bind called for each AnimeInfo it shows.
 */
public class FavAnimeView extends BindableFrameLayout<AnimeInfo> {

    @InjectView(R.id.anime_name_fav) TextView animeNameView;
    @InjectView(R.id.anime_status_fav) TextView animeStatusView;
    @InjectView(R.id.anime_genre_fav) TextView animeGenreView;
    /**
     * Declared as EllipsizedTextView, so the layout's view with this id must be of that class.
     */
    @InjectView(R.id.desc_fav) EllipsizedTextView animeDescView;
    @InjectView(R.id.anime_image_fav) ImageView userImage;

    public FavAnimeView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_anime_fav;
    }

    @Override
    public void onViewInflated() {
        // Must run before bind, which dereferences the injected views.
        ButterKnife.inject(this);
        setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void bind(final AnimeInfo item) {

        animeNameView.setText(TextUtils.concat(item.getName()));
        // Status text is set only for exactly "Completed"; any other status clears it, as the row
        // may have shown another anime.
        if("Completed".equals(item.getStatus())) {
            animeStatusView.setText(" *Completed*");
        } else {
            animeStatusView.setText("");
        }
        animeGenreView.setText(TextUtils.concat(item.getGenres()));
        animeDescView.setText(item.getDescription());

        // The image is loaded only when the URL is not exactly ""; else the row's previous image is
        // cleared.
        if(!"".equals(item.getImage())) Picasso.with(getContext()).load(item.getImage()).into(userImage);
        else {
            Picasso.with(getContext()).cancelRequest(userImage);
            userImage.setImageDrawable(null);
        }

        // The listener captures the final item, so a reused row opens the anime bound most
        // recently.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reports the same action code 1000 that EpisodeView sends.
                notifyItemAction(1000);

                // The bundle keys are what the started MainActivity receives; "fromList" true
                // marks a start from this list.
                Intent intent = new Intent(getContext(), MainActivity.class);
                Bundle bundle = new Bundle();

                bundle.putString("name", item.getName());
                bundle.putString("genres", item.getGenres());
                bundle.putString("description", item.getDescription());
                bundle.putString("image", item.getImage());
                bundle.putString("permalink", item.getPermalink());
                bundle.putString("status", item.getStatus());
                bundle.putBoolean("fromList", true);

                // CLEAR_TOP removes any activities above an existing MainActivity in the task
                // before it receives this intent.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                intent.putExtras(bundle);

                getContext().startActivity(intent);
            }
        });
    }
}
