/*
 * Moves cached form data to a newly added account when it is of the SPFx or Office365 type and
 * accounts of the other of those two types already exist. For each published item, every cached
 * instance held by another account is repointed: draft attachment paths are rewritten to the new
 * account id, the instance record is migrated, and its attachment folder is copied to the new
 * account's path before the old one is removed. Cached form definitions of the item under the old
 * accounts are deleted, file and record, rather than copied. checkNACNameDescription separately
 * stores a form's name and description from metadata.
 */
package com.beldero.android.helper;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.IFormMigrationHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.ItemIdResponse;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.cachingmodel.CachedFormDefinition;
import com.beldero.android.core.model.cachingmodel.CachedFormInstance;
import com.beldero.android.core.model.zincDefinitionMetadata.ZincDefinitionMetadataNwc;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class FormMigrationHelper implements IFormMigrationHelper {
    private IResourceResolver _resourceResolver;
    private ILocalStorageHelper localStorageHelper;
    private IDatabaseStorageHelper databaseStorageHelper;
    private IAccountSettingRepository accountSettingRepository;

    @Inject
    public FormMigrationHelper(IResourceResolver resourceResolver, ILocalStorageHelper localStorageHelper,
                               IDatabaseStorageHelper databaseStorageHelper, IAccountSettingRepository accountSettingRepository) {
        _resourceResolver = resourceResolver;
        this.localStorageHelper = localStorageHelper;
        this.databaseStorageHelper = databaseStorageHelper;
        this.accountSettingRepository = accountSettingRepository;
    }

    @Override
    public void migrateNewFormsForAccount(Account newAccount, ArrayList<ItemIdResponse> publishedFormsForNewAccount) {
        // Only SPFx and Office365 accounts trigger migration, each taking data from all accounts
        // of the other type; when there are none, nothing happens.
        if (newAccount.authenticationType != Enums.AuthenticationType.SPFx && newAccount.authenticationType != Enums.AuthenticationType.Office365)
            return;

        List<Account> oldAccounts = new ArrayList<>();
        if (newAccount.authenticationType == Enums.AuthenticationType.SPFx) {
            oldAccounts.addAll(accountSettingRepository.getAll()
                    .stream()
                    .filter(c -> c.authenticationType == Enums.AuthenticationType.Office365)
                    .collect(Collectors.toList()));
        } else if (newAccount.authenticationType == Enums.AuthenticationType.Office365) {
            oldAccounts.addAll(accountSettingRepository.getAll()
                    .stream()
                    .filter(c -> c.authenticationType == Enums.AuthenticationType.SPFx)
                    .collect(Collectors.toList()));
        }

        if (oldAccounts.isEmpty()) return;

        Boolean idIsMigrating = false;
        for (ItemIdResponse itemId : publishedFormsForNewAccount) {
            for (CachedFormInstance cachedFormInstance : databaseStorageHelper.getFormInstances(itemId.itemId)) {
                // Any instance whose account differs from the new one is migrated, not only
                // instances of the accounts collected above.
                if (cachedFormInstance.accountId != newAccount.accountId) {
                    idIsMigrating = true;
                    // update item instance
                    updateFormInstanceData(cachedFormInstance, newAccount);
                }
            }

            for (Account oldAccount : oldAccounts) {
                // Definitions are looked up once per old account, and only those with a form id
                // are removed.
                CachedFormDefinition cachedFormDefinition = databaseStorageHelper.getItemDefinition(itemId.itemId, oldAccount.profileId, oldAccount.accountId);
                if (cachedFormDefinition.getFormId() != null) {
                    migrateFormDefinition(cachedFormDefinition, newAccount);
                }
            }
        }

    }

    /**
     * Nothing is copied here: the definition file is queued for deletion and its database row
     * removed.
     */
    private void migrateFormDefinition(CachedFormDefinition oldFormDefinition, Account newAccount) {
        String oldFormFilePath = databaseStorageHelper.getItemDefinitionPath(oldFormDefinition.getId(), oldFormDefinition.getProfileId(), oldFormDefinition.getAccountId());
        // delete old form definition
        localStorageHelper.deleteFileAsync(oldFormFilePath);
        // clear itemdefinition table
        databaseStorageHelper.deleteItemDefinition(oldFormDefinition.getAccountId(), oldFormDefinition.getFormId(), oldFormDefinition.getProfileId(), oldFormDefinition.getType());
    }


    private void updateFormInstanceData(CachedFormInstance cachedFormInstance, Account newAccount) {
        // Instances without a draft go straight to record and folder migration.
        if (cachedFormInstance.draftJson != null) {
            // fix attachment in draft
            String migratedDraftJsonString = migrateDraftAttachmentPaths(cachedFormInstance.draftJson, newAccount.accountId);

            // The draft keeps its original last-updated time, falling back to now only when none
            // is recorded.
            Date lastUpdate = cachedFormInstance.lastUpdated == null ? new Date() : cachedFormInstance.lastUpdated;

            databaseStorageHelper.saveDraft(migratedDraftJsonString, cachedFormInstance.id, lastUpdate);
        }

        //migrate item instance locally
        databaseStorageHelper.migrateItemInstance(cachedFormInstance.id, newAccount.accountId);
        // migrate form instance resource folder
        migrateFormInstanceResourceFolders(cachedFormInstance, newAccount);

        // Outbox instances carrying an error message are written back with their own state,
        // submitted date and deletion flag, with false and null in the other two slots.
        if (cachedFormInstance.state == Enums.DbItemState.Outbox && !cachedFormInstance.errorMessage.isEmpty()) {
            databaseStorageHelper.changeInstanceState(cachedFormInstance.id, cachedFormInstance.submittedDate, false, cachedFormInstance.isDeleted, null, cachedFormInstance.state);
        }

    }

    private void migrateFormInstanceResourceFolders(CachedFormInstance cachedFormInstance, Account newAccount){
        // Both paths use the new account's profile id and the instance id and differ only in the
        // account segment, e.g. format arguments 3, 17, 42 versus 3, 25, 42.
        String attachmentFolderOldPath = localStorageHelper.generateOfflinePathFormsAttachment("Data/%d/%d/Forms/%d", newAccount.profileId, cachedFormInstance.accountId, cachedFormInstance.id);
        String attachmentFolderNewPath = localStorageHelper.generateOfflinePathFormsAttachment("Data/%d/%d/Forms/%d", newAccount.profileId, newAccount.accountId, cachedFormInstance.id);

        if (attachmentFolderOldPath != null && attachmentFolderNewPath != null) {
            // Each step swallows its own exception, so a failed create does not stop the following
            // steps; a failed copy skips deleting the old folder.
            if (!localStorageHelper.fileExists(attachmentFolderNewPath))
                try {
                    localStorageHelper.createLocalFolder(attachmentFolderNewPath);
                } catch (Exception e) {
                    // couldn't create folder
                }

            try {
                // copyDirectoryLocal catches its own IOException and returns false.
                if (!localStorageHelper.copyDirectoryLocal(attachmentFolderOldPath, attachmentFolderNewPath)) {
                    return;
                }
            } catch (Exception e) {
                // copying attachment folder error
                return;
            }

            try {
                localStorageHelper.deleteLocalFolder(attachmentFolderOldPath);
            } catch (Exception e) {
                // Failed to delete old attachment folder
            }
        }
    }

    @Override
    public String migrateDraftAttachmentPaths(String draftJsonString, int newAccountId) {
        try {
            final Pattern attachmentPathPattern = Pattern.compile("(/Data/\\d+/)(\\d+)(/Forms/\\d+/attachments/)");
            Matcher match = attachmentPathPattern.matcher(draftJsonString);

            // Without a match the text is returned as is.
            if (match.find()) {
                // should be 3 with fixed regex
                if (match.groupCount() != 3) {
                    return draftJsonString;
                }

                String prefix = match.group(1);
                String accountIdString = Integer.toString(newAccountId);
                String suffix = match.group(3);

                if (prefix != null && suffix != null) {
                    String newPath = String.format("%s%s%s", prefix, accountIdString, suffix);
                    String oldPath = match.group(0);
                    draftJsonString = draftJsonString.replace(oldPath, newPath);
                }
            }


        } catch (Exception ex) {
        }

        return draftJsonString;
    }


    @Override
    public void checkNACNameDescription(String formId, ZincDefinitionMetadataNwc nwcMetadata) {
        if(formId == null || nwcMetadata == null)
            return;

        /** HAS form name AND NO form description name*/
        if (nwcMetadata.getFormName() != null && !nwcMetadata.getFormName().isEmpty() && (nwcMetadata.getFormDescription() == null || nwcMetadata.getFormDescription().isEmpty()))
        {
            databaseStorageHelper.updateFormMetaNameDescription(formId, nwcMetadata.getFormName(), null);
        }
        /** HAS form name AND HAS form description name*/
        else if (nwcMetadata.getFormName() != null && !nwcMetadata.getFormName().isEmpty() && nwcMetadata.getFormDescription() != null && !nwcMetadata.getFormDescription().isEmpty())
        {
            databaseStorageHelper.updateFormMetaNameDescription(formId, nwcMetadata.getFormName(), nwcMetadata.getFormDescription());
        }
        /** NO form name AND HAS form description name*/
        else if ((nwcMetadata.getFormName() == null || nwcMetadata.getFormName().isEmpty()) && nwcMetadata.getFormDescription() != null && !nwcMetadata.getFormDescription().isEmpty())
        {
            databaseStorageHelper.updateFormMetaNameDescription(formId, null, nwcMetadata.getFormDescription());
        }
    }

}
