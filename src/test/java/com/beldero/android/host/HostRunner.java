package com.beldero.android.host;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.shadows.ShadowBuild;

import java.lang.reflect.Method;

/**
 * RobolectricTestRunner that makes the sandbox look like a device to the app, for tests that run it
 * end to end (server calls, stored credentials):
 * - the app bundles Apache HttpClient 4.5, while android-all still carries a few old
 *   org.apache.http classes (AllowAllHostnameVerifier …) that the sandbox would prefer; as on a device,
 *   the app's copy wins: org.apache.http is loaded from the class path (it needs no Android class);
 * - Rhino too is loaded from the class path, and up front: the app starts it on a thread with a
 *   128 KB stack, enough on a device but not for HotSpot to load and link Rhino's classes there;
 * - Build.DEVICE/PRODUCT name a device, not "robolectric" (the app turns off its keystore, analytics and
 *   background services for its own unit tests when it sees that name);
 * - the device's AndroidKeyStore is there (DeviceKeyStore) for EncryptedSharedPreferences;
 * - uncaught exceptions reach a system handler (AppHost.installCrashHandler) and fail the test.
 */
public class HostRunner extends RobolectricTestRunner {
    public HostRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("org.apache.http.")
                .doNotAcquirePackage("org.mozilla.javascript.")
                // a configuration of its own for each test, so each test gets a fresh sandbox: the
                // app keeps process-wide state in static fields, and each test starts a new process
                .doNotAcquireClass(method.getDeclaringClass().getName() + "#" + method.getName())
                .build();
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Class.forName("org.mozilla.javascript.Context", true, getClass().getClassLoader());
        Class<?> build = sandbox.bootstrappedClass(ShadowBuild.class);
        build.getMethod("setDevice", String.class).invoke(null, "host");
        build.getMethod("setProduct", String.class).invoke(null, "host");
        sandbox.bootstrappedClass(DeviceKeyStore.class).getMethod("install").invoke(null);
        sandbox.bootstrappedClass(AppHost.class).getMethod("installCrashHandler").invoke(null);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
