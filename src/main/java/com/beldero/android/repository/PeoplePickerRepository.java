/*
 * Looks up people and groups for a people-picker control through a web service, caches chosen
 * people in local storage, and rewrites a form draft so that entries marked NONRESOLVED are
 * replaced by the value the server returns. getServerPeople builds a lookup URL, fetches it, and
 * maps the JSON into CachedPeople, choosing the JSON shape from the account's authentication type
 * and the form's schema. resolveEntities reads the draft's saved control values and collects each
 * marked entry of each People control. It queries the server once per entry and hands each reply
 * to attemptToResolveEntity. That method either swaps in the match and caches the person, or tags
 * the control's entries ATTEMPTED: and records the entry as unsolved. The controls are edited in
 * place and then serialized back into the draft before it is saved.
 */
package com.beldero.android.repository;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.beldero.android.core.contract.IControlDeserializationHelper;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.IHttpServiceHelper;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.IPeoplePickerRepository;
import com.beldero.android.core.contract.IWebServiceUrlHelper;
import com.beldero.android.core.model.ControlJson;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.RepositoryResponse;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.cachingmodel.CachedFormInstance;
import com.beldero.android.core.model.cachingmodel.CachedPeople;
import com.beldero.android.core.model.exceptions.PeoplePickerResolvingException;
import com.beldero.android.core.model.httpclientmodel.HttpGetRequest;
import com.beldero.android.core.model.httpclientmodel.HttpRequestResult;
import com.beldero.android.core.model.peoplePicker.PeoplePickerControlCobaltJson;
import com.beldero.android.core.model.peoplePicker.PeoplePickerControlJson;
import com.beldero.android.core.model.peoplePicker.PeoplePickerJsonResults;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.helper.NTXLog;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.components.SingletonComponent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PeoplePickerRepository implements IPeoplePickerRepository {
    private static final Logger log = LoggerFactory.getLogger(PeoplePickerRepository.class);

    /**
     * Set once by the constructor: the HTTP and URL helpers serve both lookup methods, storage
     * holds the person cache and the draft, and the context is used only to reach the
     * application-level entry point.
     */
    private IHttpServiceHelper _httpServiceHelper;
    private IWebServiceUrlHelper _webServiceUrlHelper;
    private IDatabaseStorageHelper _databaseStorageHelper;
    private IJsonHelper _jsonHelper;
    private Context _context;

    @Inject
    public PeoplePickerRepository(IHttpServiceHelper httpServiceHelper,
                                  IWebServiceUrlHelper webServiceUrlHelper,
                                  IJsonHelper jsonHelper,
                                  IDatabaseStorageHelper databaseStorageHelper, Context context){
        _httpServiceHelper = httpServiceHelper;
        _webServiceUrlHelper = webServiceUrlHelper;
        _databaseStorageHelper = databaseStorageHelper;
        _jsonHelper = jsonHelper;
        _context = context;
    }

    /**
     * On a non-2xx reply this returns no items and carries the HTTP exception and body text
     * instead; on any thrown exception it logs and returns with the exception and message set, and
     * statusCode keeps its last assigned value.
     */
    @Override
    public RepositoryResponse<CachedPeople> getServerPeople(CachedFormInstance formInstance, String displayName, List<String> selectionSet, String sharepointGroup, Account accountSetting){
        RepositoryResponse<CachedPeople> repositoryResult = new RepositoryResponse<CachedPeople>();
        try {
            HttpGetRequest httpGetRequest = new HttpGetRequest();
            httpGetRequest.serviceUrl = _webServiceUrlHelper.getPeoplePickerUrl(accountSetting, formInstance, displayName, selectionSet, sharepointGroup);
            httpGetRequest.accountSetting = accountSetting;
            HttpRequestResult httpResult = _httpServiceHelper.get(httpGetRequest);
            repositoryResult.statusCode = httpResult.statusCode;
            // The schema is copied into the response for callers, and it also selects which JSON
            // shape is read below.
            repositoryResult.itemSchema = formInstance.schema;

            if (!statusOk(repositoryResult.statusCode))
            {
                repositoryResult.exception = httpResult.exception;
                repositoryResult.errorMessage = httpResult.responseString;
                return repositoryResult;
            }

            // The TypeToken keeps the generic element type at runtime, so the helper deserializes
            // into PeoplePickerJsonResults rather than untyped maps.
            Type peoplePickerJsonResultsList = new TypeToken<List<PeoplePickerJsonResults>>(){}.getType();

            List<PeoplePickerJsonResults> deserializedJsonArray = _jsonHelper.deserializeCollection(httpResult.responseString, peoplePickerJsonResultsList, false);

            ArrayList<CachedPeople> currentPeopleData = new ArrayList<CachedPeople>();

            // A null or empty first parse leaves the item list empty, so the Cobalt branch is
            // reached only when this parse yielded at least one element.
            if (deserializedJsonArray != null && deserializedJsonArray.size() > 0)
            {
                // Corporate and CorporateFba accounts, and Classic forms, read only the first
                // wrapper element's results; other schemas fall to the Cobalt check, and any
                // remaining schema adds no items.
                if (accountSetting.authenticationType == Enums.AuthenticationType.Corporate || accountSetting.authenticationType == Enums.AuthenticationType.CorporateFba || repositoryResult.itemSchema == Enums.FormSchema.Classic)
                {
                    PeoplePickerJsonResults pp = deserializedJsonArray.get(0);
                    for (int i = 0; i < pp.results.size(); i++)
                    {
                        Enums.PeopleType peopleType = Enums.PeopleType.User;
                        PeoplePickerControlJson p = pp.results.get(i);
                        // The type is compared without case, and an unknown type keeps the User
                        // default; for example "SPGroup" maps to SharepointGroup and "contact"
                        // stays User.
                        String type = p.type.toLowerCase();
                        if (type.equalsIgnoreCase("user"))
                        {
                            peopleType = Enums.PeopleType.User;
                        }
                        else if(type.equalsIgnoreCase("secgroup") || type.equalsIgnoreCase("securitygroup"))
                        {
                            peopleType = Enums.PeopleType.SecurityGroup;
                        }
                        else if(type.equalsIgnoreCase("spgroup") || type.equalsIgnoreCase("sharepointgroup"))
                        {
                            peopleType = Enums.PeopleType.SharepointGroup;
                        }

                        CachedPeople person = new CachedPeople();
                        person.email = p.email;
                        person.displayName = p.label;
                        person.title = p.title;
                        person.type = peopleType;
                        person.value = p.value;
                        currentPeopleData.add(person);
                    }
                }
                else if(repositoryResult.itemSchema == Enums.FormSchema.Cobalt)
                {
                    Type list = new TypeToken<List<PeoplePickerControlCobaltJson>>() {}.getType();
                    // The same response body is parsed again as a flat list of Cobalt entries,
                    // with the third argument true, unlike the first parse; displayName, jobTitle
                    // and loginName fill the label, title and value roles.
                    List<PeoplePickerControlCobaltJson> deserializedArray = _jsonHelper.deserializeCollection(httpResult.responseString, list, true);
                    for(int i = 0 ; i < deserializedArray.size(); i++)
                    {
                        Enums.PeopleType peopleType = Enums.PeopleType.User;
                        PeoplePickerControlCobaltJson p = deserializedArray.get(i);
                        String type = p.type.toLowerCase();
                        if (type.equalsIgnoreCase("user"))
                        {
                            peopleType = Enums.PeopleType.User;
                        }
                        else if(type.equalsIgnoreCase("secgroup") || type.equalsIgnoreCase("securitygroup"))
                        {
                            peopleType = Enums.PeopleType.SecurityGroup;
                        }
                        else if(type.equalsIgnoreCase("spgroup") || type.equalsIgnoreCase("sharepointgroup"))
                        {
                            peopleType = Enums.PeopleType.SharepointGroup;
                        }

                        CachedPeople person = new CachedPeople();
                        person.email = p.email;
                        person.displayName = p.displayName;
                        person.title = p.jobTitle;
                        person.type = peopleType;
                        person.value = p.loginName;
                        currentPeopleData.add(person);
                    }
                }
            }

            repositoryResult.items = currentPeopleData;
            // Success is always reported as 200, so a 204 from the server reaches the caller as
            // 200.
            repositoryResult.statusCode = 200;
        } catch (Exception ex) {
            log.error(NTXLog.format(Enums.LoggingTag.PeoplePicker, "getServerPeople"), ex);
            repositoryResult.exception = ex;
            repositoryResult.errorMessage = ex.getMessage();
        }
        return repositoryResult;
    }

    /**
     * This method and the next two are thin pass-throughs; caching, lookup by value and filtering
     * all happen in the storage helper.
     */
    @Override
    public void savePerson(CachedPeople person) {
        _databaseStorageHelper.savePerson(person);
    }

    @Override
    public CachedPeople getPerson(String value) {
        return _databaseStorageHelper.getPerson(value);
    }

    @Override
    public List<CachedPeople> getCachedPeople(String displayName, List<String> selectionSet, String sharepointGroup, Account accountSetting) {
        return _databaseStorageHelper.getCachedPeople(displayName, selectionSet, sharepointGroup, accountSetting);
    }

    /**
     * Returns an empty response when the draft has no saved values or no marked entries; otherwise
     * statusCode is the last HTTP status seen, and exception is a PeoplePickerResolvingException
     * listing unsolved entries when any remain.
     */
    @Override
    public RepositoryResponse<CachedPeople> resolveEntities(CachedFormInstance formInstance, Account accountSetting){
        // The deserialization helper is fetched from the singleton component on each call, through
        // the application context, instead of being injected in the constructor.
        PeoplePickerRepositoryEntryPoint peoplePickerRepositoryEntryPoint = EntryPointAccessors.fromApplication(_context.getApplicationContext(), PeoplePickerRepositoryEntryPoint.class);
        IControlDeserializationHelper controlDeserializationHelper = peoplePickerRepositoryEntryPoint.controlDeserializationHelper();
        List<ControlJson> savedValues = controlDeserializationHelper.getSavedValues(formInstance.draftJson);
        RepositoryResponse<CachedPeople> repositoryResult = new RepositoryResponse<CachedPeople>();
        if (savedValues == null){
            return repositoryResult;
        }

        List<NonResolvedEntity> nonResolved = new ArrayList<NonResolvedEntity>();
        List<ControlJson> people = new ArrayList<ControlJson>();

        for (ControlJson control : savedValues)
        {
            // Metadata is required because the SelectionSet and SharepointGroup values read below
            // come from it.
            if (control.metaData != null && control.type.equalsIgnoreCase("People"))
            {
                people.add(control);
            }
        }

        for (ControlJson control: people)
        {
            // A lone value gets a trailing separator so it splits like a list, and split drops the
            // trailing empty piece; "NONRESOLVED:Jo" becomes "NONRESOLVED:Jo;" and yields one
            // entry. The change is made on the saved control itself.
            if (!control.value.toString().contains(";"))
            {
                control.value = String.format("%s;", control.value.toString());
            }

            // Serialized once per control; attemptToResolveEntity later compares this string with
            // the control's current metadata before rewriting it.
            String selectionSet = _jsonHelper.serializeObject(control.metaData.get("SelectionSet"), ArrayList.class);
            String[] multiPersonValues = control.value.toString().split(";");
            for (String multiPersonValue : multiPersonValues)
            {
                // The first empty segment, such as the middle of "a;;b", ends the scan of this
                // control, so later segments are not examined.
                if (StringExtensions.isNullOrEmpty(multiPersonValue))
                {
                    break;
                }

                if (multiPersonValue.contains("NONRESOLVED:"))
                {
                    Type selectionSetList = new TypeToken<List<String>>(){}.getType();
                    // The parsed selection set feeds the lookup URL, and a missing SharepointGroup
                    // becomes an empty string.
                    List<String> currentSelectionSet = _jsonHelper.deserializeCollection(control.metaData.get("SelectionSet").toString(), selectionSetList);
                    Object sharepointGroupObj = control.metaData.get("SharepointGroup");
                    String sharepointGroup = sharepointGroupObj == null ? StringExtensions.empty() : sharepointGroupObj.toString();
                    // Both markers are stripped to form the search text, so
                    // "ATTEMPTED:NONRESOLVED:Jo Smith" gives "Jo Smith"; value keeps the raw text
                    // so it can be found and replaced in the control later.
                    String cleanedValue = multiPersonValue.replace("NONRESOLVED:", StringExtensions.empty()).replace("ATTEMPTED:",StringExtensions.empty());

                    NonResolvedEntity entity = new NonResolvedEntity();
                    entity.selectionSet = currentSelectionSet;
                    entity.selectionSetString = selectionSet;
                    entity.sharepointGroup = sharepointGroup;
                    entity.value = multiPersonValue;
                    entity.displayName = cleanedValue;
                    nonResolved.add(entity);
                }
            }
        }

        if (nonResolved.size() == 0){
            return repositoryResult;
        }

        List<CachedPeople> unsolvedEntities = new ArrayList<CachedPeople>();

        // Entries are sent one request at a time, in collection order. A non-2xx reply or an
        // exception returns at once without saving the draft, so rewrites already made to the
        // in-memory controls are not persisted.
        for (NonResolvedEntity entity: nonResolved)
        {
            try
            {
                HttpGetRequest httpGetRequest = new HttpGetRequest();
                httpGetRequest.serviceUrl = _webServiceUrlHelper.getPeoplePickerUrl(accountSetting, formInstance, entity.displayName, entity.selectionSet, entity.sharepointGroup);
                httpGetRequest.accountSetting = accountSetting;
                HttpRequestResult httpResult = _httpServiceHelper.get(httpGetRequest);
                repositoryResult.statusCode = httpResult.statusCode;

                if (!statusOk(repositoryResult.statusCode))
                {
                    repositoryResult.exception = httpResult.exception;
                    repositoryResult.errorMessage = httpResult.responseString;
                    return repositoryResult;
                }

                Type peoplePickerJsonResultsList = new TypeToken<List<PeoplePickerJsonResults>>(){}.getType();
                List<PeoplePickerJsonResults> deserializedJsonArray = _jsonHelper.deserializeCollection(httpResult.responseString, peoplePickerJsonResultsList, false);

                // Passing savedValues lets the rewrite act on the same control objects that are
                // serialized into the draft below.
                attemptToResolveEntity(deserializedJsonArray, entity, unsolvedEntities, entity.value , formInstance, savedValues);
            }
            catch (Exception e)
            {
                log.error(NTXLog.format(Enums.LoggingTag.PeoplePicker, "resolveEntities"), e);
                repositoryResult.exception = e;
                repositoryResult.errorMessage = e.getMessage();
                return repositoryResult;
            }
        }

        // The controls are serialized back into the draft and stored with the current time, so
        // both the replacements and the ATTEMPTED: tags persist.
        formInstance.draftJson = _jsonHelper.serializeObject(savedValues, List.class);
        _databaseStorageHelper.saveDraft(formInstance.draftJson, formInstance.id, new Date());
        // Unsolved entries are reported through the exception field while statusCode can still be
        // a 2xx value, so callers must check exception as well as the status.
        if (unsolvedEntities.size() > 0)
        {
            PeoplePickerResolvingException ppException = new PeoplePickerResolvingException();
            ppException.unsolvedEntities = unsolvedEntities;
            repositoryResult.exception = ppException;
        }

        return repositoryResult;
    }

    /**
     * Resolves only when the reply holds exactly one wrapper with exactly one result, and that
     * result's title, label, email or value equals the search text ignoring case. Every other
     * shape, including an empty list, records the entry as unsolved.
     */
    private void attemptToResolveEntity(List<PeoplePickerJsonResults> deserializedJsonResults, NonResolvedEntity entity, List<CachedPeople> unsolvedEntities,String stringEntity, CachedFormInstance formInstance, List<ControlJson> controls)
    {
        if (deserializedJsonResults.size() == 1)
        {
            PeoplePickerJsonResults pp = deserializedJsonResults.get(0);
            if (pp.results.size() == 1)
            {
                PeoplePickerControlJson person = pp.results.get(0);
                if ((!StringExtensions.isNullOrWhiteSpace(person.title) && person.title.equalsIgnoreCase(entity.displayName))
                        || (!StringExtensions.isNullOrWhiteSpace(person.label) && person.label.equalsIgnoreCase(entity.displayName))
                        || (!StringExtensions.isNullOrWhiteSpace(person.email) && person.email.equalsIgnoreCase(entity.displayName))
                        || (!StringExtensions.isNullOrWhiteSpace(person.value) && person.value.equalsIgnoreCase(entity.displayName)))
                {
                    // The match is cached with the form's profile and account ids before the draft
                    // is touched.
                    CachedPeople _cachedPeople = new CachedPeople();
                    _cachedPeople.email = person.email;
                    _cachedPeople.displayName = person.label;
                    _cachedPeople.title = person.title;
                    _cachedPeople.type = getPeopleType(person.type);
                    _cachedPeople.value = person.value;
                    _cachedPeople.profileId = formInstance.profileId;
                    _cachedPeople.accountId = formInstance.accountId;
                    savePerson(_cachedPeople);

                    ControlJson control = new ControlJson();
                    // Takes the first People control with metadata whose value still contains the
                    // raw entry text; when two controls hold the same text, only the earlier one
                    // is rewritten.
                    for (ControlJson _control : controls)
                    {
                        if (_control.metaData != null && _control.type.equalsIgnoreCase("People") && _control.value.toString().contains(entity.value))
                        {
                            control = _control;
                            break;
                        }
                    }

                    String currentSharepointGroup = (String)control.metaData.get("SharepointGroup");
                    // Because && binds tighter than ||, the control is left unchanged when it has
                    // a group that differs from the entity's, or when its serialized selection set
                    // differs from the one captured while collecting.
                    if (currentSharepointGroup != null && !currentSharepointGroup.equalsIgnoreCase(entity.sharepointGroup)
                            || !_jsonHelper.serializeObject(control.metaData.get("SelectionSet"), ArrayList.class).equalsIgnoreCase(entity.selectionSetString))
                    {
                        return;
                    }

                    // The raw entry text, markers included, is replaced by the person's value.
                    // Clearing the metadata once no unresolved entry remains keeps this control out
                    // of later matching.
                    control.value = control.value.toString().replace(entity.value, person.value);
                    if (!control.value.toString().contains("NONRESOLVED:"))
                    {
                        control.metaData = null;
                    }
                }
                else
                {
                    ProcessUnresolvedEntitiesForException(unsolvedEntities, entity, controls);
                }
            }
            else
            {
                ProcessUnresolvedEntitiesForException(unsolvedEntities, entity, controls);
            }
        }
        else
        {
            ProcessUnresolvedEntitiesForException(unsolvedEntities, entity, controls);
        }
    }

    /**
     * Records the entry as attempted, then prefixes every segment of the matching control with
     * ATTEMPTED: unless it already has it, not just the failed segment; "NONRESOLVED:Jo;Al"
     * becomes "ATTEMPTED:NONRESOLVED:Jo;ATTEMPTED:Al".
     */
    private void ProcessUnresolvedEntitiesForException(List<CachedPeople> unsolvedEntities, NonResolvedEntity entity, List<ControlJson> controls)
    {
        // The unsolved record carries only the raw value and the attempted flag; name, email and
        // type are left unset.
        CachedPeople unresolvedEntity = new CachedPeople();
        unresolvedEntity.value = entity.value;
        unresolvedEntity.attemptedResolve = true;
        unsolvedEntities.add(unresolvedEntity);

        ControlJson control = new ControlJson();
        for (ControlJson _control : controls)
        {
            if (_control.metaData != null && _control.type.equalsIgnoreCase("People") && _control.value.toString().contains(entity.value))
            {
                control = _control;
                break;
            }
        }
        if (control != null)
        {
            String oldValue = (String)control.value;
            // Splitting drops a trailing empty segment, so the separator added for a lone value is
            // gone after the join. The raw entry text stays a substring after prefixing, so later
            // entries of the same control still find this control.
            String[] oldvalues = oldValue.split(";");
            List<String> newCombinedValue = new ArrayList<String>();
            for (String value : oldvalues)
            {
                if(!value.contains("ATTEMPTED:")){
                    value = "ATTEMPTED:" + value;
                }
                newCombinedValue.add(value);
            }
            control.value = StringUtils.join(newCombinedValue, ";");
        }
    }

    /**
     * Same mapping as the inline checks in getServerPeople: the type is compared without case, and
     * any unrecognised text falls back to User.
     */
    private Enums.PeopleType getPeopleType(String peopleTypeStr) {
        Enums.PeopleType peopleType = Enums.PeopleType.User;

        if (peopleTypeStr.toLowerCase().equalsIgnoreCase("user"))
        {
            peopleType = Enums.PeopleType.User;
        }
        else if(peopleTypeStr.equalsIgnoreCase("secgroup") || peopleTypeStr.equalsIgnoreCase("securitygroup"))
        {
            peopleType = Enums.PeopleType.SecurityGroup;
        }
        else if(peopleTypeStr.equalsIgnoreCase("spgroup") || peopleTypeStr.equalsIgnoreCase("sharepointgroup"))
        {
            peopleType = Enums.PeopleType.SharepointGroup;
        }

        return peopleType;
    }

    /**
     * Lets the repository pull the deserialization helper from the singleton component at call
     * time instead of through its constructor.
     */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    interface PeoplePickerRepositoryEntryPoint {
        IControlDeserializationHelper controlDeserializationHelper();
    }

    /**
     * One marked entry: selectionSet feeds the URL, selectionSetString is compared with the
     * control's metadata, sharepointGroup is empty when absent, value is the raw text with
     * markers, and displayName is the stripped search text.
     */
    private class NonResolvedEntity
    {
        public List<String> selectionSet;
        public String selectionSetString;
        public String sharepointGroup;
        public String value;
        public String displayName;
    }

    /**
     * Inclusive 2xx range: 200 and 299 pass, while 199 and 300 do not.
     */
    private boolean statusOk(int statusCode) {
        return statusCode >= 200 && statusCode <= 299;
    }
}
