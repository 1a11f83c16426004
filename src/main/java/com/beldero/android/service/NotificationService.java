/*
 * Holds no state of its own. Each method fetches EventBus.getInstance() at call time and forwards
 * to it, so every NotificationService shares the same subscribers.
 */
package com.beldero.android.service;

import com.beldero.android.core.contract.INotificationMessage;
import com.beldero.android.core.contract.INotificationService;
import com.beldero.android.core.model.notifications.IEventListener;
import com.beldero.android.helper.EventBus;

import javax.inject.Inject;

/**
 * The Notification Service is being used to provide an event-driven communication method
 * among various objects. It is wrapped around an EventBus singleton object.
 */
public class NotificationService implements INotificationService {

    /**
     * There are no dependencies, so injection only calls this empty constructor.
     */
    @Inject
    public NotificationService() {
    }

    @Override
    public void post(String msg) {
        EventBus.getInstance().publish(msg);
    }

    @Override
    public void post(String msg, INotificationMessage message) {
        EventBus.getInstance().publish(msg, message);
    }

    @Override
    public IEventListener subscribeOnBackgroundThread(Object listener, String message, IEventListener eventListener) {
        // The subscription is keyed by a listener object and a message string, and the bus's
        // returned listener is passed back as is.
        return EventBus.getInstance().onBackgroundThread(listener, message, eventListener);
    }

    @Override
    public void unregister(Object listener) {
        // The unregister overloads remove by listener alone, by listener and message, or by
        // listener and callback.
        EventBus.getInstance().unregister(listener);
    }

    @Override
    public void unregister(Object listener, String msg) {
        EventBus.getInstance().unregister(listener, msg);
    }

    @Override
    public void unregister(Object listener, IEventListener eventListener) {
        EventBus.getInstance().unregister(listener, eventListener);
    }
}
