/*
 * Supplies localized text and image ids to code that only knows the IResourceResolver contract, so
 * shared logic can show messages without holding an Android Context itself. One injected Context
 * is kept in a single field. Most getters pass a compiled R.string id to Context.getString on
 * every call, so the result follows whatever configuration that context has at that moment, and
 * nothing is cached. A few getters return fixed literals or R.drawable ids instead. getStringByKey
 * resolves a resource name to text at runtime by reflection, and getDrawableForCustomIcon maps an
 * icon name to a drawable id, returning 0 for names it does not know.
 */
package com.beldero.android.ui.code;

import android.content.Context;

import com.beldero.android.R;
import com.beldero.android.core.contract.IResourceResolver;

import java.lang.reflect.Field;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Scoped as a singleton by the injector, so one instance and one Context serve every consumer of
 * IResourceResolver. Every public getter overrides that interface, so a new string needs a
 * declaration there as well as an implementation here. The class keeps no state besides the
 * context, and its getters never modify it, so calls may come in any order and repeated calls are
 * independent of one another.
 */
@Singleton
public class ResourceResolver implements IResourceResolver {
    /**
     * Used for every localized lookup below and assigned only by the constructor. If it were null,
     * the first string getter called would throw NullPointerException. The drawable and literal
     * getters would still work, because they never read it.
     */
    private Context context;

    /**
     * The injector supplies the Context. The constructor does no lookups, so a missing or renamed
     * resource only shows up when the getter that reads it is first called.
     */
    @Inject
    public ResourceResolver(Context context) {
        this.context = context;
    }

    /**
     * Context.getString throws Resources.NotFoundException if the id is absent from the resources
     * of the running package, and none of the plain getters catch it. Only getStringByKey turns
     * lookup failures into a fallback value.
     */
    @Override
    public String getSignInAddAccountNWC() {
        return context.getString(R.string.SignInAddAccountNWC);
    }

    /**
     * The resource key drops the 'And' that appears in the method name. Search for
     * SettingsDataDownloadsTitle, not the method name, when editing this text.
     */
    @Override
    public String getSettingsDataAndDownloadsTitle() {
        return context.getString(R.string.SettingsDataDownloadsTitle);
    }

    /**
     * Reads SettingsSectionDevicePhotosMedia, a key without the Title suffix that the method name
     * carries.
     */
    @Override
    public String getSettingsSectionDevicePhotosMediaTitle() {
        return context.getString(R.string.SettingsSectionDevicePhotosMedia);
    }

    /**
     * Each settings-section label reads its own key, so editing one section title never changes
     * another.
     */
    @Override
    public String getSettingsSectionDeviceLocalStorage() {
        return context.getString(R.string.SettingsSectionDeviceLocalStorage);
    }

    @Override
    public String getSignInAddAccountOffice365() {
        return context.getString(R.string.SignInAddAccountOffice365);
    }

    @Override
    public String getSignInAddAccountMicrosoftAccount() {
        return context.getString(R.string.SignInAddAccountMicrosoftAccount);
    }

    /**
     * Reads SignInAddAccountSPFXAccount. The trailing Account appears only in the resource key,
     * not in the method name.
     */
    @Override
    public String getSignInAddAccountSPFX() {
        return context.getString(R.string.SignInAddAccountSPFXAccount);
    }

    /**
     * The add-account labels here and the SignInAccountType labels further down are two separate
     * key sets. Editing one set leaves the other unchanged even where the wording matches.
     */
    @Override
    public String getSignInAddAccountCorporate() {
        return context.getString(R.string.SignInAddAccountCorporate);
    }

    /**
     * Heading for the add-account screen. It is read fresh on each call, like the labels above it,
     * so it follows the context's current locale.
     */
    @Override
    public String getSignInAddAccountTitle() {
        return context.getString(R.string.SignInAddAccountTitle);
    }

    /**
     * The drawable getters return the generated integer id, not a loaded Drawable, and never touch
     * the context. They cannot fail on a missing string. The caller loads the image from the id,
     * and the drawable's resource qualifiers pick the variant at that point.
     */
    @Override
    public int getDrawableForTasksMenuItem() {
        return R.drawable.icon_tasks;
    }

    @Override
    public int getDrawableForFormsMenuItem() {
        return R.drawable.icon_forms;
    }

    @Override
    public int getDrawableForDraftsMenuItem() {
        return R.drawable.icon_drafts;
    }

    @Override
    public int getDrawableForOutboxMenuItem() {
        return R.drawable.icon_outbox;
    }

    @Override
    public int getDrawableForSentMenuItem() {
        return R.drawable.icon_sent;
    }

    /**
     * The last of the fixed menu-icon ids. Unlike getDrawableForCustomIcon, these never return 0,
     * because each one is a compile-time constant.
     */
    @Override
    public int getDrawableForSettingsMenuItem() {
        return R.drawable.icon_settings;
    }

    /**
     * Navigation-menu titles. Each call re-reads the resource, so a locale the held Context has
     * picked up appears on the next call without any reset here.
     */
    @Override
    public String getStringForSettingsMenuTitle() {
        return context.getString(R.string.NavigationMenuSettingsTitle);
    }

    @Override
    public String getStringForSentMenuTitle() {
        return context.getString(R.string.NavigationMenuSentTitle);
    }

    /**
     * The sign-out menu title uses NavigationMenuSignOutTitle. The logout button and the logout
     * dialog title read separate keys below, so their texts can differ.
     */
    @Override
    public String getStringForSignOutMenuTitle() {
        return context.getString(R.string.NavigationMenuSignOutTitle);
    }

    @Override
    public String getStringForFormsMenuTitle() {
        return context.getString(R.string.NavigationMenuFormsTitle);
    }

    /**
     * Reads InvalidForm_Message, the same key that getInvalidForm_Message reads. The two methods
     * return identical text, and editing that one resource changes both.
     */
    @Override
    public String getStringForInvalidFormMessage() {
        return context.getString(R.string.InvalidForm_Message);
    }

    /**
     * The charm-options command labels (logout, account, information, settings, privacy policy,
     * sources, about) each have their own key. Their order in a menu is decided by the caller, not
     * here.
     */
    @Override
    public String getLogoutCharmOptionsCommand() {
        return context.getString(R.string.LogoutCharmOptionsCommand);
    }

    /**
     * The generic dialog button captions. The delete-account and local-storage dialogs further
     * down read their own yes/no keys rather than these.
     */
    @Override
    public String getCancelButton() {
        return context.getString(R.string.CancelButton);
    }

    @Override
    public String getSaveChangesButton() {
        return context.getString(R.string.SaveChangesButton);
    }

    /**
     * Returns the stored pattern unformatted, because Context.getString(int) applies no arguments.
     * Any placeholders stay in the text for the caller to fill, and the caller must pass as many
     * arguments as the pattern holds.
     */
    @Override
    public String getGroupBySubtitleFormat() {
        return context.getString(R.string.GroupBySubtitleFormat);
    }

    /**
     * A generic validation message for repeaters. It is returned as stored, and any placeholder is
     * left for the caller to fill.
     */
    @Override
    public String getGenericRollupRuleValidationMessageForRepeaters() {
        return context.getString(R.string.GenericRollupRuleValidationMessageForRepeaters);
    }

    @Override
    public String getInvalidForm_Message() {
        return context.getString(R.string.InvalidForm_Message);
    }

    /**
     * Counterpart of the invalid-form message. It reads InvalidTask_Message, which is a separate
     * key.
     */
    @Override
    public String getInvalidTask_Message() {
        return context.getString(R.string.InvalidTask_Message);
    }

    @Override
    public String getLogoutButton() {
        return context.getString(R.string.LogoutButton);
    }

    /**
     * Title for the logout confirmation dialog. The body text and the buttons come from other
     * getters and are combined by the caller.
     */
    @Override
    public String getLogoutCancelMessageBoxTitle() {
        return context.getString(R.string.LogoutCancelMessageBoxTitle);
    }

    @Override
    public String getNoButton() {
        return context.getString(R.string.NoButton);
    }

    @Override
    public String getOkButton() {
        return context.getString(R.string.OkButton);
    }

    @Override
    public String getAccountCharmOptionsCommand() {
        return context.getString(R.string.AccountCharmOptionsCommand);
    }

    /**
     * Grouping-header texts for task lists. Deciding which header a given task falls under is left
     * to the caller; this method only supplies the words.
     */
    @Override
    public String getTaskGroupOlder() {
        return context.getString(R.string.TaskGroupOlder);
    }

    /**
     * Labels for the form group-by options. There is one key per option, so adding an option means
     * a new resource, a new getter and a new interface method.
     */
    @Override
    public String getFormGroupOption_Category() {
        return context.getString(R.string.FormGroupOption_Category);
    }

    @Override
    public String getFormGroupOption_Name() {
        return context.getString(R.string.FormGroupOption_Name);
    }

    /**
     * Reads FavouritesGroup_Name, which has an underscore the method name lacks.
     */
    @Override
    public String getFavouritesGroupName() {
        return context.getString(R.string.FavouritesGroup_Name);
    }

    /**
     * The added and removed notices are separate keys. Picking one based on the favourite's new
     * state is up to the caller.
     */
    @Override
    public String getFavouritesAddedMessage() {
        return context.getString(R.string.FavouritesAddedMessage);
    }

    @Override
    public String getFavouritesRemovedMessage() {
        return context.getString(R.string.FavouritesRemovedMessage);
    }

    /**
     * The five task group-by option labels, one key each. Nothing here links a label to the sort
     * or grouping logic it names.
     */
    @Override
    public String getTaskGroupOption_CreatedDate() {
        return context.getString(R.string.TaskGroupOption_CreatedDate);
    }

    @Override
    public String getTaskGroupOption_DueDate() {
        return context.getString(R.string.TaskGroupOption_DueDate);
    }

    @Override
    public String getTaskGroupOption_Initiator() {
        return context.getString(R.string.TaskGroupOption_Initiator);
    }

    @Override
    public String getTaskGroupOption_TaskName() {
        return context.getString(R.string.TaskGroupOption_TaskName);
    }

    @Override
    public String getTaskGroupOption_WorkflowName() {
        return context.getString(R.string.TaskGroupOption_WorkflowName);
    }

    /**
     * The Today and Yesterday headers sit beside the Older header above. The date arithmetic that
     * sorts a task into one of them is not done in this class.
     */
    @Override
    public String getTaskGroupToday() {
        return context.getString(R.string.TaskGroupToday);
    }

    @Override
    public String getTaskGroupYesterday() {
        return context.getString(R.string.TaskGroupYesterday);
    }

    /**
     * The Unown spelling is shared by the three method names and their resource keys, so a rename
     * has to change the method, the key and the interface together.
     */
    @Override
    public String getTaskGroupUnownInitiatorName() {
        return context.getString(R.string.TaskGroupUnownInitiatorName);
    }

    @Override
    public String getTaskGroupUnownTaskName() {
        return context.getString(R.string.TaskGroupUnownTaskName);
    }

    @Override
    public String getTaskGroupUnownWorkflowName() {
        return context.getString(R.string.TaskGroupUnownWorkflowName);
    }

    /**
     * Due-date bucket labels: later, soon, today, none and overdue. The thresholds for each bucket
     * are not defined here.
     */
    @Override
    public String getTasks_DueLater() {
        return context.getString(R.string.Tasks_DueLater);
    }

    @Override
    public String getTasks_DueSoon() {
        return context.getString(R.string.Tasks_DueSoon);
    }

    @Override
    public String getTasks_DueToday() {
        return context.getString(R.string.Tasks_DueToday);
    }

    @Override
    public String getTasks_NoDueDate() {
        return context.getString(R.string.Tasks_NoDueDate);
    }

    @Override
    public String getTasks_Overdue() {
        return context.getString(R.string.Tasks_Overdue);
    }

    /**
     * Shown for a due date that cannot be determined. It is a separate key from Tasks_NoDueDate,
     * so the two situations can be worded differently.
     */
    @Override
    public String getUnknownDueDate() {
        return context.getString(R.string.UnknownDueDate);
    }

    @Override
    public String getYesButton() {
        return context.getString(R.string.YesButton);
    }

    /**
     * Reads zUnitTest_DoNotRemove, the same key that getErrorMessagezUnitTest_DoNotRemove reads,
     * so the two always return the same text.
     */
    @Override
    public String getzUnitTest_DoNotRemove() {
        return context.getString(R.string.zUnitTest_DoNotRemove);
    }

    /**
     * Attachment viewer action labels. Each action reads its own AttachmentItemViewer_Action_ key,
     * and the keys match the method names exactly.
     */
    @Override
    public String getAttachmentItemViewer_Action_CancelDownload() {
        return context.getString(R.string.AttachmentItemViewer_Action_CancelDownload);
    }

    @Override
    public String getAttachmentItemViewer_Action_Download() {
        return context.getString(R.string.AttachmentItemViewer_Action_Download);
    }

    /**
     * Error text for adding an account that already exists. Detecting the duplicate happens
     * elsewhere; this method only returns the wording.
     */
    @Override
    public String getSignInAccountAccountAlreadyExistsError() {
        return context.getString(R.string.SignInAccountAccountAlreadyExistsError);
    }

    @Override
    public String getAttachmentItemViewer_Action_Remove() {
        return context.getString(R.string.AttachmentItemViewer_Action_Remove);
    }

    @Override
    public String getAttachmentItemViewer_Action_OpenWith() {
        return context.getString(R.string.AttachmentItemViewer_Action_OpenWith);
    }

    @Override
    public String getAttachmentItemViewer_Action_UnableToDownload() {
        return context.getString(R.string.AttachmentItemViewer_Action_UnableToDownload);
    }

    /**
     * The singular and plural file-count titles are separate keys rather than an Android plurals
     * resource, so choosing between them by count is left to the caller.
     */
    @Override
    public String getAttachment_CountOfFilesTitle_Multiple() {
        return context.getString(R.string.Attachment_CountOfFilesTitle_Multiple);
    }

    @Override
    public String getAttachment_CountOfFilesTitle_Single() {
        return context.getString(R.string.Attachment_CountOfFilesTitle_Single);
    }

    /**
     * Settings label for saving media to the gallery. It is read fresh on each call, like every
     * context-backed getter.
     */
    @Override
    public String getSettingsSaveMediaToGallery() {
        return context.getString(R.string.SettingsSaveMediaToGallery);
    }

    /**
     * The title and message of the delete-item dialog are fetched separately, so a caller building
     * the dialog makes two calls.
     */
    @Override
    public String getAttachmentBrowserPageDeleteItemDialogTitle() {
        return context.getString(R.string.AttachmentBrowserPageDeleteItemDialogTitle);
    }

    @Override
    public String getAttachmentBrowserPageDeleteItemDialogMessage() {
        return context.getString(R.string.AttachmentBrowserPageDeleteItemDialogMessage);
    }

    /**
     * The title and message of the edited-images dialog follow the same title-then-message pairing
     * as the delete dialog above, each with its own key.
     */
    @Override
    public String getAttachmentBrowserPageEditedImagesWillBeSavedToGalleryDialogTitle() {
        return context.getString(R.string.AttachmentBrowserPageEditedImagesWillBeSavedToGalleryDialogTitle);
    }

    @Override
    public String getAttachmentBrowserPageEditedImagesWillBeSavedToGalleryDialogMessage() {
        return context.getString(R.string.AttachmentBrowserPageEditedImagesWillBeSavedToGalleryDialogMessage);
    }

    /**
     * Content and title for the pending-attachments notice. Note that the content getter comes
     * first in this class; the order has no effect on behaviour.
     */
    @Override
    public String getPendingAttachmentsContent() {
        return context.getString(R.string.PendingAttachmentsContent);
    }

    @Override
    public String getPendingAttachmentsTitle() {
        return context.getString(R.string.PendingAttachmentsTitle);
    }

    /**
     * Refresh dialog titles for forms and for tasks. They are separate keys, so each can be worded
     * on its own.
     */
    @Override
    public String getFormRefreshMessageBoxTitle() {
        return context.getString(R.string.FormRefreshMessageBoxTitle);
    }

    @Override
    public String getTaskRefreshMessageBoxTitle() {
        return context.getString(R.string.TaskRefreshMessageBoxTitle);
    }

    @Override
    public String getInformationCharmOptionsCommand() {
        return context.getString(R.string.InformationCharmOptionsCommand);
    }

    @Override
    public String getNotAvailable() {
        return context.getString(R.string.NotAvailable);
    }

    /**
     * The draft button captions, delete and save. They are distinct from the generic delete button
     * further down, which reads DeleteButton.
     */
    @Override
    public String getDeleteDraftButton() {
        return context.getString(R.string.DeleteDraftButton);
    }

    @Override
    public String getSaveDraftButton() {
        return context.getString(R.string.SaveDraftButton);
    }

    @Override
    public String getOutboxViewModel_Action_MoveToDrafts() {
        return context.getString(R.string.OutboxViewModel_Action_MoveToDrafts);
    }

    @Override
    public String getSettingsCharmOptionsCommand() {
        return context.getString(R.string.SettingsCharmOptionsCommand);
    }

    /**
     * Logon failure messages. Each failure case has its own key, and deciding which failure
     * occurred is done by the caller.
     */
    @Override
    public String getLogonAccountLogonNotAvailableInvalid() {
        return context.getString(R.string.LogonAccountLogonNotAvailableInvalid);
    }

    @Override
    public String getLogonAccountOfflineLogonNotAvailableProfileNotFound() {
        return context.getString(R.string.LogonAccountOfflineLogonNotAvailableProfileNotFound);
    }

    /**
     * Reads FormBasedAuthenticationNotSupportedError, a key without the Logon prefix and with an
     * Error suffix. The NotEnabled getter below follows the same pattern.
     */
    @Override
    public String getLogonFormBasedAuthenticationNotSupported() {
        return context.getString(R.string.FormBasedAuthenticationNotSupportedError);
    }

    @Override
    public String getLogonFormBasedAuthenticationNotEnabled() {
        return context.getString(R.string.FormBasedAuthenticationNotEnabledError);
    }

    /**
     * Page and menu titles for the main areas. These are separate from the NavigationMenu titles
     * above, so a menu entry and its page heading can differ.
     */
    @Override
    public String getTasksMenuTitle() {
        return context.getString(R.string.TasksMenuTitle);
    }

    @Override
    public String getDraftsPageTitle() {
        return context.getString(R.string.DraftsPageTitle);
    }

    @Override
    public String getSettingsPageTitle() {
        return context.getString(R.string.SettingsPageTitle);
    }

    @Override
    public String getOutboxPageTitle() {
        return context.getString(R.string.OutboxPageTitle);
    }

    /**
     * Logon failure variants whose keys match their long method names exactly.
     */
    @Override
    public String getLogonAccountOfflineLogonNotAvailableInvalidFromPasswordHash() {
        return context.getString(R.string.LogonAccountOfflineLogonNotAvailableInvalidFromPasswordHash);
    }

    @Override
    public String getLogonAccountLogonNotAvailableInvalidFromWebServiceUrlIncorrect() {
        return context.getString(R.string.LogonAccountLogonNotAvailableInvalidFromWebServiceUrlIncorrect);
    }

    /**
     * Labels only. The interval lengths these describe are not defined in this class, and nothing
     * here ties a label to a duration, so the caller must pair each label with its own value.
     */
    @Override
    public String getTimerInterval15mins() {
        return context.getString(R.string.TimerInterval15mins);
    }

    @Override
    public String getTimerInterval30mins() {
        return context.getString(R.string.TimerInterval30mins);
    }

    @Override
    public String getTimerInterval5mins() {
        return context.getString(R.string.TimerInterval5mins);
    }

    @Override
    public String getTimerInterval60mins() {
        return context.getString(R.string.TimerInterval60mins);
    }

    /**
     * The manual option among the refresh-interval labels. Whatever manual refresh means is
     * decided by the scheduling code, not here.
     */
    @Override
    public String getTimerIntervalManual() {
        return context.getString(R.string.TimerIntervalManual);
    }

    /**
     * Auto-refresh toast texts. The tasks and forms toasts have separate titles, and only forms
     * has an update-content string in this class.
     */
    @Override
    public String getTasksAutoRefreshToastTitle() {
        return context.getString(R.string.TasksAutoRefreshToastTitle);
    }

    @Override
    public String getFormsAutoRefreshToastTitle() {
        return context.getString(R.string.FormsAutoRefreshToastTitle);
    }

    @Override
    public String getFormsAutoRefreshUpdateToastContent() {
        return context.getString(R.string.FormsAutoRefreshUpdateToastContent);
    }

    /**
     * Title and content for the toast shown on an unhandled exception. They are looked up like any
     * other string, so a missing key here would itself throw Resources.NotFoundException.
     */
    @Override
    public String getUnhandledExceptionToastTitle() {
        return context.getString(R.string.UnhandledExceptionToastTitle);
    }

    @Override
    public String getUnhandledExceptionToastContent() {
        return context.getString(R.string.UnhandledExceptionToastContent);
    }

    /**
     * Texts used when sharing the application log. The recipient comes from
     * getSharingSendAppLogEmailTo, which is a fixed literal, not a resource.
     */
    @Override
    public String getSharingSendNoAppLogTitle() {
        return context.getString(R.string.SharingSendNoAppLogTitle);
    }

    @Override
    public String getSharingSendNoAppLogContent() {
        return context.getString(R.string.SharingSendNoAppLogContent);
    }

    @Override
    public String getSharingSendAppLogEmailSubject() {
        return context.getString(R.string.SharingSendAppLogEmailSubject);
    }

    @Override
    public String getSharingSendAppLogBodyMessage() {
        return context.getString(R.string.SharingSendAppLogBodyMessage);
    }

    /**
     * Validation messages for attachments: a required-attachment message and a document-library
     * message, each from its own key.
     */
    @Override
    public String getRequiredAttachmentValidationMessage() {
        return context.getString(R.string.RequiredAttachmentValidationMessage);
    }

    @Override
    public String getDocumentLibraryAttachmentValidationErrorMessage() {
        return context.getString(R.string.DocumentLibraryAttachmentValidationErrorMessage);
    }

    @Override
    public String getAttachmentItemViewer_Action_NotFound() {
        return context.getString(R.string.AttachmentItemViewer_Action_NotFound);
    }

    /**
     * Group title for forms that have no category. The caller decides when a form counts as
     * uncategorised.
     */
    @Override
    public String getFormsNoCategoryGroupTitle() {
        return context.getString(R.string.FormsNoCategoryGroupTitle);
    }

    @Override
    public String getPrivacyPolicyCharmOptionsCommand() {
        return context.getString(R.string.PrivacyPolicyCharmOptionsCommand);
    }

    /**
     * Returned as a raw pattern. Any placeholders in the stored text are filled by the caller, not
     * here.
     */
    @Override
    public String getSourceDisplayNameFormat() {
        return context.getString(R.string.SourceDisplayNameFormat);
    }

    @Override
    public String getSourcesCharmOptionsCommand() {
        return context.getString(R.string.SourcesCharmOptionsCommand);
    }

    /**
     * The longest logon-failure key. The method and resource names match character for character,
     * which makes it easy to find in the resources.
     */
    @Override
    public String getLogonAccountLogonNotAvailableInvalidFromWebServiceUrlIncorrectVersionOfForms() {
        return context.getString(R.string.LogonAccountLogonNotAvailableInvalidFromWebServiceUrlIncorrectVersionOfForms);
    }

    @Override
    public String getLogonAccountLiveUserNotRegistered() {
        return context.getString(R.string.LogonAccountLiveUserNotRegistered);
    }

    /**
     * Progress text shown while submitting. It is a single string, with no count or placeholder
     * added here.
     */
    @Override
    public String getSubmitting() {
        return context.getString(R.string.Submitting);
    }

    @Override
    public String getLogonAccountLogonInvalid() {
        return context.getString(R.string.LogonAccountLogonInvalid);
    }

    @Override
    public String getLogonAuthenticationFailedMessageTitle() {
        return context.getString(R.string.LogonAuthenticationFailedMessageTitle);
    }

    @Override
    public String getTasks_Due() {
        return context.getString(R.string.Tasks_Due);
    }

    /**
     * Labels for the created-by and created-date fields on tasks. They are separate from the
     * TaskGroupOption labels used for grouping.
     */
    @Override
    public String getTasks_CreatedBy() {
        return context.getString(R.string.Tasks_CreatedBy);
    }

    @Override
    public String getTasks_CreatedDate() {
        return context.getString(R.string.Tasks_CreatedDate);
    }

    /**
     * Texts for deleting a profile: the action label, the dialog title and the confirmation body.
     * There are three keys, fetched one by one.
     */
    @Override
    public String getDeleteProfile() {
        return context.getString(R.string.DeleteProfile);
    }

    @Override
    public String getDeleteProfileTitle() {
        return context.getString(R.string.DeleteProfileTitle);
    }

    @Override
    public String getDeleteProfileConfirmation() {
        return context.getString(R.string.DeleteProfileConfirmation);
    }

    @Override
    public String getPrivacyPolicy() {
        return context.getString(R.string.PrivacyPolicy);
    }

    @Override
    public String getAttachmentItemViewer_Downloading() {
        return context.getString(R.string.AttachmentItemViewer_Downloading);
    }

    /**
     * Fallback text for a file size that cannot be determined. The size conversion itself is done
     * elsewhere, and the MB unit label is further down.
     */
    @Override
    public String getFileSizeConverter_UnknownSize() {
        return context.getString(R.string.FileSizeConverter_UnknownSize);
    }

    @Override
    public String getLaunchFileErrorTitle() {
        return context.getString(R.string.LaunchFileErrorTitle);
    }

    /**
     * The title and message for a file that fails to open come as two keys. The caller shows them
     * together.
     */
    @Override
    public String getLaunchFileErrorMessage() {
        return context.getString(R.string.LaunchFileErrorMessage);
    }

    /**
     * Further file-count titles covering the add, no-files and view cases. Together with Single
     * and Multiple above, the caller picks among them.
     */
    @Override
    public String getAttachment_CountOfFilesTitle_Add() {
        return context.getString(R.string.Attachment_CountOfFilesTitle_Add);
    }

    @Override
    public String getAttachment_CountOfFilesTitle_NoFiles() {
        return context.getString(R.string.Attachment_CountOfFilesTitle_NoFiles);
    }

    @Override
    public String getAttachment_CountOfFilesTitle_View() {
        return context.getString(R.string.Attachment_CountOfFilesTitle_View);
    }

    /**
     * Preview labels for forms: one for the type, one for the group title.
     */
    @Override
    public String getFormsPreviewFormType() {
        return context.getString(R.string.FormsPreviewFormType);
    }

    @Override
    public String getFormsPreviewGroupTitle() {
        return context.getString(R.string.FormsPreviewGroupTitle);
    }

    @Override
    public String getAboutUsCharmOptionsCommand() {
        return context.getString(R.string.AboutUsCharmOptionsCommand);
    }

    /**
     * Returns a fixed literal, not a resource, so it reads the same in every locale and no
     * resource overlay can change it. Editing it here does not change the other getters that
     * return the same text.
     */
    @Override
    public String getAboutUsBelderoMobile() {
        return "Beldero Mobile";
    }

    /**
     * The account-details heading and the about-section texts that follow are ordinary resource
     * lookups, unlike the literal just above.
     */
    @Override
    public String getAccountDetailsTitle() {
        return context.getString(R.string.AccountDetailsTitle);
    }

    @Override
    public String getAboutUsCopyright() {
        return context.getString(R.string.AboutUsCopyright);
    }

    @Override
    public String getAboutUsBelderoFormsAPI() {
        return context.getString(R.string.AboutUsBelderoFormsAPI);
    }

    @Override
    public String getConfirmationMessageTitle() {
        return context.getString(R.string.ConfirmationMessageTitle);
    }

    /**
     * Captions for discarding changes and confirming a form cancel. They are separate keys, so
     * button and message text can be reworded independently.
     */
    @Override
    public String getDiscardChangesButton() {
        return context.getString(R.string.DiscardChangesButton);
    }

    @Override
    public String getFormCancelConfirmationMessage() {
        return context.getString(R.string.FormCancelConfirmationMessage);
    }

    @Override
    public String getFormViewPopupDeleteDraftLabel() {
        return context.getString(R.string.FormViewPopupDeleteDraftLabel);
    }

    /**
     * Gallery messages for failing to attach, failing to load and exiting. Each title and message
     * pair is split across two keys.
     */
    @Override
    public String getGalleryAttachGenericErrorMessage() {
        return context.getString(R.string.GalleryAttachGenericErrorMessage);
    }

    @Override
    public String getGalleryAttachGenericErrorTitle() {
        return context.getString(R.string.GalleryAttachGenericErrorTitle);
    }

    @Override
    public String getGalleryExitConfirmationMessage() {
        return context.getString(R.string.GalleryExitConfirmationMessage);
    }

    @Override
    public String getGalleryExitConfirmationTitle() {
        return context.getString(R.string.GalleryExitConfirmationTitle);
    }

    @Override
    public String getGalleryFailedToLoadGenericErrorMessage() {
        return context.getString(R.string.GalleryFailedToLoadGenericErrorMessage);
    }

    @Override
    public String getLoadingTask() {
        return context.getString(R.string.LoadingTask);
    }

    /**
     * Reads AttachmentUnableToOpen; the ErrorMessage suffix exists only in the method name.
     */
    @Override
    public String getAttachmentUnableToOpenErrorMessage() {
        return context.getString(R.string.AttachmentUnableToOpen);
    }

    @Override
    public String getGalleryViewAttachingProgressMessage() {
        return context.getString(R.string.GalleryViewAttachingProgressMessage);
    }

    /**
     * A generic message for a failed validation rule, returned as stored.
     */
    @Override
    public String getGenericValidationRuleFailedMessage() {
        return context.getString(R.string.GenericValidationRuleFailedMessage);
    }

    @Override
    public String getResetButton() {
        return context.getString(R.string.ResetButton);
    }


    /**
     * Delete-draft label in the task view, kept apart from the form view's
     * FormViewPopupDeleteDraftLabel so the two menus can differ.
     */
    @Override
    public String getTaskViewPopupDeleteDraftLabel() {
        return context.getString(R.string.TaskViewPopupDeleteDraftLabel);
    }

    /**
     * People-picker texts. Each action and state reads its own PeoplePicker_ key, and the
     * context-menu entries are separate from the main add and search labels.
     */
    @Override
    public String getPeoplePicker_Add() {
        return context.getString(R.string.PeoplePicker_Add);
    }

    @Override
    public String getPeoplePicker_NoResults() {
        return context.getString(R.string.PeoplePicker_NoResults);
    }

    @Override
    public String getPeoplePicker_SearchServer() {
        return context.getString(R.string.PeoplePicker_SearchServer);
    }

    @Override
    public String getPeoplePicker_ContextMenu_Remove() {
        return context.getString(R.string.PeoplePicker_ContextMenu_Remove);
    }

    @Override
    public String getPeoplePicker_ContextMenu_FixIt() {
        return context.getString(R.string.PeoplePicker_ContextMenu_FixIt);
    }

    /**
     * The only group-by label for drafts in this class, based on last-updated date.
     */
    @Override
    public String getDraftGroupOption_LastUpdatedDate() {
        return context.getString(R.string.DraftGroupOption_LastUpdatedDate);
    }

    /**
     * A fixed pattern with two indexed placeholders, 0 and 1, returned verbatim and not localized.
     * It is not passed through any formatter here, so the code that consumes it decides how the
     * placeholders are filled and what syntax they must follow.
     */
    @Override
    public String getMultiSelectionChoiceDisplayFormat() {
        return "({0:N0}) {1}";
    }

    /**
     * Separator placed between chosen values. It is localized, unlike the display pattern above,
     * so the two can end up in different locales' conventions.
     */
    @Override
    public String getMultiSelectionChoiceSeparator() {
        return context.getString(R.string.MultiSelectionChoiceSeparator);
    }

    /**
     * Outbox page titles and labels. Each reads its own key.
     */
    @Override
    public String getOutboxAllItemsPageTitle() {
        return context.getString(R.string.OutboxAllItemsPageTitle);
    }

    @Override
    public String getOutboxPopupDeleteLabel() {
        return context.getString(R.string.OutboxPopupDeleteLabel);
    }

    @Override
    public String getAttachment_Page_Title() {
        return context.getString(R.string.Attachment_Page_Title);
    }

    @Override
    public String getAttachmentBrowserCameraPageTitle() {
        return context.getString(R.string.AttachmentBrowserCameraPageTitle);
    }

    /**
     * Like the other WithIndex titles, it is returned raw, and any placeholder in the stored text
     * is left for the caller.
     */
    @Override
    public String getAttachmentBrowserCameraPageTitleWithIndex() {
        return context.getString(R.string.AttachmentBrowserCameraPageTitleWithIndex);
    }

    @Override
    public String getAttachmentBrowserPageTitleForImageControl() {
        return context.getString(R.string.AttachmentBrowserPageTitleForImageControl);
    }

    @Override
    public String getAttachmentBrowserPageTitleWithIndex() {
        return context.getString(R.string.AttachmentBrowserPageTitleWithIndex);
    }

    /**
     * The three attachment status messages read keys with an AttachmentBrowserMessage prefix, not
     * AttachmentMessage as the method names suggest.
     */
    @Override
    public String getAttachmentMessageDownloading() {
        return context.getString(R.string.AttachmentBrowserMessageDownloading);
    }

    @Override
    public String getAttachmentMessageUnableToDownload() {
        return context.getString(R.string.AttachmentBrowserMessageUnableToDownload);
    }

    @Override
    public String getAttachmentMessageTapToDownload() {
        return context.getString(R.string.AttachmentBrowserMessageTapToDownload);
    }

    @Override
    public String getAttachmentBrowserGalleryPageTitle() {
        return context.getString(R.string.AttachmentBrowserGalleryPageTitle);
    }

    /**
     * Reads AttachmentBrowserGalleryPageTitle, the key that getAttachmentBrowserGalleryPageTitle
     * also reads. The task and gallery titles therefore return identical text and cannot be edited
     * apart in the resources.
     */
    @Override
    public String getAttachmentBrowserTaskPageTitle() {
        return context.getString(R.string.AttachmentBrowserGalleryPageTitle);
    }

    @Override
    public String getAttachmentBrowserGalleryPageTitleWithIndex() {
        return context.getString(R.string.AttachmentBrowserGalleryPageTitleWithIndex);
    }

    /**
     * Reads AttachmentBrowserGalleryDraftRemoveButtonTitle, whose key has a Gallery segment that
     * the method name does not.
     */
    @Override
    public String getAttachmentBrowserDraftRemoveButtonTitle() {
        return context.getString(R.string.AttachmentBrowserGalleryDraftRemoveButtonTitle);
    }

    /**
     * Error message and title for an outbox item, plus a separate string for an operating-system
     * limitation. There are three independent keys.
     */
    @Override
    public String getOutboxItemErrorMessage() {
        return context.getString(R.string.OutboxItemErrorMessage);
    }

    @Override
    public String getOutboxItemErrorMessageTitle() {
        return context.getString(R.string.OutboxItemErrorMessageTitle);
    }

    @Override
    public String getOutboxPhoneOSLimitation() {
        return context.getString(R.string.OutboxPhoneOSLimitation);
    }

    /**
     * Messages for deleting and cancelling a repeating-section item. The confirm flow that uses
     * them lives in the caller.
     */
    @Override
    public String getRepeatingSectionItemDeleteActionMessage() {
        return context.getString(R.string.RepeatingSectionItemDeleteActionMessage);
    }

    @Override
    public String getRepeatingSectionItemCancelActionMessage() {
        return context.getString(R.string.RepeatingSectionItemCancelActionMessage);
    }

    @Override
    public String getFixButton() {
        return context.getString(R.string.FixButton);
    }

    @Override
    public String getScheduledTaskGlobalToastDataChangedTitle() {
        // Same literal as getAboutUsBelderoMobile and getAppName, not read from resources.
        return "Beldero Mobile";
    }

    /**
     * Unlike the data-changed title above it, this message is a localized resource, so the title
     * and message of the same toast can come from different sources.
     */
    @Override
    public String getScheduledTaskGlobalToastTasksOnlyChangedMessage() {
        return context.getString(R.string.ScheduledTaskGlobalToastTasksOnlyChangedMessage);
    }

    @Override
    public String getScheduledTaskGlobalDescription() {
        return context.getString(R.string.ScheduledTaskGlobalDescription);
    }

    /**
     * Main category labels. The drafts label with items is a formatter key, returned raw for the
     * caller to fill in a count or similar value.
     */
    @Override
    public String getMainCategoryDrafts() {
        return context.getString(R.string.MainCategoryDrafts);
    }

    @Override
    public String getMainCategoryDraftsWithItemsFormatter() {
        return context.getString(R.string.MainCategoryDraftsWithItemsFormatter);
    }

    @Override
    public String getMainCategoryOutbox() {
        return context.getString(R.string.MainCategoryOutbox);
    }

    /**
     * Labels for the delete-local-storage setting and its confirmation popup. The dialogs further
     * down use their own SettingsTabOptions keys.
     */
    @Override
    public String getAppSettingConfirmDeletePopupLabel() {
        return context.getString(R.string.AppSettingConfirmDeletePopupLabel);
    }

    @Override
    public String getAppSettingDeleteLocalStorage() {
        return context.getString(R.string.AppSettingDeleteLocalStorage);
    }

    @Override
    public String getMainPivotMenu() {
        return context.getString(R.string.MainPivotMenu);
    }

    /**
     * Texts for incompatible controls and invalid inline-function controls. Each has a long
     * message, a short message and a title, six keys in all, so callers choose the length they
     * need.
     */
    @Override
    public String getInCompatibleControlLongMessage() {
        return context.getString(R.string.InCompatibleControlLongMessage);
    }

    @Override
    public String getInCompatibleControlShortMessage() {
        return context.getString(R.string.InCompatibleControlShortMessage);
    }

    @Override
    public String getInCompatibleControlTitle() {
        return context.getString(R.string.InCompatibleControlTitle);
    }

    @Override
    public String getInvalidInlineFunctionControlLongMessage() {
        return context.getString(R.string.InvalidInlineFunctionControlLongMessage);
    }

    @Override
    public String getInvalidInlineFunctionControlShortMessage() {
        return context.getString(R.string.InvalidInlineFunctionControlShortMessage);
    }

    @Override
    public String getInvalidInlineFunctionControlTitle() {
        return context.getString(R.string.InvalidInlineFunctionControlTitle);
    }

    /**
     * Progress text shown while local storage is being deleted. It is a single string with no
     * placeholders added here.
     */
    @Override
    public String getDeletingLocalStorage() {
        return context.getString(R.string.DeletingLocalStorage);
    }

    /**
     * The default text and the prefix for the repeating-section add button are separate, and the
     * caller decides which to use and how to join the prefix to a label.
     */
    @Override
    public String getRepeatingSectionAddButtonDefaultText() {
        return context.getString(R.string.RepeatingSectionAddButtonDefaultText);
    }

    @Override
    public String getRepeatingSectionAddButtonPrefix() {
        return context.getString(R.string.RepeatingSectionAddButtonPrefix);
    }

    /**
     * Empty-state text for a task list with no tasks.
     */
    @Override
    public String getNoTasksAvailable() {
        return context.getString(R.string.NoTasksAvailable);
    }

    /**
     * Message and title for the sign-out notice. They are independent keys.
     */
    @Override
    public String getSignOutWPLiveMessage() {
        return context.getString(R.string.SignOutWPLiveMessage);
    }

    @Override
    public String getSignOutWPLiveTitle() {
        return context.getString(R.string.SignOutWPLiveTitle);
    }

    /**
     * Caption and label for the setting that emails the application log.
     */
    @Override
    public String getAppSettingEmailApplicationLogButton() {
        return context.getString(R.string.AppSettingEmailApplicationLogButton);
    }

    @Override
    public String getAppSettingEmailApplicationLogLabel() {
        return context.getString(R.string.AppSettingEmailApplicationLogLabel);
    }

    /**
     * Returns a fixed recipient literal rather than a resource, so it never varies by locale and
     * must be changed here in code, not in the resource files.
     */
    @Override
    public String getSharingSendAppLogEmailTo() {
        return "logs@mail.example";
    }

    /**
     * Subject line for the application-log email. It is a separate key from the
     * SharingSendAppLogEmailSubject used by the other sharing getter above.
     */
    @Override
    public String getSharingWPSendAppLogEmailSubject() {
        return context.getString(R.string.SharingWPSendAppLogEmailSubject);
    }

    @Override
    public String getUnhandledExceptionWPMessage() {
        return context.getString(R.string.UnhandledExceptionWPMessage);
    }

    @Override
    public String getPeoplePickerSearchTextBoxHint() {
        return context.getString(R.string.PeoplePickerSearchTextBoxHint);
    }

    /**
     * A fixed literal like the app-name getters, so it stays the same in every locale.
     * getAccountAuthorizationErrorNotificationTitle returns the same text.
     */
    @Override
    public String getMediaLibraryName() {
        return "Beldero";
    }

    /**
     * Text shown when there are no attachment files. It is separate from
     * Attachment_CountOfFilesTitle_NoFiles above.
     */
    @Override
    public String getAttachmentNoFiles() {
        return context.getString(R.string.AttachmentNoFiles);
    }

    /**
     * Database error messages. The keys drop the ErrorMessage prefix that the method names carry,
     * so search for names such as ErrorDbGetInstance.
     */
    @Override
    public String getErrorMessageErrorDbGetInstance() {
        return context.getString(R.string.ErrorDbGetInstance);
    }

    @Override
    public String getErrorMessageErrorDbInstanceLock() {
        return context.getString(R.string.ErrorDbInstanceLock);
    }

    @Override
    public String getErrorMessageErrorDbSetInstance() {
        return context.getString(R.string.ErrorDbSetInstance);
    }

    @Override
    public String getErrorMessageErrorDbSetInstanceState() {
        return context.getString(R.string.ErrorDbSetInstanceState);
    }

    /**
     * Reads FieldDataTypeErrorMessage, without the method's ErrorMessage prefix. It is returned
     * raw, so any placeholder, such as for the expected type name from the DataType getters below,
     * is filled by the caller.
     */
    @Override
    public String getErrorMessageFieldDataTypeErrorMessage() {
        return context.getString(R.string.FieldDataTypeErrorMessage);
    }

    /**
     * Display names for field data types. Each is a plain label, with no parsing or conversion
     * attached here.
     */
    @Override
    public String getDataTypeString() {
        return context.getString(R.string.DataTypeString);
    }

    @Override
    public String getDataTypeInteger() {
        return context.getString(R.string.DataTypeInteger);
    }

    @Override
    public String getDataTypeDouble() {
        return context.getString(R.string.DataTypeDouble);
    }

    @Override
    public String getDataTypeDate() {
        return context.getString(R.string.DataTypeDate);
    }

    @Override
    public String getDataTypeCurrency() {
        return context.getString(R.string.DataTypeCurrency);
    }

    /**
     * Network error messages. The keys start with NetworkError and omit the ErrorMessage prefix of
     * the method names.
     */
    @Override
    public String getErrorMessageNetworkErrorCannotFindHost() {
        return context.getString(R.string.NetworkErrorCannotFindHost);
    }

    @Override
    public String getErrorMessageNetworkErrorInternalServerError() {
        return context.getString(R.string.NetworkErrorInternalServerError);
    }

    /**
     * Stored as a pattern and returned unformatted. The caller must substitute the server's
     * message into it.
     */
    @Override
    public String getErrorMessageNetworkErrorInternalServerErrorWithServerMessage() {
        return context.getString(R.string.NetworkErrorInternalServerErrorWithServerMessage);
    }

    /**
     * A generic account error message.
     */
    @Override
    public String getAccountError() {
        return context.getString(R.string.AccountError);
    }

    @Override
    public String getErrorMessageNetworkErrorLogonAuthenticationFailed() {
        return context.getString(R.string.NetworkErrorLogonAuthenticationFailed);
    }

    /**
     * Forbidden-access messages come in three flavours: general, form and task. Each has its own
     * key.
     */
    @Override
    public String getErrorMessageNetworkErrorForbidden() {
        return context.getString(R.string.NetworkErrorForbidden);
    }

    /**
     * Labels for the attachment sources. The keys use an underscore, as in
     * AttachmentSource_Gallery, which the method names lack.
     */
    @Override
    public String getAttachmentSourceGallery() {
        return context.getString(R.string.AttachmentSource_Gallery);
    }

    @Override
    public String getAttachmentSourceCamera() {
        return context.getString(R.string.AttachmentSource_Camera);
    }

    @Override
    public String getAttachmentSourceExternal() {
        return context.getString(R.string.AttachmentSource_External);
    }

    @Override
    public String getAttachmentSourceVideo() {
        return context.getString(R.string.AttachmentSource_Video);
    }

    /**
     * File-name and copy-name patterns, returned raw. The caller supplies whatever the stored text
     * expects, and two callers using one pattern get the same layout.
     */
    @Override
    public String getAttachmentCopyOfFormat() {
        return context.getString(R.string.AttachmentCopyOfFormat);
    }

    @Override
    public String getAttachmentNewImageFileNameFormat() {
        return context.getString(R.string.AttachmentNewImageFileNameFormat);
    }

    @Override
    public String getAttachmentNewVideoFileNameFormat() {
        return context.getString(R.string.AttachmentNewVideoFileNameFormat);
    }

    @Override
    public String getErrorMessageNetworkErrorForbiddenToForm() {
        return context.getString(R.string.NetworkErrorForbiddenToForm);
    }

    @Override
    public String getErrorMessageNetworkErrorForbiddenToTask() {
        return context.getString(R.string.NetworkErrorForbiddenToTask);
    }

    /**
     * Reads ServerErrorForItemCompleted; the key name does not contain the method's ErrorMessage
     * wording.
     */
    @Override
    public String getErrorMessageItemCompleted() {
        return context.getString(R.string.ServerErrorForItemCompleted);
    }

    /**
     * Not-found messages for forms and for tasks, next to the catch-all message for an unexpected
     * connection error.
     */
    @Override
    public String getErrorMessageNetworkErrorCannotFindForm() {
        return context.getString(R.string.NetworkErrorCannotFindForm);
    }

    @Override
    public String getErrorMessageNetworkErrorCannotFindTask() {
        return context.getString(R.string.NetworkErrorCannotFindTask);
    }

    @Override
    public String getErrorMessageNetworkErrorUnexpectedErrorConnectingToTheServer() {
        return context.getString(R.string.NetworkErrorUnexpectedErrorConnectingToTheServer);
    }

    /**
     * The network-unavailable message and its dialog title come as two keys, fetched separately.
     */
    @Override
    public String getErrorMessageNetworkNotAvailable() {
        return context.getString(R.string.NetworkNotAvailable);
    }

    @Override
    public String getErrorMessageNetworkNotAvailableDialogBoxTitle() {
        return context.getString(R.string.NetworkNotAvailableDialogBoxTitle);
    }

    /**
     * A single error message covering task and form listing.
     */
    @Override
    public String getErrorInTasksAndFormsListing() {
        return context.getString(R.string.ErrorInTasksAndFormsListing);
    }

    /**
     * Reads RequiredFieldErrorMessage. Any field name is filled in by the caller if the stored
     * text expects one.
     */
    @Override
    public String getErrorMessageRequiredFieldErrorMessage() {
        return context.getString(R.string.RequiredFieldErrorMessage);
    }

    /**
     * The Erro spelling appears in both the method names and the resource keys of these dialog
     * titles, so a rename has to touch the method, the key and the interface together.
     */
    @Override
    public String getErrorMessageServerInternalErroDialogBoxTitle() {
        return context.getString(R.string.ServerInternalErroDialogBoxTitle);
    }

    @Override
    public String getErrorMessageServerForbiddenErroDialogBoxTitle() {
        return context.getString(R.string.ServerForbiddenErroDialogBoxTitle);
    }

    /**
     * Submit errors. The database case reads SubmitErrorInDatabase, and the attachments getter
     * below reads SubmitErrorAttachments.
     */
    @Override
    public String getErrorMessageSubmitErrorInDatabase() {
        return context.getString(R.string.SubmitErrorInDatabase);
    }

    @Override
    public String getErrorSubmittingAttachments() {
        return context.getString(R.string.SubmitErrorAttachments);
    }

    /**
     * Snap-view messages. Each is a title and message pair.
     */
    @Override
    public String getErrorMessageUnableToExitSnapViewMessage() {
        return context.getString(R.string.UnableToExitSnapViewMessage);
    }

    @Override
    public String getErrorMessageUnableToExitSnapViewTitle() {
        return context.getString(R.string.UnableToExitSnapViewTitle);
    }

    /**
     * Offline-mode texts: a dialog title and a mode message.
     */
    @Override
    public String getErrorMessageWorkOfflineDialogBoxTitle() {
        return context.getString(R.string.WorkOfflineDialogBoxTitle);
    }

    @Override
    public String getErrorMessageWorkOfflineMode() {
        return context.getString(R.string.WorkOfflineMode);
    }

    /**
     * Same key as getzUnitTest_DoNotRemove, so the two return identical text.
     */
    @Override
    public String getErrorMessagezUnitTest_DoNotRemove() {
        return context.getString(R.string.zUnitTest_DoNotRemove);
    }

    /**
     * Server dialog titles and messages for the not-found and no-layout cases.
     */
    @Override
    public String getErrorMessageServerNotFoundErroDialogBoxTitle() {
        return context.getString(R.string.ServerNotFoundErroDialogBoxTitle);
    }

    @Override
    public String getErrorMessageServerNoLayoutSpecifiedDialogBoxTitle() {
        return context.getString(R.string.ServerNoLayoutSpecifiedDialogBoxTitle);
    }

    @Override
    public String getErrorMessageServerNoLayoutSpecifiedDialogBoxMessage() {
        return context.getString(R.string.ServerNoLayoutSpecifiedDialogBoxMessage);
    }

    /**
     * Timeout and definition-not-downloaded messages. Each reads a key without the ErrorMessage
     * prefix.
     */
    @Override
    public String getErrorMessageNetworkErrorTimeout() {
        return context.getString(R.string.NetworkErrorTimeout);
    }

    @Override
    public String getErrorMessageDefinitionNotDownloadedYet() {
        return context.getString(R.string.DefinitionNotDownloadedYet);
    }

    /**
     * Message and title for when no non-metered network is available.
     */
    @Override
    public String getErrorMessageNoNonMeteredNetworkAvailableMessage() {
        return context.getString(R.string.NoNonMeteredNetworkAvailableMessage);
    }

    @Override
    public String getErrorMessageNoNonMeteredNetworkAvailableMessageTitle() {
        return context.getString(R.string.NoNonMeteredNetworkAvailableMessageTitle);
    }

    /**
     * Message and title for a disabled location capability. A separate location-services message
     * appears near the end of the class.
     */
    @Override
    public String getErrorMessageLocationCapabilityTurnedOff() {
        return context.getString(R.string.LocationCapabilityTurnedOff);
    }

    @Override
    public String getErrorMessageLocationCapabilityTurnedOffTitle() {
        return context.getString(R.string.LocationCapabilityTurnedOffTitle);
    }

    /**
     * Generic application-error dialog title.
     */
    @Override
    public String getErrorMessageApplicationErrorDialogBoxTitle() {
        return context.getString(R.string.ApplicationErrorDialogBoxTitle);
    }

    /**
     * Message and title for an unresolved people-picker entry.
     */
    @Override
    public String getErrorMessagePeoplePickerUnResolvedMessage() {
        return context.getString(R.string.PeoplePickerUnResolvedMessage);
    }

    @Override
    public String getErrorMessagePeoplePickerUnResolvedTitle() {
        return context.getString(R.string.PeoplePickerUnResolvedTitle);
    }

    /**
     * Messages for a large data post and an invalid URL.
     */
    @Override
    public String getErrorMessageLargeDataPostError() {
        return context.getString(R.string.LargeDataPostError);
    }

    @Override
    public String getErrorMessageInvalidUrlErrorMessage() {
        return context.getString(R.string.InvalidUrlErrorMessage);
    }

    /**
     * The generic delete caption. Draft and outbox deletes have their own labels.
     */
    @Override
    public String getDeleteButton() {
        return context.getString(R.string.DeleteButton);
    }

    /**
     * Text only. The maximum entity count and the comma rule these messages describe are enforced
     * elsewhere, and any number in the text is filled in by the caller.
     */
    @Override
    public String getPeoplePickerControlMaxEntitiesAllowed() {
        return context.getString(R.string.PeoplePickerControlMaxEntitiesAllowed);
    }

    @Override
    public String getPeoplePickerControlValidationOfflineAddEntityContainsComma() {
        return context.getString(R.string.PeoplePickerControlValidationOfflineAddEntityContainsComma);
    }

    @Override
    public String getPeoplePickerControlInvalidMessage() {
        return context.getString(R.string.PeoplePickerControlInvalidMessage);
    }

    /**
     * Title for the multi-choice control. It is separate from the separator and display pattern
     * used to render the chosen values.
     */
    @Override
    public String getChoiceMultiControlTitle() {
        return context.getString(R.string.ChoiceMultiControlTitle);
    }

    /**
     * Labels for the settings tabs. There is one key per tab, so adding a tab means a new
     * resource, a new getter and a new interface method.
     */
    @Override
    public String getSettingsTabProfile() {
        return context.getString(R.string.SettingsTabProfile);
    }

    @Override
    public String getSettingsTabOptions() {
        return context.getString(R.string.SettingsTabOptions);
    }

    @Override
    public String getSettingsTabSecurity() {
        return context.getString(R.string.SettingsTabSecurity);
    }

    @Override
    public String getSettingsTabAccountInfo() {
        return context.getString(R.string.SettingsTabAccountInfo);
    }

    @Override
    public String getSettingsTabAboutUs() {
        return context.getString(R.string.SettingsTabAboutUs);
    }

    /**
     * Labels for account status. The enabled and disabled keys are separate, and the caller picks
     * one.
     */
    @Override
    public String getAccountEnabled() {
        return context.getString(R.string.AccountEnabled);
    }

    /**
     * Generic sign-in error title.
     */
    @Override
    public String getSignInGenericErrorTitle() {
        return context.getString(R.string.SignInGenericErrorTitle);
    }

    @Override
    public String getAccountDisabled() {
        return context.getString(R.string.AccountDisabled);
    }

    /**
     * Titles for the options-tab dialogs. The matching bodies and buttons are further down, so a
     * dialog is assembled from several getters.
     */
    @Override
    public String getSettingsTabOptionsDeleteLocalStorageDialogTitle() {
        return context.getString(R.string.SettingsTabOptionsDeleteLocalStorageDialogTitle);
    }

    @Override
    public String getSettingsTabOptionsManuallyUpdateCacheDialogTitle() {
        return context.getString(R.string.SettingsTabOptionsManuallyUpdateCacheDialogTitle);
    }

    /**
     * Titles and confirmation texts for the retention periods of sent items and cached data. The
     * period values are not stored here.
     */
    @Override
    public String getSentItemsRetentionPeriodTitle() {
        return context.getString(R.string.SentItemsRetentionPeriodTitle);
    }

    @Override
    public String getSentItemsRetentionPeriodConfirmation() {
        return context.getString(R.string.SentItemsRetentionPeriodConfirmation);
    }

    @Override
    public String getCachedDataRetentionPeriodTitle() {
        return context.getString(R.string.CachedDataRetentionPeriodTitle);
    }

    @Override
    public String getCachedDataRetentionPeriodConfirmation() {
        return context.getString(R.string.CachedDataRetentionPeriodConfirmation);
    }

    /**
     * Yes and No captions for deleting an account. They are separate from getYesButton and
     * getNoButton, so this dialog can use its own wording.
     */
    @Override
    public String getDeleteAccountYes() {
        return context.getString(R.string.DeleteAccountYes);
    }

    @Override
    public String getDeleteAccountNo() {
        return context.getString(R.string.DeleteAccountNo);
    }

    /**
     * Action label and body text for deleting an account.
     */
    @Override
    public String getDeleteAccount() {
        return context.getString(R.string.DeleteAccount);
    }

    @Override
    public String getDeleteAccountBody() {
        return context.getString(R.string.DeleteAccountBody);
    }

    /**
     * Dialog bodies for the options-tab actions. They pair with the titles above.
     */
    @Override
    public String getSettingsTabOptionsDeleteLocalStorageDialogBody() {
        return context.getString(R.string.SettingsTabOptionsDeleteLocalStorageDialogBody);
    }

    @Override
    public String getSettingsTabOptionsManuallyUpdateCacheDialogBody() {
        return context.getString(R.string.SettingsTabOptionsManuallyUpdateCacheDialogBody);
    }

    /**
     * Yes and No buttons for the delete-local-storage dialog, separate from the delete-account
     * pair.
     */
    @Override
    public String getSettingsTabOptionsDeleteLocalStorageDialogButtonYes() {
        return context.getString(R.string.SettingsTabOptionsDeleteLocalStorageDialogButtonYes);
    }

    @Override
    public String getSettingsTabOptionsDeleteLocalStorageDialogButtonNo() {
        return context.getString(R.string.SettingsTabOptionsDeleteLocalStorageDialogButtonNo);
    }

    /**
     * Unlike its neighbours, this reads a snake_case key, javascript_execution_error_message. Look
     * for that spelling in the resources.
     */
    @Override
    public String getErrorMessageJavaScriptExecutionError() {
        return context.getString(R.string.javascript_execution_error_message);
    }

    /**
     * Reads QueueDownloadTitle; the method says Execution where the key says Download.
     */
    @Override
    public String getQueueExecutionTitle() {
        return context.getString(R.string.QueueDownloadTitle);
    }

    /**
     * Messages for automatic task-attachment downloads and errors.
     */
    @Override
    public String getTaskAttachmentAutoDownloadMessage() {
        return context.getString(R.string.TaskAttachmentAutoDownloadMessage);
    }

    @Override
    public String getTaskAttachmentErrorMessage() {
        return context.getString(R.string.TaskAttachmentErrorMessage);
    }

    /**
     * Status texts for web data: one while downloading, one for a failed download.
     */
    @Override
    public String getWebDataDownloadingMessage() {
        return context.getString(R.string.WebDataDownloadingMessage);
    }

    @Override
    public String getWebDataDownloadErrorMessage() {
        return context.getString(R.string.WebDataDownloadErrorMessage);
    }

    /**
     * Message for a lookup list that cannot be fetched.
     */
    @Override
    public String getLookupListCantFetchList() {
        return context.getString(R.string.LookupListCantFetchList);
    }

    /**
     * The trial and demo expiry messages read keys with a CorporateBranding prefix that the method
     * names lack.
     */
    @Override
    public String getTrialExpiredMessage() {
        return context.getString(R.string.CorporateBrandingTrialExpiredMessage);
    }

    @Override
    public String getDemoExpiredMessage() {
        return context.getString(R.string.CorporateBrandingDemoExpiredMessage);
    }

    /**
     * The Extenstions spelling is shared by the method and the key, as is ToLarge in the file-size
     * getter below, so a rename must update the method, the key and the interface together.
     */
    @Override
    public String getAttachmentValidationBlockedFileExtenstionsMessage() {
        return context.getString(R.string.AttachmentValidationBlockedFileExtenstionsMessage);
    }

    @Override
    public String getAttachmentValidationDefaultWhitelistErrorMessage() {
        return context.getString(R.string.AttachmentValidationDefaultWhitelistErrorMessage);
    }

    @Override
    public String getAttachmentValidationFileToLarge() {
        return context.getString(R.string.AttachmentValidationFileToLarge);
    }

    /**
     * Messages for the maximum and minimum file count. Any limit shown is substituted by the
     * caller, since the text is returned raw.
     */
    @Override
    public String getAttachmentValidationMaximumFiles() {
        return context.getString(R.string.AttachmentValidationMaximumFiles);
    }

    @Override
    public String getAttachmentValidationMinimumFiles() {
        return context.getString(R.string.AttachmentValidationMinimumFiles);
    }

    /**
     * Message for one or more invalid files.
     */
    @Override
    public String getAttachmentValidationOneOrMoreFileErrorMessage() {
        return context.getString(R.string.AttachmentValidationOneOrMoreFileErrorMessage);
    }

    /**
     * Unit label only. The arithmetic that converts a byte count into this unit is not in this
     * class.
     */
    @Override
    public String getFileSizeConverter_MB() {
        return context.getString(R.string.FileSizeConverter_MB);
    }

    /**
     * Deep-link message for a form that cannot be found. A second variant,
     * DeepLinkMessageFormNotFound, appears below, and each method reads its own key.
     */
    @Override
    public String getDeepLinkFormNotFound() {
        return context.getString(R.string.DeepLinkFormNotFound);
    }

    /**
     * Range-validation messages, including maximum only, minimum only, both bounds and a
     * date-parse failure. The bounds themselves are substituted by the caller, if the text has
     * placeholders.
     */
    @Override
    public String getFieldRangeMaximumOnlyValidationError() {
        return context.getString(R.string.FieldRangeMaximumOnlyValidationError);
    }

    @Override
    public String getFieldRangeMinimumOnlyValidationError() {
        return context.getString(R.string.FieldRangeMinimumOnlyValidationError);
    }

    @Override
    public String getFieldRangeValidationDateParseError() {
        return context.getString(R.string.FieldRangeValidationDateParseError);
    }

    @Override
    public String getFieldRangeValidationDateParseLongError() {
        return context.getString(R.string.FieldRangeValidationDateParseLongError);
    }

    @Override
    public String getFieldRangeValidationError() {
        return context.getString(R.string.FieldRangeValidationError);
    }

    /**
     * Message for a value that fails a regular-expression check. The pattern and the matching are
     * handled elsewhere.
     */
    @Override
    public String getFieldRegularExpressionValidationError() {
        return context.getString(R.string.FieldRegularExpressionValidationError);
    }

    /**
     * Deep-link headings, messages and the OK action. Each has its own key, and the caller decides
     * which heading fits the outcome.
     */
    @Override
    public String getDeepLinkHeadingLoading() {
        return context.getString(R.string.DeepLinkHeadingLoading);
    }

    @Override
    public String getDeepLinkMessageFormNotFound() {
        return context.getString(R.string.DeepLinkMessageFormNotFound);
    }

    @Override
    public String getDeepLinkActionOk() {
        return context.getString(R.string.DeepLinkActionOk);
    }

    @Override
    public String getDeepLinkHeadingSuccess() {
        return context.getString(R.string.DeepLinkHeadingSuccess);
    }

    @Override
    public String getDeepLinkHeadingError() {
        return context.getString(R.string.DeepLinkHeadingError);
    }

    @Override
    public String getDeepLinkHeadingAutoSubmitError() {
        return context.getString(R.string.DeepLinkHeadingAutoSubmitError);
    }

    @Override
    public String getDeepLinkMessageFailedValidation() {
        return context.getString(R.string.DeepLinkMessageFailedValidation);
    }

    /**
     * Alert message for signature capture. Its title getter is further down, after the sign-in PIN
     * entries.
     */
    @Override
    public String getSignatureCaptureAlertMessage() {
        return context.getString(R.string.SignatureCaptureAlertMessage);
    }

    /**
     * Status messages during authentication. The keys drop the Message suffix, as in
     * AuthenticateCheckingServer, except for AuthenticateRequiresCredentialMessage.
     */
    @Override
    public String getAuthenticateCheckingServerMessage() {
        return context.getString(R.string.AuthenticateCheckingServer);
    }

    @Override
    public String getAuthenticateLoadingMessage() {
        return context.getString(R.string.AuthenticateLoading);
    }

    @Override
    public String getAuthenticateValidatingMessage() {
        return context.getString(R.string.AuthenticateValidating);
    }

    @Override
    public String getAuthenticateRequiresCredentialMessage() {
        return context.getString(R.string.AuthenticateRequiresCredentialMessage);
    }

    /**
     * Description shown when a sign-in profile is ready.
     */
    @Override
    public String getSignInProfileReadyDescription() {
        return context.getString(R.string.SignInProfileReadyDescription);
    }

    /**
     * Labels for account types in the SignInAccountType key set. They are independent of the
     * SignInAddAccount labels at the top of the class.
     */
    @Override
    public String getSignInAccountTypeCorporate() {
        return context.getString(R.string.SignInAccountTypeCorporate);
    }

    @Override
    public String getSignInAccountTypeNWC() {
        return context.getString(R.string.SignInAccountTypeNWC);
    }

    @Override
    public String getSignInAccountTypeO365() {
        return context.getString(R.string.SignInAccountTypeO365);
    }

    @Override
    public String getSignInAccountTypeSPFx() {
        return context.getString(R.string.SignInAccountTypeSPFx);
    }

    @Override
    public String getSignInAccountTypeMicrosoftAccount() {
        return context.getString(R.string.SignInAccountTypeMicrosoftAccount);
    }

    /**
     * Reads SigInPinSentEmailErrorTitle. The key is spelled SigIn, not SignIn, and its Description
     * companion below matches that spelling.
     */
    @Override
    public String getSignInPinSentEmailErrorTitle() {
        return context.getString(R.string.SigInPinSentEmailErrorTitle);
    }

    @Override
    public String getSignInPinSentEmailErrorDescription() {
        return context.getString(R.string.SigInPinSentEmailErrorDescription);
    }

    /**
     * Title for the signature alert, paired with the message getter above.
     */
    @Override
    public String getSignatureCaptureAlertTitle() {
        return context.getString(R.string.SignatureCaptureAlertTitle);
    }

    /**
     * The profile titles read ProfileSet keys, as in ProfileSetEmailTitle. Method and key names
     * differ in word order.
     */
    @Override
    public String getProfileTitleEmail() {
        return context.getString(R.string.ProfileSetEmailTitle);
    }

    /**
     * Label for the account's API version.
     */
    @Override
    public String getAccountSettingApiVersion() {
        return context.getString(R.string.AccountSettingApiVersion);
    }

    /**
     * Titles for adding a PIN, verifying a PIN and the activated state, followed by the title for
     * a new PIN.
     */
    @Override
    public String getProfileTitleAddPin() {
        return context.getString(R.string.ProfileSetAddPinTitle);
    }

    @Override
    public String getProfileTitleVerifyPin() {
        return context.getString(R.string.ProfileSetVerifyPinTitle);
    }

    @Override
    public String getProfilePinActivatedTitle() {
        return context.getString(R.string.ProfileSetPinActivatedTitle);
    }

    @Override
    public String getChangePinNewPinTitle() {
        return context.getString(R.string.ChangePinNewPinTitle);
    }

    /**
     * Error for updating sign-in with a different account.
     */
    @Override
    public String getSignInAccountUpdateErrorDifferentAccount() {
        return context.getString(R.string.SignInAccountUpdateErrorDifferentAccount);
    }

    /**
     * Colour names only. These getters return localized labels, not colour values, so nothing here
     * links a name to an actual colour.
     */
    @Override
    public String getAccountColorBlue() {
        return context.getString(R.string.AccountColorBlue);
    }



    /**
     * Singular and plural day labels are separate keys rather than a plurals resource. Choosing
     * between them for a count is left to the caller.
     */
    @Override
    public String getDay() {
        return context.getString(R.string.Day);
    }

    @Override
    public String getDays() {
        return context.getString(R.string.Days);
    }

    /**
     * Labels for the infinite and never options, kept apart from the day labels.
     */
    @Override
    public String getInfinite() {
        return context.getString(R.string.Infinite);
    }

    @Override
    public String getNever() {
        return context.getString(R.string.Never);
    }

    /**
     * The rest of the colour-name labels. Each reads its own AccountColor key.
     */
    @Override
    public String getAccountColorRed() {
        return context.getString(R.string.AccountColorRed);
    }

    @Override
    public String getAccountColorYellow() {
        return context.getString(R.string.AccountColorYellow);
    }

    @Override
    public String getAccountColorGreen() {
        return context.getString(R.string.AccountColorGreen);
    }
        
    @Override
    public String getAccountColorPink() {
        return context.getString(R.string.AccountColorPink);
    }

    @Override
    public String getAccountColorOrange() {
        return context.getString(R.string.AccountColorOrange);
    }

    @Override
    public String getAccountColorTeal() {
        return context.getString(R.string.AccountColorTeal);
    }

    @Override
    public String getAccountColorPurple() {
        return context.getString(R.string.AccountColorPurple);
    }

    @Override
    public String getAccountColorTurquoise() {
        return context.getString(R.string.AccountColorTurquoise);
    }

    @Override
    public String getAccountColorSlate() {
        return context.getString(R.string.AccountColorSlate);
    }

    @Override
    public String getAccountColorHotPink() {
        return context.getString(R.string.AccountColorHotPink);
    }

    @Override
    public String getAccountColorMaroon() {
        return context.getString(R.string.AccountColorMaroon);
    }

    /**
     * Messages for refreshing a form definition in three cases: unauthorized, general error and no
     * definition.
     */
    @Override
    public String getRefreshFormDefinitionUnauthorized() {
        return context.getString(R.string.RefreshFormDefinitionUnauthorized);
    }

    @Override
    public String getRefreshFormDefinitionErrorMessage() {
        return context.getString(R.string.RefreshFormDefinitionErrorMessage);
    }

    @Override
    public String getRefreshFormDefinitionNoFormDefinition() {
        return context.getString(R.string.RefreshFormDefinitionNoFormDefinition);
    }

    /**
     * Same literal as getAboutUsBelderoMobile; not localized.
     */
    @Override
    public String getAppName() {
        return "Beldero Mobile";
    }

    /**
     * Resolves a string by resource name rather than by compiled id, for names that arrive as
     * data. For example, getStringByKey("OkButton") gives the same text as getOkButton(). Because
     * every Exception is caught, a caller cannot tell a missing key from a key whose text happens
     * to equal its own name.
     */
    @Override
    public String getStringByKey(String key) {
        // Starts from the key itself, so any failure below leaves the key as the result. For
        // example, the unknown key "NoSuchKey" comes back unchanged as "NoSuchKey".
        String resourceString = key;
        try {
            // Looks the name up as a field of the generated string-id class. Matching is exact and
            // case-sensitive, so "okbutton" fails where "OkButton" succeeds. A null key makes
            // getDeclaredField throw NullPointerException, which the catch turns into a null
            // result.
            Field idField = com.beldero.android.R.string.class.getDeclaredField(key);
            // For a static field, getInt ignores its object argument, so passing the Field itself
            // has no effect on the result. The value read is the same id a compiled R.string
            // reference would give.
            int id = idField.getInt(idField);
            // Only reached when the field exists. A resource missing at runtime raises
            // Resources.NotFoundException, which is also swallowed, so the key is returned.
            resourceString = context.getString(id);
        }
        catch (Exception e) {
            // unknown key: fall back to the key itself
        }
        // Either the localized text or, after any exception, the original key, which is null when
        // the key was null.
        return resourceString;
    }

    @Override
    public String getEmailSupportButton() {
        return context.getString(R.string.EmailSupportButton);
    }

    /**
     * Maps a case-insensitive name from icon1 to icon22 onto its drawable id, so "ICON7" and
     * "Icon7" both give icon7_drawable. Matching is on the whole string, so "icon1" never matches
     * "icon10", and the order of the tests does not matter. A null icon throws
     * NullPointerException at the first comparison.
     */
    @Override
    public int getDrawableForCustomIcon(String icon) {
        if (icon.equalsIgnoreCase("icon1")) {
            return R.drawable.icon1_drawable;
        }
        if (icon.equalsIgnoreCase("icon2")) {
            return R.drawable.icon2_drawable;
        }
        if (icon.equalsIgnoreCase("icon3")) {
            return R.drawable.icon3_drawable;
        }
        if (icon.equalsIgnoreCase("icon4")) {
            return R.drawable.icon4_drawable;
        }
        if (icon.equalsIgnoreCase("icon5")) {
            return R.drawable.icon5_drawable;
        }
        if (icon.equalsIgnoreCase("icon6")) {
            return R.drawable.icon6_drawable;
        }
        if (icon.equalsIgnoreCase("icon7")) {
            return R.drawable.icon7_drawable;
        }
        if (icon.equalsIgnoreCase("icon8")) {
            return R.drawable.icon8_drawable;
        }
        if (icon.equalsIgnoreCase("icon9")) {
            return R.drawable.icon9_drawable;
        }
        if (icon.equalsIgnoreCase("icon10")) {
            return R.drawable.icon10_drawable;
        }
        if (icon.equalsIgnoreCase("icon11")) {
            return R.drawable.icon11_drawable;
        }
        if (icon.equalsIgnoreCase("icon12")) {
            return R.drawable.icon12_drawable;
        }
        if (icon.equalsIgnoreCase("icon13")) {
            return R.drawable.icon13_drawable;
        }
        if (icon.equalsIgnoreCase("icon14")) {
            return R.drawable.icon14_drawable;
        }
        if (icon.equalsIgnoreCase("icon15")) {
            return R.drawable.icon15_drawable;
        }
        if (icon.equalsIgnoreCase("icon16")) {
            return R.drawable.icon16_drawable;
        }
        if (icon.equalsIgnoreCase("icon17")) {
            return R.drawable.icon17_drawable;
        }
        if (icon.equalsIgnoreCase("icon18")) {
            return R.drawable.icon18_drawable;
        }
        if (icon.equalsIgnoreCase("icon19")) {
            return R.drawable.icon19_drawable;
        }
        if (icon.equalsIgnoreCase("icon20")) {
            return R.drawable.icon20_drawable;
        }
        if (icon.equalsIgnoreCase("icon21")) {
            return R.drawable.icon21_drawable;
        }
        if (icon.equalsIgnoreCase("icon22")) {
            return R.drawable.icon22_drawable;
        }
        // Reached for any other name, including "icon23", "icon 1" or an empty string. Android
        // never assigns 0 as a resource id, so callers that load the result should check for 0
        // first and treat it as no icon.
        return 0;
    }

    /**
     * The outbox processing messages read keys without the Message suffix, such as
     * OutboxItemsProcessedSuccess. The error action title follows the same pattern.
     */
    @Override
    public String getOutboxItemsProcessedSuccessMessage() {
        return context.getString(R.string.OutboxItemsProcessedSuccess);
    }

    @Override
    public String getOutboxItemsProcessedErrorMessage() {
        return context.getString(R.string.OutboxItemsProcessedError);
    }

    @Override
    public String getOutboxItemsProcessedErrorMessageActionTitle() {
        return context.getString(R.string.OutboxItemsProcessedErrorActionTitle);
    }

    /**
     * Text for a silent notification about tasks.
     */
    @Override
    public String getSilentNotificationForTasks() {
        return context.getString(R.string.SilentNotificationForTasks);
    }

    /**
     * Test-push outcome texts, covering disabled account, no registration, missing permission,
     * success and failure. Interpreting the push result is left to the caller.
     */
    @Override
    public String getTestPushAccountDisabled() {
        return context.getString(R.string.TestPushAccountDisabled);
    }

    @Override
    public String getTestPushNoRegistered() {
        return context.getString(R.string.TestPushNoRegistered);
    }

    @Override
    public String getTestPushAppPermissionNotEnabled() {
        return context.getString(R.string.TestPushAppPermissionNotEnabled);
    }

    @Override
    public String getTestPushSuccessful() {
        return context.getString(R.string.TestPushSuccessful);
    }

    @Override
    public String getTestPushSuccessfulHeader() {
        return context.getString(R.string.TestPushSuccessfulHeader);
    }

    @Override
    public String getTestPushUnsuccessful() {
        return context.getString(R.string.TestPushUnsuccessful);
    }

    @Override
    public String getTestPushUnsuccessfulHeader() {
        return context.getString(R.string.TestPushUnsuccessfulHeader);
    }

    /**
     * HTTP-style failure messages for the test push: unauthorized, bad request, server error and
     * not found. Mapping a status to a message happens in the caller.
     */
    @Override
    public String getTestPushUnauthorizedMessage() {
        return context.getString(R.string.TestPushUnauthorizedMessage);
    }

    @Override
    public String getTestPushBadRequestMessage() {
        return context.getString(R.string.TestPushBadRequestMessage);
    }

    @Override
    public String getTestPushServerErrorMessage() {
        return context.getString(R.string.TestPushServerErrorMessage);
    }

    @Override
    public String getTestPushNotFoundMessage() {
        return context.getString(R.string.TestPushNotFoundMessage);
    }

    /**
     * The two deprecation notices read keys with a DeprecateMsAccount prefix, which differs from
     * the method names.
     */
    @Override
    public String getMicrosoftAccountWarningMessage() {
        return context.getString(R.string.DeprecateMsAccountWarningMessage);
    }

    @Override
    public String getMicrosoftAccountDeprecatedMessage() {
        return context.getString(R.string.DeprecateMsAccountDeprecatedMessage);
    }

    /**
     * Reads the bare key Warning.
     */
    @Override
    public String getWarningString() {
        return context.getString(R.string.Warning);
    }

    /**
     * Texts for the diagnostics debug dialog: title, disable body, and the OK and Cancel buttons,
     * each its own key.
     */
    @Override
    public String getSettingsDiagnosticsDebugDialogTitle() {
        return context.getString(R.string.SettingsDiagnosticsDebugDialogTitle);
    }

    @Override
    public String getSettingsDiagnosticsDebugDisableDialogBody() {
        return context.getString(R.string.SettingsDiagnosticsDebugDisableDialogBody);
    }

    @Override
    public String getSettingsDiagnosticsDebugDisableDialogButtonOk() {
        return context.getString(R.string.SettingsDiagnosticsDebugDisableDialogButtonOk);
    }

    @Override
    public String getSettingsDiagnosticsDebugDisableDialogButtonCancel() {
        return context.getString(R.string.SettingsDiagnosticsDebugDisableDialogButtonCancel);
    }

    /**
     * Message confirming that file logging is on.
     */
    @Override
    public String getFileLoggingEnabledMessage() {
        return context.getString(R.string.FileLoggingEnabledMessage);
    }

    /**
     * Title for the change-draft-title dialog.
     */
    @Override
    public String getChangeDraftTitleDialog() {
        return context.getString(R.string.ChangeDraftTitleDialog);
    }

    /**
     * A pattern returned raw. The caller substitutes the source form's name, or whatever the
     * stored text expects, to name the cloned draft.
     */
    @Override
    public String getDraftClonedFormNameFormat() {
        return context.getString(R.string.DraftClonedFormNameFormat);
    }

    @Override
    public String getSearchableSpinnerTitle() {
        return context.getString(R.string.SearchableSpinnerTitle);
    }

    /**
     * The two force-download messages, one for the start and one for completion. Each has its own
     * key.
     */
    @Override
    public String getForceDownloadZincEngineMessage() {
        return context.getString(R.string.ForceDownloadZincEngineMessage);
    }

    @Override
    public String getForceDownloadZincEngineDownloadedMessage() {
        return context.getString(R.string.ForceDownloadZincEngineDownloadedMessage);
    }

    /**
     * Message for disabled location services. It is separate from the location-capability message
     * and title above.
     */
    @Override
    public String getLocationServicesDisabledMessage() {
        return context.getString(R.string.LocationServicesDisabledMessage);
    }

    /**
     * Warning that changes to a sent item will be discarded.
     */
    @Override
    public String getSentItemModificationsWillBeDiscardedWarning() {
        return context.getString(R.string.SentItemModificationsWillBeDiscardedWarning);
    }

    /**
     * Reads AuthorizationErrorMessageInApp, a key whose name does not match the method.
     */
    @Override
    public String getAccountAuthorizationError() {
        return context.getString(R.string.AuthorizationErrorMessageInApp);
    }

    /**
     * Returns a fixed literal, not a resource, matching getMediaLibraryName. The notification
     * title therefore never changes with locale.
     */
    @Override
    public String getAccountAuthorizationErrorNotificationTitle() {
        return "Beldero";
    }
    /**
     * Title, message and cancel caption for PIN fingerprint authentication. There are three keys,
     * fetched separately.
     */
    @Override
    public String getSignInProfilePinFingerprintAuthTitle() {
        return context.getString(R.string.SignInProfilePinFingerprintAuthTitle);
    }

    @Override
    public String getSignInProfilePinFingerprintAuthMessage() {
        return context.getString(R.string.SignInProfilePinFingerprintAuthMessage);
    }

    @Override
    public String getSignInProfilePinFingerprintAuthCancel() {
        return context.getString(R.string.SignInProfilePinFingerprintAuthCancel);
    }

    /**
     * Label for the security setting that locks the app when it goes to the background. The
     * locking itself is not handled in this class.
     */
    @Override
    public String getSettingsTabSecurityLockOnBackground() {
        return context.getString(R.string.SettingsTabSecurityLockOnBackground);
    }
}
