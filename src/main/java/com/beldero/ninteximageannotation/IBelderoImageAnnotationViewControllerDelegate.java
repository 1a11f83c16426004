/*
 * Serializable callback that receives annotation event names to log for analytics.
 */
package com.beldero.ninteximageannotation;

import java.io.Serializable;

public interface IBelderoImageAnnotationViewControllerDelegate extends Serializable {
    void logAnnotationEventToAnalytics(String eventName);
}
