/*
 * Reports whether this app may post notifications. It first asks AppOpsManager through reflection
 * for the mode of its notification operation for this app's uid and package. If any reflective
 * step throws, it falls back to NotificationManager, which is only consulted on Android N and
 * later.
 */
package com.beldero.android.ui.code;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.beldero.android.core.contract.IAppOperationHelper;

import dagger.hilt.android.qualifiers.ApplicationContext;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.inject.Inject;

public class AppOperationHelper implements IAppOperationHelper {

    private Context _context;

    @Inject
    public AppOperationHelper(@ApplicationContext Context _context) {
        this._context = _context;
    }

    @Override
    public boolean isAppNotificationEnabled() {
        AppOpsManager appOps = (AppOpsManager) _context.getSystemService(Context.APP_OPS_SERVICE);
        try {
            ApplicationInfo appInfo = _context.getApplicationInfo();
            String pkg = _context.getApplicationContext().getPackageName();
            int  uid = appInfo.uid;
            // Reflection is needed because checkOpNoThrow with int arguments and
            // OP_POST_NOTIFICATION are not part of the public SDK, so lookups may fail on some
            // platform versions.
            Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");

            // The field is static, so the object passed to get is ignored.
            int value = (Integer)opPostNotificationValue.get(Integer.class);
            // Only MODE_ALLOWED counts as enabled; every other mode returns false without reaching
            // the fallback.
            return ((Integer)checkOpNoThrowMethod.invoke(appOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Reached only when one of the caught reflection exceptions occurs; a successful
        // reflective check has already returned.
        return areNotificationsEnabledFromManager();
    }

    private boolean areNotificationsEnabledFromManager() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NotificationManager manager = (NotificationManager) _context.getSystemService(Context.NOTIFICATION_SERVICE);
            return manager != null && manager.areNotificationsEnabled();
        }
        // Below Android N there is no manager query, so notifications are reported as disabled.
        return false;
    }
}
