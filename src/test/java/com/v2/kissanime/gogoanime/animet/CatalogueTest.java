/*
 * Robolectric tests of the launcher's list screen against a CatalogServer. They cover the rows
 * bound from DEFAULT_DATA, the update notice and its market link, and the snackbar and progress
 * dialog when no server runs. launchWithCatalogue waits until the list has an adapter, and @After
 * stops whichever server a test started.
 */
package com.v2.kissanime.gogoanime.animet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import catalog.CatalogServer;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The launcher's list screen: the catalogue, the update notice and a server that can't be reached. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

    private CatalogServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    /**
     * Only useful with a server running: without one the adapter never arrives and waitFor throws
     * after its time limit.
     */
    private SingleListViewActivity launchWithCatalogue() throws Exception {
        SingleListViewActivity activity = Robolectric.setupActivity(SingleListViewActivity.class);
        ListView list = activity.findViewById(R.id.list_view);
        Screen.waitFor(() -> list.getAdapter() != null);
        return activity;
    }

    @Test
    public void listsEachAnimeWithItsImageAndCompletedStatus() throws Exception {
        server = CatalogServer.start(CatalogServer.DEFAULT_DATA);
        ListView list = launchWithCatalogue().findViewById(R.id.list_view);
        List<View> rows = Screen.rows(list);

        // Screen.rows builds each row with a null convertView, so all three are fresh views.
        assertEquals(3, rows.size());
        View completed = rows.get(0);
        assertEquals("Star Harbor", Screen.text(completed, R.id.anime_name_fav));
        // The status text starts with a space, so it reads well appended to the name; an ongoing
        // anime gets an empty one.
        assertEquals(" *Completed*", Screen.text(completed, R.id.anime_status_fav));
        assertEquals("Action, Sci-Fi", Screen.text(completed, R.id.anime_genre_fav));
        assertEquals("A crew of misfits keeps an old space station running while pirates circle the harbor"
                + " and the crew's captain hides a secret from the war.", Screen.text(completed, R.id.desc_fav));
        View ongoing = rows.get(1);
        assertEquals("Tea House Days", Screen.text(ongoing, R.id.anime_name_fav));
        assertEquals("", Screen.text(ongoing, R.id.anime_status_fav));

        ImageView loaded = completed.findViewById(R.id.anime_image_fav);
        // The completed anime's image is set asynchronously, so the test waits for it; the second
        // row's drawable is expected to stay null.
        Screen.waitFor(() -> loaded.getDrawable() != null);
        assertNull(((ImageView) ongoing.findViewById(R.id.anime_image_fav)).getDrawable());

        // The list reuses the completed anime's row for an ongoing one.
        View reused = list.getAdapter().getView(1, completed, list);
        // Binding into a view that showed " *Completed*" must clear the status, or the stale text
        // would stay on the reused row.
        assertEquals("Tea House Days", Screen.text(reused, R.id.anime_name_fav));
        assertEquals("", Screen.text(reused, R.id.anime_status_fav));
    }

    @Test
    public void updateNoticeShowsForAnotherVersionOnly() throws Exception {
        server = CatalogServer.start(CatalogServer.DEFAULT_DATA);
        SingleListViewActivity activity = launchWithCatalogue();
        // ProgressDialog is itself an AlertDialog, so the latest one is the loading dialog until
        // the notice replaces it.
        Screen.waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("New version available", shadowOf(notice).getTitle());
        assertEquals("Anime TV 1.0.2 is out. Update now?", shadowOf(notice).getMessage());

        Screen.click(notice.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The positive button opens the store page of the app's own package through the market:
        // scheme.
        assertEquals("market://details?id=com.v2.kissanime.gogoanime.animet", market.getDataString());

        server.stop();
        server = CatalogServer.start("src/test/resources/catalog-current.json");
        launchWithCatalogue();
        // An absent dialog gives nothing to wait for, so the test sleeps a fixed second, drains
        // the looper and checks that the loading dialog is still the latest, that is, that no
        // notice came.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);
    }

    @Test
    public void unreachableServerShowsSnackbarAndClosesProgress() throws Exception {
        SingleListViewActivity activity = Robolectric.setupActivity(SingleListViewActivity.class);
        // A dialog is showing from launch, before any reply.
        assertNotNull(ShadowDialog.getLatestDialog());

        Screen.waitFor(() -> Screen.snackbar(activity) != null);
        assertEquals("Failed to connect to server. Please try again.", Screen.snackbar(activity));
        // The failed request closes that dialog as well as showing the snackbar.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
