package be.valretro.mobile.android.helper;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import be.valretro.mobile.android.ValretroApp;
import be.valretro.mobile.android.ValretroLinks;
import be.valretro.mobile.android.system.location.GeoFencingBroadcastReceiver;
import be.valretro.mobile.android.ui.activity.MainActivity;

import java.io.File;

/**
 * Builds the intents that open pages, other apps and services.
 */
public class IntentHelper {

    /**
     * Extra holding an internal URL (see URLRouter) for MainActivity to open.
     */
    public static final String EXTRA_URL = "loadUrl";

    public static Intent getIntentForBrowser(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    public static Intent getIntentForBuy(Context context) {
        return getIntentForBrowser(ValretroLinks.getBuyLink(context));
    }

    /**
     * Geofence transitions are handed to GeoFencingBroadcastReceiver; the same PendingIntent is
     * used to add and to remove the fences.
     */
    public static PendingIntent getIntentForGeoFenceTransition(Context context) {
        Intent intent = new Intent(context, GeoFencingBroadcastReceiver.class);
        return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }

    public static Intent getIntentForSharePicture(File file) {
        Uri uri = FileProvider.getUriForFile(ValretroApp.getAppContext(), "be.valretro.mobile.android.fileprovider", file);
        return new Intent(Intent.ACTION_SEND)
                .setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    /**
     * Opens MainActivity on the given internal URL, or hands it to the running one (onNewIntent).
     */
    public static Intent getIntentForUrl(Context context, String url) {
        return new Intent(context, MainActivity.class)
                .putExtra(EXTRA_URL, url)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }

    public static void openStore(Context context) {
        context.startActivity(getIntentForBrowser("market://details?id=" + context.getPackageName()));
    }
}
