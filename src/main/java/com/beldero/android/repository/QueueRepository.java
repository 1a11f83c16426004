/*
 * Drains per-service-type request queues on background threads, handing each request to the
 * executer mapped to its type. Registered listeners are told when a request starts, completes or
 * fails. Starts come from app start, new queue items, settings or network changes, and explicit
 * triggers. startQueueProcessing launches one low-priority thread per type and marks it in
 * _queueProcessingFlags; a start that arrives while that type runs is recorded in
 * _queueRestartRequests, so the thread makes another pass before finishQueueRun lets it end. A
 * shared volatile cancellation flag, set by onRemoveAll or an interrupted pause and cleared by any
 * new start, stops every running loop at its next check.
 */
package com.beldero.android.repository;

import android.util.Log;

import com.beldero.android.core.contract.IAttachmentRepository;
import com.beldero.android.core.contract.IFormsRepository;
import com.beldero.android.core.contract.IListLookupRepository;
import com.beldero.android.core.contract.INetworkChangeListener;
import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IPushNotificationRegistrationService;
import com.beldero.android.core.contract.IQueueHelper;
import com.beldero.android.core.contract.IQueueListener;
import com.beldero.android.core.contract.IQueueOperationListener;
import com.beldero.android.core.contract.IQueueRepository;
import com.beldero.android.core.contract.IQueueRequestExecuter;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.ITasksRepository;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.core.contract.IUniversalWebDataQueueService;
import com.beldero.android.core.contract.IZincDataSourcesService;
import com.beldero.android.core.contract.IZincListLookupService;
import com.beldero.android.core.contract.IZincManagerNWC;
import com.beldero.android.core.contract.IZincManagerO365;
import com.beldero.android.core.contract.IZincManagerOnPrem;
import com.beldero.android.core.contract.IZincManagerSPFx;
import com.beldero.android.core.contract.IZincSqlRequestService;
import com.beldero.android.core.contract.IZincUserProfileLookupService;
import com.beldero.android.core.contract.IZincWebRequestService;
import com.beldero.android.core.model.Enums.LoggingTag;
import com.beldero.android.core.model.Enums.QueueServiceType;
import com.beldero.android.core.model.QueueRequest;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.helper.NTXLog;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QueueRepository implements IQueueRepository, IQueueOperationListener, INetworkChangeListener {

    private static final Logger log = LoggerFactory.getLogger(QueueRepository.class);

    /**
     * Registers with the queue helper and the network helper through initialize() at the end of
     * the constructor, so this instance receives callbacks as soon as construction finishes.
     */
    @Inject
    public QueueRepository(IQueueHelper queueHelper,
                           IUIHelper uiHelper,
                           IAttachmentRepository attachmentRepository,
                           INetworkHelper networkHelper,
                           IResourceResolver resourceResolver,
                           IListLookupRepository listLookupRepository,
                           IProfileRepository profileRepository,
                           IZincManagerNWC zincManagerNWC,
                           IZincManagerO365 zincManagerO365,
                           IZincManagerSPFx zincManagerSPFx,
                           IZincManagerOnPrem zincManagerOnPrem,
                           ITasksRepository tasksRepository,
                           IFormsRepository formsRepository,
                           IPushNotificationRegistrationService pushNotificationRegistrationService,
                           IUniversalWebDataQueueService universalWebDataQueueService,
                           IZincListLookupService zincListLookupService,
                           IZincUserProfileLookupService zincUserProfileLookupService,
                           IZincWebRequestService zincWebRequestService,
                           IZincDataSourcesService zincDataSourcesService,
                           IZincSqlRequestService zincSqlRequestService) {
        _queueHelper = queueHelper;
        _uiHelper = uiHelper;
        _attachmentRepository = attachmentRepository;
        _networkHelper = networkHelper;
        _resourceResolver = resourceResolver;
        _listLookupRepository = listLookupRepository;
        _profileRepository = profileRepository;
        _zincManagerNWC = zincManagerNWC;
        _zincManagerO365 = zincManagerO365;
        _zincManagerSPFx = zincManagerSPFx;
        _zincManagerOnPrem = zincManagerOnPrem;
        _tasksRepository = tasksRepository;
        _formsRepository = formsRepository;
        _pushNotificationRegistrationService = pushNotificationRegistrationService;
        _universalWebDataQueueService = universalWebDataQueueService;
        _zincListLookupService = zincListLookupService;
        _zincUserProfileLookupService = zincUserProfileLookupService;
        _zincWebRequestService = zincWebRequestService;
        _zincDataSourcesService = zincDataSourcesService;
        _zincSqlRequestService = zincSqlRequestService;

        initialize();
    }

    /**
     * Detaches from the queue helper and the network helper and drops all listeners.
     * super.finalize() runs even if one of these steps throws.
     */
    @Override
    protected void finalize() throws Throwable {
        try {
            _queueHelper.removeOperationListener(this);
            _listeners.clear();
            _networkHelper.unregisterForNetworkChangeEvent(this);
        } finally {
            super.finalize();
        }
    }

    /**
     * Null listeners are ignored. The list is copy-on-write, so adding a listener during a
     * notification does not disturb the loop in progress.
     */
    @Override
    public void addListenerForQueueRequests(IQueueListener listener) {
        if (listener != null)
            _listeners.add(listener);
    }

    @Override
    public void onAppStart() {
        startAllQueueProcessing();
    }

    @Override
    public void onTriggerQueue(QueueServiceType requestServiceType) {
        startQueueProcessing(requestServiceType);
    }

    /**
     * The start event is raised before the cancellation check, so a cancelled request can report a
     * start with no complete or failed event. On success the request leaves the queue before
     * listeners hear of completion; on failure it stays queued. executionComplete runs in both
     * cases. The method returns true when nothing ran (null executer, executer unable to run, or
     * cancellation), so processQueue does not count such a request as a failure.
     */
    public boolean executeRequest(IQueueRequestExecuter executer, QueueRequest request) {
        if (executer != null && executer.canExecuteRequest()) {

            //------------------------------------------------------------------------------------------
            //Raise execution start event first
            raiseRequestStart(request);

            if (!isCancellationRequested()) {
                //------------------------------------------------------------------------------------------
                // Cancel has not been requested so go ahead and process request
                boolean success = executer.executeRequest(request);

                //------------------------------------------------------------------------------------------
                // Remove the queue item only when the request succeeded.
                if (success) {
                    _queueHelper.remove(request);
                    raiseRequestComplete(request);
                }
                else {
                    raiseRequestFailed(request);
                }

                executer.executionComplete(request, success);
                return success;
            }
        }
        return true;
    }

    /**
     * Maps each of the 15 queue types to the dependency that runs its requests; any other value
     * yields null.
     */
    public IQueueRequestExecuter getRequestExecuter(QueueServiceType serviceType) {
        switch (serviceType) {
            case TaskAttachments:
                return _attachmentRepository;
            case ListLookup:
                return _listLookupRepository;
            case ZincNWC:
                return _zincManagerNWC;
            case ZincO365:
                return _zincManagerO365;
            case ZincSPFx:
                return _zincManagerSPFx;
            case ZincOnPrem:
                return _zincManagerOnPrem;
            case TasksDefinitions:
                return _tasksRepository;
            case FormsDefinitions:
                return _formsRepository;
            case PushNotification:
                return _pushNotificationRegistrationService;
            case UniversalWebData:
                return _universalWebDataQueueService;
            case UniversalListLookup:
                return _zincListLookupService;
            case UniversalUserProfileLookup:
                return _zincUserProfileLookupService;
            case UniversalWebRequest:
                return _zincWebRequestService;
            case NwcDataSource:
                return _zincDataSourcesService;
            case UniversalSqlRequest:
                return _zincSqlRequestService;
            default:
                break;
        }
        return null;
    }

    public boolean isCancellationRequested() {
        return _cancellationRequested;
    }

    /**
     * Each new item starts, or flags for a restart, the queue of its own service type only.
     */
    @Override
    public void onItemEnqueued(QueueRequest request) {
        startQueueProcessing(request.serviceType);
    }

    @Override
    public int itemsInQueueTable(int profileId, QueueServiceType serviceType) {
        return _queueHelper.itemsInQueueTable(profileId, serviceType);
    }

    /**
     * Only sets the cancellation flag; running loops stop at their next check, and the next start
     * clears the flag again.
     */
    @Override
    public void onRemoveAll() {
        setCancellationRequested(true);
    }

    @Override
    public void onSettingsChanged() {
        startAllQueueProcessing();
    }

    /**
     * Starts every type; a type that is already running gets a restart mark instead of a second
     * thread.
     */
    @Override
    public void onNetworkChange() {
        startAllQueueProcessing();
    }

    /**
     * A profile id is used only when the executer requires an active profile; otherwise the queue
     * is read with id 0. Returns early, before any notification, when the queue is empty or the
     * executer cannot run. Each pass fetches one request and passes the id of the one handled
     * before it (-1 at first). The loop ends on cancellation, executer refusal, loss of network or
     * an empty fetch. An error notification follows only if some request failed, the type is
     * neither TasksDefinitions nor FormsDefinitions, and the executer supplies a non-empty
     * message.
     */
    public void processQueue(QueueServiceType queueServiceType) {
        Log.d("BelderoLog", String.format("QueueRepository.processQueue - ENTER Request.ServiceType = %s", queueServiceType));
        try
        {
            IQueueRequestExecuter executer = getRequestExecuter(queueServiceType);
            int profileId = 0;

            if (executer.requireActiveProfile())
                profileId = _profileRepository.get().profileId;

            if (_queueHelper.isQueueEmpty(profileId, queueServiceType)) {
                return;
            }

            if (!executer.canExecuteRequest())
                return;

            boolean success = true;
            int lastRequestId = -1;

            _uiHelper.showProgressNotification(_resourceResolver.getQueueExecutionTitle(), executer.getExecutionInProgressMessage());

            while (!isCancellationRequested() && executer.canExecuteRequest() && _networkHelper.isOnline()) {

                QueueRequest request = _queueHelper.retrieveFirstItemFromQueue(profileId, queueServiceType, lastRequestId);
                if (request != null) {
                    Log.d("BelderoLog", String.format("QueueRepository.processQueue - Request.ServiceType = %s, Request.Id = %s", request.serviceType, request.id));
                    // Pauses 300 ms before each request; an interrupt here sets cancellation,
                    // which ends this loop and every other one.
                    makeThreadSleep();

                    lastRequestId = request.id;

                    if (!executeRequest(executer, request))
                        success = false;

                }
                else break; //this means there is no more items to process in the queue. Break out of the loop.
            }

            _uiHelper.hideQueueProgressNotification();

            if (!success && queueServiceType != QueueServiceType.TasksDefinitions && queueServiceType != QueueServiceType.FormsDefinitions && !StringExtensions.isNullOrEmpty(executer.getExecutionErrorMessage())) {
                _uiHelper.showQueueErrorNotification(_resourceResolver.getQueueExecutionTitle(), executer.getExecutionErrorMessage());
            }
        }
        catch (Exception exception)
        {
            // An exception still removes the progress notification before it is logged, so the
            // notification is not left on screen.
            _uiHelper.hideQueueProgressNotification();
            log.error(NTXLog.format(LoggingTag.App, "processQueue"), exception);
        }
        finally {
            Log.d("BelderoLog", String.format("QueueRepository.processQueue - EXIT Request.ServiceType = %s", queueServiceType));
        }
    }

    /**
     * Null or unknown listeners are ignored.
     */
    @Override
    public void removeListenerForQueueRequests(IQueueListener listener) {
        if (listener != null) {
            if (_listeners.contains(listener))
                _listeners.remove(listener);
        }
    }

    public void setCancellationRequested(boolean cancellationRequested) {
        _cancellationRequested = cancellationRequested;
    }

    /**
     * The listener list must exist before registration, because callbacks can arrive as soon as
     * registration completes. resetFlags then marks every type as idle and clears cancellation.
     */
    private void initialize() {
        _listeners = new CopyOnWriteArrayList<>();
        _queueHelper.addOperationListener(this);
        _networkHelper.registerForNetworkChangeEvent(this);
        resetFlags();
    }

    /**
     * Unboxes the stored Boolean, so a type needs an entry from resetFlags before it can be
     * started. It is called only from the synchronized startQueueProcessing.
     */
    private boolean isQueueRunning(QueueServiceType queueServiceType) {
        return _queueProcessingFlags.get(queueServiceType);
    }

    private void makeThreadSleep() {
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            setCancellationRequested(true);
            e.printStackTrace();
        }
    }

    /**
     * The copy-on-write list lets listeners be added or removed from other threads while this loop
     * iterates over a snapshot.
     */
    private void raiseRequestComplete(QueueRequest request) {
        // Notify interested parties that a request has just completed
        for (IQueueListener listener : _listeners) {
            listener.onRequestCompleted(request);
        }
    }

    private void raiseRequestFailed(QueueRequest request) {
        //------------------------------------------------------------------------------------------
        // Notify interested parties that a request has just failed to complete.
        for (IQueueListener listener : _listeners) {
            listener.onRequestFailed(request);
        }
    }

    private void raiseRequestStart(QueueRequest request) {
        //------------------------------------------------------------------------------------------
        // Notify interested parties that a request has just started execution
        for (IQueueListener listener : _listeners) {
            listener.onRequestStarted(request);
        }
    }

    /**
     * Puts false for the same 15 types that startAllQueueProcessing and getRequestExecuter cover,
     * and clears cancellation.
     */
    private void resetFlags() {
        setCancellationRequested(false);
        _queueProcessingFlags = new HashMap<>(2);
        _queueProcessingFlags.put(QueueServiceType.TaskAttachments, false);
        _queueProcessingFlags.put(QueueServiceType.ListLookup, false);

        _queueProcessingFlags.put(QueueServiceType.ZincNWC, false);
        _queueProcessingFlags.put(QueueServiceType.ZincO365, false);
        _queueProcessingFlags.put(QueueServiceType.ZincSPFx, false);
        _queueProcessingFlags.put(QueueServiceType.ZincOnPrem, false);

        _queueProcessingFlags.put(QueueServiceType.TasksDefinitions, false);
        _queueProcessingFlags.put(QueueServiceType.FormsDefinitions, false);
        _queueProcessingFlags.put(QueueServiceType.PushNotification, false);
        _queueProcessingFlags.put(QueueServiceType.UniversalWebData, false);

        _queueProcessingFlags.put(QueueServiceType.UniversalListLookup, false);
        _queueProcessingFlags.put(QueueServiceType.UniversalUserProfileLookup, false);
        _queueProcessingFlags.put(QueueServiceType.UniversalWebRequest, false);
        _queueProcessingFlags.put(QueueServiceType.NwcDataSource, false);
        _queueProcessingFlags.put(QueueServiceType.UniversalSqlRequest, false);
    }

    /**
     * Synchronized on the same monitor as startQueueProcessing and finishQueueRun, so the running
     * flag is only written under that lock.
     */
    private synchronized void setQueueRunning(QueueServiceType queueServiceType, boolean status) {
        _queueProcessingFlags.put(queueServiceType, status);
    }

    /**
     * Starting a type that is already running does not spawn another thread; it only marks that
     * type for another pass.
     */
    @Override
    public void startAllQueueProcessing() {
        startQueueProcessing(QueueServiceType.TaskAttachments);
        startQueueProcessing(QueueServiceType.ListLookup);

        startQueueProcessing(QueueServiceType.ZincNWC);
        startQueueProcessing(QueueServiceType.ZincO365);
        startQueueProcessing(QueueServiceType.ZincSPFx);
        startQueueProcessing(QueueServiceType.ZincOnPrem);

        startQueueProcessing(QueueServiceType.TasksDefinitions);
        startQueueProcessing(QueueServiceType.FormsDefinitions);
        startQueueProcessing(QueueServiceType.PushNotification);
        startQueueProcessing(QueueServiceType.UniversalWebData);

        startQueueProcessing(QueueServiceType.UniversalListLookup);
        startQueueProcessing(QueueServiceType.UniversalUserProfileLookup);
        startQueueProcessing(QueueServiceType.UniversalWebRequest);
        startQueueProcessing(QueueServiceType.NwcDataSource);
        startQueueProcessing(QueueServiceType.UniversalSqlRequest);
    }

    /**
     * Checking and setting the flag under this lock means one thread at most runs per type. For
     * example, if TaskAttachments is running and three items are enqueued, the set keeps
     * TaskAttachments once, and the thread makes exactly one more pass.
     */
    private synchronized void startQueueProcessing(final QueueServiceType queueServiceType) {
        setCancellationRequested(false);
        if (!isQueueRunning(queueServiceType)) {
            setQueueRunning(queueServiceType, true);

            Thread thread = new Thread(new Runnable() {

                @Override
                public void run() {
                    // finishQueueRun is reached after processQueue returns, even when it caught an
                    // exception, so the type can be started again.
                    do {
                        processQueue(queueServiceType);
                    } while (!finishQueueRun(queueServiceType));
                }
            });
            thread.setPriority(Thread.MIN_PRIORITY);
            thread.start();
        }
        else {
            _queueRestartRequests.add(queueServiceType);
        }
    }

    /**
     * Clears the running flag and returns true, unless a start came during the run: the request
     * behind it may have come after the run's last look at the queue, so the run goes again.
     */
    private synchronized boolean finishQueueRun(QueueServiceType queueServiceType) {
        if (_queueRestartRequests.remove(queueServiceType)) {
            return false;
        }
        setQueueRunning(queueServiceType, false);
        return true;
    }

    /**
     * Volatile because it is written from callback and worker threads and read by every worker
     * loop.
     */
    private volatile boolean _cancellationRequested;

    /**
     * Copy-on-write, so notification loops and add or remove calls can run on different threads.
     */
    private List<IQueueListener> _listeners;
    /**
     * True while a worker thread owns the queue of that type.
     */
    private Map<QueueServiceType, Boolean> _queueProcessingFlags;
    /**
     * Types started again during their own run; read and written only inside synchronized methods,
     * since EnumSet is not thread-safe.
     */
    private Set<QueueServiceType> _queueRestartRequests = EnumSet.noneOf(QueueServiceType.class);

    private IQueueHelper _queueHelper;

    private IUIHelper _uiHelper;
    private IAttachmentRepository _attachmentRepository;
    private INetworkHelper _networkHelper;
    private IResourceResolver _resourceResolver;
    private IListLookupRepository _listLookupRepository;

    private IProfileRepository _profileRepository;
    private IZincManagerNWC _zincManagerNWC;
    private IZincManagerO365 _zincManagerO365;
    private IZincManagerSPFx _zincManagerSPFx;
    private IZincManagerOnPrem _zincManagerOnPrem;
    private ITasksRepository _tasksRepository;
    private IFormsRepository _formsRepository;
    private IPushNotificationRegistrationService _pushNotificationRegistrationService;
    private IUniversalWebDataQueueService _universalWebDataQueueService;
    private IZincListLookupService _zincListLookupService;
    private IZincUserProfileLookupService _zincUserProfileLookupService;
    private IZincWebRequestService _zincWebRequestService;
    private IZincDataSourcesService _zincDataSourcesService;
    private IZincSqlRequestService _zincSqlRequestService;
}
