/*
 * Forwards image-annotation events to the app's analytics helper. The delegate holds no fields.
 * Each call to logAnnotationEventToAnalytics looks up a singleton-scoped Hilt entry point from the
 * application context and passes the event string to logEditImageDetailEvent. Because no
 * dependency is stored on the instance, serializing it carries no state.
 */
package com.beldero.android.ui.code;

import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.ui.BelderoApp;
import com.beldero.ninteximageannotation.IBelderoImageAnnotationViewControllerDelegate;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.components.SingletonComponent;

import java.io.Serializable;

import javax.inject.Inject;

public class BelderoImageAnnotationViewControllerDelegate implements IBelderoImageAnnotationViewControllerDelegate, Serializable {

    @Inject
    public BelderoImageAnnotationViewControllerDelegate() {

    }

    @Override
    public void logAnnotationEventToAnalytics(String event) {

        // The entry point is resolved on every call rather than injected into a field, so the
        // Serializable instance never references the analytics helper.
        BelderoImageAnnotationViewControllerDelegateEntryPoint hiltEntryPoint =
                EntryPointAccessors.fromApplication(BelderoApp.getAppContext(), BelderoImageAnnotationViewControllerDelegateEntryPoint.class);
        IAnalyticsHelper iAnalyticsHelper = hiltEntryPoint.iAnalyticsHelper();
        iAnalyticsHelper.logEditImageDetailEvent(event);

    }

    /**
     * Installed in SingletonComponent, so the helper comes from the application-wide graph.
     */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    interface BelderoImageAnnotationViewControllerDelegateEntryPoint {
        IAnalyticsHelper iAnalyticsHelper();
    }
}
