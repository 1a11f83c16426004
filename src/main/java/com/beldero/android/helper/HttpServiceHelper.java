/*
 * Sends the app's HTTP requests through Apache HttpClient and turns each reply into an
 * HttpRequestResult, or a listener callback, string or boolean. Every request method first calls
 * setupHttpClient, which closes the previous client and creates a new client, context and cookie
 * store in the shared fields, so cookies and credentials from one call never reach the next. The
 * usual order is: rebuild the client, install NTLM credentials on the new context for non-token
 * accounts, add headers from the helper matched to the account's authentication type, run an
 * optional authentication GET that leaves cookies in the store, then send the real request. The
 * request methods are synchronized because they all replace and use those shared fields. Failures
 * are caught and stored in the result, and 301 and 302 replies are reported as 404.
 */
package com.beldero.android.helper;

import android.net.Uri;
import android.util.Log;

import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IHttpServiceHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INetworkRequestListener;
import com.beldero.android.core.contract.IWebServiceUrlHelper;
import com.beldero.android.core.contract.httpheaderhelpers.IHttpHeaderCorporateHelper;
import com.beldero.android.core.contract.httpheaderhelpers.IHttpHeaderHelperBase;
import com.beldero.android.core.contract.httpheaderhelpers.IHttpHeaderNWCHelper;
import com.beldero.android.core.contract.httpheaderhelpers.IHttpHeaderO365Helper;
import com.beldero.android.core.contract.httpheaderhelpers.IHttpHeaderSPFxHelper;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.Enums.LoggingTag;
import com.beldero.android.core.model.NetworkResponse;
import com.beldero.android.core.model.Proxy;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.httpclientmodel.HttpExecuteRequest;
import com.beldero.android.core.model.httpclientmodel.HttpGetRequest;
import com.beldero.android.core.model.httpclientmodel.HttpPostRequest;
import com.beldero.android.core.model.httpclientmodel.HttpRequest;
import com.beldero.android.core.model.httpclientmodel.HttpRequestResult;
import com.beldero.android.extension.StringExtensions;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.UnsupportedCharsetException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.inject.Inject;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpException;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.MalformedChallengeException;
import org.apache.http.auth.NTCredentials;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.CredentialsProvider;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestWrapper;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.protocol.HttpClientContext;
import org.apache.http.client.protocol.RequestAddCookies;
import org.apache.http.client.protocol.ResponseProcessCookies;
import org.apache.http.config.Registry;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.conn.ssl.AllowAllHostnameVerifier;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.conn.ssl.SSLContextBuilder;
import org.apache.http.conn.ssl.TrustSelfSignedStrategy;
import org.apache.http.conn.ssl.TrustStrategy;
import org.apache.http.conn.util.InetAddressUtils;
import org.apache.http.cookie.Cookie;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.BasicCredentialsProvider;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.client.TargetAuthenticationStrategy;
import org.apache.http.impl.conn.DefaultProxyRoutePlanner;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HttpServiceHelper implements IHttpServiceHelper {
    /**
     * Null until the first request, then replaced on every request method; the old instance is
     * closed first.
     */
    private CloseableHttpClient _httpClient;
    /**
     * A fresh store per setup, attached to the context, so cookies from performAuthCheck or from
     * an auth challenge are sent only with the rest of the same call.
     */
    private BasicCookieStore _cookieStore;
    /**
     * Holds the credentials provider and cookie store. After execute it also holds the last
     * request sent, which getLastRequestUri reads.
     */
    private HttpClientContext _httpClientContext;
    private ILocalStorageHelper _localStorageHelper;
    private IWebServiceUrlHelper _webServiceUrlHelper;
    private IConfigService _configService;
    private IHttpHeaderCorporateHelper _httpHeaderCorporateHelper;
    /**
     * This header helper and the O365, SPFx and corporate ones are chosen by getHttpHeaderHelper;
     * the corporate one is also used directly for pre-check headers.
     */
    private IHttpHeaderNWCHelper _httpHeaderNWCHelper;

    private IHttpHeaderO365Helper _httpHeaderO365Helper;
    private IHttpHeaderSPFxHelper _httpHeaderSPFxHelper;

    private IAnalyticsHelper _analyticsHelper;

    /**
     * Only stores the dependencies; no client exists until the first request calls
     * setupHttpClient.
     */
    @Inject
    public HttpServiceHelper(ILocalStorageHelper localStorageHelper, IWebServiceUrlHelper webServiceUrlHelper, IConfigService configService, IHttpHeaderNWCHelper httpHeaderNWCHelper, IHttpHeaderO365Helper httpHeaderO365Helper, IHttpHeaderSPFxHelper spFxHelper, IHttpHeaderCorporateHelper httpHeaderCorporateHelper, IAnalyticsHelper analyticsHelper) {
        _localStorageHelper = localStorageHelper;
        _webServiceUrlHelper = webServiceUrlHelper;
        _configService = configService;
        _httpHeaderCorporateHelper = httpHeaderCorporateHelper;
        _httpHeaderNWCHelper = httpHeaderNWCHelper;
        _httpHeaderO365Helper = httpHeaderO365Helper;
        _httpHeaderSPFxHelper = spFxHelper;
        _analyticsHelper = analyticsHelper;
    }

    /**
     * Sends a GET with credentials, account headers and the optional authentication call. If
     * redirects ended at another URL the status becomes 404 and the body is not read. Otherwise
     * the status and body are stored, unzipped when needed. Codes outside 2xx go to Crashlytics,
     * and codes 400–599 also go to analytics.
     */
    @Override
    public synchronized HttpRequestResult get(HttpGetRequest requestEntity) {
        HttpRequestResult result = new HttpRequestResult();
        // Declared outside the try so the checks after it can tell whether any response arrived;
        // it stays null when execute or an earlier step throws.
        HttpResponse response = null;
        try {
            setupRequest(requestEntity);
            HttpGet httpGet = new HttpGet(requestEntity.serviceUrl);

            getHttpHeaderHelper(requestEntity.accountSetting).createGetRequestHeaders(requestEntity, httpGet);

            // Inside the try, so a failing authentication call stops the main request and is
            // recorded like any other exception on this result.
            performAuthCheck(requestEntity);

            Log.i("WebService", String.format("get url: %s", requestEntity.serviceUrl));
            response = _httpClient.execute(httpGet, _httpClientContext);

            result.httpResponse = response;

            String lastRequestUrl = getLastRequestUri(_httpClientContext);
            // A mismatch means the client followed a redirect elsewhere, for example to a sign-in
            // location, so the reply is treated as not found. A null last URI skips the check.
            if (lastRequestUrl != null && !StringExtensions.htmlDecode(requestEntity.serviceUrl).equals(lastRequestUrl)) {
                result.statusCode = HttpURLConnection.HTTP_NOT_FOUND;
            } else {
                result.statusCode = response.getStatusLine().getStatusCode();

                result.responseString = "";
                if (response.getEntity() != null) {
                    result.responseString = StringExtensions.convertStringFromInputStream(getUngzippedContent(response.getEntity()));
                }
            }
            log.info(NTXLog.format(LoggingTag.WebService, String.format("url: %s.  status: %s", requestEntity.serviceUrl, result.statusCode)));
            // Only reached when execute returned, so response headers are copied only from a real
            // reply, by the same helper that built the request headers.
            getHttpHeaderHelper(requestEntity.accountSetting).retrieveGetResponseHeaders(response, result);

        } catch (ClientProtocolException e) {
            result.exception = e;
        } catch (ConnectTimeoutException e) {
            // The exception is cleared, so no error is logged. The 504 still fails statusOk below
            // and falls in 400–599, so it reaches both Crashlytics and analytics.
            result.statusCode = HttpURLConnection.HTTP_GATEWAY_TIMEOUT;
            result.exception = null;
        } catch (IOException e) {
            result.exception = e;
        } catch (Exception e) {
            result.exception = e;
        }

        // Returns false for a null response, so it is safe after a thrown exception. For a 301 or
        // 302 it rewrites the response itself to 404, and the result copies that value back.
        if (identifyAndHandleInvalidServiceResponses(response))
            result.statusCode = response.getStatusLine().getStatusCode();

        if (result.exception != null) {
            log.error(NTXLog.format(LoggingTag.WebService, String.format("url: %s.  status: %s", requestEntity.serviceUrl, result.statusCode)), result.exception);
        }

        // Example: 304 goes only to Crashlytics, while 404 or 504 goes to Crashlytics and
        // analytics.
        if (!statusOk(result.statusCode)) {
            logHTTPErrorToCrashlytics(requestEntity, result.statusCode);

            if (result.statusCode >= HttpURLConnection.HTTP_BAD_REQUEST && result.statusCode <= 599) {
                logHTTPErrorToAnalytics(result, requestEntity);
            }
        }

        return result;
    }

    /**
     * Sends a bare GET with no credentials, header helper or authentication call. The listener is
     * called on every path, with success and the body only when the status is 2xx and there is a
     * body, so it must not be null.
     */
    @Override
    public synchronized HttpRequestResult get(String serviceUrl, INetworkRequestListener listener) {
        HttpRequestResult result = new HttpRequestResult();
        try {
            // 30 * 3000 = 90000 ms, applied to the connection request, connect and socket
            // timeouts. The other short paths use 30 * 1000 = 30000 ms.
            int timeout = 30 * 3000;
            setupHttpClient(timeout, false);
            HttpGet httpget = new HttpGet(serviceUrl);

            HttpResponse response = _httpClient.execute(httpget, _httpClientContext);
            result.httpResponse = response;
            result.statusCode = response.getStatusLine().getStatusCode();
            result.responseString = StringExtensions.empty();
            if (statusOk(result.statusCode) && response.getEntity() != null) {
                String responseData = StringExtensions.convertStringFromInputStream(getUngzippedContent(response.getEntity()));
                result.responseString = responseData;
                listener.onComplete(NetworkResponse.Companion.success(responseData));
            } else {
                // A failure status, or a response with no body, is reported as an error whose
                // message is the status code, for example "404" or "204".
                listener.onComplete(NetworkResponse.Companion.error(String.valueOf(response.getStatusLine().getStatusCode()), null));
            }
        } catch (Exception e) {
            // Fields set before the failure, such as statusCode, stay on the returned result.
            listener.onComplete(NetworkResponse.Companion.error(e.getMessage(), null));
        }
        return result;
    }

    @Override
    public synchronized HttpRequestResult postAsStream(HttpPostRequest requestEntity) {
        setupRequest(requestEntity);

        return postContent(requestEntity, requestEntity.entity);
    }

    @Override
    public synchronized HttpRequestResult post(HttpPostRequest requestEntity, String urlEncodedContent) {

        return postAction(requestEntity, urlEncodedContent);

    }

    @Override
    public synchronized HttpRequestResult asyncPost(HttpPostRequest requestEntity, String urlEncodedContent) {
        // Like post, this path is synchronized.
        return postAction(requestEntity, urlEncodedContent);
    }


    /**
     * Rebuilds the client and credentials before building the body, because postContent assumes
     * both are in place.
     */
    private HttpRequestResult postAction(HttpPostRequest requestEntity, String urlEncodedContent) {
        setupRequest(requestEntity);

        StringEntity entity = null;
        try {
            entity = new StringEntity(urlEncodedContent, "utf-8");
        } catch (UnsupportedCharsetException e) {
            e.printStackTrace();

        }

        return postContent(requestEntity, entity);
    }

    @Override
    public synchronized HttpRequestResult execute(HttpExecuteRequest requestEntity) {
        HttpRequestResult result = null;
        try {
            result = execute(setupExecuteRequest(requestEntity));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Rebuilds the client before the URL check, so even an empty URL replaces the previous client.
     * An empty or null URL returns null. The inner execute's catch-all then records the failure as
     * Unknown, and its error log prints a null URL.
     */
    private HttpUriRequest setupExecuteRequest(HttpExecuteRequest requestEntity) throws UnsupportedEncodingException {
        setupHttpClient(requestEntity.timeout, true);

        if (StringExtensions.isNullOrEmpty(requestEntity.serviceUrl))
            return null;


        HttpUriRequest request = new HttpGet(requestEntity.serviceUrl);

        // Matching is exact and case-sensitive: any other value, including "get" or "put", stays a
        // GET. httpMethod must be non-null once the URL is non-empty. No body is attached here.
        if (requestEntity.httpMethod.equals("PUT")) {
            request = new HttpPut(requestEntity.serviceUrl);
        } else if (requestEntity.httpMethod.equals("DELETE")) {
            request = new HttpDelete(requestEntity.serviceUrl);
        } else if (requestEntity.httpMethod.equals("POST")) {
            request = new HttpPost(requestEntity.serviceUrl);
        }

        // The POST header set is used for every method, including GET and DELETE.
        getHttpHeaderHelper(requestEntity.accountSetting).createPostHttpHeaders(requestEntity, request);
        return request;
    }

    /**
     * Unlike the other paths, a connect timeout is not turned into 504: responseState explains
     * failures, and statusCode is set only when a reply arrives. Nothing is sent to Crashlytics
     * here.
     */
    private HttpRequestResult execute(HttpUriRequest request) throws UnsupportedEncodingException {
        HttpRequestResult result = new HttpRequestResult();
        HttpResponse response = null;

        try {
            response = _httpClient.execute(request, _httpClientContext);

            result.httpResponse = response;
            result.statusCode = response.getStatusLine().getStatusCode();
            // The reason phrase is kept as a fallback. Example: a 500 with an empty body keeps
            // "Internal Server Error", but a non-empty body replaces it.
            result.responseString = response.getStatusLine().getReasonPhrase();
            // Set only after a reply arrives, so a caller can tell a real status code from a
            // transport failure by this state.
            result.responseState = Enums.HttpResponseState.ResponseWithCode;


            if (response.getEntity() != null) {
                String responseData = StringExtensions.convertStringFromInputStream(getUngzippedContent(response.getEntity()));
                result.responseString = StringExtensions.isNullOrEmpty(responseData) ? result.responseString : responseData;
            }
            log.trace(NTXLog.format(LoggingTag.WebService, String.format("url: %s.  status: %s", request.getURI().toString(), result.statusCode)));
        } catch (ConnectTimeoutException e) {
            result.responseState = Enums.HttpResponseState.ServerTimeOut;
            result.exception = e;
        } catch (SocketTimeoutException e) {
            result.responseState = Enums.HttpResponseState.ServerTimeOut;
            result.exception = e;
        } catch (UnknownHostException e) {
            result.responseState = Enums.HttpResponseState.DomainNotFound;
            result.exception = e;
        } catch (Exception e) {
            result.responseState = Enums.HttpResponseState.Unknown;
            result.exception = e;
        }

        // Redirects are disabled on this path, so a server's 301 or 302 arrives here and is
        // reported as 404. responseString still holds the body or reason phrase read before the
        // rewrite.
        if (identifyAndHandleInvalidServiceResponses(response))
            result.statusCode = response.getStatusLine().getStatusCode();

        if (result.exception != null) {
            log.error(NTXLog.format(LoggingTag.WebService, String.format("url: %s.  status: %s", request != null ? request.getURI().toString() : null, result.statusCode)), result.exception);
        }
        return result;
    }

    /**
     * Sends the POST and fills the result with the status and the body, or the reason phrase when
     * there is none. Non-2xx codes go to Crashlytics only, without the analytics event that get
     * sends.
     */
    private HttpRequestResult postContent(HttpPostRequest requestEntity, HttpEntity content) {
        HttpRequestResult result = new HttpRequestResult();

        HttpPost httppost = new HttpPost(requestEntity.serviceUrl);
        try {
            // A header failure is printed and the post goes ahead with whatever headers were set.
            getHttpHeaderHelper(requestEntity.accountSetting).createPostHttpHeaders(requestEntity, httppost);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // A null content sends the POST with no body.
        httppost.setEntity(content);

        HttpResponse response = null;

        try {
            // Runs before the post so the cookies from the authentication URL are in the context's
            // store when the post is sent.
            performAuthCheck(requestEntity);

            response = _httpClient.execute(httppost, _httpClientContext);

            result.httpResponse = response;
            result.statusCode = response.getStatusLine().getStatusCode();

            log.trace(NTXLog.format(LoggingTag.WebService, String.format("url: %s.  status: %s", requestEntity.serviceUrl, result.statusCode)));

            if (response.getEntity() != null) {
                result.responseString = StringExtensions.convertStringFromInputStream(getUngzippedContent(response.getEntity()));
            } else {
                result.responseString = response.getStatusLine().getReasonPhrase();
            }

        } catch (ConnectTimeoutException e) {
            // The exception is cleared, so only the 504 and the Crashlytics line report the
            // timeout.
            result.statusCode = HttpURLConnection.HTTP_GATEWAY_TIMEOUT;
            result.exception = null;
        } catch (Exception e) {
            result.exception = e;
        }

        if (identifyAndHandleInvalidServiceResponses(response))
            result.statusCode = response.getStatusLine().getStatusCode();

        if (result.exception != null) {
            log.error(NTXLog.format(LoggingTag.WebService, String.format("url: %s.  status: %s", requestEntity.serviceUrl, result.statusCode)), result.exception);
        }

        if (!statusOk(result.statusCode)) {
            logHTTPErrorToCrashlytics(requestEntity, result.statusCode);
        }

        return result;
    }

    // This method is specifically only for fetching files as streams.
    @Override
    public synchronized HttpRequestResult getAsStream(HttpGetRequest requestEntity) {
        setupRequest(requestEntity);

        HttpGet httpGet = new HttpGet(requestEntity.serviceUrl);
        getHttpHeaderHelper(requestEntity.accountSetting).createGetRequestHeaders(requestEntity, httpGet);

        HttpRequestResult result = new HttpRequestResult();
        HttpResponse response = null;

        try {
            performAuthCheck(requestEntity);

            response = _httpClient.execute(httpGet, _httpClientContext);

            result.httpResponse = response;
            result.statusCode = response.getStatusLine().getStatusCode();
            log.trace(NTXLog.format(LoggingTag.WebService, String.format("url: %s.  status: %s", requestEntity.serviceUrl, result.statusCode)));

            if (result.statusCode == HttpURLConnection.HTTP_OK) {
                // Check gzip
                Header contentEncodingHeader = response.getFirstHeader("Content-Encoding");
                // An exact, case-insensitive match, so a header such as "gzip, br" is written as
                // received, while "GZIP" is decompressed by writeFile.
                boolean shouldDecompress = contentEncodingHeader != null && (contentEncodingHeader.getValue().equalsIgnoreCase("gzip"));
                _localStorageHelper.writeFile(requestEntity.responseSavePath, response.getEntity(), shouldDecompress);
            }
        } catch (ConnectTimeoutException e) {
            result.statusCode = HttpURLConnection.HTTP_GATEWAY_TIMEOUT;
            result.exception = null;
        } catch (IOException e) {
            result.exception = e;
        } catch (Exception e) {
            result.exception = e;
        }

        // Set the statusCode
        if (requestEntity.preserveStatusCodes && response != null) {
            // With preserveStatusCodes the server's own code is kept, so a 302 stays 302 instead
            // of being rewritten to 404. In both cases the file is deleted because the code is not
            // 200.
            result.statusCode = response.getStatusLine().getStatusCode();
        } else if (response != null && identifyAndHandleInvalidServiceResponses(response)) {

            result.statusCode = response.getStatusLine().getStatusCode();
        }
        // if the file could not be downloaded for any reason delete it to avoid a corrupted file.
        if (result.statusCode != HttpURLConnection.HTTP_OK) {
            // The path is first turned into the full offline path, and deletion is asynchronous,
            // so it may finish after this method returns.
            _localStorageHelper.deleteFileAsync(_localStorageHelper.generateOfflineFullPath(requestEntity.responseSavePath));
            logHTTPErrorToCrashlytics(requestEntity, result.statusCode);
        }

        if (result.exception != null) {
            log.error(NTXLog.format(LoggingTag.WebService, String.format("url: %s.  status: %s", requestEntity.serviceUrl, result.statusCode)), result.exception);
        }

        return result;
    }

    @Override
    public synchronized HttpRequestResult preAuthenticateCheck(String originalRequestUrl) {
        HttpRequestResult result = new HttpRequestResult();
        try {
            int timeout = 30 * 1000;
            setupHttpClient(timeout, false);

            result.originalRequestUrl = originalRequestUrl;
            HttpGet httpGet = new HttpGet(originalRequestUrl);

            _httpHeaderCorporateHelper.createGetRequestPreCheckHeaders(httpGet);

            HttpResponse response = _httpClient.execute(httpGet, _httpClientContext);

            result.lastRequestUri = getLastRequestUri(_httpClientContext);

            result.statusCode = response.getStatusLine().getStatusCode();
            result.responseString = "";
            if (response.getEntity() != null) {
                result.responseString = StringExtensions.convertStringFromInputStream(
                        getUngzippedContent(response.getEntity())
                );
            }

            HttpGetRequest getRequest = new HttpGetRequest();
            getRequest.serviceUrl = originalRequestUrl;
            _httpHeaderCorporateHelper.retrieveGetResponseHeaders(response, result);
            log.trace(NTXLog.format(LoggingTag.WebService, String.format("url: %s.  status: %s", originalRequestUrl, result.statusCode)));

        } catch (ClientProtocolException e) {
            result.exception = e;
        } catch (ConnectTimeoutException e) {
            result.statusCode = HttpURLConnection.HTTP_GATEWAY_TIMEOUT;
            result.exception = null;
        } catch (ConnectException e) {
            // A refused connection is also reported as 504, but unlike a timeout it keeps its
            // exception and is logged as an error.
            result.statusCode = HttpURLConnection.HTTP_GATEWAY_TIMEOUT;
            result.exception = e;
        } catch (IOException e) {
            result.exception = e;
        } catch (Exception e) {
            result.exception = e;
        }

        if (result.exception != null) {
            log.error(NTXLog.format(LoggingTag.WebService, String.format("url: %s.  status: %s", originalRequestUrl, result.statusCode)), result.exception);
        }

        return result;
    }

    @Override
    public synchronized HttpRequestResult authenticateOnUrl(String originalRequestUrl, String userName, String password) {
        HttpRequestResult result = new HttpRequestResult();
        try {
            int timeout = 30 * 1000;
            setupHttpClient(timeout, false);

            String localIpAddress = getLocalIpAddress();
            // Must follow setupHttpClient, which replaces the context that the credentials are
            // installed on.
            setCredentials(userName, password, localIpAddress, originalRequestUrl);

            result.originalRequestUrl = originalRequestUrl;
            HttpGet httpGet = new HttpGet(originalRequestUrl);

            _httpHeaderCorporateHelper.createGetRequestPreCheckHeaders(httpGet);

            HttpResponse response = _httpClient.execute(httpGet, _httpClientContext);

            result.lastRequestUri = getLastRequestUri(_httpClientContext);

            result.statusCode = response.getStatusLine().getStatusCode();
            log.trace(NTXLog.format(LoggingTag.WebService, String.format("url: %s.  status: %s", originalRequestUrl, result.statusCode)));
        } catch (ClientProtocolException e) {
            result.exception = e;
        } catch (ConnectTimeoutException e) {
            result.statusCode = HttpURLConnection.HTTP_GATEWAY_TIMEOUT;
            result.exception = null;
        } catch (IOException e) {
            result.exception = e;
        } catch (Exception e) {
            result.exception = e;
        }

        if (result.exception != null) {
            log.error(NTXLog.format(LoggingTag.WebService, String.format("url: %s.  status: %s", originalRequestUrl, result.statusCode)), result.exception);
        }

        return result;
    }

    @Override
    public synchronized Boolean sendPinResetEmail(String userName, String pin) {
        Boolean status = false;

        HttpResponse response = null;
        JSONObject json = new JSONObject();
        try {
            setupHttpClient(30 * 1000, true);
            String pinResetEmailUrl = "https://pinreset.example/api/profilepinreset";
            HttpPost httpPost = new HttpPost(pinResetEmailUrl);

            // corporate branded builds also send their app and account ids
            boolean isAppStudioBuild = _configService.isCorporateBrandingBuild();
            if (isAppStudioBuild) {
                json.put("ApplicationId", _configService.getConfig().appConfig.appStudioApplicationId);
                json.put("AccountId", _configService.getConfig().appConfig.appStudioAccountId);
            }
            json.put("Email", userName);
            json.put("Pin", pin);

            StringEntity stringEntity = new StringEntity(json.toString(), "utf-8");

            httpPost.setHeader("Content-Type", "application/json");
            httpPost.setEntity(stringEntity);
            response = _httpClient.execute(httpPost, _httpClientContext);
            log.trace(NTXLog.format(LoggingTag.WebService, String.format("url: %s.  status: %s", pinResetEmailUrl, response.getStatusLine().getStatusCode())));
            if (response.getStatusLine().getStatusCode() == HttpURLConnection.HTTP_OK) {
                status = true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // An error is logged only when a reply arrived before the failure; a failure before
            // execute is only printed.
            if (response != null) {
                log.error(NTXLog.format(LoggingTag.WebService, String.format("url: %s.  status: %s", "https://pinreset.example/api/profilepinreset", response.getStatusLine().getStatusCode())), ex);
            }
        }

        return status;
    }

    /**
     * Rebuilds the client for the request's timeout, then for non-token accounts installs the
     * stored user name and password as NTLM credentials for the service URL's host. accountSetting
     * must be non-null here.
     */
    private void setupRequest(HttpRequest requestEntity) {
        setupHttpClient(requestEntity.timeout, false);

        Account accountSetting = requestEntity.accountSetting;

        if (!accountSetting.isTokenBasedLogon()) {
            setCredentials(accountSetting.userName, accountSetting.password, getLocalIpAddress(), requestEntity.serviceUrl);
        }
    }

    /**
     * Replaces any credentials provider already on the context with one holding a single NTLM
     * credential. Element 0 of the split name is used as the domain and element 1 as the user.
     */
    private void setCredentials(String userName, String password, String ipAddress, String url) {
        CredentialsProvider credsProvider = new BasicCredentialsProvider();
        String[] netBios = StringExtensions.splitNetBiosName(userName);
        String domain = netBios[0];
        String user = netBios[1];

        // Offered only to the host the request is sent to, on any port and realm, so a redirect to
        // another host gets no credentials.
        credsProvider.setCredentials(
                new AuthScope(Uri.parse(url).getHost(), AuthScope.ANY_PORT),
                new NTCredentials(user, password, ipAddress, domain));

        _httpClientContext.setCredentialsProvider(credsProvider);
    }

    /**
     * Reads the JVM proxy properties and returns null when no proxy host is set. A missing port
     * becomes -1, which HttpHost treats as the scheme's default port. A non-numeric port throws
     * NumberFormatException before the host check, and the exception leaves setupHttpClient.
     */
    private Proxy getDeviceProxy() {
        Proxy proxySettings = new Proxy();
        final String proxyHost = System.getProperty("http.proxyHost");

        String proxyPortSetting = System.getProperty("http.proxyPort");
        if (proxyPortSetting == null) {
            proxyPortSetting = String.valueOf("-1");
        }

        int proxyPort = Integer.parseInt(proxyPortSetting);

        if (StringExtensions.isNullOrEmpty(proxyHost))
            return null;

        proxySettings.address = proxyHost;
        proxySettings.port = proxyPort;
        return proxySettings;
    }

    /**
     * Builds a new client in which one timeout value, in milliseconds, covers pool waits,
     * connecting and socket reads; for example 30000 gives 30 s for each. It routes through the
     * device proxy when one is set, uses the cookie-aware auth strategy, and allows 10 pooled
     * connections in total and per route. It then installs a new context and an empty cookie
     * store, so any earlier cookies and credentials are dropped.
     */
    private void setupHttpClient(int timeout, boolean disableRedirects) {
        Proxy deviceProxy = getDeviceProxy();
        HttpHost proxy = null;
        DefaultProxyRoutePlanner routePlanner = null;

        if (deviceProxy != null) {
            proxy = new HttpHost(deviceProxy.address, deviceProxy.port, "http");
            routePlanner = new DefaultProxyRoutePlanner(proxy);
        }

        RequestConfig requestConfig = RequestConfig.custom()
                .setConnectionRequestTimeout(timeout)
                .setConnectTimeout(timeout)
                .setSocketTimeout(timeout)
                .build();

        HttpClientBuilder builder = HttpClients.custom()
                .setDefaultRequestConfig(requestConfig)
                .setTargetAuthenticationStrategy(new CookieProcessingTargetAuthenticationStrategy());

        if (proxy != null)
            builder.setRoutePlanner(routePlanner);

        // The library's default TLS socket factory is registered for https, and a plain one for
        // http.
        SSLConnectionSocketFactory sslsf = SSLConnectionSocketFactory.getSocketFactory();
        Registry<ConnectionSocketFactory> socketFactoryRegistry = RegistryBuilder.<ConnectionSocketFactory>create()
                .register("http", new PlainConnectionSocketFactory())
                .register("https", sslsf)
                .build();

        PoolingHttpClientConnectionManager cm = new PoolingHttpClientConnectionManager(socketFactoryRegistry);
        cm.setMaxTotal(10);
        cm.setDefaultMaxPerRoute(10);

        builder.setConnectionManager(cm);

        if (disableRedirects) {
            builder.disableRedirectHandling();
        }

        // A failed close is only logged; the new client replaces the old one either way.
        if (_httpClient != null) {
            try {
                _httpClient.close();
            } catch (IOException e) {
                log.error(NTXLog.format(LoggingTag.WebService, "setupHttpClient"), e);
            }
        }

        _httpClient = builder.build();

        _httpClientContext = HttpClientContext.create();

        _cookieStore = new BasicCookieStore();
        _httpClientContext.setCookieStore(_cookieStore);
    }

    //Cookie based authentication requires that we first call authentication end point before a web service is invoked.
    private void performAuthCheck(HttpRequest requestEntity) throws IOException {
        if (!requestEntity.isAuthenticationCheckDisabled && !requestEntity.accountSetting.isTokenBasedLogon()) {
            String authUrl = _webServiceUrlHelper.getAuthenticationUrl(requestEntity.accountSetting);

            HttpGet httpGet = new HttpGet(authUrl);


            // Uses the same helper and request headers as the main call, so the authentication URL
            // sees the same identity.
            getHttpHeaderHelper(requestEntity.accountSetting).createGetRequestHeaders(requestEntity, httpGet);

            // Fire away the authentication URL request which will return the cookies on success
            _httpClient.execute(httpGet, _httpClientContext);
        }
    }

    /**
     * When the server answers with an authentication challenge, this first stores that response's
     * Set-Cookie values in the context's store. It then rebuilds the pending request's Cookie
     * header, so the retried request carries those cookies before the normal challenge parsing
     * runs.
     */
    class CookieProcessingTargetAuthenticationStrategy extends TargetAuthenticationStrategy {
        ResponseProcessCookies responseProcessCookies = new ResponseProcessCookies();
        RequestAddCookies requestAddCookies = new RequestAddCookies();

        @Override
        public Map<String, Header> getChallenges(
                HttpHost authhost, HttpResponse response, HttpContext context)
                throws MalformedChallengeException {
            try {
                org.apache.http.HttpRequest request = HttpClientContext.adapt(context).getRequest();

                responseProcessCookies.process(response, context);
                // Removed first because RequestAddCookies adds a header rather than replacing one,
                // which would leave two Cookie headers.
                request.removeHeaders("Cookie");
                requestAddCookies.process(request, context);
            } catch (HttpException e) {
                log.error(NTXLog.format(LoggingTag.WebService, "CookieProcessingTargetAuthenticationStrategy"), e);
                // getChallenges may only throw MalformedChallengeException, so cookie failures are
                // wrapped in an unchecked exception, which the calling request method's catch-all
                // records.
                throw new RuntimeException(e);
            } catch (IOException e) {
                log.error(NTXLog.format(LoggingTag.WebService, "CookieProcessingTargetAuthenticationStrategy"), e);
                throw new RuntimeException(e);
            }
            return super.getChallenges(authhost, response, context);
        }
    }

    private void setupCookies(List<Cookie> list) {
        if (list == null) {
            return;
        }
        for (Cookie cookie : list) {
            _cookieStore.addCookie(cookie);
        }
    }

    @Override
    public synchronized String getPageContent(String url) {
        String returnValue = null;
        // Stays -1 in the error log when no reply arrived.
        int result = -1;
        try {
            setupHttpClient(30 * 1000, false);

            HttpGet httpGet = new HttpGet(url);
            HttpResponse response = _httpClient.execute(httpGet, _httpClientContext);
            result = response.getStatusLine().getStatusCode();
            log.trace(NTXLog.format(LoggingTag.WebService, String.format("url: %s.  status: %s", url, result)));
            if (result == HttpURLConnection.HTTP_OK) {
                returnValue = EntityUtils.toString(response.getEntity(), "UTF-8");
            }
        } catch (Exception ex) {
            log.error(NTXLog.format(LoggingTag.WebService, String.format("url: %s.  status: %s", url, result)), ex);
        }

        return returnValue;
    }

    /**
     * The URI of the last request sent in the context, which after followed redirects is the
     * final location. Null before any request.
     */
    private String getLastRequestUri(HttpClientContext context) {
        org.apache.http.HttpRequest request = context.getRequest();
        // The context stores the wrapper that was executed; the original holds the URI the request
        // was built with, which is what callers compare against the requested URL.
        if (request instanceof HttpRequestWrapper) {
            request = ((HttpRequestWrapper) request).getOriginal();
        }
        return request instanceof HttpUriRequest ? ((HttpUriRequest) request).getURI().toString() : null;
    }

    /**
     * The entity's content, unzipped when its Content-Encoding is gzip. Entities the client has
     * already decompressed report no encoding.
     */
    private static InputStream getUngzippedContent(HttpEntity entity) throws IOException {
        InputStream content = entity.getContent();
        Header contentEncoding = entity.getContentEncoding();
        // A substring test, so "x-gzip" is also wrapped, while "deflate" or no header returns the
        // raw stream.
        return contentEncoding != null && contentEncoding.getValue().contains("gzip") ? new GZIPInputStream(content) : content;
    }

    // Treats redirect responses as not found and reports whether the status was changed.
    private boolean identifyAndHandleInvalidServiceResponses(HttpResponse response) {
        if (response == null)
            return false;

        int statusCode = response.getStatusLine().getStatusCode();
        if (statusCode == HttpURLConnection.HTTP_MOVED_PERM || statusCode == HttpURLConnection.HTTP_MOVED_TEMP) {
            // Changes the response object itself, so result.httpResponse also reports 404 and
            // callers copy the code from it.
            response.setStatusCode(HttpURLConnection.HTTP_NOT_FOUND);
            return true;
        }
        return false;
    }

    private String getLocalIpAddress() {
        String ipAddress = null;

        try {
            for (Enumeration en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                // True while no usable address has been found on this interface; set to false to
                // break out of both loops.
                boolean networkAddressSet = true;
                NetworkInterface networkInterface = (NetworkInterface) en.nextElement();

                for (Enumeration enumIpAddress = networkInterface.getInetAddresses(); enumIpAddress.hasMoreElements(); ) {
                    InetAddress inetAddress = (InetAddress) enumIpAddress.nextElement();
                    ipAddress = inetAddress.getHostAddress().toString();
                    if (!inetAddress.isLoopbackAddress() && InetAddressUtils.isIPv4Address(ipAddress)) {
                        networkAddressSet = false;
                        break;
                    }
                }

                if (!networkAddressSet) {
                    break;
                }
            }
        } catch (SocketException ex) {
            log.error(NTXLog.format(LoggingTag.WebService, "getLocalIpAddress"), ex);
            ex.printStackTrace();
        }
        return ipAddress;
    }

    /**
     * Returns the header's value, or null when absent. result.httpResponse must be non-null, so
     * this suits only results where a reply arrived.
     */
    public static String getO365ChangeToken(HttpRequestResult result) {
        if (result.httpResponse.getFirstHeader("X-NTX-Forms-O365-Change-Token") != null) {
            return result.httpResponse.getFirstHeader("X-NTX-Forms-O365-Change-Token").getValue();
        }

        return null;
    }

    public IHttpHeaderHelperBase getHttpHeaderHelper(Account accountSetting) {
        // Any other authentication type, including null, falls through to the corporate helper,
        // as does a request with no account (the push service's own requests).
        if (accountSetting == null)
            return _httpHeaderCorporateHelper;
        // The choice is made per call, so the same service serves accounts of different types.
        if (accountSetting.authenticationType == Enums.AuthenticationType.NWC)
            return _httpHeaderNWCHelper;
        else if (accountSetting.authenticationType == Enums.AuthenticationType.Office365)
            return _httpHeaderO365Helper;
        else if (accountSetting.authenticationType == Enums.AuthenticationType.SPFx)
            return _httpHeaderSPFxHelper;
        return _httpHeaderCorporateHelper;
    }

    /**
     * Records the URL path with the status, for example "/api/items 404". A URL without a path
     * yields an empty path, giving " 404". Malformed URLs and logging failures are ignored so that
     * logging never affects the request result.
     */
    private void logHTTPErrorToCrashlytics(HttpRequest requestEntity, int statusCode) {
        try {
            String path = new URL(requestEntity.serviceUrl).getPath();
            if (path != null) {
                String formatted = String.format("%s %d", path, statusCode);
                _analyticsHelper.logMessageToCrashlytics(formatted);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Sends the full URL and status as event properties, tied to the request's account.
     */
    private void logHTTPErrorToAnalytics(HttpRequestResult result, HttpGetRequest requestEntity) {
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("HTTPRequestURL", requestEntity.serviceUrl);
        properties.put("HTTPRequestStatusCode", result.statusCode);

        _analyticsHelper.logHTTPStatusError(requestEntity.accountSetting, properties);
    }

    @Override
    public boolean statusOk(int statusCode) {
        return statusCode >= HttpURLConnection.HTTP_OK && statusCode <= 299;
    }

    /**
     * Static, so the inner strategy class shares it.
     */
    private static final Logger log = LoggerFactory.getLogger(HttpServiceHelper.class);
}
