/*
 * Fronts a persisted request queue: enqueueing, duplicate checks, counts, lookups and removals all
 * go to the injected IDatabaseStorageHelper. An in-memory list of listeners is told about
 * enqueues, triggers, settings changes and remove-all events. Requests with a null or empty
 * signature use the V1 storage paths for existence checks and deletion, and requests with a
 * signature use the V2 paths. Listeners are called synchronously on the caller's thread, in the
 * order they were added.
 */
package com.beldero.android.helper;

import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.IQueueHelper;
import com.beldero.android.core.contract.IQueueOperationListener;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.QueueRequest;
import com.beldero.android.extension.StringExtensions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as an interface to the queue to allow for operations like add/remove/getCount
 * <p/>
 * Internally this interacts with the {@link IDatabaseStorageHelper} to modify the state of the underlying data.
 */
public class QueueHelper implements IQueueHelper {

    // region IQueueHelper Members

    private IDatabaseStorageHelper _storageHelper;
    /**
     * Listeners can be added twice. Such a listener then receives each event twice, and a single
     * remove drops only one of the two entries.
     */
    private List<IQueueOperationListener> _operationListeners;

    @Inject
    public QueueHelper(IDatabaseStorageHelper storageHelper) {
        _storageHelper = storageHelper;
        _operationListeners = new ArrayList<>(1);
    }

    @Override
    public void enqueue(QueueRequest request) {

        boolean itemExists;

        // check if the item exists first - we just ignore duplicates
        if (StringExtensions.isNullOrEmpty(request.signature)) {
            // Without a signature, the whole request goes to the V1 check. With one, duplicates
            // are judged only by service type and signature, so two requests sharing both count as
            // the same item.
            itemExists = _storageHelper.itemExistsFromQueueForV1(request);
        } else {
            itemExists = _storageHelper.itemExistsFromQueueForV2(request.serviceType, request.signature);
        }

        // if it doesnt exist we insert it
        if (!itemExists) {
            _storageHelper.addItemToQueueTable(request);
            // Listeners hear about an enqueue only when a row was actually inserted; a duplicate
            // is dropped without any event.
            raiseOnItemEnqueued(request);
        }
    }

    @Override
    public boolean itemExists(String signature, int ownerId, Enums.QueueServiceType type) {

        // Any non-zero count, not only exactly one, means the item exists.
        return _storageHelper.getItemsCountFromQueueTable(signature, ownerId, type) != 0;
    }

    @Override
    public boolean itemExists(int ownerId, Enums.QueueServiceType serviceType) {

        // Passes a null signature to the storage count, which decides how null is matched.
        return itemExists(null, ownerId, serviceType);
    }

    @Override
    public QueueRequest retrieveFirstItemFromQueue(int ownerId, Enums.QueueServiceType type, int profileId) {

        return _storageHelper.retrieveFirstItemFromTable(ownerId, type, profileId);
    }

    @Override
    public void remove(QueueRequest request) {

        // delete the item from the queue table
        if (StringExtensions.isNullOrEmpty(request.signature)) {
            _storageHelper.deleteItemFromQueueTableV1(request);
        } else {
            _storageHelper.deleteItemFromQueueTableV2(request);
        }
    }

    @Override
    public void removeAssociatedRequests(int ownerId, int serviceType, String serviceName) {

        // Each matching request is removed through remove(), so each takes the V1 or V2 delete
        // according to its own signature; a null list removes nothing.
        List<QueueRequest> requestList = _storageHelper.retrieveItemsFromQueueTable(ownerId, serviceType, serviceName);

        if (requestList != null) {
            for (QueueRequest queueRequest : requestList) {
                remove(queueRequest);
            }
        }
    }

    @Override
    public void removeAll(int profileId) {
        // Need to notify listeners to stop any ongoing or pending requests
        raiseOnRemoveAll();

        _storageHelper.deleteAllFromQueueTableForProfile(profileId);
    }

    @Override
    public void stopQueueProcessing() {
        // Raises the same event as removeAll but deletes no rows, so queued requests stay stored.
        raiseOnRemoveAll();
    }

    @Override
    public boolean isQueueEmpty(int ownerId, Enums.QueueServiceType type) {
        // Emptiness uses the owner-and-type count, a different storage query from the ByAccount
        // count behind itemsInQueueTable.
        return _storageHelper.getItemsCountFromQueueTable(ownerId, type) == 0;
    }

    @Override
    public int itemsInQueueTable(int ownerId, Enums.QueueServiceType type) {
        return _storageHelper.getItemsCountFromQueueTableByAccount(ownerId, type);
    }

    @Override
    public void raiseUserSettingChanged() {
        raiseOnSettingsChanged();
    }

    @Override
    public void addOperationListener(IQueueOperationListener listener) {
        if (listener != null) {
            _operationListeners.add(listener);
        }
    }

    @Override
    public void removeOperationListener(IQueueOperationListener listener) {
        // The contains check makes removing a null or unknown listener a no-op.
        if (listener != null && _operationListeners.contains(listener)) {
            _operationListeners.remove(listener);
        }
    }

    @Override
    public void triggerQueueService(Enums.QueueServiceType type) {
        raiseOnQueueTrigger(type);
    }

    private void raiseOnQueueTrigger(Enums.QueueServiceType type) {
        // Listeners must not add or remove listeners from inside a callback, because the for-each
        // iterator would then throw ConcurrentModificationException.
        for (IQueueOperationListener listener : _operationListeners) {
            listener.onTriggerQueue(type);
        }
    }

    private void raiseOnItemEnqueued(QueueRequest request) {
        for (IQueueOperationListener listener : _operationListeners) {
            listener.onItemEnqueued(request);
        }
    }

    private void raiseOnRemoveAll() {
        for (IQueueOperationListener listener : _operationListeners) {
            listener.onRemoveAll();
        }
    }

    private void raiseOnSettingsChanged() {
        for (IQueueOperationListener listener : _operationListeners) {
            listener.onSettingsChanged();
        }
    }

    // endregion
}
