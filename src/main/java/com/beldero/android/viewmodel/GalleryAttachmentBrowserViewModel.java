/*
 * Gallery-mode attachment browser that works on behalf of the `GalleryViewPageViewModel` it was
 * opened from. `onNavigatedTo` takes that source view model and the file list from the navigation
 * parameters. Previews, selector clicks and edited images are forwarded to the source, and the
 * current index is written back to it on back navigation. `_sourceViewModel` is null until
 * `onNavigatedTo` runs, so the forwarding overrides depend on that call coming first.
 */
package com.beldero.android.viewmodel;

import android.graphics.Bitmap;
import android.net.Uri;

import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IAttachmentHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.core.model.AttachmentNavigationParameters;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.FileItem;
import com.beldero.android.extension.StringExtensions;

import java.text.MessageFormat;

import javax.inject.Inject;

public class GalleryAttachmentBrowserViewModel extends BaseAttachmentBrowserViewModel
{
    GalleryViewPageViewModel _sourceViewModel;

    @Inject
    public GalleryAttachmentBrowserViewModel(IAttachmentHelper attachmentHelper,
                                             ILocalStorageHelper localStorageHelper,
                                             INavigationService navigationService,
                                             IResourceResolver resourceResolver,
                                             IUIHelper uiHelper,
                                             IAnalyticsHelper analyticsHelper)
    {
        super(attachmentHelper, localStorageHelper, navigationService, resourceResolver, uiHelper, analyticsHelper);
        // Sets the title without an index; `onNavigatedTo` replaces it with the indexed title once
        // the items are known.
        setPageTitle(ResourceResolver.getAttachmentBrowserGalleryPageTitle());
    }

    @Override
    public Bitmap generatePreview(FileItem fileItem, int width, int height)
    {
        // Previews come from the source view model's gallery repository, not from the attachment
        // helper.
        return _sourceViewModel.GalleryRepository.generatePreview(fileItem, width, height);
    }

    @Override
    public void navigateBack()
    {
        // Copies the current index back before leaving, so the gallery page resumes at the item
        // last shown here.
        _sourceViewModel.setCurrentIndex(getCurrentIndex());
        super.navigateBack();
    }

    @Override
    public void onActionClick(int position, FileItem fileItem)
    {

    }

    @Override
    public void onActiveItemChanged(int index, String filePath)
    {
        // The index is zero-based and shown one-based. For example, index 2 of 5 items fills the
        // placeholders with 3 and 5.
        setPageTitle(MessageFormat.format(ResourceResolver.getAttachmentBrowserGalleryPageTitleWithIndex(), (index + 1), SourceItems.size()));
    }

    @Override
    public boolean getIsActionCommandRequired()
    {
        return true;
    }

    @Override
    public void onNavigatedTo(AttachmentNavigationParameters parameters)
    {
        // `SourceItems` must be assigned before `onActiveItemChanged`, because the title reads its
        // size.
        super.onNavigatedTo(parameters);
        _sourceViewModel = (GalleryViewPageViewModel)parameters.sourceViewModel;
        SourceItems = parameters.fileItems;
        onActiveItemChanged(parameters.index, StringExtensions.empty());
    }

    @Override
    public void processEditedItem(Uri selectedItemUri, String title)
    {
        // The edited image is added in `Gallery` mode using the URI as a string and the source
        // view model; the title parameter is not used.
        addEditedImageToAttachmentBrowser(selectedItemUri.toString(), _sourceViewModel, Enums.AttachmentBrowserMode.Gallery, 0);
    }

    @Override
    public void onSelectorClick(int position, FileItem fileItem)
    {
        _sourceViewModel.onSelectorClick(position, fileItem);
    }
}
