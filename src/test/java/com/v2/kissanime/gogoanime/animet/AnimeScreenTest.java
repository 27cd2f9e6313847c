/*
 * Robolectric tests of the anime screen. Each test starts a CatalogServer (or first none), builds
 * activities and uses Screen.waitFor to run the main looper until the asynchronous replies have
 * bound an adapter. The first test follows a catalogue tap into MainActivity through the started
 * intent. The second starts MainActivity with no server, then refreshes once one runs.
 */
package com.v2.kissanime.gogoanime.animet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import catalog.CatalogServer;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An anime's screen, opened from the catalogue, and its episodes. */
@RunWith(RobolectricTestRunner.class)
public class AnimeScreenTest {

    private CatalogServer server;

    @After
    public void stopServer() {
        // A test can fail, or start no server, before server is set, so null is skipped.
        if (server != null) server.stop();
    }

    @Test
    public void tapOnCatalogueRowOpensThatAnimeWithItsEpisodes() throws Exception {
        server = CatalogServer.start(CatalogServer.DEFAULT_DATA);
        SingleListViewActivity catalogue = Robolectric.setupActivity(SingleListViewActivity.class);
        ListView list = catalogue.findViewById(R.id.list_view);
        Screen.waitFor(() -> list.getAdapter() != null);

        // This is the third visible row; with DEFAULT_DATA it holds blade-of-autumn, as the extras
        // below expect.
        Screen.click(list.getChildAt(2));
        Intent open = shadowOf(catalogue).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("blade-of-autumn", open.getStringExtra("permalink"));
        assertEquals("Blade of Autumn", open.getStringExtra("name"));
        assertTrue(open.getBooleanExtra("fromList", false));

        // The captured intent carries the permalink extra that onCreate reads, so the screen asks
        // for that anime's episodes.
        MainActivity anime = Robolectric.buildActivity(MainActivity.class, open).setup().get();
        ListView episodes = anime.findViewById(R.id.episode_list_view);
        Screen.waitFor(() -> episodes.getAdapter() != null);
        assertEquals("Blade of Autumn", Screen.text(anime.getWindow().getDecorView(), R.id.anime_name));
        assertEquals("Adventure, Fantasy", Screen.text(anime.getWindow().getDecorView(), R.id.anime_genres));
        assertEquals("Ongoing", Screen.text(anime.getWindow().getDecorView(), R.id.anime_status));
        List<View> rows = Screen.rows(episodes);
        assertEquals(2, rows.size());
        assertEquals("Blade of Autumn Episode 2", Screen.text(rows.get(1), R.id.anime_episode_title));
    }

    @Test
    public void refreshLoadsEpisodesOnceTheServerAnswers() throws Exception {
        MainActivity anime = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("permalink", "star-harbor")).setup().get();
        // No server runs yet, so the first request fails and the snackbar asks for the refresh
        // button.
        Screen.waitFor(() -> Screen.snackbar(anime) != null);
        assertEquals("Failed to connect to server. Please try again. Click refresh button.", Screen.snackbar(anime));

        // The server starts only after the failure, so the episodes come from the refresh click's
        // request and not from onCreate's.
        server = CatalogServer.start(CatalogServer.DEFAULT_DATA);
        Screen.click(anime.findViewById(R.id.refresh_button));
        ListView episodes = anime.findViewById(R.id.episode_list_view);
        Screen.waitFor(() -> episodes.getAdapter() != null);
        assertEquals(2, episodes.getAdapter().getCount());
    }
}
