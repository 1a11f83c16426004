/*
 * Builds the URLs the app calls for each account, choosing paths by account.authenticationType.
 * Most methods start from getRootUrl, which joins account.webServiceUrl with the per-type service
 * segment from getServiceUrl, then append a resource path. getPathAndQueryString adds the encoded
 * form id in the shape each type expects. The NWC async, Nac and Zinc package URLs are built on
 * account.APIMBaseUrl instead, and their builders write a trailing slash back into the account.
 * The only injected state is the IConfigService, which is read on each call for Office365 and SPFx
 * settings and for NM parameters.
 */
package com.beldero.android.helper;

import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IWebServiceUrlHelper;
import com.beldero.android.core.model.Diagnostic.NMParameters;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.ZincListParameters;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.cachingmodel.CachedFormDefinition;
import com.beldero.android.core.model.cachingmodel.CachedFormInstance;
import com.beldero.android.extension.StringExtensions;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WebServiceUrlHelper implements IWebServiceUrlHelper {
    private static final Logger log = LoggerFactory.getLogger(WebServiceUrlHelper.class);

    /**
     * Source of the Office365 and SPFx config account settings and of the NM parameters; it is set
     * once by the constructor.
     */
    private IConfigService _configService;
    private Integer o365ApiVersion = null;

    /**
     * Takes the config service through injection and does nothing else, so every config value is
     * read when a URL is built, not here.
     */
    @Inject
    public WebServiceUrlHelper(IConfigService configService) {
        _configService = configService;
    }

    @Override
    public String getAuthenticationUrl(Account account) {
        String o365Path = "authenticate";
        if (account.authenticationType == Enums.AuthenticationType.Office365)
            o365Path = _configService.getO365ConfigAccount().settings.get("logonUrl");

        // Office365 and SPFx both take logonUrl from the Office 365 config account, and every
        // other type uses "authenticate". For example, a Corporate account gives webServiceUrl +
        // "_vti_bin/BelderoFormsServices/NfMobileAppService.svc/" + "authenticate".
        String path = account.authenticationType == Enums.AuthenticationType.SPFx ? _configService.getO365ConfigAccount().settings.get("logonUrl") : o365Path;
        // The middle segment comes from getServiceUrl, so an Office365 account gets webServiceUrl
        // + the config "webService" value + the config "logonUrl" value, joined with no
        // separators.
        return account.webServiceUrl + getServiceUrl(account) + path;
    }

    @Override
    public String getCustomUrl(Account account, String path) {
        // No separator is added; the fixed service segments already end in "/", so path is joined
        // to them directly.
        return getRootUrl(account) + path;
    }

    /**
     * return the web service path that is specific for each authentication type
     */
    private String getServiceUrl(Account account) {
        String serviceUrl = null;

        // A switch on a null authenticationType throws NullPointerException, so every account
        // passed here needs its type set.
        switch (account.authenticationType) {
            case BelderoLive:
                // BelderoLive has no service segment, so its root URL is just webServiceUrl.
                serviceUrl = StringExtensions.empty();
                break;
            case Office365:
                // The Office365 and SPFx segments are read from config on every call rather than
                // stored.
                serviceUrl = getO365WebService();
                break;
            case Corporate:
                serviceUrl = "_vti_bin/BelderoFormsServices/NfMobileAppService.svc/";
                break;
            case SPFx:
                serviceUrl = getSPFxWebService();
                break;
            case CorporateFba:
                serviceUrl = "_vti_bin/BelderoMobile/FBA/NfMobileFbaAppService.svc/";
                break;
            case NWC:
                serviceUrl = "mobile/api/v2/";
                break;
            default:
                // Any type not listed above leaves serviceUrl null.
                break;
        }

        return serviceUrl;
    }

    /**
     * return the full url to the attachment item
     */
    @Override
    public String getTaskAttachmentUrl(Account account, String formId, Enums.FormSchema schema,
                                              boolean formSpecific, String path) {
        // Classic builds on the task URL with isO365FormIdType false; for example, a Corporate
        // account with form id 7 and path "a.txt" gives root + "tasks/7/Attachments/a.txt".
        if (schema == Enums.FormSchema.Classic) {
            return String.format(Locale.ENGLISH, "%s/%s/%s", getTaskUrl(formId, schema, account, false), "Attachments", path);
        }
        // Every other schema uses the download endpoint, with path placed as given in the id query
        // value.
        return String.format(Locale.ENGLISH, "%s%s?id=%s", getRootUrl(account), "task/download-attachment", path);
    }

    @Override
    public String getFormsVersionUrl(Account account) {
        // Uses webServiceUrl with one fixed path and skips the per-type service segment.
        return account.webServiceUrl + "_vti_bin/BelderoWorkflow/NfRestService.svc/GetDevices";
    }

    /**
     * Create url path to resource which give us all sources
     */
    @Override
    public String getSourceUrl(Account account) {
        return getRootUrl(account) + "sources";

    }

    /**
     * Returns APIMBaseUrl + uri, with no separator added, or null when the account has no APIM
     * base. A base without a trailing slash is stored back into account.APIMBaseUrl with the
     * slash, so later calls and the other APIM builders see the normalized value.
     */
    public String buildNwcAsyncBasedUrl(Account account, String uri) {
        String apimBase = account.APIMBaseUrl;

        if (StringExtensions.isNullOrEmpty(apimBase))
            return null;

        if (!apimBase.endsWith("/")) {
            apimBase = String.format("%s/", apimBase);
            account.APIMBaseUrl = apimBase;
        }

        if (!StringExtensions.isNullOrEmpty(apimBase))
            return String.format("%s%s", apimBase, uri);

        return null;
    }

    /**
     * Build a Zinc mobile latest.json url
     */
    private String buildGetZincEngineLatestUrl(Account account, String uri) {
        // Normalizes APIMBaseUrl the same way as buildNwcAsyncBasedUrl, including the write-back
        // to the account.
        String apimBase = account.APIMBaseUrl;

        if (StringExtensions.isNullOrEmpty(apimBase))
            return null;

        if (!apimBase.endsWith("/")) {
            apimBase = String.format("%s/", apimBase);
            account.APIMBaseUrl = apimBase;
        }

        if (!StringExtensions.isNullOrEmpty(apimBase)) {
            String regionString = "https://static.";
            String[] parts = apimBase.split("\\.");

            return String.format("%s%s.%s%s", regionString, parts[1], parts[2], uri);
        }
        return null;
    }

    /**
     * Derives the static host in the same way as buildGetZincEngineLatestUrl and points it at the
     * runtime zip for one package id, which is inserted as given.
     */
    private String buildZincRuntimeBinaryUrl(Account account, String zincPackageId) {
        String apimBase = account.APIMBaseUrl;

        if (StringExtensions.isNullOrEmpty(apimBase))
            return null;

        if (!apimBase.endsWith("/")) {
            apimBase = String.format("%s/", apimBase);
            account.APIMBaseUrl = apimBase;
        }

        if (!StringExtensions.isNullOrEmpty(apimBase)) {
            String regionString = "https://static.";
            String[] parts = apimBase.split("\\.");
            String uri = "nwc/zinc-mobile/{zincPackageId}/bin/mobile-runtime.zip";
            // String.replace throws on a null id; the only caller here checks for null first.
            uri = uri.replace("{zincPackageId}", zincPackageId);

            return String.format("%s%s.%s%s", regionString, parts[1], parts[2], uri);
        }
        return null;
    }

    /**
     * return the full url to the web service without a query string depending on the authentication type
     */
    private String getRootUrl(Account account) {
        // The prefix for most URLs here. No slash is inserted between webServiceUrl and the
        // service segment.
        return webServiceUrl(account) + getServiceUrl(account);
    }

    /**
     * return the url of the web service
     */
    private String webServiceUrl(Account account) {
        return account.webServiceUrl;
    }

    /**
     * Create url path to resource which give us all task associated with account
     */
    @Override
    public String getTasksUrl(Account account) {
        return getRootUrl(account) + "tasks";
    }

    /**
     * Create url path to resource which give us all forms associated with account
     */
    @Override
    public String getFormsUrl(Account account) {
        return getRootUrl(account) + "forms";
    }

    /**
     * Create url path to resource which give us full information about one specific form
     */
    @Override
    public String getFormUrl(String formId, Enums.FormSchema schema, Account account, boolean isO365FormIdType) {
        // isTask is false here, so an Office365 form URL is "/classic/ID" or "/responsive/ID"
        // whatever isO365FormIdType is.
        String pathAndQueryString = getPathAndQueryString(account, formId, schema, false, isO365FormIdType);

        return getRootUrl(account) + "forms" + pathAndQueryString;
    }

    @Override
    public String getNwcAsyncFormUrl(Account account, String formId, Enums.FormSchema schema, boolean isO365FormIdType) {
        // Appends the same path shape as getFormUrl to the APIM-based definitions endpoint rather
        // than to getRootUrl.
        String pathAndQueryString = getPathAndQueryString(account, formId, schema, false, isO365FormIdType);

        return String.format("%s%s", buildNwcAsyncBasedUrl(account, "forms/api/v1/mobile/definitions"), pathAndQueryString);
    }

    @Override
    public String getNwcAsyncFormSubmissionUrl(Account account, String formId, Enums.FormSchema schema, boolean isO365FormIdType) {
        // Same as getNwcAsyncFormUrl, except that it targets the submissions endpoint.
        String pathAndQueryString = getPathAndQueryString(account, formId, schema, false, isO365FormIdType);

        return String.format("%s%s", buildNwcAsyncBasedUrl(account, "forms/api/v1/mobile/submissions"), pathAndQueryString);
    }

    @Override
    public String getNwcAsyncFormsUrl(Account account) {

        return buildNwcAsyncBasedUrl(account, "forms/api/v1/mobile/forms");
    }

    /**
     * Create url path to resource which give us full information about one specific task
     */
    @Override
    public String getTaskUrl(String formId, Enums.FormSchema schema, Account account, boolean isO365FormIdType) {
        // Task variant. For Office365 with a Responsive schema and id 42, isO365FormIdType true
        // gives root + "tasks/responsive?id=42" and false gives root + "tasks?id=42". SPFx tasks
        // get plain root + "tasks".
        String pathAndQueryString = getPathAndQueryString(account, formId, schema, true, isO365FormIdType);

        return getRootUrl(account) + "tasks" + pathAndQueryString;
    }

    @Override
    public String getWebServiceTokenUrl(Account account) {
        // Only NWC accounts have a token endpoint; every other type gets null.
        return account.authenticationType == Enums.AuthenticationType.NWC ? getRootUrl(account) + "webServiceToken" : null;
    }

    /**
     * return the path including a query string parameter if it applies to the given authentication type
     */
    private String getPathAndQueryString(Account account, String formId, Enums.FormSchema schema, Boolean isTask, Boolean isO365FormIdType) {
        String pathAndQueryString = StringExtensions.empty();

        // If encoding throws, the exception is dropped and the raw formId is used in the path.
        try {
            //Encode formId so it is safe to use inside the URL
            formId = StringExtensions.urlEncode(formId);
        } catch (UnsupportedEncodingException ignored) {
        }

        if (account.authenticationType == Enums.AuthenticationType.Office365) {
            if (isTask) {
                if (isO365FormIdType)
                    pathAndQueryString = String.format("/%s?id=%s", schema == Enums.FormSchema.Classic ? "classic" : "responsive", formId);
                else
                    pathAndQueryString = String.format("?id=%s", formId);
            } else {
                pathAndQueryString = String.format("/%s/%s", schema == Enums.FormSchema.Classic ? "classic" : "responsive", formId);
            }
        } else if (account.authenticationType == Enums.AuthenticationType.SPFx) {
            if (!isTask) {
                pathAndQueryString = String.format("/%s/%s", schema == Enums.FormSchema.Classic ? "classic" : "responsive", formId);
            } else {
                //Tasks in SPFx get no path or query string
                pathAndQueryString = "";
            }
        } else if (account.authenticationType == Enums.AuthenticationType.Corporate || account.authenticationType == Enums.AuthenticationType.CorporateFba) {
            //If the schema is classic then the formId should be in path
            if (schema == Enums.FormSchema.Classic)
                pathAndQueryString = String.format("/%s", formId);
                //If the schema is responsive then the formId goes under the responsive path
            else
                pathAndQueryString = String.format("/%s/%s", "responsive", formId);
        } else {
            // NWC, BelderoLive and any other type put the id directly in the path as "/ID".
            pathAndQueryString = String.format("/%s", formId);
        }

        return pathAndQueryString;
    }

    @Override
    public String getPeoplePickerUrl(Account account, CachedFormInstance instance, String searchTerm, List<String> resultTypes, String groupId) {
        String url = null;
        // Result types are joined with commas, then encoded as one query value. For each encoded
        // value here, a failure is logged and the value is left unencoded.
        String peoplePickerUrl = StringExtensions.join(resultTypes, ",");

        try {
            peoplePickerUrl = StringExtensions.urlEncode(peoplePickerUrl);
        } catch (UnsupportedEncodingException uEx) {
            log.error(NTXLog.format(Enums.LoggingTag.App, "getPeoplePickerUrl"), uEx);
        }

        if (!StringExtensions.isNullOrEmpty(searchTerm)) {
            try {
                searchTerm = StringExtensions.urlEncode(searchTerm);
            } catch (UnsupportedEncodingException uEx) {
                log.error(NTXLog.format(Enums.LoggingTag.App, "getPeoplePickerUrl"), uEx);
            }
        }
        if (!StringExtensions.isNullOrEmpty(groupId)) {
            try {
                groupId = StringExtensions.urlEncode(groupId);
            } catch (UnsupportedEncodingException uEx) {
                log.error(NTXLog.format(Enums.LoggingTag.App, "getPeoplePickerUrl"), uEx);
            }
        }

        // Corporate types use one SearchEntities endpoint, with the form id as given and a fixed
        // max of 10.
        if (account.authenticationType == Enums.AuthenticationType.Corporate || account.authenticationType == Enums.AuthenticationType.CorporateFba)
            url = String.format(Locale.ENGLISH, "%s%s?Id=%s&term=%s&types=%s&group=%s&max=%s", getRootUrl(account), "SearchEntities", instance.formId, searchTerm, peoplePickerUrl, groupId, 10);
        else {
            // Only Office365 and SPFx get a function path. Any other non-Corporate type leaves url
            // null, so the method returns null.
            String schema = instance.schema == Enums.FormSchema.Classic ? "classic" : "responsive";
            String funcName = "";

            try {
                if (account.authenticationType == Enums.AuthenticationType.Office365) {
                    funcName = String.format("%s/%s", "PeoplePickerSearchUsers", schema);
                } else if (account.authenticationType == Enums.AuthenticationType.SPFx) {
                    funcName = String.format("%s/%s/%s", "PeoplePicker", schema, StringExtensions.urlEncode(instance.formId));
                }
            } catch (UnsupportedEncodingException uEx) {
                log.error(NTXLog.format(Enums.LoggingTag.App, "getPeoplePickerUrl"), uEx);
            }

            // Classic names the id parameter "Id" and other schemas "contextId"; only the
            // Office365 URL uses these two values.
            String contextType = instance.type == Enums.DbItemType.Form ? "form" : "task";
            String contextId = instance.schema == Enums.FormSchema.Classic ? "Id" : "contextId";
            //A group of 0 is sent as 999999999
            if ("0".equals(groupId)) {
                groupId = "999999999";
            }

            try {
                if (account.authenticationType == Enums.AuthenticationType.Office365)
                    url = String.format(Locale.ENGLISH, "%s%s?%s=%s&contextType=%s&term=%s&types=%s&group=%s&max=%s", getRootUrl(account), funcName,
                            contextId, StringExtensions.urlEncode(instance.formId), contextType, searchTerm, peoplePickerUrl, groupId, 10);
                else if (account.authenticationType == Enums.AuthenticationType.SPFx)
                    url = String.format(Locale.ENGLISH, "%s%s?term=%s&types=%s&group=%s&max=%s", getRootUrl(account), funcName,
                            searchTerm, peoplePickerUrl, groupId, 10);
            } catch (UnsupportedEncodingException uEx) {
                log.error(NTXLog.format(Enums.LoggingTag.App, "getPeoplePickerUrl"), uEx);
            }
        }

        return url;
    }

    @Override
    public String getResourceUrl(String iconName, Account account, Enums.FormSchema schema) {
        // Corporate types serve icons from "resource/NAME"; all other types use
        // "icons/classic/NAME" or "icons/responsive/NAME".
        if (account.authenticationType == Enums.AuthenticationType.Corporate || account.authenticationType == Enums.AuthenticationType.CorporateFba)
            return String.format("%s%s/%s", getRootUrl(account), "resource", iconName);
        else
            return String.format("%s%s/%s/%s", getRootUrl(account), "icons", schema == Enums.FormSchema.Classic ? "classic" : "responsive", iconName);
    }

    @Override
    public String getZincEngineDownloadUrl(Account account) {
        // NWC with a configured package id returns a finished static-host URL. Every other branch
        // returns a template that still holds a %s placeholder, and unlisted types get an empty
        // string.
        if (account.authenticationType == Enums.AuthenticationType.NWC) {
            NMParameters parameters = _configService.getNMParameters();
            if (parameters.getZinc_package_id() != null) {
                return buildZincRuntimeBinaryUrl(account, parameters.getZinc_package_id());
            }
            return getRootUrl(account) + "zincEngine/%s/download";
        } else if (account.authenticationType == Enums.AuthenticationType.Office365) {
            return getRootUrl(account) + "Engine/%s/download";
        } else if (account.authenticationType == Enums.AuthenticationType.SPFx) {
            return getRootUrl(account) + "Engine/%s/download";
        } else if (account.authenticationType == Enums.AuthenticationType.Corporate || account.authenticationType == Enums.AuthenticationType.CorporateFba) {
            return getRootUrl(account) + "Engine/%s/download";
        }
        return StringExtensions.empty();
    }

    @Override
    public String getZincEngineLatestUrl(Account account) {
        if (account.authenticationType == Enums.AuthenticationType.NWC) {
            // NWC reads latest.json from the static host derived from APIMBaseUrl. For example,
            // without a package id the uri is "nwc/zinc-mobile/branch/master/config/latest.json".
            NMParameters parameters = _configService.getNMParameters();
            //Without a zinc_package_id the master branch is used
            return buildGetZincEngineLatestUrl(account, "nwc/zinc-mobile/{zincPackageId}/config/latest.json"
                    .replace("{zincPackageId}", parameters.getZinc_package_id() != null
                            ? parameters.getZinc_package_id()
                            : "branch/master"));
        } else if (account.authenticationType == Enums.AuthenticationType.Office365) {
            return getRootUrl(account) + "Engine/latest/version";
        } else if (account.authenticationType == Enums.AuthenticationType.SPFx) {
            return getRootUrl(account) + "Engine/latest/version";
        } else if (account.authenticationType == Enums.AuthenticationType.Corporate || account.authenticationType == Enums.AuthenticationType.CorporateFba) {
            return getRootUrl(account) + "Engine/latest/version";
        }
        // Unlisted types get an empty string rather than null.
        return StringExtensions.empty();
    }

    @Override
    public String getPausedWorkflowUrlNWC(String fileName, Account account) {
        // Gives root + "forms/file/container/NAME" for every account type.
        return String.format("%s%s/%s/%s/%s", getRootUrl(account), "forms", "file", "container", fileName.toString());
    }

    @Override
    public String getCobaltAttachmentTokenUrl(Account account) {
        // SPFx adds a "responsive" segment to the attachment token endpoint.
        if (account.authenticationType == Enums.AuthenticationType.SPFx) {
            return String.format("%s%s/%s", getRootUrl(account), "forms", "attachment/responsive");
        } else {
            return String.format("%s%s/%s", getRootUrl(account), "forms", "attachment");
        }
    }

    @Override
    public String getUploadFileUrlZinc(String fileName, Enums.DbItemType type, Account account) {
        // Task items upload under "tasks" and every other item type under "forms"; for example, a
        // Task and "a.png" give root + "tasks/file/upload/a.png".
        return String.format("%s%s/%s/%s/%s", getRootUrl(account), type == Enums.DbItemType.Task ? "tasks" : "forms", "file", "upload", fileName);
    }

    @Override
    public String getNwcAsyncFormsUploadFileUrl(Account account, String fileName, Enums.DbItemType type) {
        // Built on webServiceUrl with a fixed v3 path instead of getRootUrl, so the account's
        // service segment is not part of it.
        return String.format("%s%s/%s/%s/%s", account.webServiceUrl, "mobile/api/v3/forms", "file", "upload", fileName);
    }

    @Override
    public String getUploadFileUrlCobalt(String fileName, Enums.DbItemType type, Account account) {
        if (account.authenticationType == Enums.AuthenticationType.SPFx) {
            // Makes the same tasks/forms choice as getUploadFileUrlZinc, with SPFx again adding
            // "responsive".
            return String.format("%s%s/%s/%s", getRootUrl(account), type == Enums.DbItemType.Task ? "tasks" : "forms", "attachment/responsive", fileName);
        } else {
            return String.format("%s%s/%s/%s", getRootUrl(account), type == Enums.DbItemType.Task ? "tasks" : "forms", "attachment", fileName);
        }
    }

    @Override
    public String getNWCAuthDiscoveryUrl(String url) {
        // Null or empty input gives null. Otherwise "deviceauth/discover" is appended to the
        // normalized URL with no extra separator.
        if (StringExtensions.isNullOrEmpty(url)) {
            return null;
        }

        return StringExtensions.formatStringToProperUrlFormat(url).concat("deviceauth/discover");
    }

    private String getO365WebService() {
        // Read from the Office365 config account's settings under "webService".
        return _configService.getO365ConfigAccount().settings.get("webService");
    }

    private String getSPFxWebService() {
        // Same lookup as getO365WebService, but from the SPFx config account.
        return _configService.getSPFxConfigAccount().settings.get("webService");
    }

    @Override
    public String getListLookupUrl(Account account, String contextId, Enums.DbItemType type, Enums.FormSchema schema, String lookupListId, ZincListParameters lookupParameters) {
        String url = null;
        String lookupUrl;
        // Corporate types and all other types use different endpoint names. Classic passes the
        // list id as given in an id query. Other schemas encode every lookup parameter and the
        // context id, and any encoding failure makes the method return null.
        if (account.authenticationType == Enums.AuthenticationType.Corporate || account.authenticationType == Enums.AuthenticationType.CorporateFba) {
            //If schema is classic, we will pass listId as Id
            if (schema == Enums.FormSchema.Classic)
                lookupUrl = String.format("RefData?id=%s", lookupListId);
            else {
                // lookupParameters is read only for schemas other than Classic, so a Classic call
                // may pass it as null.
                String listId = lookupParameters.listId;
                String siteUrl = lookupParameters.siteUrl;
                String viewName = lookupParameters.listView;
                String labelColumn = lookupParameters.labelColumn;
                String columnName = lookupParameters.filterColumn;
                String contextTypeString = type == Enums.DbItemType.Form ? "form" : "task";

                try {
                    lookupUrl = String.format("ListLookup?listId=%s&siteUrl=%s&viewName=%s&labelColumn=%s&filterColumn=%s&contextType=%s&contextId=%s",
                            StringExtensions.urlEncode(listId), StringExtensions.urlEncode(siteUrl), StringExtensions.urlEncode(viewName),
                            StringExtensions.urlEncode(labelColumn), StringExtensions.urlEncode(columnName),
                            contextTypeString, StringExtensions.urlEncode(contextId));
                } catch (UnsupportedEncodingException uEx) {
                    return null;
                }
            }
        } else {
            //Other account types
            if (schema == Enums.FormSchema.Classic)
                lookupUrl = String.format("listlookup/%s?id=%s", "classic", lookupListId);
            else {
                String listId = lookupParameters.listId;
                String siteUrl = lookupParameters.siteUrl;
                String listView = lookupParameters.listView;
                String labelColumn = lookupParameters.labelColumn;
                String filterColumn = lookupParameters.filterColumn;
                String contextType = type == Enums.DbItemType.Form ? "form" : "task";

                try {
                    if (account.authenticationType == Enums.AuthenticationType.Corporate || account.authenticationType == Enums.AuthenticationType.CorporateFba)
                        lookupUrl = String.format("ListLookup?listId=%s&siteUrl=%s&viewName=%s&labelColumn=%s&filterColumn=%s&contextType=%s&contextId=%s", StringExtensions.urlEncode(listId),
                                StringExtensions.urlEncode(siteUrl), StringExtensions.urlEncode(listView), StringExtensions.urlEncode(labelColumn),
                                StringExtensions.urlEncode(filterColumn), contextType, StringExtensions.urlEncode(contextId));
                    else
                        lookupUrl = String.format("listlookup/%s?listId=%s&siteUrl=%s&viewName=%s&labelColumn=%s&filterColumn=%s&contextType=%s&contextId=%s", "responsive",
                                StringExtensions.urlEncode(listId), StringExtensions.urlEncode(siteUrl), StringExtensions.urlEncode(listView),
                                StringExtensions.urlEncode(labelColumn), StringExtensions.urlEncode(filterColumn), contextType, StringExtensions.urlEncode(contextId));
                } catch (UnsupportedEncodingException uEx) {
                    return null;
                }
            }
        }
        // Every branch is relative to the root; for example, Corporate Classic with list id L
        // gives root + "RefData?id=L".
        url = getRootUrl(account) + lookupUrl;
        return url;
    }

    @Override
    public String getUserProfileLookupUrl(Account account, String userPrincipalName) {
        String url = null;
        // Only SPFx puts the principal name in the path, as given; other types call the fixed
        // endpoint without it.
        if (account.authenticationType == Enums.AuthenticationType.SPFx) {
            url = String.format("%s%s/%s", getRootUrl(account), "UserProfileLookup/responsive", userPrincipalName);
        } else {
            url = String.format("%s%s", getRootUrl(account), "UserProfileLookup/responsive");
        }
        return url;
    }

    @Override
    public String getWebRequestUrl(Account account) {
        String url = null;

        // Corporate types use "WebRequestProxy" and all other types "WebRequest/responsive".
        if (account.authenticationType == Enums.AuthenticationType.Corporate || account.authenticationType == Enums.AuthenticationType.CorporateFba)
            url = String.format("%s%s", getRootUrl(account), "WebRequestProxy");
        else
            url = String.format("%s%s", getRootUrl(account), "WebRequest/responsive");

        return url;
    }

    @Override
    public String getSqlRequestUrl(Account account) {
        String url = null;

        // Only Corporate types have a SQL endpoint; all others get null.
        if (account.authenticationType == Enums.AuthenticationType.Corporate || account.authenticationType == Enums.AuthenticationType.CorporateFba)
            url = String.format("%s%s", getRootUrl(account), "RunSqlRequest");

        return url;
    }

    @Override
    public String getDataSourceUrl(Account account, CachedFormDefinition formDefinition) {
        String endpoint = "datasources";
        String url = null;
        // Forms are addressed by form id, so form 5 gives root + "datasources/5/startForm". Any
        // other item type uses workflow id, published id and task form id, so W, P and T give root
        // + "datasources/W/P/T".
        if (formDefinition.getType() == Enums.DbItemType.Form) {
            endpoint = String.format("%s/%s/%s", endpoint, formDefinition.getFormId(), "startForm");
        } else {
            String taskId = String.format("%s/%s", formDefinition.getWorkflowPublishedId(), formDefinition.getTaskFormId());
            endpoint = String.format("%s/%s/%s", endpoint, formDefinition.getWorkflowId(), taskId);
        }

        url = String.format("%s%s", getRootUrl(account), endpoint);
        return url;
    }

    @Override
    public String getNacSearchUsersUrl(Account account, String searchTerm) {
        // The search term is URL encoded and appended after "searchTerm=".
        String endpoint = "mobile/v1/user-profile/users?searchTerm=";
        String nacSearchUsersUrl = buildNwcAsyncBasedUrl(account, endpoint);

        // Null or empty terms are appended unchanged; a failed encoding is logged and the raw term
        // is used.
        if (!StringExtensions.isNullOrEmpty(searchTerm)) {
            try {
                searchTerm = StringExtensions.urlEncode(searchTerm);
            } catch (UnsupportedEncodingException uEx) {
                log.error(NTXLog.format(Enums.LoggingTag.App, "getNacSearchUsersUrl"), uEx);
            }
        }

        return String.format("%s%s", nacSearchUsersUrl, searchTerm);
    }

    @Override
    public String getNacResolveUserUrl(Account account, String userId) {
        // Follows the same pattern as getNacSearchUsersUrl: the encoded user id is appended after
        // "value=" on the APIM base.
        String endpoint = "mobile/v1/user-profile/resolve-user?value=";
        String nacResolveUserUrl = buildNwcAsyncBasedUrl(account, endpoint);

        if (!StringExtensions.isNullOrEmpty(userId)) {
            try {
                userId = StringExtensions.urlEncode(userId);
            } catch (UnsupportedEncodingException uEx) {
                log.error(NTXLog.format(Enums.LoggingTag.App, "getNacResolveUserUrl"), uEx);
            }
        }

        return String.format("%s%s", nacResolveUserUrl, userId);
    }
}
