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

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import dagger.hilt.EntryPoints;

/**
 * The host's part of running the app under Robolectric: it launches activities as the system would
 * (the launcher intent first, then each activity the app starts), and shows what is on the screen
 * (a PNG and the visible texts). Nothing of the app is replaced.
 */
public class AppHost {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    /** Starts the launcher activity from the merged manifest, then follows what it starts. */
    public Activity launch() {
        Application app = ApplicationProvider.getApplicationContext();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(intent);
    }

    /** Starts the activity the intent names, as the system would, then follows what it starts. */
    public Activity start(Intent intent) {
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
            controller.setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return follow();
    }

    /** Runs the main looper and starts any activity the app asked for; returns the one on top. */
    public Activity follow() {
        idle();
        Intent next = nextStarted();
        if (next != null && next.getComponent() != null) return start(next);
        while (!stack.isEmpty() && current().isFinishing()) {
            ActivityController<? extends Activity> top = stack.remove(stack.size() - 1);
            top.pause().stop().destroy();
            if (!stack.isEmpty()) stack.get(stack.size() - 1).restart().resume();
        }
        return stack.isEmpty() ? null : current();
    }

    public Activity current() {
        return stack.get(stack.size() - 1).get();
    }

    private Intent nextStarted() {
        Application app = ApplicationProvider.getApplicationContext();
        Intent next = shadowOf(app).getNextStartedActivity();
        for (int i = stack.size() - 1; next == null && i >= 0; i--) {
            next = shadowOf(stack.get(i).get()).getNextStartedActivity();
        }
        return next;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the app's background threads have made the condition true (at most 30 s). */
    public static void await(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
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
