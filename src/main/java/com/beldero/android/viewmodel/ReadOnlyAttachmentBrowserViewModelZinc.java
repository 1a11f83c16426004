/*
 * Adds no behaviour to ReadOnlyAttachmentBrowserViewModel: its constructor passes all ten
 * dependencies to the parent in the parent's order. Listener setup, downloads, titles and queue
 * callbacks all come from the parent class.
 */
package com.beldero.android.viewmodel;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IAttachmentHelper;
import com.beldero.android.core.contract.IAttachmentRepository;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IQueueListener;
import com.beldero.android.core.contract.IQueueRepository;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.core.contract.IViewModelHelper;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Declares IQueueListener again even though the parent class already implements it.
 */
public class ReadOnlyAttachmentBrowserViewModelZinc extends ReadOnlyAttachmentBrowserViewModel implements IQueueListener {
    private static final Logger log = LoggerFactory.getLogger(ReadOnlyAttachmentBrowserViewModelZinc.class);

    @Inject
    public ReadOnlyAttachmentBrowserViewModelZinc(
            IAttachmentHelper attachmentHelper,
            ILocalStorageHelper localStorageHelper,
            INavigationService navigationService,
            IResourceResolver resourceResolver,
            IUIHelper uiHelper,
            IViewModelHelper viewModelHelper,
            IAttachmentRepository attachmentRepository,
            IQueueRepository queueRepository,
            IAnalyticsHelper analyticsHelper,
            IAccountSettingRepository accountRepository) {
        super(attachmentHelper, localStorageHelper, navigationService, resourceResolver, uiHelper, viewModelHelper, attachmentRepository, queueRepository, analyticsHelper, accountRepository);
    }
}
