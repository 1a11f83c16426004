package com.beldero.android.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import dagger.hilt.EntryPoints;

/**
 * The host's part of running the app under Robolectric: it launches activities as the system would
 * (the launcher intent first, then each activity the app starts), and shows what is on the screen
 * (a PNG and the visible texts). Nothing of the app is replaced.
 */
public class AppHost {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** For each started activity: the activity that started it and its request, for the result. */
    private final Map<Activity, Request> requests = new HashMap<>();
    /** The last request the app sent outside itself (camera, picker, viewer), until it is answered. */
    private Request external;
    private static final List<Throwable> crashes = new CopyOnWriteArrayList<>();

    private static class Request {
        final Activity from;
        final ShadowActivity.IntentForResult started;

        Request(Activity from, ShadowActivity.IntentForResult started) {
            this.from = from;
            this.started = started;
        }
    }

    /**
     * The system's handler of uncaught exceptions (a device logs them and ends the app): the host
     * records them and the next step of the test fails with the crash. Libraries that chain to the
     * default handler (App Center) then leave the test JVM running.
     */
    public static void installCrashHandler() {
        crashes.clear();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            System.err.println("FATAL EXCEPTION in " + thread.getName());
            e.printStackTrace();
            crashes.add(e);
        });
    }

    /** Starts the launcher activity from the merged manifest, then follows what it starts. */
    public Activity launch() {
        Application app = ApplicationProvider.getApplicationContext();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(intent);
    }

    /** Starts the activity the intent names, or the app's activity whose manifest filter matches it, as the system would. */
    public Activity start(Intent intent) {
        return start(intent, null);
    }

    private Activity start(Intent intent, Request request) {
        idle();
        Application app = ApplicationProvider.getApplicationContext();
        if (intent.getComponent() == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(new Intent(intent).setPackage(app.getPackageName()), 0);
            if (info == null) throw new IllegalStateException("no activity of the app handles " + intent);
            intent = new Intent(intent).setClassName(app, info.activityInfo.name);
        }
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            List<ActivityController<? extends Activity>> cleared = new ArrayList<>();
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                for (ActivityController<? extends Activity> c : stack) {
                    if (!c.get().isFinishing()) c.get().finish();
                }
                cleared.addAll(stack);
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            if (!stack.isEmpty()) {
                stack.get(stack.size() - 1).pause().stop();
            }
            stack.add(controller);
            if (request != null) requests.put(controller.get(), request);
            controller.setup();
            // as on a device, the cleared task's activities end once the new one shows
            for (int i = cleared.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = cleared.get(i);
                c.destroy();
                stack.remove(c);
                requests.remove(c.get());
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return follow();
    }

    /** Runs the main looper and starts any activity the app asked for; returns the one on top. */
    public Activity follow() {
        if (!crashes.isEmpty()) throw new AssertionError("the app crashed", crashes.get(0));
        idle();
        ShadowActivity.IntentForResult next = nextStarted();
        while (next != null && !ours(next.intent)) {
            external = new Request(stack.isEmpty() ? null : current(), next);
            next = nextStarted();
        }
        if (next != null) return start(next.intent, new Request(stack.isEmpty() ? null : current(), next));
        while (!stack.isEmpty() && current().isFinishing()) {
            ActivityController<? extends Activity> top = stack.remove(stack.size() - 1);
            top.pause().stop().destroy();
            Request request = requests.remove(top.get());
            if (!stack.isEmpty()) {
                ActivityController<? extends Activity> below = stack.get(stack.size() - 1).restart();
                if (request != null && request.from == below.get() && request.started.requestCode >= 0) {
                    shadowOf(below.get()).receiveResult(request.started.intent, shadowOf(top.get()).getResultCode(), shadowOf(top.get()).getResultIntent());
                }
                below.resume();
            }
            idle();
        }
        return stack.isEmpty() ? null : current();
    }

    /** The last intent the app sent outside itself (to the camera, a picker, a browser), or null. */
    public Intent external() {
        return external == null ? null : external.started.intent;
    }

    /** Answers that intent as the system would: the result goes to the activity that asked for it. */
    public Activity answer(int resultCode, Intent data) {
        Request request = external;
        external = null;
        shadowOf(request.from).receiveResult(request.started.intent, resultCode, data);
        return follow();
    }

    public Activity current() {
        return stack.get(stack.size() - 1).get();
    }

    private static boolean ours(Intent intent) {
        Application app = ApplicationProvider.getApplicationContext();
        if (intent.getComponent() != null) return app.getPackageName().equals(intent.getComponent().getPackageName());
        return app.getPackageManager().resolveActivity(new Intent(intent).setPackage(app.getPackageName()), 0) != null;
    }

    /** Lets a short moment pass (the app's brief UI delays), then waits until its AsyncTasks are done and the main looper is idle. */
    public Activity settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // calm twice in a row: a worker that has taken a task but not yet begun it counts as idle
        int[] calm = {0};
        return waitUntil("background tasks", () -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty()
                && shadowOf(Looper.getMainLooper()).isIdle() ? ++calm[0] >= 2 : (calm[0] = 0) > 0);
    }

    /**
     * Lets the app's background work (AsyncTasks, executors, server calls) and the main looper's
     * clock run until the condition holds, following started activities; fails after 60 seconds.
     */
    public Activity waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        long last = System.nanoTime();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what + "; on screen: " + texts(screen()));
            // the app's clock goes no faster than real time, so its time-outs (e.g. the sign-in
            // progress closing after 20 s) do not fire before a slow server call has answered
            long now = System.nanoTime();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(now - last));
            last = now;
            // as a device's main thread, run what a background thread posts as soon as it is posted,
            // so the app's posts keep the order they have on a device
            ((ShadowPausedLooper) shadowOf(Looper.getMainLooper())).poll(20);
            follow();
        }
        return follow();
    }

    /** Puts the device on an unmetered network with internet access, or off it, and broadcasts the change as the system does. */
    public static void setOnline(boolean online) {
        Application app = ApplicationProvider.getApplicationContext();
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (online) {
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED);
        }
        NetworkInfo.State state = online ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, state));
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
    }

    /** Installs an outside app whose activity handles intents matching the filter (a browser, a viewer), as on a device. */
    public static void installOutsideApp(String packageName, IntentFilter filter) {
        Application app = ApplicationProvider.getApplicationContext();
        ComponentName activity = new ComponentName(packageName, packageName + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(activity);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(activity, filter);
    }

    /** The started intents are kept by the one instrumentation, with the request code of each. */
    private ShadowActivity.IntentForResult nextStarted() {
        Application app = ApplicationProvider.getApplicationContext();
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next == null) return null;
        ShadowActivity.IntentForResult withCode = stack.isEmpty() ? null : shadowOf(current()).getNextStartedActivityForResult();
        return withCode != null && withCode.intent == next ? withCode : new ShadowActivity.IntentForResult(next, -1);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The object of this type that the app's singleton component hands out, as the app's own entry
     * points (EntryPointAccessors.fromApplication) reach it; the component implements them all.
     */
    public static <T> T component(Class<T> type) {
        Object component = EntryPoints.get(ApplicationProvider.getApplicationContext(), Object.class);
        for (Method m : component.getClass().getMethods()) {
            if (m.getParameterCount() == 0 && m.getReturnType() == type) {
                try {
                    m.setAccessible(true);
                    return type.cast(m.invoke(component));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalArgumentException("the app's component hands out no " + type.getName());
    }

    /** Taps the first visible view that shows this text, then follows what the app does. */
    public Activity tapText(String text) {
        View v = find(screen(), text);
        if (v == null) throw new AssertionError("no visible \"" + text + "\" in " + texts(screen()));
        while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
        if (!v.isClickable() && v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int position = list.getPositionForView(v);
            list.performItemClick(v, position, list.getItemIdAtPosition(position));
        } else {
            v.performClick();
        }
        return follow();
    }

    /** Types the text into the view with this id (on the showing dialog, else the top activity), as a keyboard would. */
    public void type(int id, String text) {
        TextView v = (TextView) shown(screen(), id);
        if (v == null) throw new AssertionError("no view " + id + " on " + texts(screen()));
        v.requestFocus();
        v.setText(text);
        idle();
    }

    /** Taps the view with this id (on the showing dialog, else the top activity), then follows what the app does. */
    public Activity tap(int id) {
        View v = shown(screen(), id);
        if (v == null) throw new AssertionError("no view " + id + " on " + texts(screen()));
        if (!v.isEnabled()) throw new AssertionError("view " + id + " is disabled");
        v.performClick();
        return follow();
    }

    /** Opens the top activity's navigation drawer, as the user's swipe from the edge would, and lets it lay out. */
    public Activity openDrawer() {
        DrawerLayout drawer = first(current().getWindow().getDecorView(), DrawerLayout.class);
        if (drawer == null) throw new AssertionError("no drawer on " + current());
        drawer.openDrawer(GravityCompat.START, false);
        return waitUntil("drawer open", () -> drawer.isDrawerOpen(GravityCompat.START));
    }

    /** Presses the system back button on the top activity, then follows what the app does. */
    public Activity back() {
        current().onBackPressed();
        return follow();
    }

    /** Whether some visible view on the screen shows this text. */
    public boolean has(String text) {
        return find(screen(), text) != null;
    }

    /**
     * Calls a method of the JavaScript interface that the top activity's WebView exposes under this
     * name, as the page's script would (e.g. window.Android.postMessage(json)), then follows.
     */
    public Activity postFromPage(String interfaceName, String method, String... args) {
        WebView web = first(current().getWindow().getDecorView(), WebView.class);
        if (web == null) throw new AssertionError("no WebView on " + current());
        Object bridge = shadowOf(web).getJavascriptInterface(interfaceName);
        if (bridge == null) throw new AssertionError("no JavaScript interface " + interfaceName);
        try {
            for (Method m : bridge.getClass().getDeclaredMethods()) {
                if (m.getName().equals(method) && m.getParameterCount() == args.length && m.isAnnotationPresent(JavascriptInterface.class)) {
                    m.setAccessible(true);
                    m.invoke(bridge, (Object[]) args);
                    return follow();
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        throw new AssertionError("no @JavascriptInterface " + method + " on " + interfaceName);
    }

    /** The first view with this id under the root that is not hidden (several hidden panes may hold the same ids). */
    public static View shown(View v, int id) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = shown(g.getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first view of this type under the root, depth first. */
    public static <T extends View> T first(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                T found = first(g.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The dialog the app is showing, or null. */
    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The root view the user sees: the showing dialog's window, else the top activity's. */
    public View screen() {
        Dialog d = dialog();
        return d != null ? d.getWindow().getDecorView() : current().getWindow().getDecorView();
    }

    /** Chooses an item of the current activity's options menu, as a tap on it would, then follows what the app does. */
    public Activity chooseMenuItem(int itemId) {
        Activity activity = current();
        Menu menu = new PopupMenu(activity, activity.getWindow().getDecorView()).getMenu();
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        activity.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
        if (!menu.performIdentifierAction(itemId, 0) && !activity.onOptionsItemSelected(menu.findItem(itemId))) {
            throw new AssertionError("menu item not handled: " + activity.getResources().getResourceEntryName(itemId));
        }
        return follow();
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts of the visible text views on the activity's screen, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts of the visible text views under this view, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View v, List<String> texts) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) texts.add(t.toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), texts);
        }
    }

    /** Draws the activity's window into target/&lt;name&gt;.png and writes its visible texts to target/&lt;name&gt;.txt. */
    public static void capture(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        int w = root.getWidth() > 0 ? root.getWidth() : 1080;
        int h = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".txt"))) {
            out.write((activity.getClass().getName() + "\n" + String.join("\n", visibleTexts(activity)) + "\n").getBytes("UTF-8"));
        }
    }

    /** Pulls down the SwipeRefreshLayout with this id as a finger would, to its refresh, then follows. */
    public Activity pullToRefresh(int id) {
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout v = screen().findViewById(id);
        if (v == null) throw new AssertionError("no SwipeRefreshLayout " + id + " on " + texts(screen()));
        try {
            java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            v.setRefreshing(true);
            ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(v)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return follow();
    }

    /** Sends the app to the background as the Home button does: the top activity is paused and stopped; waits for its work. */
    public void background() {
        // finished activities under the top (e.g. one that started the next and finished) are gone by then on a device
        for (int i = stack.size() - 2; i >= 0; i--) {
            if (!stack.get(i).get().isFinishing()) continue;
            ActivityController<? extends Activity> finished = stack.remove(i);
            Stage stage = ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(finished.get());
            if (stage == Stage.RESUMED) finished.pause();
            if (stage == Stage.RESUMED || stage == Stage.PAUSED) finished.stop();
            if (stage != Stage.DESTROYED) finished.destroy();
        }
        stack.get(stack.size() - 1).pause().stop();
        settle();
    }

    /** Gives the device enrolled biometrics (a fingerprint), as the system's BiometricManager reports them. */
    public static void enrollBiometrics() {
        Application app = ApplicationProvider.getApplicationContext();
        org.robolectric.shadows.ShadowBiometricManager bm = org.robolectric.shadow.api.Shadow.extract(app.getSystemService(android.hardware.biometrics.BiometricManager.class));
        bm.setCanAuthenticate(true);
        bm.setAuthenticatorType(android.hardware.biometrics.BiometricManager.Authenticators.BIOMETRIC_STRONG);
    }

    /** Whether the system's biometric prompt is showing (an authentication the app started and nothing ended). */
    public static boolean biometricPromptShown() {
        return org.robolectric.shadows.ShadowBiometricPrompt.getCurrentPrompt() != null;
    }

    /** The user touches the sensor with an enrolled finger (recognised) or another one; the system answers the app's prompt, then follows. */
    public Activity touchSensor(boolean recognised) {
        if (recognised) org.robolectric.shadows.ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        else org.robolectric.shadows.ShadowBiometricPrompt.failCurrentSessionOnce();
        return follow();
    }

    /** The address of the page the WebView's engine last loaded (loadPage, submitForm). */
    private String pageUrl;

    /**
     * Loads what the app last asked the top activity's WebView to load, as the WebView's engine would:
     * over HTTP with the CookieManager's cookies, offering each redirect to the app's WebViewClient
     * (a URL the app loads from shouldOverrideUrlLoading is followed instead), and reporting the page's
     * start and finish to it. Returns the page's HTML; its script does not run (the test makes the
     * page's calls, e.g. with postFromPage). With DeviceWebView, javascript: URLs do not navigate.
     */
    public String loadPage() {
        WebView web = first(current().getWindow().getDecorView(), WebView.class);
        if (web == null) throw new AssertionError("no WebView on " + current());
        return navigate(web, "GET", shadowOf(web).getLastLoadedUrl(), null);
    }

    /** Submits the page's first form (its action and hidden fields) with these name/value pairs filled in, as its submit button would; returns the next page. */
    public String submitForm(String html, String... namesAndValues) {
        WebView web = first(current().getWindow().getDecorView(), WebView.class);
        java.util.regex.Matcher form = java.util.regex.Pattern.compile("<form[^>]*action=\"([^\"]*)\"[^>]*>(.*?)</form>", java.util.regex.Pattern.DOTALL).matcher(html);
        if (!form.find()) throw new AssertionError("no form on the page: " + html);
        Map<String, String> fields = new java.util.LinkedHashMap<>();
        java.util.regex.Matcher input = java.util.regex.Pattern.compile("<input([^>]*)>").matcher(form.group(2));
        while (input.find()) {
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(input.group(1));
            java.util.regex.Matcher value = java.util.regex.Pattern.compile("value=\"([^\"]*)\"").matcher(input.group(1));
            if (name.find()) fields.put(name.group(1), value.find() ? unescape(value.group(1)) : "");
        }
        for (int i = 0; i < namesAndValues.length; i += 2) fields.put(namesAndValues[i], namesAndValues[i + 1]);
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> f : fields.entrySet()) {
            if (body.length() > 0) body.append('&');
            body.append(java.net.URLEncoder.encode(f.getKey(), java.nio.charset.StandardCharsets.UTF_8)).append('=')
                    .append(java.net.URLEncoder.encode(f.getValue(), java.nio.charset.StandardCharsets.UTF_8));
        }
        String action = java.net.URI.create(pageUrl).resolve(unescape(form.group(1))).toString();
        return navigate(web, "POST", action, body.toString());
    }

    /** The page's title, as document.title gives it. */
    public static String pageTitle(String html) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("<title>(.*?)</title>", java.util.regex.Pattern.DOTALL).matcher(html);
        return m.find() ? unescape(m.group(1)) : "";
    }

    private static String unescape(String s) {
        return s.replace("&quot;", "\"").replace("&lt;", "<").replace("&gt;", ">").replace("&#39;", "'").replace("&amp;", "&");
    }

    private String navigate(WebView web, String method, String url, String body) {
        android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
        android.webkit.CookieManager cookies = android.webkit.CookieManager.getInstance();
        client.onPageStarted(web, url, null);
        try {
            while (true) {
                java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
                c.setInstanceFollowRedirects(false);
                c.setRequestMethod(method);
                String cookie = cookies.getCookie(url);
                if (cookie != null) c.setRequestProperty("Cookie", cookie);
                if (body != null) {
                    c.setDoOutput(true);
                    c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    c.getOutputStream().write(body.getBytes(java.nio.charset.StandardCharsets.UTF_8));
                }
                int status = c.getResponseCode();
                for (Map.Entry<String, List<String>> h : c.getHeaderFields().entrySet()) {
                    if ("Set-Cookie".equalsIgnoreCase(h.getKey())) for (String v : h.getValue()) cookies.setCookie(url, v);
                }
                if (status / 100 == 3) {
                    String location = java.net.URI.create(url).resolve(c.getHeaderField("Location")).toString();
                    String before = shadowOf(web).getLastLoadedUrl();
                    boolean overridden = client.shouldOverrideUrlLoading(web, location);
                    String loaded = shadowOf(web).getLastLoadedUrl();
                    boolean reloaded = loaded != null && !loaded.equals(before);
                    if (overridden && !reloaded) return null;
                    url = reloaded ? loaded : location;
                    if (!url.equals(location)) client.onPageStarted(web, url, null);
                    method = "GET";
                    body = null;
                    continue;
                }
                java.io.InputStream in = status >= 400 ? c.getErrorStream() : c.getInputStream();
                String html = in == null ? "" : new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
                pageUrl = url;
                client.onPageFinished(web, url);
                follow();
                return html;
            }
        } catch (IOException e) {
            client.onReceivedError(web, android.webkit.WebViewClient.ERROR_CONNECT, e.toString(), url);
            follow();
            return null;
        }
    }

    /** Brings the app back from the background as a tap on its task does: the top activity restarts and resumes; waits for its work. */
    public Activity foreground() {
        stack.get(stack.size() - 1).restart().resume();
        settle();
        return follow();
    }

    /**
     * The object of this type that the app's singleton component builds for its own classes, also
     * where no entry point hands it out: its provider method, else its provider field.
     */
    public static <T> T singleton(Class<T> type) {
        Object component = EntryPoints.get(ApplicationProvider.getApplicationContext(), Object.class);
        try {
            for (Method m : component.getClass().getDeclaredMethods()) {
                if (m.getParameterCount() == 0 && m.getReturnType() == type) {
                    m.setAccessible(true);
                    return type.cast(m.invoke(component));
                }
            }
            for (java.lang.reflect.Field f : component.getClass().getDeclaredFields()) {
                if (f.getGenericType() instanceof java.lang.reflect.ParameterizedType
                        && ((java.lang.reflect.ParameterizedType) f.getGenericType()).getActualTypeArguments()[0] == type) {
                    f.setAccessible(true);
                    Object provider = f.get(component);
                    Method get = provider.getClass().getMethod("get");
                    get.setAccessible(true);
                    return type.cast(get.invoke(provider));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalArgumentException("the app's component builds no " + type.getName());
    }

    /** Lifts a finger from the view as a tap does (touch down, then up), for views that act on touch events rather than clicks, then follows. */
    public Activity touch(View v) {
        long now = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        return follow();
    }

    /** Taps a posted notification as the system does: the activity its PendingIntent names (the last one, on top) is started, then follows. */
    public Activity openNotification(android.app.Notification notification) {
        Intent[] intents = shadowOf(notification.contentIntent).getSavedIntents();
        return start(intents[intents.length - 1]);
    }

    /**
     * Gives the device a camera as the system's camera service lists it: its id, the way it faces
     * (CameraCharacteristics.LENS_FACING_*), and the characteristics Camera2 reports for a plain
     * back-compatible sensor with JPEG, YUV and preview outputs.
     */
    public static void addCamera(String id, int lensFacing) {
        android.hardware.camera2.CameraCharacteristics c = org.robolectric.shadows.ShadowCameraCharacteristics.newCameraCharacteristics();
        org.robolectric.shadows.ShadowCameraCharacteristics sc = org.robolectric.shadow.api.Shadow.extract(c);
        org.robolectric.shadows.StreamConfigurationMapBuilder map = org.robolectric.shadows.StreamConfigurationMapBuilder.newBuilder();
        for (android.util.Size size : new android.util.Size[]{new android.util.Size(1280, 720), new android.util.Size(640, 480), new android.util.Size(320, 240)}) {
            // the HAL's formats: BLOB (JPEG), IMPLEMENTATION_DEFINED (preview), YCbCr_420_888
            for (int format : new int[]{0x21, 0x22, 0x23}) map.addOutputSize(format, size);
        }
        sc.set(android.hardware.camera2.CameraCharacteristics.LENS_FACING, lensFacing);
        sc.set(android.hardware.camera2.CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, map.build());
        sc.set(android.hardware.camera2.CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, android.hardware.camera2.CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
        sc.set(android.hardware.camera2.CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, new int[]{android.hardware.camera2.CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE});
        sc.set(android.hardware.camera2.CameraCharacteristics.SENSOR_ORIENTATION, 90);
        sc.set(android.hardware.camera2.CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new android.graphics.Rect(0, 0, 1280, 720));
        sc.set(android.hardware.camera2.CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE, new android.util.Size(1280, 720));
        sc.set(android.hardware.camera2.CameraCharacteristics.FLASH_INFO_AVAILABLE, false);
        sc.set(android.hardware.camera2.CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES, new int[]{android.hardware.camera2.CameraMetadata.CONTROL_AE_MODE_ON});
        sc.set(android.hardware.camera2.CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES, new int[]{android.hardware.camera2.CameraMetadata.CONTROL_AF_MODE_OFF});
        sc.set(android.hardware.camera2.CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES, new int[]{android.hardware.camera2.CameraMetadata.CONTROL_AWB_MODE_AUTO});
        sc.set(android.hardware.camera2.CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES, new android.util.Range[]{new android.util.Range<>(15, 30)});
        sc.set(android.hardware.camera2.CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE, new android.util.Range<>(0, 0));
        sc.set(android.hardware.camera2.CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP, new android.util.Rational(1, 1));
        sc.set(android.hardware.camera2.CameraCharacteristics.CONTROL_MAX_REGIONS_AE, 0);
        sc.set(android.hardware.camera2.CameraCharacteristics.CONTROL_MAX_REGIONS_AF, 0);
        sc.set(android.hardware.camera2.CameraCharacteristics.CONTROL_MAX_REGIONS_AWB, 0);
        sc.set(android.hardware.camera2.CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 1f);
        sc.set(android.hardware.camera2.CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE, new android.util.Range<>(1f, 1f));
        sc.set(android.hardware.camera2.CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE, 0f);
        sc.set(android.hardware.camera2.CameraCharacteristics.REQUEST_PARTIAL_RESULT_COUNT, 1);
        android.hardware.camera2.CameraManager cm = ApplicationProvider.getApplicationContext().getSystemService(android.hardware.camera2.CameraManager.class);
        shadowOf(cm).addCamera(id, c);
    }

    /**
     * The camera delivers the picture the app's CameraX ImageCapture asked for (camera frames do
     * not flow here): the JPEG is written to the capture's output file and the capture reported
     * started, taken and saved as CameraX's pipeline reports it, so the app's callback runs; then follows.
     */
    public Activity deliverPicture(androidx.camera.core.ImageCapture capture, byte[] jpeg) {
        try {
            Method manager = androidx.camera.core.ImageCapture.class.getDeclaredMethod("getTakePictureManager");
            manager.setAccessible(true);
            Object pictures = manager.invoke(capture);
            waitUntil("the picture requested", () -> ((androidx.camera.core.imagecapture.TakePictureManagerImpl) pictures).getCapturingRequest() != null);
            androidx.camera.core.imagecapture.RequestWithCallback request = ((androidx.camera.core.imagecapture.TakePictureManagerImpl) pictures).getCapturingRequest();
            File file = request.getTakePictureRequest().getOutputFileOptions().getFile();
            java.nio.file.Files.write(file.toPath(), jpeg);
            request.onCaptureStarted();
            request.onImageCaptured();
            request.onFinalResult(new androidx.camera.core.ImageCapture.OutputFileResults(android.net.Uri.fromFile(file), android.graphics.ImageFormat.JPEG));
        } catch (ReflectiveOperationException | IOException e) {
            throw new IllegalStateException(e);
        }
        return follow();
    }

    /** Answers the top activity's last runtime permission request as the user does in the system's dialog (all allowed or all denied), then follows. */
    public Activity answerPermissions(boolean allow) {
        ShadowActivity.PermissionsRequest request = shadowOf(current()).getLastRequestedPermission();
        if (request == null) throw new AssertionError("no permission requested on " + current());
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, allow ? android.content.pm.PackageManager.PERMISSION_GRANTED : android.content.pm.PackageManager.PERMISSION_DENIED);
        if (allow) shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(request.requestedPermissions);
        current().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return follow();
    }

    /** Gives the device a sensor of the given type (Sensor.TYPE_*) as the system's sensor service lists it. */
    public static void addSensor(int type) {
        shadowOf(ApplicationProvider.getApplicationContext().getSystemService(android.hardware.SensorManager.class)).addSensor(org.robolectric.shadows.ShadowSensor.newInstance(type));
    }

    /** The device's sensor of the given type reports a reading (an accelerometer's x, y, z in m/s²) to every listener registered on it, as the sensor service delivers it; then settles. */
    public Activity sense(int type, float... values) {
        android.hardware.SensorManager sensors = ApplicationProvider.getApplicationContext().getSystemService(android.hardware.SensorManager.class);
        android.hardware.Sensor sensor = sensors.getDefaultSensor(type);
        shadowOf(sensors).sendSensorEventToListeners(org.robolectric.shadows.SensorEventBuilder.newBuilder(sensor, values).setTimestamp(android.os.SystemClock.elapsedRealtimeNanos()).build(), sensor);
        return settle();
    }

    /**
     * The device's shared storage where a device has it, under /storage/ (a link, /storage/emulated/&lt;pid&gt;, to the
     * test's own folder), and blind to case as a device's is: each lowercase name of the app's folders there leads to
     * the folder. Needs write access to /storage on this machine.
     */
    public static void deviceStorage() throws IOException {
        java.nio.file.Path root = org.robolectric.RuntimeEnvironment.getTempDirectory().createIfNotExists("storage");
        java.nio.file.Path link = java.nio.file.Files.createDirectories(java.nio.file.Paths.get("/storage/emulated")).resolve(String.valueOf(ProcessHandle.current().pid()));
        java.nio.file.Files.deleteIfExists(link);
        java.nio.file.Files.createSymbolicLink(link, root).toFile().deleteOnExit();
        org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(link);
        Application app = ApplicationProvider.getApplicationContext();
        for (String type : new String[]{android.os.Environment.DIRECTORY_PICTURES, android.os.Environment.DIRECTORY_DCIM, android.os.Environment.DIRECTORY_MOVIES}) {
            java.nio.file.Path dir = link;
            for (java.nio.file.Path name : link.relativize(app.getExternalFilesDir(type).toPath())) {
                java.nio.file.Path lower = dir.resolve(name.toString().toLowerCase());
                if (!java.nio.file.Files.exists(lower)) java.nio.file.Files.createSymbolicLink(lower, name);
                dir = dir.resolve(name);
            }
        }
    }

    /** The contrast ratio (1 to 21) of the shown text view with this text, in its current text colour, against the colour drawn most within its bounds on the screen. */
    public double contrast(String text) {
        TextView v = (TextView) find(screen(), text);
        if (v == null) throw new AssertionError("no text " + text + " on " + texts(screen()));
        View root = v.getRootView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        int[] at = new int[2];
        v.getLocationInWindow(at);
        Map<Integer, Integer> counts = new HashMap<>();
        for (int x = Math.max(at[0], 0); x < Math.min(at[0] + v.getWidth(), bitmap.getWidth()); x++)
            for (int y = Math.max(at[1], 0); y < Math.min(at[1] + v.getHeight(), bitmap.getHeight()); y++) counts.merge(bitmap.getPixel(x, y), 1, Integer::sum);
        int ground = java.util.Collections.max(counts.entrySet(), Map.Entry.comparingByValue()).getKey();
        return androidx.core.graphics.ColorUtils.calculateContrast(v.getCurrentTextColor(), ground);
    }

    /** The app's process ends, as between two runs on a device: the static EventBus, with the pages it holds, goes with it. */
    public static void endProcess() {
        try {
            java.lang.reflect.Field bus = com.beldero.android.helper.EventBus.class.getDeclaredField("instance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
