package com.beldero.android.helper;

import com.beldero.android.core.contract.INotificationMessage;
import com.beldero.android.core.model.notifications.IEventListener;

import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Process-wide publish/subscribe bus keyed by message name. Listeners run on background threads,
 * never on the publishing thread.
 */
public class EventBus {
    /**
     * Copy-on-write, so the delivery loop iterates over a snapshot while subscribers are added or
     * removed.
     */
    CopyOnWriteArrayList<NamedObserver> subscribers = new CopyOnWriteArrayList<>();

    private static final Object processQueueSyncLock = new Object();
    private static final LinkedList<QueuedMessage> queuedMessages = new LinkedList<>();

    private static EventBus instance = null;

    protected EventBus() {
    }

    public static synchronized EventBus getInstance()
    {
        if (instance == null)
            instance = new EventBus();

        return instance;
    }

    public void publish(String name) {
        this.publish(name,null);
    }

    public void publish(String name, INotificationMessage message) {
        synchronized (EventBus.class) {

            // Do not queue messages if there is a message with the same name already in the queue:
            if (message == null) {
                // Only messages without a payload are coalesced. Such a message is dropped if any
                // queued message has the same name, compared case-sensitively here, while delivery
                // matches names ignoring case.
                for (QueuedMessage msg : queuedMessages) {
                    if (msg.name.equals(name)) {
                        return;
                    }
                }
            }

            QueuedMessage qmsg = new QueuedMessage(name, message);
            queuedMessages.add(qmsg);
        }

        this.processEventQueue();// kick off single-threaded queue
    }

    public void processEventQueue() {

        if (queuedMessages.isEmpty())
            return; // nothing to do

        final EventBus eventBus = this;

        // Each call starts a thread that delivers at most one message and then calls back in to
        // handle the rest. The lock keeps deliveries one at a time.
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                synchronized (processQueueSyncLock) // avoid multithreaded access
                {
                    // Checked again under the lock because another thread may have taken the last
                    // message since the outer check.
                    QueuedMessage qmsg;
                    synchronized (EventBus.class) {
                        if (queuedMessages.isEmpty()) {
                            return; // nothing to do
                        }

                        qmsg = queuedMessages.removeFirst(); // get the frontmost message
                    }

                    String name = qmsg.name;

                    INotificationMessage message = qmsg.message;

                    for (NamedObserver observer : eventBus.subscribers) {
                        if (!observer.name.equalsIgnoreCase(name)) // only notify listeners for this message
                            continue;

                        // Entries with a null observer or listener are skipped.
                        if (observer.observer == null)
                            continue;

                        if (observer.listener == null)
                            continue;

                        observer.listener.process(message);// process listener on this background thread
                    }
                }

                // start the queue processor again in-case we have more events in the queue:
                eventBus.processEventQueue();
            }
        }).start();
    }

    // to register a listener to a message
    public IEventListener onBackgroundThread(Object observer, String name, IEventListener listener) {
        NamedObserver namedObserver = new NamedObserver();
        namedObserver.name = name;
        namedObserver.observer = observer;
        namedObserver.listener = listener;

        // The same listener can be added more than once, and it is then called once per entry.
        subscribers.add(namedObserver);

        return listener;
    }

    // for unsubscribing an observer from all its subscribed notifications
    public void unregister(Object observer) {
        // The loop runs over a snapshot of the list, and each matching entry is removed by identity.
        for (NamedObserver no : subscribers) {
            // Observers are matched by reference, not by equals().
            if (no.observer == observer) {
                subscribers.remove(no);
            }
        }
    }

    public void unregister(Object observer, String name) {
        for (NamedObserver no : subscribers) {
            if (no.observer == observer && no.name.equalsIgnoreCase(name)) {
                subscribers.remove(no);
            }
        }
    }

    public void unregister(Object observer, IEventListener listener) {
        for (NamedObserver no : subscribers) {
            if (no.observer == observer && no.listener == listener) {
                subscribers.remove(no);
            }
        }
    }

    class QueuedMessage {
        public String name;
        public INotificationMessage message;

        public QueuedMessage(String name, INotificationMessage message) {
            this.name = name;
            this.message = message;
        }
    }

    class NamedObserver {
        public String name;
        public Object observer;
        public IEventListener listener;
    }
}
