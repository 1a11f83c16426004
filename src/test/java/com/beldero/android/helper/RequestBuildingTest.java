package com.beldero.android.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.beldero.android.core.contract.IHttpServiceHelper;
import com.beldero.android.core.contract.IWebServiceUrlHelper;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.httpclientmodel.HttpGetRequest;
import com.beldero.android.core.model.httpclientmodel.HttpPostRequest;
import com.beldero.android.core.model.httpclientmodel.HttpRequestResult;
import com.beldero.android.host.AppHost;
import com.beldero.android.host.HostRunner;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import stubs.server.StandInServer;
import stubs.server.Store;

/**
 * How the app builds its requests for each server kind (SERVERS.md "How a request is built"): the
 * root URL from the account, the headers its kind's helper adds, and the delta round trip against
 * the stand-in server, through the app's own HttpServiceHelper and WebServiceUrlHelper.
 */
@RunWith(HostRunner.class)
public class RequestBuildingTest {
    /**
     * An on-premises site root; service paths are appended directly after its trailing slash.
     */
    private static final String SITE = "https://forms.example/sites/field/";
    private StandInServer server;
    private HttpServiceHelper http;
    private IWebServiceUrlHelper urls;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server pick a free port, so the live tests take its address from
        // baseUrl.
        server = StandInServer.start(0);
        server.store().addUser("ann", "secret", "ann@example.com", "Ann Example");
        server.store().addForm("visit", "Visit report", Store.Schema.CLASSIC, "<Form/>");
        // The singleton is cast to the concrete helper, so any other implementation bound to the
        // interface would fail here with a ClassCastException.
        http = (HttpServiceHelper) AppHost.singleton(IHttpServiceHelper.class);
        urls = AppHost.singleton(IWebServiceUrlHelper.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Account account(Enums.AuthenticationType kind, String webServiceUrl, String token) {
        Account a = new Account();
        a.authenticationType = kind;
        a.webServiceUrl = webServiceUrl;
        a.userName = "ann";
        // Without a token, the password is the user's secret and the identity is empty. With a
        // token, the token takes the password's place and the identity is the user's email
        // address.
        a.password = token == null ? "secret" : token;
        a.authenticationIdentity = token == null ? "" : "ann@example.com";
        return a;
    }

    /** The GET headers the app's helper for the account's kind puts on a request to this URL. */
    private HttpGet headers(Account account, String url, String lastModified) {
        HttpGetRequest request = new HttpGetRequest();
        request.accountSetting = account;
        request.serviceUrl = url;
        request.lastModified = lastModified;
        HttpGet get = new HttpGet(url);
        // Only the headers are set; nothing is sent, so these checks need no server.
        http.getHttpHeaderHelper(account).createGetRequestHeaders(request, get);
        return get;
    }

    private static String header(HttpGet get, String name) {
        // Gives null when the header is absent, so a missing header can be asserted directly.
        return get.getFirstHeader(name) == null ? null : get.getFirstHeader(name).getValue();
    }

    @Test
    public void eachKindGetsItsServiceRootAndItsCredentialHeaders() {
        Account onPrem = account(Enums.AuthenticationType.Corporate, SITE, null);
        String forms = urls.getFormsUrl(onPrem);
        // Corporate accounts get the on-premises service path under the site root.
        assertEquals(SITE + "_vti_bin/BelderoFormsServices/NfMobileAppService.svc/forms", forms);
        HttpGet get = headers(onPrem, forms, "t1");
        // On-premises, the same lastModified goes out twice, as NM_LastModified and as
        // ChangeToken, and the account identifier goes out as NM_ETag.
        assertEquals("t1", header(get, "NM_LastModified"));
        assertEquals("t1", header(get, "ChangeToken"));
        assertEquals(onPrem.accountIdentifier, header(get, "NM_ETag"));
        assertNull("NTLM/Basic credentials, no token header", header(get, "NL_AuthenticationToken"));
        assertNull(header(get, "Authorization"));

        Account fba = account(Enums.AuthenticationType.CorporateFba, SITE, "fba-token");
        fba.cookies = "EdgeAccessCookie=e1";
        get = headers(fba, urls.getFormsUrl(fba), null);
        // Forms-login accounts use the FBA service path; the token travels in
        // NL_AuthenticationToken and the stored cookies go out as the Cookie header.
        assertEquals(SITE + "_vti_bin/BelderoMobile/FBA/NfMobileFbaAppService.svc/forms", get.getURI().toString());
        assertEquals("fba-token", header(get, "NL_AuthenticationToken"));
        assertEquals("EdgeAccessCookie=e1", header(get, "Cookie"));

        Account spfx = account(Enums.AuthenticationType.SPFx, "https://spfx.example/api/mobile/aad/", "spfx-token");
        spfx.tenantId = "tenant-7";
        get = headers(spfx, urls.getFormsUrl(spfx), "d1");
        // SPFx sends the token as a Bearer Authorization header with the tenant id, and a list
        // request carries lastModified as its change token.
        assertEquals("Bearer spfx-token", header(get, "Authorization"));
        assertEquals("tenant-7", header(get, "X-NTX-Tenant-Id"));
        assertEquals("d1", header(get, "X-NTX-Forms-O365-Change-Token"));
        get = headers(spfx, urls.getFormUrl("f1", Enums.FormSchema.Cobalt, spfx, false), "d1");
        // The same lastModified on a single form's URL adds no change-token header.
        assertNull("a form definition is no delta request", header(get, "X-NTX-Forms-O365-Change-Token"));

        Account nwc = account(Enums.AuthenticationType.NWC, "https://acme.workflowcloud.example/", "nwc-token");
        nwc.sourceId = "source-3";
        nwc.APIMBaseUrl = "https://eu.api.example";
        get = headers(nwc, urls.getTasksUrl(nwc), "n1");
        // NWC tasks go to the mobile API under the workflow site, with the source id and
        // lastModified in NM_ headers.
        assertEquals("https://acme.workflowcloud.example/mobile/api/v2/tasks", get.getURI().toString());
        assertEquals("source-3", header(get, "NM_SourceId"));
        assertEquals("n1", header(get, "NM_LastModified"));
        assertEquals("Bearer nwc-token", header(get, "Authorization"));
        get = headers(nwc, urls.getNwcAsyncFormsUrl(nwc), "n1");
        // Async forms go to APIMBaseUrl instead, and the same values travel as ntx-tenancy and
        // ntx-nm-last-modified.
        assertEquals("https://eu.api.example/forms/api/v1/mobile/forms", get.getURI().toString());
        assertEquals("source-3", header(get, "ntx-tenancy"));
        assertEquals("n1", header(get, "ntx-nm-last-modified"));
        assertEquals("Bearer nwc-token", header(get, "Authorization"));
    }

    @Test
    public void itemUrlsFollowEachKindsPathRules() {
        String ro = "https://o365.example/api/v2/mobile/";
        Account o365 = account(Enums.AuthenticationType.Office365, ro, "t");
        // The Office 365 id is URL-encoded into a query parameter, so t/1 becomes t%2F1.
        assertEquals(ro + "tasks?id=t%2F1", urls.getTaskUrl("t/1", Enums.FormSchema.Cobalt, o365, false));
        assertEquals(ro + "tasks/responsive?id=t1", urls.getTaskUrl("t1", Enums.FormSchema.Cobalt, o365, true));
        // A Classic attachment path follows the task id, while a Cobalt attachment uses its own
        // download endpoint with only the attachment id.
        assertEquals(ro + "tasks?id=t1/Attachments/a1", urls.getTaskAttachmentUrl(o365, "t1", Enums.FormSchema.Classic, false, "a1"));
        assertEquals(ro + "task/download-attachment?id=a1", urls.getTaskAttachmentUrl(o365, "t1", Enums.FormSchema.Cobalt, false, "a1"));
        assertEquals(ro + "UserProfileLookup/responsive", urls.getUserProfileLookupUrl(o365, "f1"));
        assertEquals(ro + "WebRequest/responsive", urls.getWebRequestUrl(o365));
        // Callers get null here rather than a URL.
        assertNull("SQL requests are on-premises only", urls.getSqlRequestUrl(o365));

        String rs = "https://spfx.example/api/mobile/aad/";
        Account spfx = account(Enums.AuthenticationType.SPFx, rs, "t");
        // For SPFx the responsive task URL is plain tasks, without the id.
        assertEquals(rs + "tasks", urls.getTaskUrl("t1", Enums.FormSchema.Cobalt, spfx, true));
        // SPFx appends the form id to the lookup path, where Office 365 leaves it out.
        assertEquals(rs + "UserProfileLookup/responsive/f1", urls.getUserProfileLookupUrl(spfx, "f1"));

        String rc = SITE + "_vti_bin/BelderoFormsServices/NfMobileAppService.svc/";
        Account onPrem = account(Enums.AuthenticationType.Corporate, SITE, null);
        assertEquals(rc + "forms/f1", urls.getFormUrl("f1", Enums.FormSchema.Classic, onPrem, false));
        // On-premises, Classic and Cobalt form URLs differ only by the responsive segment.
        assertEquals(rc + "forms/responsive/f1", urls.getFormUrl("f1", Enums.FormSchema.Cobalt, onPrem, false));
        assertEquals(rc + "tasks/t1/Attachments/a1", urls.getTaskAttachmentUrl(onPrem, "t1", Enums.FormSchema.Classic, false, "a1"));
        assertEquals(rc + "WebRequestProxy", urls.getWebRequestUrl(onPrem));
        assertEquals(rc + "RunSqlRequest", urls.getSqlRequestUrl(onPrem));
    }

    /** The POST headers the app's helper for the account's kind puts on a submission of this content type. */
    private HttpPost post(Account account, Enums.HtmlRequestContentType type) throws Exception {
        HttpPostRequest request = new HttpPostRequest();
        request.accountSetting = account;
        request.serviceUrl = urls.getFormUrl("f1", Enums.FormSchema.Classic, account, false);
        request.contentType = type;
        HttpPost post = new HttpPost(request.serviceUrl);
        http.getHttpHeaderHelper(account).createPostHttpHeaders(request, post);
        return post;
    }

    @Test
    public void submissionsCarryTheirContentTypeAndEachKindsCredentials() throws Exception {
        HttpPost onPrem = post(account(Enums.AuthenticationType.Corporate, SITE, null), Enums.HtmlRequestContentType.OctetStream);
        assertEquals("application/octet-stream", onPrem.getFirstHeader("Content-Type").getValue());
        assertNull(onPrem.getFirstHeader("Authorization"));
        assertNull(onPrem.getFirstHeader("NL_AuthenticationToken"));

        HttpPost fba = post(account(Enums.AuthenticationType.CorporateFba, SITE, "fba-token"), Enums.HtmlRequestContentType.OctetStream);
        assertEquals("fba-token", fba.getFirstHeader("NL_AuthenticationToken").getValue());

        Account spfx = account(Enums.AuthenticationType.SPFx, "https://spfx.example/api/mobile/aad/", "spfx-token");
        spfx.tenantId = "tenant-7";
        // Content types map to their MIME names: Zip to application/zip here, Json to
        // application/json below.
        HttpPost cloud = post(spfx, Enums.HtmlRequestContentType.Zip);
        assertEquals("application/zip", cloud.getFirstHeader("Content-Type").getValue());
        assertEquals("Bearer spfx-token", cloud.getFirstHeader("Authorization").getValue());
        assertEquals("tenant-7", cloud.getFirstHeader("X-NTX-Tenant-Id").getValue());

        Account nwc = account(Enums.AuthenticationType.NWC, "https://acme.workflowcloud.example/", "nwc-token");
        nwc.sourceId = "source-3";
        // NWC posts carry the same source id and Bearer token as its GET requests.
        HttpPost workflow = post(nwc, Enums.HtmlRequestContentType.Json);
        assertEquals("application/json", workflow.getFirstHeader("Content-Type").getValue());
        assertEquals("source-3", workflow.getFirstHeader("NM_SourceId").getValue());
        assertEquals("Bearer nwc-token", workflow.getFirstHeader("Authorization").getValue());
    }

    @Test
    public void credentialsGoOnlyToTheAccountsOwnServer() {
        Account o365 = account(Enums.AuthenticationType.Office365, "https://o365.example/api/v2/mobile/", "o365-token");
        // This URL is not under the account's web service URL, so the token and the change token
        // are withheld while the Accept header is still added.
        HttpGet get = headers(o365, "https://cdn.elsewhere.example/icons/form.png", "d1");
        assertNull(header(get, "Authorization"));
        assertNull(header(get, "X-NTX-Forms-O365-Change-Token"));
        assertEquals("application/json", header(get, "Accept"));
    }

    @Test
    public void cloudListIsSentWithItsBearerAndAnsweredUnchangedForItsDeltaToken() {
        Account o365 = account(Enums.AuthenticationType.Office365, server.baseUrl() + "api/v2/mobile/",
                server.issueToken("ann", Store.Kind.O365));
        HttpGetRequest request = new HttpGetRequest();
        request.accountSetting = o365;
        request.serviceUrl = urls.getFormsUrl(o365);
        // The first call carries no lastModified, so the full list comes back with 200 and the
        // server's cloud version.
        HttpRequestResult first = http.get(request);
        assertEquals(first.responseString, 200, first.statusCode);
        assertTrue(first.responseString, first.responseString.contains("visit"));
        assertEquals(server.cloudVersion, first.nfVersion);

        // Sending back the lastModified from the first answer makes the server reply 304, since
        // nothing changed in between.
        request.lastModified = first.lastModified;
        assertEquals(304, http.get(request).statusCode);

        // A password the server never issued is refused with 401.
        o365.password = "expired";
        assertEquals(401, http.get(request).statusCode);
    }

    @Test
    public void formsLoginListIsSentWithItsTokenAndAnsweredUnchangedForItsChangeToken() {
        // The FBA account uses the server's base URL as its site root, and the answer's version is
        // checked against the server's nfVersion.
        Account fba = account(Enums.AuthenticationType.CorporateFba, server.baseUrl(), server.issueToken("ann", Store.Kind.FBA));
        HttpGetRequest request = new HttpGetRequest();
        request.accountSetting = fba;
        request.serviceUrl = urls.getFormsUrl(fba);
        HttpRequestResult first = http.get(request);
        assertEquals(first.responseString, 200, first.statusCode);
        assertEquals(server.nfVersion, first.nfVersion);

        request.lastModified = first.lastModified;
        assertEquals(304, http.get(request).statusCode);
    }
}
