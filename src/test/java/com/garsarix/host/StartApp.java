/*
 * Runs the app inside Robolectric as a scripted session rather than an assertion-based test.
 * start() brings up StubServer and publishes its URL as garsarix.baseUrl. It then optionally logs
 * in, grants permissions and fills the clipboard, builds the first intent with firstIntent() and
 * hands it to run(). run() is a polling loop: each pass idles the main looper, reports new toasts,
 * serves DownloadManager requests through download(), follows started activities via launch(),
 * prints the screen once it stops changing, and performs queued clicks located by find(). The
 * downloads field and the loop's toast counter only grow, so each request and each toast is
 * handled once.
 */
package com.garsarix.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garsarix.stubserver.StubServer;
import com.garsarix.testing.AppTestBase;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command (README "Start"): the host's part of launching the app. Starts the backend stand-in,
 * launches an activity under Robolectric, follows each activity the app starts and prints every screen it
 * reaches (activity, visible texts, dialogs, toasts). Not a test: surefire's default pattern doesn't pick it.
 * <p>
 * System properties: start.activity (class name, default the launcher SplashActivity), start.data (a URI, e.g.
 * bwyd://...; resolved through the manifest's intent filters when no activity is given), start.extras
 * (key=value,... ; key:int=, key:long=, key:bool= for other types), start.login (a mobile to log in first),
 * start.until (simple class name to stop at, default MainActivity from the launcher), start.seconds (default 12),
 * start.clip (text put on the clipboard first), start.click (texts to click one after another, each once the
 * screen has settled, e.g. 同意,更新). The host's user grants the permissions the manifest asks for, and the
 * host's download service fetches what DownloadManager is given.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // With start.port unset, Integer.getInteger yields 0, and that value is passed on to
        // StubServer.start.
        StubServer.start(Integer.getInteger("start.port", 0));
        // Published before any activity is built and cleared in finally, even when a launch
        // throws, so no later run in the same JVM sees a stale URL.
        System.setProperty("garsarix.baseUrl", StubServer.baseUrl());
        System.out.println("backend stand-in: " + StubServer.baseUrl());
        try {
            AppTestBase.installProviders();
            // Login happens before the first activity exists, so the launched screens start with
            // that session already in place.
            String login = System.getProperty("start.login", "");
            if (!login.isEmpty()) {
                AppTestBase.login(login);
                System.out.println("logged in: " + login);
            }
            // The user says yes to every permission the manifest asks for.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RuntimeEnvironment.getApplication().getPackageManager()
                    .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
            // Clipboard text is set before launch, so any screen that reads the clipboard when it
            // starts finds it there.
            String clip = System.getProperty("start.clip", "");
            if (!clip.isEmpty()) {
                ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                        .setPrimaryClip(ClipData.newPlainText("clip", clip));
            }
            run(firstIntent());
        } finally {
            System.clearProperty("garsarix.baseUrl");
            StubServer.stop();
        }
    }

    private Intent firstIntent() throws Exception {
        String activity = System.getProperty("start.activity", "");
        String data = System.getProperty("start.data", "");
        Intent intent = new Intent();
        if (!data.isEmpty()) {
            intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(data));
            if (activity.isEmpty()) {
                ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
                activity = info.activityInfo.name;
            }
        }
        if (activity.isEmpty()) {
            activity = "com.garsarix.ui.login.activity.SplashActivity";
            intent.setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        } else if (!activity.contains(".")) {
            throw new IllegalArgumentException("start.activity needs the full class name");
        }
        intent.setComponent(new ComponentName(RuntimeEnvironment.getApplication(), activity));
        // Each comma-separated pair is split at its first '='; pieces without one are skipped,
        // including the single empty piece from an unset property. For
        // start.extras=id:int=5,title=a=b this puts int 5 under id and the string a=b under title.
        for (String pair : System.getProperty("start.extras", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            String key = pair.substring(0, eq).trim();
            String value = pair.substring(eq + 1).trim();
            // The type suffix is cut off the key by its length: 4 characters for :int, 5 for :long
            // and :bool.
            if (key.endsWith(":int")) intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
            else if (key.endsWith(":long")) intent.putExtra(key.substring(0, key.length() - 5), Long.parseLong(value));
            else if (key.endsWith(":bool")) intent.putExtra(key.substring(0, key.length() - 5), Boolean.parseBoolean(value));
            else intent.putExtra(key, value);
        }
        return intent;
    }

    /**
     * Polls until the start.seconds deadline, which launches and clicks push to at least 5 seconds
     * ahead. It also stops once the until activity has been stable for over 3 seconds with no
     * clicks left.
     */
    private void run(Intent intent) throws Exception {
        Deque<String> clicks = new ArrayDeque<>();
        // Blank entries are dropped, so start.click=同意,,更新 queues two clicks.
        for (String c : System.getProperty("start.click", "").split(",")) if (!c.trim().isEmpty()) clicks.add(c.trim());
        // Only a launcher intent gets MainActivity as the default stop point; any other start runs
        // until its deadline unless start.until is set.
        String until = System.getProperty("start.until",
                intent.hasCategory(Intent.CATEGORY_LAUNCHER) ? "MainActivity" : "");
        Activity current = launch(intent);
        long end = System.currentTimeMillis() + Integer.getInteger("start.seconds", 12) * 1000L;
        String printed = "";
        String last = "";
        long stableSince = System.currentTimeMillis();
        int toasts = 0;
        while (System.currentTimeMillis() < end) {
            // Runs all work queued on the main looper, so the screen read below reflects it.
            shadowOf(Looper.getMainLooper()).idle();
            // toasts counts the toasts already printed, so each pass prints only those shown since
            // the last pass; the text comes from textOf, which reads the latest toast.
            for (; toasts < ShadowToast.shownToastCount(); toasts++) {
                System.out.println("  toast: " + textOf(ShadowToast.getLatestToast()));
            }
            download();
            // getNextStartedActivity removes the intent from the queue, so each started intent is
            // seen once.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Intents without a component are only printed, since launch needs a class name to
            // build the activity.
            if (next != null && next.getComponent() == null) {
                System.out.println("=> intent " + next);
            } else if (next != null) {
                current = launch(next);
                // Clearing printed and last makes the new activity's first screen go through the
                // settle check and be printed.
                printed = last = "";
                end = Math.max(end, System.currentTimeMillis() + 5000);
                continue;
            }
            String screen = screenOf(current);
            // A screen is printed only after it has stayed identical for more than 600 ms, and
            // only once while it stays the same, so screens still changing are not reported.
            if (!screen.equals(last)) {
                last = screen;
                stableSince = System.currentTimeMillis();
            } else if (!screen.equals(printed) && System.currentTimeMillis() - stableSince > 600) {
                System.out.print(screen);
                printed = screen;
            }
            // A click waits until the current screen has been printed, that is, has settled, and
            // its text is found; otherwise it stays queued for a later pass.
            if (screen.equals(printed) && !clicks.isEmpty() && find(current, clicks.peek()) != null) {
                View target = find(current, clicks.peek());
                System.out.println("  click \"" + clicks.poll() + "\"");
                while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
                target.performClick();
                end = Math.max(end, System.currentTimeMillis() + 5000);
                // Resetting last restarts the settle timer, so the next click waits for the screen
                // this click produces.
                last = "";
                continue;
            } else if (!until.isEmpty() && current.getClass().getSimpleName().equals(until) && clicks.isEmpty()
                    && System.currentTimeMillis() - stableSince > 3000) {
                break;
            }
            Thread.sleep(50);
        }
        // Prints the final screen when the loop ended before it was printed, for instance at the
        // deadline.
        if (!screenOf(current).equals(printed)) System.out.print(screenOf(current));
    }

    /**
     * Counts the requests fetched across all download() calls; it is compared with the shadow's
     * request count to tell whether new requests are waiting.
     */
    private int downloads;

    /** The host's download service: fetches each new DownloadManager request into its destination. */
    private void download() throws Exception {
        ShadowDownloadManager dm = shadowOf((DownloadManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.DOWNLOAD_SERVICE));
        // Request ids are scanned from 0 upward, to at most 999, until the number fetched matches
        // the number enqueued; already successful requests are skipped. With three requests of
        // which one is done, the scan stops once the other two are fetched.
        for (long id = 0; downloads < dm.getRequestCount() && id < 1000; id++) {
            DownloadManager.Request request = dm.getRequest(id);
            if (request == null || shadowOf(request).getStatus() == DownloadManager.STATUS_SUCCESSFUL) continue;
            File target = new File(shadowOf(request).getDestination().getPath());
            // The whole body is read into memory and written over the destination path.
            try (InputStream in = new URL(shadowOf(request).getUri().toString()).openStream()) {
                Files.write(target.toPath(), in.readAllBytes());
            }
            // Marking the request successful keeps later scans from fetching it again.
            shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
            downloads++;
            System.out.println("  downloaded " + shadowOf(request).getUri() + " -> " + target + " (" + target.length() + " bytes)");
        }
    }

    /** The shown view with this text, in the dialogs first. */
    private static View find(Activity activity, String text) {
        if (activity instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                    View v = find(((DialogFragment) f).getDialog().getWindow().getDecorView(), text);
                    if (v != null) return v;
                }
            }
        }
        return find(activity.getWindow().getDecorView(), text);
    }

    private static View find(View v, String text) {
        // Hidden views are skipped together with everything under them.
        if (!v.isShown()) return null;
        // Matches exactly against textOf's form, with newlines turned into spaces and outer blanks
        // trimmed.
        if (v instanceof TextView && text.equals(textOf(v))) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("=> start " + cls.getName() + (intent.getData() != null ? " " + intent.getData() : "")
                + (intent.getExtras() != null ? " " + intent.getExtras() : ""));
        // setup() takes the activity through create, start, resume and visible before it is
        // returned.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * run() both prints this string and compares it to detect change, so any text change, or the
     * activity starting to finish, counts as a new screen.
     */
    private static String screenOf(Activity activity) {
        StringBuilder sb = new StringBuilder("[screen] " + activity.getClass().getSimpleName()
                + (activity.isFinishing() ? " (finished)" : "") + "\n");
        texts(activity.getWindow().getDecorView(), sb, "  ");
        if (activity instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment) {
                    Dialog d = ((DialogFragment) f).getDialog();
                    if (d != null && d.isShowing()) {
                        sb.append("  [dialog] ").append(f.getClass().getSimpleName()).append('\n');
                        texts(d.getWindow().getDecorView(), sb, "    ");
                    }
                }
            }
        }
        return sb.toString();
    }

    private static void texts(View v, StringBuilder sb, String indent) {
        // Views that are not shown, or have no visible area on screen, are left out together with
        // their children.
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) return;
        if (v instanceof TextView) {
            String t = textOf(v);
            if (!t.isEmpty()) sb.append(indent).append(t).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), sb, indent);
        }
    }

    private static String textOf(Object o) {
        // Any Toast argument yields the text of the latest toast, not the text of the toast passed
        // in.
        if (o instanceof android.widget.Toast) return String.valueOf(ShadowToast.getTextOfLatestToast());
        CharSequence t = ((TextView) o).getText();
        return t == null ? "" : t.toString().replace('\n', ' ').trim();
    }
}
