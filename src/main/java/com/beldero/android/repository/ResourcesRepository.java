/*
 * Keeps remote resources and images available offline for an account by downloading them into
 * local storage and recording image paths in a database. getResource handles one resource by its
 * relative path: it checks for a local copy first and downloads only when online. processImageUrl
 * and getCachedImageFilePath handle image URLs, reusing a path already stored in the database or
 * downloading under a new random name, then saving the record. storeCachedImages and
 * processImageUrls send lists of URLs, found in HTML or given directly, through processImageUrl,
 * and downloadImages rewrites the image URLs of a form's image and panel controls to their cached
 * paths. Errors thrown by a download are caught and turned into fallback values: the default path
 * or the original URL.
 */
package com.beldero.android.repository;

import com.beldero.android.core.contract.ICachedImageHelperClassic;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.IHttpServiceHelper;
import com.beldero.android.core.contract.IInlineFunctionHelper;
import com.beldero.android.core.contract.IInsertedReferenceHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IResourcesRepository;
import com.beldero.android.core.contract.IWebServiceUrlHelper;
import com.beldero.android.core.model.BaseForm;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.cachingmodel.CachedImage;
import com.beldero.android.core.model.control.BaseControlModel;
import com.beldero.android.core.model.control.ImageControlModel;
import com.beldero.android.core.model.control.PanelControlModel;
import com.beldero.android.core.model.httpclientmodel.HttpGetRequest;
import com.beldero.android.core.model.httpclientmodel.HttpRequestResult;
import com.beldero.android.extension.StringExtensions;

import java.util.List;
import java.util.Locale;
import java.util.UUID;

import javax.inject.Inject;

public class ResourcesRepository implements IResourcesRepository {

    private ILocalStorageHelper _localStorageHelper;

    private IWebServiceUrlHelper _webServiceUrlHelper;

    private IHttpServiceHelper _httpServiceHelper;

    private IDatabaseStorageHelper _storageHelper;

    private ICachedImageHelperClassic _cachedImageHelperClassic;

    private IInsertedReferenceHelper _insertedReferenceHelper;

    private IInlineFunctionHelper _inlineFunctionHelper;

    /**
     * Used only to check that the signed-in profile matches the account before an image download.
     */
    private IProfileRepository _profileRepository;

    /**
     * All eight dependencies are set once here and are not reassigned anywhere in this class.
     */
    @Inject public ResourcesRepository(ILocalStorageHelper localStorageHelper,
                              IWebServiceUrlHelper webServiceUrlHelper,
                              IHttpServiceHelper httpServiceHelper,
                              IDatabaseStorageHelper storageHelper,
                              ICachedImageHelperClassic cachedImageHelperClassic,
                              IInsertedReferenceHelper insertedReferenceHelper,
                              IInlineFunctionHelper inlineFunctionHelper,
                              IProfileRepository profileRepository) {
        this._localStorageHelper = localStorageHelper;
        this._webServiceUrlHelper = webServiceUrlHelper;
        this._httpServiceHelper = httpServiceHelper;
        this._storageHelper = storageHelper;
        this._cachedImageHelperClassic = cachedImageHelperClassic;
        this._insertedReferenceHelper = insertedReferenceHelper;
        this._inlineFunctionHelper = inlineFunctionHelper;
        this._profileRepository = profileRepository;
    }

    /**
     * Runs processImageUrl on each URL in list order and discards the results. A null list throws,
     * while a URL whose download fails only leaves that one image uncached.
     */
    @Override
    public void processImageUrls(List<String> imgs, Account accountSettings, String session) {
        for (int i = 0; i < imgs.size(); i++) {
            processImageUrl(imgs.get(i), accountSettings, session);
        }
    }

    @Override
    public String getResource(String resourceRelativePath,
                              com.beldero.android.core.model.cachingmodel.Account accountSettings,
                              boolean offline,
                              String defaultPath,
                              Enums.FormSchema schema) {
        String localPath = null;

        // A blank path returns defaultPath before accountSettings is read, so null settings are
        // tolerated only in this case.
        if (StringExtensions.isNullOrWhiteSpace(resourceRelativePath)) {
            return defaultPath;
        }

        // The relative path is keyed by profile and account, so the same resource is stored
        // separately per account. The "/" prefix then turns it into the full path that is both
        // checked and used as the download target.
        String localPathRelative =
                this._localStorageHelper.generateOfflinePathResource(accountSettings.profileId,
                        accountSettings.accountId,
                        resourceRelativePath);
        localPath = this._localStorageHelper.generateOfflineFullPath("/" + localPathRelative);

        // An existing local file is returned as is, with no network call or freshness check; the
        // file is only fetched again once it is gone.
        if (!this._localStorageHelper.exists(localPath)) {
            if (!offline) {
                HttpGetRequest request = new HttpGetRequest();
                request.serviceUrl =
                        _webServiceUrlHelper.getResourceUrl(resourceRelativePath, accountSettings, schema);

                request.responseSavePath = localPath;
                request.accountSetting = accountSettings;
                // 1000 * 60 * 60 * 4 = 14,400,000 ms, which fits in an int.
                request.timeout = 1000 * 60 * 60 * 4; //timeout 4 hours
                try {
                    HttpRequestResult result = this._httpServiceHelper.getAsStream(request);
                    // Only a 2xx status counts; for example a 304 or 404 takes the else branch,
                    // and the caller gets defaultPath.
                    if (this.statusOk(result.statusCode)) {
                        // Every resource fetched here goes through resizeImage with the fixed
                        // arguments 270, true, true. It runs inside the same try, so a failure
                        // there also yields defaultPath.
                        this._localStorageHelper.resizeImage(localPath, 270, true, true);
                    } else {
                        localPath = null;
                    }
                } catch (Exception ex) {
                    localPath = null;
                }
            } else {
                localPath = null;
            }
        }

        // Unlike the image methods below, this returns the full path, not the relative one.
        return (!StringExtensions.isNullOrEmpty(localPath)) ? localPath : defaultPath;
    }

    /**
     * Returns true when the URL has any inserted reference or any inline function. Either one
     * alone is enough to stop caching.
     */
    public boolean hasUrlGotTokenAndInlineFunction(String url)
    {
        return !_insertedReferenceHelper.hasNoInsertedReferences(url) || _inlineFunctionHelper.hasInlineFunctions(url);
    }

    @Override
    public LocalImagePathReturn processImageUrl(String img,
                                                Account accountSettings,
                                                String session) {
        // Every early exit returns this object with an empty localImagePath, which callers treat
        // as nothing cached.
        LocalImagePathReturn lipr = new LocalImagePathReturn();
        lipr.localImagePath = StringExtensions.empty();

        if (StringExtensions.isNullOrEmpty(img)) {
            return lipr;
        }
        CachedImage cachedImage = new CachedImage();
        cachedImage.setProfileId(accountSettings.profileId);
        cachedImage.accountId = accountSettings.accountId;
        cachedImage.setUrl(img);

        //not cache inserted refs
        if (this.hasUrlGotTokenAndInlineFunction(cachedImage.getUrl())) {
            return lipr;
        }

        //not cache bitmaps
        String imageUrl = cachedImage.getUrl();
        // A case-insensitive prefix test, so https URLs pass, while data URIs and relative paths
        // return empty.
        if (!imageUrl.toLowerCase().startsWith("http")) {
            return lipr;
        }

        // The same URL serves as both the download address and the database key.
        lipr = getCachedImageFilePath(accountSettings, imageUrl, cachedImage.getUrl(), session);
        String localPath = lipr.localImagePath;

        // localImagePath is null here when the download was skipped because the account's profile
        // is not the one signed in.
        if (StringExtensions.isNullOrEmpty(localPath)) {
            return lipr;
        }

        // A value starting with http is the original URL handed back after a failed download, so
        // only a real relative file path gets recorded in the database.
        if (!localPath.toLowerCase().startsWith("http")) {
            cachedImage.setFilePath(localPath);
            // Without a session, a fresh random one is stored, so each such record gets a session
            // of its own.
            if (StringExtensions.isNullOrEmpty(session)) {
                cachedImage.setSession(UUID.randomUUID().toString());
            } else {
                cachedImage.setSession(session);
            }
            // This also runs when the path came from an existing database record, not only after a
            // new download.
            this._storageHelper.saveImage(cachedImage);
        }

        return lipr;
    }

    /**
     * Resolves one image URL to a relative local path, downloading when needed, and reports the
     * HTTP status and error text through LocalImagePathReturn; errorCode stays 0 when no response
     * was read.
     */
    public LocalImagePathReturn getCachedImageFilePath(Account accountSettings,
                                                       String serviceUrl,
                                                       String imgUrl,
                                                       String session) {
        LocalImagePathReturn lipr = new LocalImagePathReturn();
        String localPath = null;
        String localPathRel = null;
        // The name is random on every call, for example Img_<uuid>.png. An image already recorded
        // in the database reuses its stored path instead.
        String imgName = String.format(Locale.ENGLISH, "%s%s%s", "Img_", UUID.randomUUID().toString(), ".png");
        localPathRel =
                this._localStorageHelper.generateOfflinePathCachedImage(accountSettings.profileId,
                        accountSettings.accountId,
                        imgName);
        boolean isImgCached;

        // With a session, the existence check is narrowed to that session; the stored path below
        // is read by account and URL only.
        if (StringExtensions.isNullOrEmpty(session)) {
            isImgCached = this._storageHelper.isImageExists(accountSettings.accountId, imgUrl);
        } else {
            isImgCached =
                    this._storageHelper.isImageExists(accountSettings.accountId, imgUrl, session);
        }

        if (isImgCached) {
            String storedPath = this._storageHelper.getImagePath(accountSettings.accountId, imgUrl);
            if (!StringExtensions.isNullOrEmpty(storedPath)) {
                localPathRel = storedPath;
            }
        }

        // Downloads when the image is unknown or its recorded file no longer exists locally; for
        // example, a record whose file was deleted is fetched again into the stored path.
        boolean cachePath = !isImgCached || !this._localStorageHelper.existsLocal(localPathRel);

        if (cachePath) {
            // only download for the currently logged-in profile
            if (this._profileRepository.isLoggedIn() && this._profileRepository.get().profileId == accountSettings
                    .profileId) {
                // localPath is set before the request and is cleared unless the response is 2xx.
                localPath = localPathRel;
                HttpGetRequest request = new HttpGetRequest();
                request.serviceUrl = serviceUrl;
                request.contentType = Enums.HtmlRequestContentType.OctetStream;
                request.responseSavePath = this._localStorageHelper.generateOfflineFullPath("/" + localPathRel);
                request.timeout = 1000 * 60 * 60 * 4; //timeout 4 hours
                request.accountSetting = accountSettings;
                request.preserveStatusCodes = true;
                try {
                    HttpRequestResult result = this._httpServiceHelper.getAsStream(request);
                    lipr.errorCode = result.statusCode;
                    if (!this.statusOk(result.statusCode)) {
                        lipr.errorMessage = result.responseString;
                        localPath = null;
                    }
                } catch (Exception ex) {
                    localPath = null;
                }
            } else {
                // If no profile or a different one is signed in, the method returns with
                // localImagePath null and errorCode 0, and nothing is downloaded.
                return lipr;
            }

        } else {
            localPath = localPathRel;
        }

        // On a 404, errorCode is 404, errorMessage holds the response body and localImagePath
        // falls back to serviceUrl. On success it is the relative path built above.
        lipr.localImagePath = (!StringExtensions.isNullOrWhiteSpace(localPath)) ? localPath : serviceUrl;

        return lipr;
    }

    @Override
    public void storeCachedImages(String html, Account as, String session) {
        // A null list from findImagesToCache means nothing to do; otherwise each URL goes through
        // processImageUrls with the caller's session.
        List<String> imgs = this._cachedImageHelperClassic.findImagesToCache(html);
        if (imgs == null) {
            return;
        }
        processImageUrls(imgs, as, session);
    }

    /**
     * Looks up by account and URL only, with no session filter, and returns the stored path
     * without checking that the file exists.
     */
    @Override
    public String getCachedImageFilePathFromDatabase(String imgUrl, int accountId) {
        return this._storageHelper.getImagePath(accountId, imgUrl);
    }

    @Override
    public void downloadImages(BaseForm form, Account accountSettings) {
        boolean isImage;
        // Changes the form's controls in place; only image and panel controls are touched.
        for (BaseControlModel control : form.getFormControls()) {
            if (control instanceof ImageControlModel || control instanceof PanelControlModel) {
                String imgUrl = StringExtensions.empty();
                isImage = false;
                if (control instanceof ImageControlModel) {
                    imgUrl = ((ImageControlModel) control).getImageUrl();
                    isImage = true;
                } else if (control instanceof PanelControlModel) {
                    imgUrl = ((PanelControlModel) control).getBackgroundImageUrl();
                }

                // URLs that are empty or start with "Data" (case-sensitive) keep their current
                // value.
                if (StringExtensions.isNullOrEmpty(imgUrl) || imgUrl.startsWith("Data")) {
                    continue;
                }

                String localPath = getCachedImageFilePathFromDatabase(imgUrl, accountSettings.accountId);
                // A cached path that is missing locally or does not end in ".png" is dropped, so
                // the image is fetched again.
                if (!StringExtensions.isNullOrEmpty(localPath) && (!this._localStorageHelper
                        .existsLocal(localPath) || !localPath.endsWith(".png"))) {
                    localPath = StringExtensions.empty();
                }

                if (StringExtensions.isNullOrEmpty(localPath)) {
                    // The empty session makes processImageUrl record a new random session. The
                    // result can be the relative path, the original URL after a failed download,
                    // an empty string for URLs it does not cache, or null when another profile is
                    // signed in.
                    localPath = processImageUrl(imgUrl, accountSettings, StringExtensions.empty()).localImagePath;
                }

                // Whatever localPath holds is written back and replaces the control's URL.
                if (isImage) {
                    ((ImageControlModel) control).setImageUrl(localPath);
                } else if (control instanceof PanelControlModel) {
                    ((PanelControlModel) control).setBackgroundImageUrl(localPath);
                }
            }
        }
    }

    /**
     * Inclusive 2xx range: 200 and 299 pass, while 199 and 300 do not. It is protected, so a
     * subclass changes the rule for both download paths at once.
     */
    protected boolean statusOk(int statusCode) {
        return (statusCode >= 200 && statusCode <= 299);
    }

    /**
     * localImagePath holds a relative file path, the original URL after a failed download, or an
     * empty string or null. errorCode is the HTTP status when a response was read, otherwise 0.
     * errorMessage is set only for a non-2xx response.
     */
    public static class LocalImagePathReturn {
        public String localImagePath;
        public int errorCode;
        public String errorMessage;
    }
}
