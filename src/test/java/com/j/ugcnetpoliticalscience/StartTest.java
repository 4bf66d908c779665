/*
 * Robolectric tests of the app's entry path: the splash timer, the first-run e-mail form that
 * posts over Volley, and the home menu's dialog and share entries. The helpers menu and click are
 * shared with the other test classes: menu skips the first-run screen and opens the home list,
 * click taps a row and returns whatever activity that tap started. The first-run test answers the
 * form's posts from a local HttpServer, so no outside network is used.
 */
package com.j.ugcnetpoliticalscience;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.Scanner;

/**
 * The splash, the first run and the home menu. start() is also the README's start.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * The same toast covers both a malformed address and a missing network.
     */
    static final String INVALID = "Please enter Valid e-mail address and Turn On Data Connection";
    static final String STORE = "http://play.google.com/store/apps/details?id=com.j.ugcnetpoliticalscience";
    Application app = RuntimeEnvironment.getApplication();

    static selpap menu(Application app) {
        // Marking isFirstRun false before selpap starts keeps it from forwarding to firstTime;
        // commit writes synchronously so onCreate sees the flag.
        app.getSharedPreferences("netPSPREFERENCE", Context.MODE_PRIVATE).edit().putBoolean("isFirstRun", false).commit();
        return Robolectric.buildActivity(selpap.class).setup().get();
    }

    static Intent click(selpap menu, int position) {
        ListView lv = menu.findViewById(R.id.lv);
        shadowOf(lv).performItemClick(position);
        // The item click may post work to the main looper, so it is idled before the started
        // activity is read; null means the tap started nothing.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void start() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Splace splash = Robolectric.buildActivity(Splace.class, launch).setup().get();
        // At 4 seconds the splash has started nothing and at 5 it has started selpap and is
        // finishing, so its delay ends within that last second.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(selpap.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        ListView lv = Robolectric.buildActivity(selpap.class, next).setup().get().findViewById(R.id.lv);
        assertEquals(5, lv.getCount());
        for (int i = 0; i < lv.getCount(); i++) {
            System.out.println(lv.getItemAtPosition(i));
        }
    }

    @Test
    public void backBeforeSplashEnds() {
        // A splash destroyed before its timer runs out must start nothing, even after the full 5
        // seconds.
        Splace splash = Robolectric.buildActivity(Splace.class).setup().pause().stop().destroy().get();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void firstRun() throws Exception {
        // The form's reply: status and body, set before each post.
        final Object[] reply = {200, "ok"};
        final StringBuilder posted = new StringBuilder();
        // Port 0 lets the system pick a free port, read back below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Each request body is appended as one line, so the line count is the number of posts.
            posted.append(new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next()).append('\n');
            byte[] body = ((String) reply[1]).getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells HttpServer there is no body, needed for the empty reply below.
            exchange.sendResponseHeaders((Integer) reply[0], body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        final String local = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            // With no isFirstRun preference stored, selpap forwards to firstTime.
            selpap home = Robolectric.buildActivity(selpap.class).setup().get();
            Intent first = shadowOf(home).getNextStartedActivity();
            assertEquals(firstTime.class.getName(), first.getComponent().getClassName());
            firstTime ft = Robolectric.buildActivity(firstTime.class, first).setup().get();
            // Rewrites the form host to the local server so postData's request lands here.
            ft.queue = Volley.newRequestQueue(app, new HurlStack(url -> url.replace("https://docs.google.com", local)));
            EditText mail = ft.findViewById(R.id.editText);

            mail.setText("not an e-mail");
            ft.findViewById(R.id.acept).performClick();
            assertEquals(INVALID, ShadowToast.getTextOfLatestToast());
            mail.setText("reader@example.com");
            ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo online = cm.getActiveNetworkInfo();
            // The address is now valid, but with no network the same refusal toast shows.
            shadowOf(cm).setActiveNetworkInfo(null);
            // Reset so the assertion reads this click's toast, not the identical earlier one.
            ShadowToast.reset();
            ft.findViewById(R.id.acept).performClick();
            assertEquals(INVALID, ShadowToast.getTextOfLatestToast());
            // Back is ignored on the first-run screen: it neither finishes nor starts anything.
            ft.onBackPressed();
            assertFalse(ft.isFinishing());
            assertNull(shadowOf(ft).getNextStartedActivity());

            shadowOf(cm).setActiveNetworkInfo(online);
            ft.findViewById(R.id.acept).performClick();
            // Accepting finishes the screen and opens a share chooser carrying the store link.
            assertTrue(ft.isFinishing());
            Intent chooser = shadowOf(ft).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertEquals(STORE, chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
            assertEquals("Thanks for accepting", awaitToast());
            // The form body is URL-encoded, so @ arrives as %40.
            assertTrue(posted.toString().contains("entry.1972422991=reader%40example.com"));
            assertTrue(posted.toString().contains("entry.914666887=NETPS"));
            assertEquals(1, posted.toString().split("\n").length);

            // An empty 200 reply counts as failure (Try again); a 500 reply gives the network
            // error toast.
            reply[1] = "";
            ft.postData("reader@example.com", "NETPS");
            assertEquals("Try again", awaitToast());
            reply[0] = 500;
            ft.postData("reader@example.com", "NETPS");
            assertEquals("Error in submiting please check INTERNET or try again", awaitToast());

            // After acceptance a fresh selpap no longer forwards to firstTime.
            Robolectric.buildActivity(selpap.class).setup();
            assertNull(shadowOf(app).getNextStartedActivity());
        } finally {
            server.stop(0);
        }
    }

    /**
     * Volley answers on a worker thread and posts its callback to the main looper, so this sleeps
     * 10 ms and idles, up to 500 rounds (about 5 seconds), until a toast appears; resetting first
     * keeps an older toast from being returned.
     */
    static String awaitToast() throws InterruptedException {
        ShadowToast.reset();
        for (int i = 0; i < 500 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void paperOneOpensTheStore() {
        selpap home = menu(app);
        // Row 0 starts nothing directly; it opens a non-cancelable dialog whose positive button
        // opens the store's developer page.
        assertNull(click(home, 0));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("J", shadowOf(dialog).getTitle());
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://developer?id=Sample+Dev+Studio", shadowOf(home).getNextStartedActivity().getDataString());

        // Where no app takes market:, the https page opens.
        String page = "https://play.google.com/store/apps/developer?id=Sample+Dev+Studio";
        // A browser registered for the https page makes that intent resolvable.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);
        // With checkActivities on, Robolectric throws for intents nothing resolves, so the market:
        // link fails and the fallback is taken.
        shadowOf(app).checkActivities(true);
        click(home, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page, shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void shareSendsTheStoreLink() {
        // Row 4 shares the same store link as the first-run accept.
        Intent chooser = click(menu(app), 4);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(STORE, chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
    }
}
