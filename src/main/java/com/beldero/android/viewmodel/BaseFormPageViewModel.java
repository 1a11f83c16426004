/*
 * Base view model for pages that show one form: it keeps the form, the account setting looked up
 * for it, and the services a form page needs. Setting the form or the account id refreshes the
 * account setting from the account repository. cacheImageUrls and populateListLookupControls use
 * the form and account to download images and load list choices, the latter on its own thread. It
 * also turns attachment metadata into navigation parameters for the attachment browser, mapping
 * each stored file to a FileItem under the local root folder and skipping any whose path would
 * step out of it.
 */
package com.beldero.android.viewmodel;

import android.net.Uri;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IInstanceRepository;
import com.beldero.android.core.contract.ILaunchArgsHelper;
import com.beldero.android.core.contract.IListLookupRepository;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.IResourcesRepository;
import com.beldero.android.core.contract.ISubmitService;
import com.beldero.android.core.model.AttachmentItem;
import com.beldero.android.core.model.AttachmentNavigationParameters;
import com.beldero.android.core.model.BaseForm;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.FileItem;
import com.beldero.android.core.model.ZincAttachment;
import com.beldero.android.core.model.ZincFileItem;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.control.AttachmentControlModel;
import com.beldero.android.core.model.control.BaseControlModel;
import com.beldero.android.core.model.control.ListLookupControlModel;
import com.beldero.android.core.model.deeplink.LaunchArgs;
import com.beldero.android.extension.StringExtensions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public abstract class BaseFormPageViewModel<T extends BaseForm> extends ViewModelBase {
    protected T form;
    protected IAccountSettingRepository accountSettingRepository;
    protected ILocalStorageHelper localStorageHelper;

    protected ISubmitService _submitService;
    protected IListLookupRepository _listLookupRepository;
    protected IInstanceRepository _instanceRepository;
    protected INetworkHelper _networkHelper;
    protected IConfigService _configService;
    protected ILaunchArgsHelper _launchArgsHelper;

    public Account getAccountSetting() {
        return _accountSetting;
    }
    public void setAccountSetting(Account account){
        _accountSetting = account;
    }

    protected Account _accountSetting;
    private AttachmentControlModel _defaultViewAttachmentsControlModel;
    protected IResourcesRepository resourcesRepository;

    public AttachmentControlModel getDefaultViewAttachmentsControlModel() {
        return _defaultViewAttachmentsControlModel;
    }
    public void setDefaultViewAttachmentsControlModel(AttachmentControlModel viewModel) {
        _defaultViewAttachmentsControlModel = viewModel;
    }

    public T getForm(){
        return this.form;
    }

    public void setForm(T form){
        // setProperty returns Object, hence the cast; the account setting is then looked up by the
        // stored form's accountId, so the form passed in must be non-null, and the draft name
        // starts as the form name.
        this.form = (T) setProperty(this.form, form, "form");
        this._accountSetting = accountSettingRepository.get(this.form.accountId);
        this.form.draftName = this.form.name;
    }

    public void cacheImageUrls() {
        // Nothing is downloaded until a form is set.
        if(this.form == null) return;
        resourcesRepository.downloadImages(this.form, getAccountSetting());
    }
    /**
     * Find the Attachment control models set them to non-editable.
     *
     * @param form
     */
    public void disableControls(BaseForm form) {
        // Works on the form passed in, not this.form; only attachment controls are disabled, and
        // every other control keeps its state.
        for (BaseControlModel control : form.getAllFormControls()) {
            if (control instanceof AttachmentControlModel) {
                ((AttachmentControlModel) control).setEnabled(false);
            }
        }
    }

    public BaseFormPageViewModel(INavigationService navigationService,
                                 IAccountSettingRepository accountSettingRepository,
                                 ILocalStorageHelper localStorageHelper,
                                 IResourcesRepository resourcesRepo,
                                 ISubmitService submitService,
                                 IListLookupRepository listLookupRepository,
                                 IInstanceRepository instanceRepository,
                                 INetworkHelper networkHelper,
                                 IConfigService configService,
                                 ILaunchArgsHelper launchArgsHelper) {
        super(navigationService);
        this.accountSettingRepository = accountSettingRepository;
        this.localStorageHelper = localStorageHelper;
        this.resourcesRepository = resourcesRepo;
        this._submitService = submitService;
        this._listLookupRepository = listLookupRepository;
        this._instanceRepository = instanceRepository;
        this._networkHelper = networkHelper;
        this._configService = configService;
        this._launchArgsHelper = launchArgsHelper;
        // A new page starts with no changes being discarded.
        this.discardingChanges = false;
    }

    protected void populateListLookupControls(final Account accountSetting) {
        final BaseFormPageViewModel that = this;
        // The loop runs on a new thread so the caller is not blocked while each lookup list is
        // fetched; it reads that.form when it runs, not when it is started.
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (BaseControlModel control : that.form.getAllFormControls()) {
                    // The class must match exactly, so subclasses of ListLookupControlModel are
                    // not loaded here.
                    if (control.getClass() == ListLookupControlModel.class) {
                        // Controls load one at a time. The shared choices lock is not held around
                        // the fetch, which takes the repository's lock and then the choices lock.
                        that._listLookupRepository.getLookupListByListKey(accountSetting, (ListLookupControlModel) control, "", false, false, null);
                    }
                }
            }
        }).start();
    }

    protected boolean isNewForm() {
        // instanceId stays 0 until an existing instance is assigned, so 0 marks a form with no
        // stored instance and any other value marks an existing one.
        return this.instanceId == 0;
    }


    protected int accountId;
    public void setAccountId(int value) {
        this.accountId = value;
        // The account setting is re-read whenever the id changes, so the two stay in step.
        setAccountSetting(accountSettingRepository.get(this.accountId));
    }

    public int instanceId;
    public LaunchArgs launchArgs;
    protected boolean discardingChanges;

    public boolean getDiscardingChanges(){
        return this.discardingChanges;
    }
    public void checkAndNavigateToDefaultForDeeplink(){
        // Runs only for a deep link launch whose return URL, lowercased, does not contain the
        // app's configured URL scheme; the page then goes to Main with launch arguments parsed
        // from the configured default return URL.
        if(launchArgs != null && !launchArgs.requestedAction.returnUrl.toLowerCase().contains(_configService.getConfig().appConfig.appUrlScheme)){
            String defaultUri = _configService.getConfig().deeplinkDefaults.returnUrl;
            LaunchArgs newLaunchArgs = _launchArgsHelper.retriveLaunchArgs(Uri.parse(defaultUri));
            navigationService.navigateTo("Main", newLaunchArgs);
        }
    }

    public void downloadAttachment(AttachmentItem item) {}

    public AttachmentNavigationParameters setUpZincAttachmentNavParams(Enums.DbItemType dbItemType, Object value, ZincAttachment attachmentMetaData, Account account, int instanceId) {
        AttachmentNavigationParameters attachmentNavigationParameters = new AttachmentNavigationParameters();
        attachmentNavigationParameters.authenticationType = account.authenticationType;
        attachmentNavigationParameters.value = value;
        attachmentNavigationParameters.account = account;
        attachmentNavigationParameters.instanceId = instanceId;
        attachmentNavigationParameters.itemType = dbItemType;
        attachmentNavigationParameters.index = attachmentMetaData.index;
        attachmentNavigationParameters.isEnabled = true;
        // Only a mode of Edit, in any letter case, opens the browser in draft mode; every other
        // value opens it read-only.
        attachmentNavigationParameters.attachmentBrowserMode = attachmentMetaData.mode.equalsIgnoreCase("Edit") ? Enums.AttachmentBrowserMode.Draft : Enums.AttachmentBrowserMode.ReadOnly;
        // The cast holds because the mapping method returns an ArrayList on every path.
        attachmentNavigationParameters.fileItems = (ArrayList<FileItem>) mapZincAttachmentToFileItems(attachmentMetaData);
        return attachmentNavigationParameters;
    }

    private List<FileItem> mapZincAttachmentToFileItems(ZincAttachment attachment) {
        // An attachment with no files yields a new empty list.
        if (attachment.fileItems.size() > 0) {
            List<FileItem> fileItems = new ArrayList<>();

            for (ZincFileItem item : attachment.fileItems) {
                FileItem fileItem = new FileItem();
                fileItem.DisplayName = item.displayName;
                fileItem.SourceType = Enums.FileSourceType.Attachment;
                // Every occurrence of ../../../ is removed, so ../../../forms/1/a.jpg becomes
                // forms/1/a.jpg and the item's path is the root folder followed by /forms/1/a.jpg.
                String tempPath = item.path.replace("../../../", StringExtensions.empty());
                // A path that still holds a .. segment is left out of the result rather than
                // resolved outside the root folder.
                if (!isRelativePathWithinFolder(tempPath)) {
                    continue;
                }
                fileItem.Path = String.format(Locale.ENGLISH, "%s/%s", localStorageHelper.getRootFolderPath(), tempPath);
                fileItem.Size = item.size;
                fileItem.AttachmentItem = new AttachmentItem();
                // Each mapped item is marked as a completed, valid download.
                fileItem.AttachmentItem.setDownloadState(Enums.AttachmentItemDownloadState.Completed);
                fileItem.AttachmentItem.setValid(true);
                // The file type is read from the original path, before the ../../../ prefix was
                // removed.
                fileItem.ItemType = localStorageHelper.getFileType(item.path);
                fileItems.add(fileItem);
            }
            return fileItems;
        }
        return new ArrayList<>();
    }

    private static boolean isRelativePathWithinFolder(String relativePath) {
        // Splits on both forward and back slashes; a/../b gives the segments a, .. and b and
        // fails, while a..b is one segment and passes.
        for (String segment : relativePath.split("[/\\\\]")) {
            if (segment.equals("..")) {
                return false;
            }
        }
        return true;
    }

    public String replaceAbsolutePathsWithRuntimeRelativePaths(String formData, String tempId) {
        return this.localStorageHelper.replaceAbsolutePathsWithRuntimeRelativePaths(formData, tempId);
    }
}
