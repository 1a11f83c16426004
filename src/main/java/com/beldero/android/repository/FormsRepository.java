/*
 * Provides the form side of a generic item repository. It gathers drafts across accounts and
 * broadcasts their count, and rebuilds form list entries from cached database definitions. It
 * picks NWC-async or standard service URLs per account and converts forms to and from JSON. It
 * applies app-config form selection both to rename cached definitions and to filter fetched form
 * ids, and it rebuilds a saved form instance against a freshly fetched server definition. Most
 * collaborators live in the base class; this class adds its own URL helper and an Android context,
 * and it also answers queue-handler callbacks by delegating execution to the base class.
 */
package com.beldero.android.repository;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IAttachmentHelper;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IControlDeserializationHelper;
import com.beldero.android.core.contract.IControlsSerializeHelper;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.IFormHelper;
import com.beldero.android.core.contract.IFormMigrationHelper;
import com.beldero.android.core.contract.IFormsRepository;
import com.beldero.android.core.contract.IHttpServiceHelper;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.IListLookupRepository;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.INotificationService;
import com.beldero.android.core.contract.IPeoplePickerHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IQueueHelper;
import com.beldero.android.core.contract.IRepositoryResponseValidator;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IResourcesRepository;
import com.beldero.android.core.contract.ISchemaHelper;
import com.beldero.android.core.contract.IWebServiceUrlHelper;
import com.beldero.android.core.contract.IXmlFormDomParser;
import com.beldero.android.core.contract.IZincListLookupService;
import com.beldero.android.core.contract.IZincUserProfileLookupService;
import com.beldero.android.core.contract.zincJsonParser.IZincJsonParserNwc;
import com.beldero.android.core.contract.zincJsonParser.IZincJsonParserO365;
import com.beldero.android.core.contract.zincJsonParser.IZincJsonParserOnPrem;
import com.beldero.android.core.model.BaseForm;
import com.beldero.android.core.model.CachedDefinitionEntry;
import com.beldero.android.core.model.ControlJson;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.Form;
import com.beldero.android.core.model.FormJson;
import com.beldero.android.core.model.ItemIdResponse;
import com.beldero.android.core.model.QueueRequest;
import com.beldero.android.core.model.RepositoryResponse;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.cachingmodel.CachedFormInstance;
import com.beldero.android.core.model.cachingmodel.Profile;
import com.beldero.android.core.model.configuration.AppStudio.SettingsTypes.Selection;
import com.beldero.android.core.model.configuration.NM.AppConfig;
import com.beldero.android.core.model.httpclientmodel.HttpRequestResult;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.helper.NTXLog;
import com.beldero.android.helper.deserialization.models.XmlFormDOM;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Fixes the base repository's item type to Form, so base fetching, caching and queue logic operate
 * on form definitions and instances.
 */
public class FormsRepository extends BaseItemsRepository<Form> implements IFormsRepository {
    private static final Logger log = LoggerFactory.getLogger(FormsRepository.class);

    /**
     * Separate reference to the same URL helper given to the base constructor, used by both
     * getItemsUrl overloads.
     */
    private IWebServiceUrlHelper webServiceUrlHelper;
    /**
     * Used only to obtain the LocalBroadcastManager for the drafts badge count.
     */
    private Context _context;

    @Inject
    public FormsRepository(final IAccountSettingRepository accountSettingRepository, final INetworkHelper networkHelper, final IWebServiceUrlHelper webServiceUrlHelper,
                           final IControlDeserializationHelper controlDeserializationHelper, final IControlsSerializeHelper controlsSerializeHelper,
                           final IDatabaseStorageHelper databaseStorageHelper, final ILocalStorageHelper storageHelper,
                           final IHttpServiceHelper httpServiceHelper, final IJsonHelper jsonHelper,
                           final IPeoplePickerHelper peoplePickerHelper, final IXmlFormDomParser domParser,
                           final IResourcesRepository storageRepository, final IResourceResolver resourceResolver,
                           final IAnalyticsHelper analyticsHelper,
                           final IResourcesRepository resourcesRepository, final IListLookupRepository listLookupRepository,
                           final IFormHelper formHelper, final IAttachmentHelper attachmentHelper, final IConfigService configService, final IProfileRepository profileRepository, final IRepositoryResponseValidator repositoryResponseValidator, Context context, IQueueHelper queueHelper, ISchemaHelper schemaHelper, INotificationService notificationHelper, final IZincJsonParserNwc zincJsonParserNwc, final IZincJsonParserO365 zincJsonParserO365, final IZincJsonParserOnPrem zincJsonParserOnPrem, final IZincListLookupService zincListLookupService, final IZincUserProfileLookupService zincUserProfileLookupService, final IFormMigrationHelper formMigrationHelper) {
        // Every injected collaborator except the context is forwarded to the base class, in the
        // base constructor's order; both IResourcesRepository arguments are passed through as
        // given.
        super(accountSettingRepository, controlsSerializeHelper, controlDeserializationHelper, databaseStorageHelper,
                httpServiceHelper, webServiceUrlHelper, storageHelper, networkHelper, jsonHelper,
                peoplePickerHelper, domParser, storageRepository, resourceResolver, analyticsHelper,
                resourcesRepository, listLookupRepository, formHelper, attachmentHelper, configService, profileRepository, repositoryResponseValidator, queueHelper, schemaHelper, notificationHelper, zincJsonParserNwc, zincJsonParserO365, zincJsonParserOnPrem, zincListLookupService, zincUserProfileLookupService, formMigrationHelper);
        // Stored again here because the URL overrides need the NWC-specific URL methods.
        this.webServiceUrlHelper = webServiceUrlHelper;

        _context = context;
    }

    @Override
    public List<CachedFormInstance> getDraftForms() {
        final List<CachedFormInstance> allForms = new ArrayList<>();

        // Iterates getAll(), so drafts from every stored account are collected, unlike
        // getFormsFromDatabase which iterates get().
        for (final Account account : _accountSettingRepository.getAll()) {
            final List<CachedFormInstance> accountDraftForms = _storageHelper.getDrafts(account.accountId);
            // The raw List cast lets the draft instance list be passed where the icon lookup
            // expects another element type; icons are resolved on the instances in place before
            // they are added to the result.
            retrieveIconResources(account, (List) accountDraftForms, true);

            allForms.addAll(accountDraftForms);
        }

        // The broadcast carries the combined draft total of all accounts, 0 when there are none,
        // so badge receivers on this action get one count rather than one per account.
        Intent intent = new Intent("BadgeCountNotification_DraftsCount");
        intent.putExtra("BadgeCountNotification_CountValue", allForms.size());

        // Local broadcasts stay inside the app process, reaching only receivers registered with
        // the same LocalBroadcastManager instance.
        LocalBroadcastManager.getInstance(_context).sendBroadcast(intent);

        return allForms;
    }

    @Override
    public List<Form> getFormsFromDatabase(boolean getDefinition, boolean forTask) {
        final List<Form> formList = new ArrayList<>();

        for (final Account account : _accountSettingRepository.get()) {
            // Cached definition rows are selected by account id, profile id and the Form item
            // type, so entries of other profiles or item types are excluded.
            List<CachedDefinitionEntry> cachedDefinitionEntries = _databaseStorageHelper.getItemsList(account.accountId, account.profileId, getItemType());
            List<Form> formsList = new ArrayList<>();

            // Only list-level fields are copied into each new Form; form XML and DOM are not
            // loaded here, so these forms serve listings, not rendering.
            for (CachedDefinitionEntry entry : cachedDefinitionEntries) {
                Form form = new Form();

                form.id = entry.FormId;
                form.category = entry.Category;
                form.name = entry.Name;
                form.description = entry.Description;
                form.accountId = account.accountId;
                form.setIcons(entry.Icon);
                form.schema = entry.Schema;
                form.favourite = entry.Favourite;
                form.state = entry.State;
                // Resolves the icon per form after its icon data has been set from the cached
                // entry.
                retrieveIconResource(account, form, true);

                formsList.add(form);
            }

            formList.addAll(formsList);
        }
        return formList;
    }

    @Override
    public List<CachedFormInstance> getOutboxForms() {
        return getOutboxItems();
    }

    @Override
    public List<CachedFormInstance> getSentForms() {
        return getSentItems();
    }

    @Override
    protected String getItemsUrl(final Account account) {
        // NWC accounts use the asynchronous forms endpoint; every other authentication type uses
        // the standard forms URL.
        if (account.authenticationType == Enums.AuthenticationType.NWC) {
            return webServiceUrlHelper.getNwcAsyncFormsUrl(account);
        }
        return webServiceUrlHelper.getFormsUrl(account);
    }

    @Override
    protected String getItemsUrl(final String formId, final Enums.FormSchema formSchema, final Account account) {
        if (account.authenticationType == Enums.AuthenticationType.NWC) {
            // Same split as the list URL, but for a single form identified by id and schema.
            return webServiceUrlHelper.getNwcAsyncFormUrl(account, formId, formSchema, false);
        }
        return webServiceUrlHelper.getFormUrl(formId, formSchema, account, false);
    }

    @Override
    public Enums.DbItemType getItemType() {
        return Enums.DbItemType.Form;
    }

    @Override
    public RepositoryResponse<Form> getForm(final Account account, final String formId, boolean isFavourite, int instanceId) {
        // The schema is looked up from both the form id and the instance id before the base
        // getItem performs the fetch with that schema and the favourite flag.
        final Enums.FormSchema formSchema = _schemaHelper.getSchema(formId, instanceId);
        ItemIdResponse idResponse = new ItemIdResponse(formId);

        return getItem(account, idResponse, formSchema, isFavourite);
    }

    @Override
    public Form getObjectFromString(final String source) {
        // Null or empty input returns null without deserializing; a parsed form with a null
        // description gets an empty string so later code can use it without a null check.
        if (!StringExtensions.isNullOrEmpty(source)) {
            Form form = jsonHelper.deserializeObject(source, Form.class);
            if (form != null && form.description == null) {
                form.description = StringExtensions.empty();
            }

            return form;
        }

        return null;
    }

    @Override
    protected void saveItemDefinition(final ItemIdResponse itemResponse, final Enums.FormSchema schema, final Account account, final HttpRequestResult result, boolean isFavourite) {
        // When the response body does not deserialize to a form, nothing is cached.
        Form form = getObjectFromString(result.responseString);
        if (form == null) return;
        form.schema = schema;
        form.favourite = isFavourite;
        CachedDefinitionEntry entry = new CachedDefinitionEntry(form, null);

        AppConfig appConfig = _configService.getConfig().appConfig;
        // The first selection entry of type FormId whose id matches ignoring case overrides the
        // cached entry, e.g. entry id "ABC" matches selection id "abc". Name is always replaced,
        // while description, icon and category are replaced only when the selection's metadata
        // supplies them; the loop stops at that first match.
        if (appConfig.formSelectionList != null) {
            for (Selection formSelection : appConfig.formSelectionList) {
                if (formSelection.FilterType == Enums.SelectionType.FormId && entry.FormId.equalsIgnoreCase(formSelection.Id)) {
                    entry.Name = formSelection.Name;


                    if (formSelection.metadata != null) {
                        if (formSelection.metadata.description != null) {
                            entry.Description = formSelection.metadata.description;
                        }

                        if (formSelection.metadata.icon != null) {
                            entry.Icon = formSelection.metadata.icon;
                        }

                        if (formSelection.metadata.category != null) {
                            entry.Category = formSelection.metadata.category;
                        }
                    }
                    entry.Favourite = isFavourite;
                     break;
                }
            }
        }
        // The base class stores the possibly overridden entry together with the raw HTTP result.
        super.saveItemDefinitionEntry(itemResponse, account, result, entry);
    }

    @Override
    public void saveFormAsFavourite(Form form, boolean isFavourite) {
        // The favourite flag is keyed by the current profile's id plus the form's account id and
        // form id, so the same form can differ between profiles.
        Profile profile = _profileRepository.get();
        _databaseStorageHelper.setFormAsFavourite(profile.profileId, form.accountId, form.id, isFavourite);
    }

    @Override
    public void updateFormState(String formId, Enums.ItemState formState) {
        _storageHelper.updateState(formId, formState);
    }

    @Override
    public String serializeBaseObject(BaseForm baseForm) {
        // Casts to Form, so passing any other BaseForm subtype throws ClassCastException.
        return this.serializeObject((Form)baseForm);
    }

    @Override
    protected String serializeObject(final Form form) {
        // A null form serializes to an empty string, not null.
        if (form == null) {
            return "";
        }

        // Copies list fields plus the form XML, parsed DOM and task flags into the JSON model, so
        // the result holds the full definition, unlike the database-built list entries.
        final FormJson jsonObj = new FormJson();
        jsonObj.category = form.category;
        jsonObj.attachmentRequired = form.isAttachmentRequired();
        jsonObj.formType = form.getFormType();
        jsonObj.description = form.description;
        jsonObj.accountId = form.accountId;
        jsonObj.formXml = form.getFormXml();
        jsonObj.formDom = form.getFormDom();
        jsonObj.icon = form.getIcons();
        jsonObj.id = form.id;
        jsonObj.useServerTimeZone = form.useServerTimeZone;
        jsonObj.name = form.name;
        jsonObj.state = form.state;
        jsonObj.timeFetchedFromServer = form.timeFetchedFromServer;
        jsonObj.insertRefContentData = form.getInsertRefContentData();
        jsonObj.isTask = form.isTask();
        return jsonHelper.serializeObject(jsonObj, FormJson.class);
    }

    @Override
    public List<ItemIdResponse> filterItems(List<ItemIdResponse> formIdResponses) {
        // When selection mode is Off or the list is empty the same list instance is returned
        // unfiltered; otherwise a new list keeps only ids that shouldItemBeFilteredOut rejects.
        if (_configService.getConfig().appConfig.formSelectionMode == Enums.SelectionMode.Off || formIdResponses.size() == 0) {
            return formIdResponses;
        } else {
            List<ItemIdResponse> filteredList = new ArrayList<>();
            for (ItemIdResponse itemId : formIdResponses) {
                if (!shouldItemBeFilteredOut(itemId)) {
                    filteredList.add(itemId);
                }
            }
            return filteredList;
        }
    }

    /**
     * Returns true when the id should be dropped. Example: in Include mode with selection ids
     * {"A"}, id "B" gives noneNamed true and is dropped; in any other mode, "A" gives noneNamed
     * false and is dropped.
     */
    public boolean shouldItemBeFilteredOut(ItemIdResponse itemId) {
        boolean noneNamed = true;

        AppConfig appConfig = _configService.getConfig().appConfig;
        // With no selection list noneNamed stays true, so Include mode drops every form and the
        // other modes drop none.
        if (appConfig.formSelectionList != null) {
            for (Selection formSelection : appConfig.formSelectionList) {
                if (formSelection.FilterType == Enums.SelectionType.FormId && itemId.itemId.equalsIgnoreCase(formSelection.Id)) {
                    noneNamed = false;
                    break;
                }
            }
        }

        // Include mode drops forms not in the selection list; any other mode drops the listed ones.
        boolean filter = appConfig.formSelectionMode == Enums.SelectionMode.Include ?
                noneNamed :
                !noneNamed;

        return filter;
    }

    @Override
    public String refreshFormWithNewDefinition(String formId, int accountId, int instanceId) {
        // Returns null on success and a user-facing message on any failure.
        try {
            Account account = _accountSettingRepository.get(accountId);
            // The stored instance supplies the draft JSON whose saved control values are carried
            // over to the new definition.
            CachedFormInstance form = _storageHelper.getInstance(instanceId);
            RepositoryResponse<Form> repositoryResponse = this.getForm(account, formId, true, instanceId);

            // The unauthorized message is returned only for an invalid response with status 401;
            // other invalid responses fall through to the empty-items check.
            if (!_responseValidator.isValidResponse(repositoryResponse, false, false) && repositoryResponse.statusCode == 401) {
                return _resourceResolver.getRefreshFormDefinitionUnauthorized();
            }
            // An empty item list means the server returned no definition; a null list would throw
            // and land in the generic error path.
            if (repositoryResponse.items.size() == 0) {
                return _resourceResolver.getRefreshFormDefinitionNoFormDefinition();
            }

            Form serverForm = repositoryResponse.items.get(0);
            // The server XML is parsed and the DOM attached before any serialization or control
            // population, since both read the form's DOM.
            XmlFormDOM formDom = _domParser.parse(serverForm.getFormXml());
            serverForm.setFormDom(formDom);

            Profile profile = _profileRepository.get();
            String serializedForm = StringExtensions.empty();
            // Nwc and Cobalt forms are stored as their raw XML; other schemas have the old draft
            // control values merged into the new controls and are then serialized through
            // serializeObject, with people picker defaults saved afterwards.
            if (serverForm.schema == Enums.FormSchema.Nwc || serverForm.schema == Enums.FormSchema.Cobalt) {
                serializedForm = repositoryResponse.items.get(0).getFormXml();
            } else {
                List<ControlJson> oldControlList = _controlHelper.getSavedValues(form.draftJson);
                _controlHelper.populateFormModelWithControls(serverForm, profile, account, oldControlList, getItemType(), true);
                serializedForm = this.serializeObject(serverForm);
                _controlHelper.populateFormModelWithControls(serverForm, profile, account, oldControlList, getItemType(), true);
                _peoplePickerHelper.savePeoplePickerDefaultValues(serverForm, account);
            }

            // The instance is overwritten only when serialization produced text, and it keeps its
            // existing draft JSON so the user's entries are preserved under the new definition.
            if (!StringExtensions.isNullOrEmpty(serializedForm)) {
                _databaseStorageHelper.saveItemInstance(account.accountId, serverForm.id, serverForm.name,
                        serverForm.description, serverForm.getIcons(), serializedForm, form.draftJson,
                        account.profileId, getItemType(), instanceId, serverForm.schema, serverForm.definitionId, false);
            }

            return null;
        } catch (Exception e) {
            // Any exception along the refresh path is logged under the forms listing tag and
            // turned into the generic refresh error message.
            log.error(NTXLog.format(Enums.LoggingTag.FormsListing, "refreshFormWithNewDefinition"), e);
            return _resourceResolver.getRefreshFormDefinitionErrorMessage();
        }
    }

    /* Task Queue Management implementation */
    @Override
    public boolean canExecuteRequest() {
        // Queued requests for this repository run only while a profile is logged in.
        return _profileRepository.isLoggedIn();
    }

    @Override
    public boolean requireActiveProfile() {
        return true;
    }

    @Override
    public boolean executeRequest(QueueRequest queueRequest) {
        // Execution is entirely delegated to the base repository's queue handling.
        return super.executeRequest(queueRequest);
    }

    @Override
    public void executionComplete(QueueRequest queueRequest, boolean isSuccessful) {
        // The UI counter is refreshed after every queued request, whether or not it succeeded.
        super.updateUiCounter();
    }

    @Override
    public String getExecutionErrorMessage() {
        // No custom error message is supplied for queue execution failures.
        return null;
    }

    @Override
    public String getExecutionInProgressMessage() {
        // No custom in-progress message is supplied either.
        return null;
    }
}
