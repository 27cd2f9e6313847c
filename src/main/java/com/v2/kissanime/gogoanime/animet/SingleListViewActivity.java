/*
 * Shows the catalogue. onCreate sets the layout, then asks the AnimeInfoClient singleton for the
 * anime list and for a notification. initView binds a list of AnimeInfo to the layout's list view,
 * with one FavAnimeView row per item.
 */
package com.v2.kissanime.gogoanime.animet;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.v2.kissanime.gogoanime.animet.rest.AnimeInfoClient;
import com.v2.kissanime.gogoanime.animet.type.AnimeInfo;
import com.v2.kissanime.gogoanime.animet.view.FavAnimeView;

import io.nlopez.smartadapters.SmartAdapter;

import java.util.List;

/**
 * The launcher: the catalogue of anime, one FavAnimeView row each.
 */
public class SingleListViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before the requests go out, because initView looks up
        // R.id.list_view in it.
        setContentView(R.layout.activity_single_list_view);

        AnimeInfoClient animeInfoClient = AnimeInfoClient.getInstance(this);
        animeInfoClient.getAnimeList();
        animeInfoClient.getNotification();
    }

    public void initView(List<AnimeInfo> animeInfos) {
        ListView listView = findViewById(R.id.list_view);
        SmartAdapter.items(animeInfos).map(AnimeInfo.class, FavAnimeView.class).into(listView);
    }
}
