package com.beldero.android.host;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.LambdaFunction;
import org.mozilla.javascript.NativeJSON;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A WebView as on a device (use with {@code @Config(shadows = DeviceWebView.class)}): a javascript:
 * URL runs script in the page and does not navigate, so getUrl() still gives the page. For a page
 * that a test drives with AppHost.loadPage the host runs no script; the scripts the app asked for
 * are kept, and the test makes the page's calls.
 * A file:// page the engine runs itself: once loaded (after the caller's turn, as on a device) its
 * scripts run in Rhino with the little of a browser they use (window, document.getElementById,
 * the load event) and the app's JavaScript interfaces; evaluateJavascript runs in the page and
 * hands the JSON of the result ("null" when the script fails) to the callback on the main thread.
 */
@Implements(WebView.class)
public class DeviceWebView extends ShadowWebView {
    public final List<String> scripts = new ArrayList<>();
    private final List<String> interfaces = new ArrayList<>();
    private ScriptableObject window;
    private static final String BROWSER = "var window = this, listeners = [];"
            + "var document = { elements: {}, getElementById: function (id) {"
            + "  return this.elements[id] || (this.elements[id] = { id: id, textContent: '' }); } };"
            + "function addEventListener(type, listener) { listeners.push({ type: type, listener: listener }); }";

    @Implementation
    @Override
    protected void loadUrl(String url) {
        if (url.startsWith("javascript:")) scripts.add(url);
        else {
            super.loadUrl(url);
            if (url.startsWith("file:")) new Handler(Looper.getMainLooper()).post(() -> open(url));
        }
    }

    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        if (url.startsWith("javascript:")) scripts.add(url);
        else super.loadUrl(url, additionalHttpHeaders);
    }

    @Implementation
    @Override
    protected void addJavascriptInterface(Object object, String name) {
        super.addJavascriptInterface(object, name);
        interfaces.add(name);
    }

    @Implementation
    @Override
    protected void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
        super.evaluateJavascript(script, resultCallback);
        if (window == null) return;
        String json = run(script, true);
        if (resultCallback != null) new Handler(Looper.getMainLooper()).post(() -> resultCallback.onReceiveValue(json));
    }

    /** The text of the element with this id on the file:// page of the activity's WebView (null before it has loaded). */
    public static String text(Activity activity, String id) {
        WebView web = AppHost.first(activity.getWindow().getDecorView(), WebView.class);
        DeviceWebView page = web == null ? null : Shadow.extract(web);
        return page == null || page.window == null ? null : page.run("document.getElementById('" + id + "').textContent", false);
    }

    private void open(String url) {
        Context cx = enter();
        try {
            ScriptableObject page = cx.initStandardObjects();
            cx.evaluateString(page, BROWSER, "browser", 1, null);
            for (String name : interfaces) page.put(name, page, bridge(cx, page, getJavascriptInterface(name)));
            File html = new File(Uri.parse(url).getPath());
            Matcher src = Pattern.compile("<script src=\"([^\"]+)\"").matcher(Files.readString(html.toPath()));
            while (src.find()) {
                File js = new File(html.getParentFile(), src.group(1));
                cx.evaluateString(page, Files.readString(js.toPath()), js.getName(), 1, null);
            }
            window = page;
            run("listeners.forEach(function (l) { if (l.type === 'load') l.listener({ type: 'load' }); })", false);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } finally {
            Context.exit();
        }
    }

    /**
     * Runs script in the page; its result as text or as JSON, "null" when the script fails (a device
     * logs that to the console). What the app's code throws in a call from the page goes on up.
     */
    private String run(String script, boolean json) {
        Context cx = enter();
        try {
            Object result = cx.evaluateString(window, script, "evaluateJavascript", 1, null);
            if (!json) return Context.toString(result);
            result = NativeJSON.stringify(cx, window, result, null, null);
            return result instanceof CharSequence ? result.toString() : "null";
        } catch (RhinoException e) {
            System.err.println("page: " + e.getMessage());
            return "null";
        } finally {
            Context.exit();
        }
    }

    private static Context enter() {
        Context cx = Context.enter();
        cx.setOptimizationLevel(-1); // interpreted, as the page's scripts are run once
        cx.setLanguageVersion(Context.VERSION_ES6);
        return cx;
    }

    /** The page's object for an app interface: its @JavascriptInterface methods, with the arguments made Java values. */
    private static Scriptable bridge(Context cx, Scriptable page, Object target) {
        Scriptable object = cx.newObject(page);
        for (Method m : target.getClass().getDeclaredMethods()) {
            if (!m.isAnnotationPresent(JavascriptInterface.class)) continue;
            m.setAccessible(true);
            object.put(m.getName(), object, new LambdaFunction(page, m.getName(), m.getParameterCount(), (c, scope, self, args) -> {
                Object[] in = new Object[m.getParameterCount()];
                for (int i = 0; i < in.length && i < args.length; i++) in[i] = Context.jsToJava(args[i], m.getParameterTypes()[i]);
                try {
                    return Context.javaToJS(m.invoke(target, in), scope);
                } catch (InvocationTargetException e) {
                    if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
                    throw new IllegalStateException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }));
        }
        return object;
    }
}
