/*
 * Runs the launcher as a phone would against a CatalogServer and prints what its list screen
 * shows. If the list never loads it prints the snackbar text; otherwise it prints the title, one
 * line per row, and whether an update notice appeared. The server is stopped in finally on every
 * path.
 */
package com.v2.kissanime.gogoanime.animet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import catalog.CatalogServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the app as a phone would, against the catalogue stand-in, and prints what its list
 * screen shows. Not part of the test run: mvn -q test -Dtest=StartApp [-Dcatalog=data.json]
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The catalog system property picks the data file, with DEFAULT_DATA when it is unset.
        CatalogServer server = CatalogServer.start(System.getProperty("catalog", CatalogServer.DEFAULT_DATA));
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // The launcher is read from the manifest's launch intent rather than named, and
            // asSubclass throws ClassCastException if it is not an Activity.
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

            ListView list = activity.findViewById(R.id.list_view);
            // Either outcome ends the wait: an adapter once the list is bound, or a snackbar once
            // the request has failed.
            Screen.waitFor(() -> list.getAdapter() != null || Screen.snackbar(activity) != null);
            if (list.getAdapter() == null) {
                System.out.println(Screen.snackbar(activity));
                return;
            }
            System.out.println(activity.getTitle());
            for (View row : Screen.rows(list)) {
                // The status text brings its own leading space, so a completed row prints as the
                // name followed by *Completed*.
                System.out.println(Screen.text(row, R.id.anime_name_fav) + Screen.text(row, R.id.anime_status_fav)
                        + " | " + Screen.text(row, R.id.anime_genre_fav));
            }
            // The notice comes with its own reply, if the server's version is another.
            for (int i = 0; i < 100; i++) {
                // Polls up to 100 times at about 20 ms each, some two seconds in all; the loading
                // ProgressDialog is skipped, since it is an AlertDialog too.
                AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
                if (latest != null && !(latest instanceof ProgressDialog)) {
                    System.out.println("Notice: " + shadowOf(latest).getTitle());
                    return;
                }
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            System.out.println("No notice");
        } finally {
            server.stop();
        }
    }
}
