/*
 * Robolectric tests of the episode rows on MainActivity. open starts a CatalogServer with the
 * given data, clears the cached DownloadManager, builds the screen for one permalink and waits for
 * the episode adapter. The helpers tap views in visible rows, answer the latest alert dialog, pop
 * started intents and read the app's preferences by their package-prefixed keys. The tests walk
 * the rating and share prompts, the download guard and overwrite question, and the search used for
 * an episode without an mp4.
 */
package com.v2.kissanime.gogoanime.animet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import catalog.CatalogServer;

import com.facebook.FacebookActivity;
import com.v2.kissanime.gogoanime.animet.view.EpisodeView;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

/** An episode row's play, share, download and row-tap jobs, with the ad SDKs' stand-ins falling back. */
@RunWith(RobolectricTestRunner.class)
public class EpisodeViewTest {

    private CatalogServer server;
    private MainActivity anime;
    private ListView episodes;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    private void open(String catalogFile, String permalink) throws Exception {
        server = CatalogServer.start(catalogFile);
        // A new process: no DownloadManager is cached yet.
        EpisodeView.downloadManager = null;
        anime = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("permalink", permalink)).setup().get();
        episodes = anime.findViewById(R.id.episode_list_view);
        Screen.waitFor(() -> episodes.getAdapter() != null);
    }

    /**
     * getChildAt counts laid-out children, so a position matches the episode only while the list
     * shows from its top, as the two-episode lists here do.
     */
    private View row(int position) {
        return episodes.getChildAt(position);
    }

    private void tap(int position, int id) {
        Screen.click(row(position).findViewById(id));
    }

    /**
     * Answers the last dialog ever shown; tests call ShadowAlertDialog.reset wherever an older
     * dialog could be answered or read instead.
     */
    private void answer(int button) {
        Screen.click(ShadowAlertDialog.getLatestAlertDialog().getButton(button));
    }

    /**
     * Each call takes one intent off the queue, so tests call it even when they ignore the result,
     * which keeps the next check on the next intent.
     */
    private Intent started() {
        return shadowOf(anime).getNextStartedActivity();
    }

    private SharedPreferences prefs() {
        return MainActivity.prefs;
    }

    /**
     * Keys are the package name with a suffix, such as the package name followed by rated.
     */
    private String key(String name) {
        return anime.getPackageName() + name;
    }

    /**
     * Returns null when no dialog has shown since the last reset, which the assertNull checks rely
     * on.
     */
    private String title() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : shadowOf(dialog).getTitle().toString();
    }

    /**
     * Episode 2 of star-harbor has no mp4, so play or a row tap searches for its title, with each
     * space first turned to + and then encoded as %2B.
     */
    private static final String SEARCH_EPISODE_2 = "http://www.google.com/#q=Star%2BHarbor%2BEpisode%2B2+Anime Cross Net";

    @Test
    public void playOpensVideoAndAsksForRatingUntilAnswered() throws Exception {
        open(CatalogServer.DEFAULT_DATA, "star-harbor");

        tap(0, R.id.play_anime);
        Intent video = started();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("http://api.stream-catalog.example:8880/video/star-harbor-1.mp4", video.getDataString());
        assertEquals("video/mp4", video.getType());
        assertEquals("Rate us now!", title());
        answer(DialogInterface.BUTTON_NEUTRAL);
        // Neutral leaves rated absent or true, so the prompt shows again on the next play.
        assertTrue(prefs().getBoolean(key("rated"), true));

        ShadowAlertDialog.reset();
        tap(0, R.id.play_anime);
        started();
        assertEquals("Rate us now!", title());
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=" + anime.getPackageName(), started().getDataString());
        // Positive opens the market page and stores rated as false.
        assertFalse(prefs().getBoolean(key("rated"), true));

        // Putting rated back to true brings the prompt back, so the test can check that negative
        // also stores false.
        prefs().edit().putBoolean(key("rated"), true).commit();
        tap(0, R.id.play_anime);
        started();
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(prefs().getBoolean(key("rated"), true));

        tap(1, R.id.play_anime);
        assertEquals(SEARCH_EPISODE_2, started().getDataString());
    }

    @Test
    public void shareIsAskedOnceRatedUntilAnswered() throws Exception {
        open(CatalogServer.DEFAULT_DATA, "star-harbor");
        // With rated false, play asks to share instead of asking to rate.
        prefs().edit().putBoolean(key("rated"), false).commit();

        tap(0, R.id.play_anime);
        started();
        assertEquals("Share on Facebook!", title());
        answer(DialogInterface.BUTTON_NEUTRAL);
        ShadowAlertDialog.reset();
        tap(0, R.id.play_anime);
        started();
        assertEquals("Share on Facebook!", title());
        answer(DialogInterface.BUTTON_NEGATIVE);
        // Negative stores false under face plus the permalink, so the share question is kept per
        // anime.
        assertFalse(prefs().getBoolean(key("face-star-harbor"), true));

        ShadowAlertDialog.reset();
        tap(0, R.id.play_anime);
        started();
        assertNull(title());

        // Removing the key makes the question come back.
        prefs().edit().remove(key("face-star-harbor")).commit();
        tap(0, R.id.play_anime);
        started();
        answer(DialogInterface.BUTTON_POSITIVE);
        // With no com.facebook.katana package a toast shows, yet the answer is still stored.
        assertEquals("Facebook is not installed", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().getBoolean(key("face-star-harbor"), true));

        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        shadowOf(anime.getPackageManager()).installPackage(facebook);
        // Once that package is installed and INTERNET granted, positive goes on to
        // FacebookActivity.
        shadowOf(anime.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        prefs().edit().remove(key("face-star-harbor")).commit();
        tap(0, R.id.play_anime);
        started();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(FacebookActivity.class.getName(), started().getComponent().getClassName());
        assertFalse(prefs().getBoolean(key("face-star-harbor"), true));
    }

    @Test
    public void downloadEnqueuesOneAtATimeAndAsksBeforeOverwriting() throws Exception {
        open(CatalogServer.DEFAULT_DATA, "star-harbor");
        DownloadManager downloadManager = (DownloadManager) anime.getSystemService(Context.DOWNLOAD_SERVICE);
        // Robolectric numbers downloads from 0, which the app reads as "none stored"; a phone's
        // download provider has handed out that id long before.
        downloadManager.enqueue(new DownloadManager.Request(Uri.parse("http://localhost/earlier.mp4")));
        ShadowDownloadManager downloads = shadowOf(downloadManager);
        // The expected file is the episode title lowercased with dashes, in CAGAnime on external
        // storage: Star Harbor Episode 1 becomes star-harbor-episode-1.mp4.
        File target = new File(Environment.getExternalStorageDirectory(), "CAGAnime/star-harbor-episode-1.mp4");

        tap(0, R.id.download_anime);
        // The app stores the enqueued id under downloadReference; 0 is the default when none is
        // stored.
        long id = prefs().getLong(key("downloadReference"), 0);
        assertEquals(Uri.fromFile(target), shadowOf(downloads.getRequest(id)).getDestination());
        assertEquals("Star Harbor Episode 1.mp4 - Downloading . . .", Screen.snackbar(anime));

        tap(0, R.id.download_anime);
        // The first download's snackbar has to give way before the refusal shows, so the test
        // waits.
        Screen.waitFor(() -> "Only one Download at a time.".equals(Screen.snackbar(anime)));
        assertEquals("Finish this video to download - Star Harbor Episode 1", ShadowToast.getTextOfLatestToast());
        // There are two requests, the earlier one and the first tap's: the refused tap enqueued
        // nothing and kept the stored id.
        assertEquals(2, downloads.getRequestCount());
        assertEquals(id, prefs().getLong(key("downloadReference"), 0));

        prefs().edit().putBoolean(key("eula_agreed"), true).commit();
        tap(0, R.id.download_anime);
        // With eula_agreed set, the same tap enqueues a third request while the first is still
        // stored.
        assertEquals(3, downloads.getRequestCount());

        // An existing target file makes the next download ask before overwriting.
        assertTrue(target.createNewFile());
        tap(0, R.id.download_anime);
        assertEquals("File already exist. Do you want to overwrite the existing file?",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(3, downloads.getRequestCount());
        tap(0, R.id.download_anime);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(4, downloads.getRequestCount());
        long overwrite = prefs().getLong(key("downloadReference"), 0);
        // The overwrite is a fourth request, stored as the new reference and not allowed over
        // roaming.
        assertFalse(shadowOf(downloads.getRequest(overwrite)).getAllowedOverRoaming());
    }

    @Test
    public void downloadLeavesNothingOutsideItsFolderAndSearchesWithoutMp4() throws Exception {
        open("src/test/resources/catalog-current.json", "escape-room");
        ShadowDownloadManager downloads = shadowOf((DownloadManager) anime.getSystemService(Context.DOWNLOAD_SERVICE));

        tap(0, R.id.download_anime);
        assertEquals(0, downloads.getRequestCount());
        // The first escape-room episode must enqueue nothing and store no reference.
        assertEquals(0, prefs().getLong(key("downloadReference"), 0));

        tap(1, R.id.download_anime);
        // The second episode has no mp4, so download searches instead.
        assertEquals("http://www.google.com/#q=Escape%2BRoom%2BEpisode%2B2+Anime Cross Net", started().getDataString());

        // The list reuses the row without an mp4 for the episode that has one.
        View reused = episodes.getAdapter().getView(0, row(1), episodes);
        // Rebinding the mp4-less row to an episode with one must show the download button again
        // and reset the play icon.
        assertEquals(View.VISIBLE, reused.findViewById(R.id.download_anime).getVisibility());
        ImageView play = reused.findViewById(R.id.play_anime);
        assertEquals(android.R.drawable.ic_media_play, shadowOf(play.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void rowTapPlaysOrSearchesWithoutPrompt() throws Exception {
        open(CatalogServer.DEFAULT_DATA, "star-harbor");
        // Drops dialogs from setup so that title below sees only what the row taps show.
        ShadowAlertDialog.reset();

        Screen.click(row(0));
        Intent video = started();
        assertEquals("http://api.stream-catalog.example:8880/video/star-harbor-1.mp4", video.getDataString());
        assertEquals("video/mp4", video.getType());
        Screen.click(row(1));
        assertEquals(SEARCH_EPISODE_2, started().getDataString());
        // Row taps play or search at once, with no rating or share prompt.
        assertNull(title());
    }
}
