package com.v2.kissanime.gogoanime.animet;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.ngsat.zboxe285343.Main;
import com.squareup.picasso.Picasso;
import com.v2.kissanime.gogoanime.animet.rest.AnimeInfoClient;
import com.v2.kissanime.gogoanime.animet.type.AnimeInfo;
import com.v2.kissanime.gogoanime.animet.type.common.AnimeEpisode;
import com.v2.kissanime.gogoanime.animet.view.EpisodeView;

import io.nlopez.smartadapters.SmartAdapter;

import java.util.List;

/**
 * One anime: its info and its episodes, opened from a row of the catalogue.
 */
public class MainActivity extends AppCompatActivity {

    public static SharedPreferences prefs;
    public static Main main;
    /**
     * AdColony zones: [0] the rewarded ad while a download runs, [1] the video after a download
     * starts, [2] the video before play.
     */
    public static String[] zone_ids = {"download_v4vc", "download_video", "play_video"};

    // The last episode and action ("Play" or "Download") for which an ad was shown.
    public static String title;
    public static String mp4;
    public static String action;
    // The anime shown now; the share prompt is asked once per permalink.
    public static String permalink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FacebookSdk.sdkInitialize(getApplicationContext());

        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        main = new Main(this);

        setContentView(R.layout.activity_main);

        permalink = getIntent().getStringExtra("permalink");
        findViewById(R.id.refresh_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimeInfoClient.getInstance(MainActivity.this).getAnimeEpisodeList(permalink);
            }
        });

        AnimeInfoClient.getInstance(this).getAnimeEpisodeList(permalink);
    }

    public void loadInfoAndList(AnimeInfo animeInfo, List<AnimeEpisode> animeEpisodes) {
        ((TextView) findViewById(R.id.anime_name)).setText(animeInfo.getName());
        ((TextView) findViewById(R.id.anime_status)).setText(animeInfo.getStatus());
        ((TextView) findViewById(R.id.anime_genres)).setText(animeInfo.getGenres());
        ((TextView) findViewById(R.id.anime_description)).setText(animeInfo.getDescription());
        if(!"".equals(animeInfo.getImage())) Picasso.with(this).load(animeInfo.getImage()).into((ImageView) findViewById(R.id.anime_image));

        ListView listView = findViewById(R.id.episode_list_view);
        SmartAdapter.items(animeEpisodes).map(AnimeEpisode.class, EpisodeView.class).into(listView);
    }
}
