/*
 * Fetches anime data from a remote JSON service and hands the parsed results to the activity that
 * owns the client. A new instance from getInstance bundles a Context, an AsyncHttpClient with
 * fixed request headers, and one progress dialog. getAnimeList and getAnimeEpisodeList show that
 * dialog before sending a request and hide it in onFinish. They turn the JSON into AnimeInfo or
 * AnimeEpisode objects and pass them to SingleListViewActivity or MainActivity, so the context
 * must be that activity. getNotification reads a version notice and may offer a store link through
 * an AlertDialog.
 */
package com.v2.kissanime.gogoanime.animet.rest;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.Snackbar;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.v2.kissanime.gogoanime.animet.MainActivity;
import com.v2.kissanime.gogoanime.animet.R;
import com.v2.kissanime.gogoanime.animet.SingleListViewActivity;
import com.v2.kissanime.gogoanime.animet.type.AnimeInfo;
import com.v2.kissanime.gogoanime.animet.type.common.AnimeEpisode;

import cz.msebera.android.httpclient.Header;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnimeInfoClient {

    /**
     * The context is used to build the dialogs and is cast to a concrete activity inside the
     * response callbacks, so it must outlive any request in flight.
     */
    private Context context;
    private AsyncHttpClient client;
    /**
     * One dialog is shared by both list requests on the same instance, so overlapping calls show
     * and dismiss the same dialog.
     */
    private ProgressDialog progress;

    /**
     * The constructor is private so that every instance comes from getInstance with all three
     * fields filled.
     */
    private AnimeInfoClient(){}

    /**
     * Each call builds a fresh client and dialog rather than returning a shared instance; the
     * added headers are sent with every request this client makes.
     */
    public static AnimeInfoClient getInstance(Context context) {
        AnimeInfoClient animeInfoClient = new AnimeInfoClient();
        animeInfoClient.context = context;
        animeInfoClient.client = new AsyncHttpClient();
        animeInfoClient.client.addHeader("session_token", "012345678");
        animeInfoClient.client.addHeader("request_reference_id", "12345678-1234-1234-1234-123456789012");
        animeInfoClient.client.addHeader("request_datetime", "03-14-2016 00:00:00");
        animeInfoClient.progress = new ProgressDialog(context);
        animeInfoClient.progress.setTitle("Loading");
        animeInfoClient.progress.setMessage("Wait while loading...");

        return animeInfoClient;
    }

    public void getAnimeList() {
        // This must run before the request starts, because onFinish below dismisses the dialog
        // whether the request succeeds or fails.
        progress.show();

        client.get("http://api.stream-catalog.example:8880/anime-info/list", new JsonHttpResponseHandler() {
            // A new handler is created for each call, so every fetch starts with an empty list.
            private List<AnimeInfo> animeInfoReturn = new ArrayList<>();

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response)
            {
                try {
                    // A response without an "animeInfos" array, or an entry missing any of the six
                    // keys, throws JSONException and jumps to the catch block.
                    JSONArray animeInfos = response.getJSONArray("animeInfos");

                    for (int i = 0; i < animeInfos.length(); i++) {
                        JSONObject jsonObject = animeInfos.getJSONObject(i);
                        AnimeInfo animeInfo = new AnimeInfo();
                        animeInfo.setName(jsonObject.getString("name"));
                        animeInfo.setGenres(jsonObject.getString("genres"));
                        animeInfo.setImage(jsonObject.getString("image"));
                        animeInfo.setDescription(jsonObject.getString("description"));
                        animeInfo.setPermalink(jsonObject.getString("permalink"));
                        animeInfo.setStatus(jsonObject.getString("status"));
                        animeInfoReturn.add(animeInfo);
                    }
                }catch(JSONException e) {
                    Log.d("DEBUG", "Error occured of Client request");
                    // This reuses the JSON-object failure path to show the Snackbar. Execution
                    // then falls through, so entries parsed before the bad one are still passed to
                    // initView. For example, if entry 3 of 5 is malformed, a list of 2 is shown.
                    onFailure(statusCode, headers, e, response);
                }

                // This cast requires the client to have been created with a
                // SingleListViewActivity; any other context throws ClassCastException here.
                SingleListViewActivity singleListViewActivity = (SingleListViewActivity) context;
                singleListViewActivity.initView(animeInfoReturn);
            }

            // The three onFailure overloads cover a failed response whose body is a JSON object, a
            // JSON array, or unparsed text. Each shows the same message, then calls super to keep
            // the library's default handling.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // show notification
                Snackbar.make(((SingleListViewActivity) context).findViewById(R.id.list_view), "Failed to connect to server. Please try again.", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();

                super.onFailure(statusCode, headers, throwable, errorResponse);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                // show notification
                Snackbar.make(((SingleListViewActivity) context).findViewById(R.id.list_view), "Failed to connect to server. Please try again.", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();

                super.onFailure(statusCode, headers, throwable, errorResponse);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // show notification
                Snackbar.make(((SingleListViewActivity) context).findViewById(R.id.list_view), "Failed to connect to server. Please try again.", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();

                super.onFailure(statusCode, headers, responseString, throwable);
            }

            @Override
            public void onFinish() {
                // The library calls onFinish after either success or failure, which makes this the
                // single place that closes the dialog opened above.
                progress.dismiss();
                super.onFinish();
            }
        });
    }

    public void getNotification() {
        // No progress dialog and no failure overrides are used here. A failed request produces no
        // visible message, and a parse error is only printed.
        client.get("http://api.stream-catalog.example:8880/anime/notification", new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response)
            {
                try {
                    String version = response.getString("version");
                    String title = response.getString("title");
                    String description = response.getString("description");
                    final String appId = response.getString("appId");

                    // Any version string other than exactly "1.0.1" triggers the dialog. For
                    // example, "1.0.2" and "1.0.0" both give upgrade = true, while "1.0.1" shows
                    // nothing.
                    boolean upgrade = !"1.0.1".equals(version);
                    if(upgrade) {
                        new AlertDialog.Builder(context)
                                .setTitle(title)
                                .setMessage(description)
                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        // appId comes from the same response, so the store page
                                        // opened depends entirely on the server's reply.
                                        intent.setData(Uri.parse("market://details?id=" + appId));
                                        context.startActivity(intent);
                                    }
                                })
                                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                    // The handler is empty because an AlertDialog button dismisses
                                    // the dialog on its own.
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                })
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void getAnimeEpisodeList(String permalink) {
        progress.show();

        // The permalink is URL-encoded before it is appended as a path segment, so a value such as
        // "one piece" is sent as "one+piece".
        client.get("http://api.stream-catalog.example:8880/anime-episode/list/" + URLEncoder.encode(permalink), new JsonHttpResponseHandler() {
            private List<AnimeEpisode> animeEpisodeReturn = new ArrayList<>();
            // This object is filled field by field from the nested "animeInfo" object, not taken
            // from the list endpoint.
            private AnimeInfo animeInfoReturn = new AnimeInfo();

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response)
            {
                try {
                    JSONObject animeInfo = response.getJSONObject("animeInfo");
                    animeInfoReturn.setName(animeInfo.getString("name"));
                    animeInfoReturn.setGenres(animeInfo.getString("genres"));
                    animeInfoReturn.setImage(animeInfo.getString("image"));
                    animeInfoReturn.setDescription(animeInfo.getString("description"));
                    animeInfoReturn.setPermalink(animeInfo.getString("permalink"));
                    animeInfoReturn.setStatus(animeInfo.getString("status"));

                    // The "animeInfo" object and the "animeEpisodes" array are both required. If
                    // either is missing, the catch block runs before anything is handed to the
                    // activity.
                    JSONArray animeEpisodes = response.getJSONArray("animeEpisodes");
                    for (int i = 0; i < animeEpisodes.length(); i++) {
                        JSONObject jsonObject = animeEpisodes.getJSONObject(i);
                        AnimeEpisode animeEpisode = new AnimeEpisode();
                        animeEpisode.setPermalink(jsonObject.getString("permalink"));
                        animeEpisode.setTitle(jsonObject.getString("title"));
                        animeEpisode.setMp4(jsonObject.getString("mp4"));
                        animeEpisodeReturn.add(animeEpisode);
                    }

                    // Unlike getAnimeList, this hand-off sits inside the try block. Any parse
                    // error therefore skips both loadInfoAndList and the banner call, and leaves
                    // only the Snackbar.
                    MainActivity mainActivity = (MainActivity) context;
                    mainActivity.loadInfoAndList(animeInfoReturn, animeEpisodeReturn);

                    // This runs only after the info and episode list have been loaded into the
                    // activity.
                    MainActivity.main.start360BannerAd(mainActivity);
                }catch(JSONException e) {
                    Log.d("DEBUG", "Error occured of Client request");
                    // This routes a parse error to the JSON-object failure overload, so the user
                    // sees the refresh message for both bad data and network errors.
                    onFailure(statusCode, headers, e, response);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // show notification
                Snackbar.make(((MainActivity) context).findViewById(R.id.main_linear_layout), "Failed to connect to server. Please try again. Click refresh button.", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();

                super.onFailure(statusCode, headers, throwable, errorResponse);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                // show notification
                Snackbar.make(((MainActivity) context).findViewById(R.id.main_linear_layout), "Failed to connect to server. Please try again. Click refresh button.", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();

                super.onFailure(statusCode, headers, throwable, errorResponse);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // show notification
                Snackbar.make(((MainActivity) context).findViewById(R.id.main_linear_layout), "Failed to connect to server. Please try again. Click refresh button.", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();

                super.onFailure(statusCode, headers, responseString, throwable);
            }

            @Override
            public void onFinish() {
                // The dialog is dismissed here for both outcomes, which pairs with the show call
                // at the start of this method.
                progress.dismiss();
                super.onFinish();
            }
        });
    }
}
