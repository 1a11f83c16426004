/*
 * Finds the binding classes by listing the binding source files on disk and inflates each one
 * reflectively with a themed inflater. Failures are collected by class name, so the single final
 * assertion reports all of them instead of stopping at the first.
 */
package com.beldero.android.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Every layout inflates through its binding class, with the views the binding binds. */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    @Test
    public void everyBindingInflates() throws Exception {
        Activity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The app theme is applied before the inflater is taken, so theme attributes used by the
        // layouts resolve against it.
        activity.setTheme(com.beldero.android.R.style.beldero_Theme_Default_Light);
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failures = new ArrayList<>();
        // The path is relative to the working directory, so the test must run from the module
        // root; listFiles gives null if the directory is absent.
        File[] sources = new File("src/main/java/com/beldero/android/databinding").listFiles();
        for (File source : sources) {
            String name = source.getName().replace(".java", "");
            try {
                Class<?> binding = Class.forName("com.beldero.android.databinding." + name);
                ViewBinding bound;
                try {
                    Method inflate = binding.getMethod("inflate", LayoutInflater.class);
                    bound = (ViewBinding) inflate.invoke(null, inflater);
                } catch (NoSuchMethodException merge) {
                    // a <merge> layout inflates only into a parent
                    Method inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                    bound = (ViewBinding) inflate.invoke(null, inflater, new FrameLayout(activity));
                }
                assertNotNull(bound.getRoot());
            } catch (Throwable t) {
                // Reflective calls wrap the real error in an InvocationTargetException, so its
                // cause is reported when there is one.
                Throwable cause = t.getCause() != null ? t.getCause() : t;
                failures.add(name + ": " + cause);
            }
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
    }
}
