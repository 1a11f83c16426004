package com.beldero.android.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

    private static class Request {
        final Activity from;
        final ShadowActivity.IntentForResult started;

        Request(Activity from, ShadowActivity.IntentForResult started) {
            this.from = from;
            this.started = started;
        }
    }

    /** Starts the launcher activity from the merged manifest, then follows what it starts. */
    public Activity launch() {
        Application app = ApplicationProvider.getApplicationContext();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(intent);
    }

    /** Starts the activity the intent names, as the system would, then follows what it starts. */
    public Activity start(Intent intent) {
        return start(intent, null);
    }

    private Activity start(Intent intent, Request request) {
        idle();
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                for (ActivityController<? extends Activity> c : stack) {
                    if (!c.get().isFinishing()) c.get().finish();
                }
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            if (!stack.isEmpty() && !current().isFinishing()) {
                stack.get(stack.size() - 1).pause().stop();
            }
            stack.add(controller);
            if (request != null) requests.put(controller.get(), request);
            controller.setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return follow();
    }

    /** Runs the main looper and starts any activity the app asked for; returns the one on top. */
    public Activity follow() {
        idle();
        ShadowActivity.IntentForResult next = nextStarted();
        if (next != null) {
            Request request = new Request(stack.isEmpty() ? null : current(), next);
            if (next.intent.getComponent() != null) return start(next.intent, request);
            external = request;
        }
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

    /** Chooses the item with this id from the top activity's options menu, as a tap on it would, then follows. */
    public Activity chooseMenuItem(int id) {
        android.view.Menu menu = shadowOf(current()).getOptionsMenu();
        if (menu == null || menu.findItem(id) == null || !menu.findItem(id).isVisible()) {
            throw new AssertionError("no visible menu item " + id + " on " + current());
        }
        menu.performIdentifierAction(id, 0);
        return follow();
    }

    /** Taps the first visible view that shows this text, then follows what the app does. */
    public Activity tapText(String text) {
        View v = find(current().getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no visible \"" + text + "\" in " + visibleTexts(current()));
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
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
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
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
}
