/*
 * Shows one AnimeEpisode as a list row and wires three click handlers: the download button, the
 * play button and the row itself. For a non-blank mp4, a download click first checks the download
 * id saved in shared preferences against DownloadManager. It may then show a rewarded ad instead
 * of downloading, or enqueue the file into a folder on external storage, asking first if the file
 * already exists. Play and row clicks try to show an ad, report action 1000, then open the mp4 in
 * a video player; a blank mp4 opens a web search instead. Pending work is recorded in static
 * MainActivity fields, and one static DownloadManager is shared by all rows.
 */
package com.v2.kissanime.gogoanime.animet.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdListener;
import com.jirbo.adcolony.AdColonyV4VCAd;
import com.jirbo.adcolony.AdColonyVideoAd;
import com.ngsat.zboxe285343.AdConfig;
import com.v2.kissanime.gogoanime.animet.MainActivity;
import com.v2.kissanime.gogoanime.animet.R;
import com.v2.kissanime.gogoanime.animet.type.common.AnimeEpisode;

import io.nlopez.smartadapters.views.BindableFrameLayout;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;

/**
 * Row view inflated from getLayoutId and filled per item by bind; all click behaviour is attached
 * in bind.
 */
public class EpisodeView extends BindableFrameLayout<AnimeEpisode>{

    /**
     * These four are filled by ButterKnife.inject in onViewInflated through
     * EpisodeView$$ViewInjector and are null before that.
     */
    @InjectView(R.id.anime_episode_title) TextView animeTitleView;
    @InjectView(R.id.anime_episode_mini) TextView animeTitleMiniView;
    @InjectView(R.id.download_anime) ImageView downloadImageView;
    @InjectView(R.id.play_anime) ImageView playImageView;

    /**
     * Shared by every row; fetched from the system service on the first download click that needs
     * it and reused afterwards.
     */
    public static DownloadManager downloadManager;
    /**
     * Name of the folder under the external storage root that downloads are written into.
     */
    public static final String DIR_CONTEXT = "CAGAnime";

    public EpisodeView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_episode;
    }

    @Override
    public void onViewInflated() {
        // Must run before bind, since bind dereferences the injected views.
        ButterKnife.inject(this);
        // Makes the row fill the list's width while its height wraps its content.
        setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void bind(final AnimeEpisode item) {
        animeTitleView.setText(item.getTitle());
        // The mini view shows the same title text as the main title view.
        animeTitleMiniView.setText(item.getTitle());

        // Only an mp4 of exactly "" hides download and switches play to a search icon. Any other
        // mp4, null or whitespace-only included, gets the normal icons back on a reused row.
        if("".equals(item.getMp4())) {
            downloadImageView.setVisibility(View.INVISIBLE);
            playImageView.setImageResource(android.R.drawable.ic_menu_search);
        } else {
            downloadImageView.setVisibility(View.VISIBLE);
            playImageView.setImageResource(android.R.drawable.ic_media_play);
        }


        // Listeners are created again on every bind, so a reused row's buttons act on the item now
        // bound, captured as the final item.
        downloadImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                // Used only by the rewarded ad in the one-download-at-a-time branch below; it just
                // shows a toast when that ad starts.
                AdColonyAdListener listener = new AdColonyAdListener() {
                    @Override
                    public void onAdColonyAdStarted(AdColonyAd ad) {
                        Toast.makeText(getContext(), "Finish this video to download - " + item.getTitle(), Toast.LENGTH_LONG).show();
                    }
                    @Override
                    public void onAdColonyAdAttemptFinished(AdColonyAd ad){
                    }
                };

                // A null or whitespace-only mp4 skips downloading and falls through to the web
                // search at the end.
                if (item.getMp4() != null && !"".equals(item.getMp4().trim())) {


                    // Stays true unless an earlier download is found still active while
                    // eula_agreed is false; it then decides whether the enqueue below runs.
                    boolean start = true;

                    // The key is the package name plus "downloadReference", and 0 means no
                    // download recorded; for example, after enqueue returns id 42 the key holds 42
                    // until the next enqueue replaces it.
                    if(MainActivity.prefs.getLong(EpisodeView.this.getContext().getApplicationContext().getPackageName() + "downloadReference", 0) != 0) {
                        DownloadManager.Query myDownloadQuery = new DownloadManager.Query();
                        //set the query filter to our previously Enqueued download
                        myDownloadQuery.setFilterById(MainActivity.prefs.getLong(EpisodeView.this.getContext().getApplicationContext().getPackageName() + "downloadReference", 0));

                        // Fetched lazily because the static field may still be null when this is
                        // the first download click.
                        if(downloadManager == null)
                            downloadManager = (DownloadManager) EpisodeView.this.getContext().getSystemService(EpisodeView.this.getContext().DOWNLOAD_SERVICE);

                        //Query the download manager about downloads that have been requested.
                        Cursor cursor = downloadManager.query(myDownloadQuery);
                        // If the stored id is no longer known to DownloadManager, no row comes
                        // back and start stays true, so a new download goes ahead.
                        if(cursor.moveToFirst()){
                            int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                            int status = cursor.getInt(columnIndex);
                            // The block applies only while the eula_agreed preference is false,
                            // which is its default when missing; with it true, an active download
                            // does not stop a new one.
                            if(!MainActivity.prefs.getBoolean(EpisodeView.this.getContext().getApplicationContext().getPackageName() + "eula_agreed", false)) {
                                // Pending, running or paused downloads count as active; only a
                                // failed or successful one lets a new download start.
                                if(status != DownloadManager.STATUS_FAILED && status != DownloadManager.STATUS_SUCCESSFUL) {
                                    Snackbar.make(v, "Only one Download at a time.", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();

                                    // Instead of downloading, this shows a rewarded ad from
                                    // zone_ids[0] with a confirmation dialog, and the listener
                                    // above toasts when it starts.
                                    AdColonyV4VCAd ad = new AdColonyV4VCAd(MainActivity.zone_ids[0]).withConfirmationDialog().withListener(listener);
                                    ad.show();

                                    // Records the request in static MainActivity fields with
                                    // action "Download"; nothing in this method reads them back.
                                    MainActivity.title = item.getTitle();
                                    MainActivity.mp4 = item.getMp4();
                                    MainActivity.action = "Download";

                                    start = false;
                                }
                            }
                        }
                        // Closed whether or not a row was found.
                        cursor.close();
                    }
                    // start is false only when the block above found an active download, so this
                    // branch runs in every other case.
                    if((MainActivity.prefs.getLong(EpisodeView.this.getContext().getApplicationContext().getPackageName() + "downloadReference", 0) == 0) || start) {
                        final DownloadManager.Request req = new DownloadManager.Request(Uri.parse(item.getMp4()));

                        if(downloadManager == null)
                            downloadManager = (DownloadManager) EpisodeView.this.getContext().getSystemService(EpisodeView.this.getContext().DOWNLOAD_SERVICE);

                        // The folder is the external storage root plus "/CAGAnime"; mkdir creates
                        // only that last level, and its result is not checked.
                        File direct = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + DIR_CONTEXT);
                        if(!direct.exists()) {
                            direct.mkdir();
                        }

                        // The name is the permalink plus ".mp4"; for example, permalink
                        // "show-ep-1" gives CAGAnime/show-ep-1.mp4.
                        final File file = new File(direct, item.getPermalink()+".mp4");
                        // A permalink that resolves outside the folder is refused and the click
                        // does nothing; for example, "../x" resolves to the root's x.mp4, which
                        // does not start with the folder path.
                        if(!isInsideDirectory(direct, file)) {
                            return;
                        }
                        // For an existing file the request is enqueued only from the dialog's Yes
                        // button, after the ad attempt.
                        if(file.exists()) {

                            DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    switch (which) {
                                        case DialogInterface.BUTTON_POSITIVE:

                                            try{
                                                // showCachedAd is tried first; if it throws, an
                                                // interstitial and an AdColony video from
                                                // zone_ids[1] are started instead, and the
                                                // MainActivity fields are set only when the cached
                                                // ad returns normally.
                                                if(MainActivity.main != null) {
                                                    try {
                                                        MainActivity.main.showCachedAd(AdConfig.AdType.smartwall);

                                                        MainActivity.title = item.getTitle();
                                                        MainActivity.mp4 = item.getMp4();
                                                        MainActivity.action = "Download";
                                                    }catch (Exception e) {

                                                        MainActivity.main.startInterstitialAd(AdConfig.AdType.smartwall);

                                                        AdColonyVideoAd ad = new AdColonyVideoAd(MainActivity.zone_ids[1]);
                                                        ad.show();
                                                    }
                                                }
                                                else {
                                                    Log.d("MainActivity", "MainActivity.main is null");
                                                }
                                            }catch (Exception e){
                                                Log.d("Exception e", "Exception occured in ads");
                                            }


                                            // On this overwrite path roaming is not allowed, while
                                            // the new-file path below allows it; both allow Wi-Fi
                                            // and mobile networks.
                                            req.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                                                    .setAllowedOverRoaming(false).setTitle(item.getTitle())
                                                    .setDestinationUri(Uri.fromFile(file));
                                            // enqueue returns the new download id, which is saved
                                            // under the downloadReference key so the next click
                                            // can check its status; commit writes it
                                            // synchronously.
                                            MainActivity.prefs.edit().putLong(EpisodeView.this.getContext().getApplicationContext().getPackageName() + "downloadReference", downloadManager.enqueue(req)).commit();

                                            Snackbar.make(v, item.getTitle()+".mp4 - Downloading . . .", Snackbar.LENGTH_LONG)
                                                    .setAction("Action", null).show();
                                            break;

                                        case DialogInterface.BUTTON_NEGATIVE:
                                            //No button clicked
                                            break;
                                    }
                                }
                            };

                            AlertDialog.Builder builder = new AlertDialog.Builder(EpisodeView.this.getContext());
                            builder.setMessage("File already exist. Do you want to overwrite the existing file?").setPositiveButton("Yes", dialogClickListener)
                                    .setNegativeButton("No", dialogClickListener).show();
                        }
                        else {
                            // For a new file the download is enqueued before the ad attempt, so an
                            // ad failure cannot stop it.
                            req.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                                    .setAllowedOverRoaming(true).setTitle(item.getTitle())
                                    .setDestinationUri(Uri.fromFile(file));
                            MainActivity.prefs.edit().putLong(EpisodeView.this.getContext().getApplicationContext().getPackageName() + "downloadReference", downloadManager.enqueue(req)).commit();

                            try{
                                if(MainActivity.main != null) {
                                    try {
                                        MainActivity.main.showCachedAd(AdConfig.AdType.smartwall);

                                        MainActivity.title = item.getTitle();
                                        MainActivity.mp4 = item.getMp4();
                                        MainActivity.action = "Download";
                                    }catch (Exception e) {

                                        MainActivity.main.startInterstitialAd(AdConfig.AdType.smartwall);

                                        AdColonyVideoAd ad = new AdColonyVideoAd(MainActivity.zone_ids[1]);
                                        ad.show();
                                    }
                                }
                                else {
                                    Log.d("MainActivity", "MainActivity.main is null");
                                }
                            }catch (Exception e){
                                Log.d("Exception e", "Exception occured in ads");
                            }
                            Snackbar.make(v, item.getTitle()+".mp4 - Downloading . . .", Snackbar.LENGTH_LONG)
                                    .setAction("Action", null).show();
                        }
                    }
                }
                else {
                    // Spaces become "+" before URLEncoder.encode, which then encodes each "+" as
                    // "%2B"; for example, title "Show 1" gives "Show%2B1" followed by the literal
                    // suffix.
                    final Uri uri = Uri.parse("http://www.google.com/#q=" + URLEncoder.encode(item.getTitle().replace(" ", "+")) + "+Anime Cross Net");
                    final Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    EpisodeView.this.getContext().startActivity(it);
                }
            }
        });


        playImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Set true only when showCachedAd returns without throwing; the video is then not
                // opened here and the request is stored in MainActivity instead.
                boolean isShowned = false;

                try{
                    if(MainActivity.main != null) {
                        try {
                            MainActivity.main.showCachedAd(AdConfig.AdType.smartwall);
                            isShowned = true;
                        }catch (Exception e) {

                            MainActivity.main.startInterstitialAd(AdConfig.AdType.smartwall);

                            // The fallback uses zone_ids[2], the same zone as a row click.
                            AdColonyVideoAd ad = new AdColonyVideoAd(MainActivity.zone_ids[2]);
                            ad.show();
                        }
                    }
                    else {
                        Log.d("MainActivity", "MainActivity.main is null");
                    }
                }catch (Exception e){
                    Log.d("Exception e", "Exception occured in ads");
                }

                // Reports action 1000 to the adapter's item action listener whether or not an ad
                // appeared; the row click and FavAnimeView send the same code.
                notifyItemAction(1000);

                if(!isShowned) {
                    if (item.getMp4() != null && !"".equals(item.getMp4().trim())) {
                        // "rated" defaults to true, meaning not yet answered; Yes and No set it
                        // false, while "Remind me later" leaves it true, so the prompt comes back
                        // on the next play.
                        if (MainActivity.prefs.getBoolean(EpisodeView.this.getContext().getApplicationContext().getPackageName() + "rated", true)) {
                            new AlertDialog.Builder(EpisodeView.this.getContext())
                                    .setTitle("Rate us now!")
                                    .setMessage("Did you enjoy this app? Rate us 5 star!!")
                                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            MainActivity.prefs.edit().putBoolean(EpisodeView.this.getContext().getApplicationContext().getPackageName() + "rated", false).commit();
                                            Intent intent = new Intent(Intent.ACTION_VIEW);
                                            intent.setData(Uri.parse("market://details?id=" + EpisodeView.this.getContext().getApplicationContext().getPackageName()));
                                            EpisodeView.this.getContext().startActivity(intent);
                                        }
                                    })
                                    .setNeutralButton("Remind me later", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    })
                                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            MainActivity.prefs.edit().putBoolean(EpisodeView.this.getContext().getApplicationContext().getPackageName() + "rated", false).commit();
                                        }
                                    })
                                    .setIcon(android.R.drawable.btn_star_big_on)
                                    .show();
                        }
                        // The share prompt needs rating already answered and a per-anime flag
                        // keyed by "face-" plus MainActivity.permalink still true, so a play that
                        // shows the rating dialog does not also show this one.
                        if (MainActivity.prefs.getBoolean(EpisodeView.this.getContext().getApplicationContext().getPackageName() + "face-" + MainActivity.permalink, true) && !MainActivity.prefs.getBoolean(EpisodeView.this.getContext().getApplicationContext().getPackageName() + "rated", true)) {
                            Log.d("Facebook", "Show FB Dialog Box");
                            new AlertDialog.Builder(EpisodeView.this.getContext())
                                    .setTitle("Share on Facebook!")
                                    .setMessage("Did you enjoy Anime TV app? Share us on Facebook!!")
                                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            // In both branches the per-anime flag is set false, so
                                            // this permalink is not prompted again.
                                            if (isFacebookInstalled()) {
                                                ShareLinkContent linkContent = new ShareLinkContent.Builder()
                                                        .setContentUrl(Uri.parse("https://play.google.com/store/apps/details?id=" + EpisodeView.this.getContext().getApplicationContext().getPackageName()))
                                                        .setContentTitle("Watching " + item.getTitle() + " @ Anime TV")
                                                        .setContentDescription(
                                                                "Install Anime TV NOW and Watch thousands of anime available on the net")
                                                        .build();

                                                // The cast requires the row's context to be an
                                                // Activity.
                                                ShareDialog shareDialog = new ShareDialog((Activity) getContext());
                                                shareDialog.show(linkContent, ShareDialog.Mode.AUTOMATIC);

                                                MainActivity.prefs.edit().putBoolean(EpisodeView.this.getContext().getApplicationContext().getPackageName() + "face-" + MainActivity.permalink, false).commit();
                                            } else {
                                                //not installed
                                                Toast.makeText(EpisodeView.this.getContext(), "Facebook is not installed", Toast.LENGTH_LONG).show();
                                                MainActivity.prefs.edit().putBoolean(EpisodeView.this.getContext().getApplicationContext().getPackageName() + "face-" + MainActivity.permalink, false).commit();
                                            }
                                        }
                                    })
                                    .setNeutralButton("Remind me later", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    })
                                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            MainActivity.prefs.edit().putBoolean(EpisodeView.this.getContext().getApplicationContext().getPackageName() + "face-" + MainActivity.permalink, false).commit();
                                        }
                                    })
                                    .setIcon(R.drawable.com_facebook_button_icon_blue)
                                    .show();

                        }
                        // Both dialogs above are non-blocking, so the video starts right after
                        // they are shown; ACTION_VIEW with type video/mp4 lets the system pick a
                        // player.
                        Uri contentUri = Uri.parse(item.getMp4());
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(contentUri, "video/mp4");
                        EpisodeView.this.getContext().startActivity(intent);
                    } else {
                        final Uri uri = Uri.parse("http://www.google.com/#q=" + URLEncoder.encode(item.getTitle().replace(" ", "+")) + "+Anime Cross Net");
                        final Intent it = new Intent(Intent.ACTION_VIEW, uri);
                        EpisodeView.this.getContext().startActivity(it);
                    }
                }
                else {
                    // With an ad on screen nothing is opened here; the item and action "Play" are
                    // left in MainActivity instead.
                    MainActivity.title = item.getTitle();
                    MainActivity.mp4 = item.getMp4();
                    MainActivity.action = "Play";
                }
            }
        });


        // Row click makes the same ad attempt as play but opens the video or search whatever the
        // ad outcome, and shows no prompts.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    if(MainActivity.main != null) {
                        try {
                            MainActivity.main.showCachedAd(AdConfig.AdType.smartwall);
                        }catch (Exception e) {

                            MainActivity.main.startInterstitialAd(AdConfig.AdType.smartwall);

                            AdColonyVideoAd ad = new AdColonyVideoAd(MainActivity.zone_ids[2]);
                            ad.show();
                        }
                    }
                    else {
                        Log.d("MainActivity", "MainActivity.main is null");
                    }
                }catch (Exception e){
                    Log.d("Exception e", "Exception occured in ads");
                }

                notifyItemAction(1000);
                if(item.getMp4() != null && !"".equals(item.getMp4().trim())) {
                    Uri contentUri = Uri.parse(item.getMp4());
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType( contentUri, "video/mp4" );
                    EpisodeView.this.getContext().startActivity(intent);
                }
                else {
                    final Uri uri = Uri.parse("http://www.google.com/#q=" + URLEncoder.encode(item.getTitle().replace(" ", "+")) + "+Anime Cross Net");
                    final Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    EpisodeView.this.getContext().startActivity(it);
                }
            }
        });
    }

    /**
     * Canonical paths resolve ".." and symbolic links; the trailing separator stops a sibling such
     * as "CAGAnimeX" from matching the prefix, and any IOException counts as outside.
     */
    private static boolean isInsideDirectory(File base, File file) {
        try {
            String basePath = base.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Looks the package up by name; NameNotFoundException means it is not installed, so the method
     * returns false.
     */
    public boolean isFacebookInstalled() {
        PackageManager pm = getContext().getPackageManager();
        try {
            pm.getApplicationInfo("com.facebook.katana", 0);
            return true;
        } catch (PackageManager.NameNotFoundException ignored) {}
        return false;
    }
}
