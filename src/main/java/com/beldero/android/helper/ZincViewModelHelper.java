package com.beldero.android.helper;

import android.content.Context;
import android.util.Base64;

import com.beldero.android.core.contract.IAttachmentHelper;
import com.beldero.android.core.contract.IGalleryRepository;
import com.beldero.android.core.contract.IGeoLocationHelper;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IResourcesRepository;
import com.beldero.android.core.contract.IWebDataService;
import com.beldero.android.core.contract.IZincViewModelHelper;
import com.beldero.android.core.model.Constants;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.ZincAlert;
import com.beldero.android.core.model.ZincAttachment;
import com.beldero.android.core.model.ZincBarcode;
import com.beldero.android.core.model.ZincDeleteFile;
import com.beldero.android.core.model.ZincDeleteFileResponse;
import com.beldero.android.core.model.ZincFileChunkJson;
import com.beldero.android.core.model.ZincFileChunkResponseJson;
import com.beldero.android.core.model.ZincGeolocation;
import com.beldero.android.core.model.ZincPeoplePicker;
import com.beldero.android.core.model.ZincStatus;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.cachingmodel.Profile;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.repository.ResourcesRepository;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Implementation helper for interfacing with the Zinc view model.
 */
public class ZincViewModelHelper implements IZincViewModelHelper {

    /**
     * The JSON helper.
     */
    protected IJsonHelper jsonHelper;

    /**
     * The LocalStorageHelper.
     */
    ILocalStorageHelper localStorageHelper;

    /**
     * The NetworkHelper.
     */
    INetworkHelper networkHelper;

    /**
     * The ProfileRepository.
     */
    IProfileRepository profileRepository;

    /**
     * The ResourcesRepository.
     */
    IResourcesRepository resourcesRepository;

    /**
     * The WebDataService.
     */
    IWebDataService webDataService;

    /**
     * The AttachmentHelper.
     */
    IAttachmentHelper attachmentHelper;

    /**
     * The GalleryRepository.
     */
    IGalleryRepository galleryRepository;

    /**
     * The GeoLocationHelper.
     */
    IGeoLocationHelper geoLocationHelper;

    /**
     * The Context.
     */
    Context context;

    /**
     * INJECTABLE CONSTRUCTOR
     * Initializes a new instance of the ZincViewModelHelper.
     * @param jsonHelper The JSON helper.
     * @param localStorageHelper The local storage helper.
     * @param networkHelper The network helper.
     * @param profileRepository The profile repository.
     * @param resourcesRepository The resources repository.
     */
    @Inject
    public ZincViewModelHelper(IJsonHelper jsonHelper, ILocalStorageHelper localStorageHelper, INetworkHelper networkHelper, IProfileRepository profileRepository, IResourcesRepository resourcesRepository, IWebDataService webDataService, IAttachmentHelper attachmentHelper,
                               IGalleryRepository galleryRepository, IGeoLocationHelper geoLocationHelper, Context context) {
        this.jsonHelper = jsonHelper;
        this.localStorageHelper = localStorageHelper;
        this.networkHelper = networkHelper;
        this.profileRepository = profileRepository;
        this.resourcesRepository = resourcesRepository;
        this.webDataService = webDataService;
        this.attachmentHelper = attachmentHelper;
        this.galleryRepository = galleryRepository;
        this.geoLocationHelper = geoLocationHelper;
        this.context = context;
    }

    /**
     * Gets the Local Image Path for a specified Image that exists within the given Account.
     * @param imageUrl A Url.
     * @param account A Account.
     * @return A Local Image Path for a specified Image that exists within the given Account.
     */
    @Override
    public ResourcesRepository.LocalImagePathReturn getLocalImagePathForUrl(String imageUrl, Account account) {
        // The database cache is checked first, keyed by URL and account id; a cached path returns
        // at once with errorCode 200 and no network use.
        ResourcesRepository.LocalImagePathReturn lipr = new ResourcesRepository.LocalImagePathReturn();
        lipr.localImagePath = resourcesRepository.getCachedImageFilePathFromDatabase(imageUrl, account.accountId);
        if (!StringExtensions.isNullOrEmpty(lipr.localImagePath) && !localStorageHelper.existsLocal(lipr.localImagePath))
            lipr.localImagePath = null;
        if (StringExtensions.isNullOrEmpty(lipr.localImagePath)) {
            // With no cached path and no connection the result still comes back, with no path and
            // errorCode left as initialized, so callers must test the path rather than expect
            // null.
            if (!networkHelper.isOnline())
                return lipr;
            // Unlike the offline case, a null result from processImageUrl is passed on as null.
            lipr = resourcesRepository.processImageUrl(imageUrl, account, null);
            if (lipr == null)
                return null;
            // A returned path equal to the URL, compared ignoring case, is not reported as a local
            // path.
            if (lipr.localImagePath.equalsIgnoreCase(imageUrl))
                lipr.localImagePath = null;
        } else {
            lipr.errorCode = 200;
        }
        return lipr;
    }

    /**
     * Deletes the specified Zinc File.
     * @param jsonStringZincDeleteFile Entity containing the file information.
     * @return JSON object containing the response.
     */
    @Override
    public String deleteZincFile(String jsonStringZincDeleteFile) {
        ZincDeleteFileResponse response = new ZincDeleteFileResponse();
        // errorCode stays "unknown" unless one of the deletes below succeeds, and every early
        // return sends that value.
        response.errorCode = "unknown";

        ZincDeleteFile zincDeleteFile = jsonHelper.deserializeObjectNoCase(jsonStringZincDeleteFile, ZincDeleteFile.class);
        // fileId is copied before the path checks so even a refused request echoes its id back.
        response.fileId = zincDeleteFile.fileId;

        String relativePathFile = zincDeleteFile.value;
        // Both the final path and its derived temp path must resolve inside the root folder; a
        // value such as "../x" that escapes it is refused before anything is overwritten or
        // deleted.
        if (!isInsideRootFolder(relativePathFile)) {
            return jsonHelper.serializeObjectNoCase(response, ZincDeleteFileResponse.class);
        }
        String relativePathTempfile = localStorageHelper.getAttachmentTempPathFromFinalPath(relativePathFile);
        if (!isInsideRootFolder(relativePathTempfile)) {
            return jsonHelper.serializeObjectNoCase(response, ZincDeleteFileResponse.class);
        }

        // Overwrite the file with no data first
        localStorageHelper.writeDataToFileAtPath(relativePathTempfile, new byte[0], true, true);

        // Delete both temp file and normal file
        if (localStorageHelper.deleteLocalFileAsync(relativePathTempfile)) {
            // Either deletion succeeding counts as success, so a missing temp file alone does not
            // fail the request.
            response.errorCode = Constants.ZincResponse.NoError;
        }
        if (localStorageHelper.deleteLocalFileAsync(relativePathFile)) {
            response.errorCode = Constants.ZincResponse.NoError;
        }

        return jsonHelper.serializeObjectNoCase(response, ZincDeleteFileResponse.class);
    }

    /**
     * Parses the specified ZincStatus JSON message.
     * @param jsonString Input JSON object to be parsed.
     * @return The parsed ZincStatus Entity.
     */
    @Override
    public ZincStatus parseZincStatus(String jsonString) {
        return jsonHelper.deserializeObjectNoCase(jsonString, ZincStatus.class);
    }

    /**
     * Parses the specified ZincAlert JSON message.
     * @param jsonString Input JSON object to be parsed.
     * @return The parsed ZincAlert Entity.
     */
    @Override
    public ZincAlert parseZincAlert(String jsonString) {
        return jsonHelper.deserializeObjectNoCase(jsonString, ZincAlert.class);
    }

    /**
     * Parses the specified ZincBarcode JSON message.
     * @param jsonString Input JSON object to be parsed.
     * @return The parsed ZincBarcode Entity.
     */
    @Override
    public ZincBarcode parseZincBarcode(String jsonString) {
        return jsonHelper.deserializeObjectNoCase(jsonString, ZincBarcode.class);
    }

    /**
     * Parses the specified ZincAttachment JSON message.
     * @param jsonString Input JSON object to be parsed.
     * @return The parsed ZincAttachment Entity.
     */
    @Override
    public ZincAttachment parseZincAttachment(String jsonString) {
        return jsonHelper.deserializeObjectNoCase(jsonString, ZincAttachment.class);
    }

    /**
     * Serializes the specified ZincAttachment to a JSON string. This should only be
     * set from the ViewModel.
     * @param attachmentDetail The ZincAttachment to be serialized.
     * @return The serialized JSON string.
     */
    @Override
    public String serializeZincAttachment(ZincAttachment attachmentDetail) {
        return jsonHelper.serializeObjectNoCase(attachmentDetail, ZincAttachment.class);
    }

    /**
     * Serializes the specified ZincBarcode to a JSON string. This should only be
     * set from the ViewModel.
     * @param barcodeDetail The ZincBarcode to be serialized.
     * @return The serialized JSON string.
     */
    @Override
    public String serializeZincBarcode(ZincBarcode barcodeDetail) {
        return jsonHelper.serializeObjectNoCase(barcodeDetail, ZincBarcode.class);
    }

    /**
     * Parses the specified ZincGeolocation JSON message.
     * @param jsonString Input JSON object to be parsed.
     * @return The parsed ZincGeolocation Entity.
     */
    @Override
    public ZincGeolocation parseZincGeolocation(String jsonString) {
        return jsonHelper.deserializeObjectNoCase(jsonString, ZincGeolocation.class);
    }

    /**
     * Serializes the specified ZincGeolocation to a JSON string. This should only be
     * set from the ViewModel.
     * @param geolocationDetail The ZincGeolocation to be serialized.
     * @return The serialized JSON string.
     */
    @Override
    public String serializeZincGeolocation(ZincGeolocation geolocationDetail) {
        return jsonHelper.serializeObjectNoCase(geolocationDetail, ZincGeolocation.class);
    }

    /**
     * Parses the specified ZincPeoplePicker JSON message.
     * @param jsonString Input JSON object to be parsed.
     * @return The parsed ZincPeoplePicker Entity.
     */
    @Override
    public ZincPeoplePicker parseZincPeoplePicker(String jsonString) {
        ZincPeoplePicker peoplePicker = jsonHelper.deserializeObjectNoCase(jsonString, ZincPeoplePicker.class);
        // multiSelect is derived, not read: maximumEntities of 2 or more turns it on, and 1, 0 or
        // less leaves it off, overwriting any multiSelect value in the JSON.
        peoplePicker.multiSelect = peoplePicker.maximumEntities > 1;
        return peoplePicker;
    }

    /**
     * Serializes the specified peoplePickerDetail to a JSON string. This should only be
     * set from the ViewModel.
     * @param peoplePickerDetail The ZincPeoplePicker to be serialized.
     * @return The serialized JSON string.
     */
    @Override
    public String serializeZincPeoplePicker(ZincPeoplePicker peoplePickerDetail) {
       return jsonHelper.serializeObjectNoCase(peoplePickerDetail, ZincPeoplePicker.class);
    }

    /**
     * Always returns an empty string; jsonString and account are not used.
     */
    @Override
    public String fetchWebData(String jsonString, Account account) {
        return StringExtensions.empty();
    }

    /**
     * Processes the specified file chunking JSON sent from the WebView.
     * @param jsonString The file chunking JSON passed in from the WebView.
     * @param parentId The ParentEntity ID (e.g. PluginId).
     * @param childId The ChildEntity ID (e.g. PersistId).
     * @param isInTask Flag indicating file attachment is used in task.
     * @param isSignature Flag indicating file attachment to save should be signature file.
     * @return JSON object containing the response.
     */
    @Override
    public String didReceiveFileChunk(String jsonString, int parentId, int childId, boolean isInTask, boolean isSignature) {
        // This one object is the reply on every path and only turns into a success once a chunk is
        // written. Message layout: text before the first '|' is skipped, the JSON sits between the
        // first and second '|', and the Base64 chunk follows the first ',' after that. Example:
        // "x|{...}|,QUJD" gives JSON "{...}" and chunk "QUJD".
        ZincFileChunkResponseJson FailedResult = new ZincFileChunkResponseJson();
        FailedResult.errorCode = "unknown";

        // Make sure there is at least one delimiter to strip off.
        int startIndex = jsonString.indexOf("|");
        if (startIndex == -1) {
            return jsonifyFileChunkResponse(FailedResult);
        }

        // Make sure we have a delimiter placed after the json dictionary.
        int endIndex = jsonString.indexOf("|", startIndex + 1);
        if (endIndex == -1) {
            return jsonifyFileChunkResponse(FailedResult);
        }

        // Delimit out the json dictionary.
        String strJSON = jsonString.substring(startIndex + 1, endIndex);

        // Get the chunk data (Base64)
        startIndex = jsonString.indexOf(',', endIndex);
        // With no comma the chunk string is empty.
        String strChunkData = (startIndex == -1) ? StringExtensions.empty() : jsonString.substring(startIndex + 1);

        try {
            // Decode the json dictionary.
            // 1. Build out the result dictionary.
            // 2. Ensure we have a filename.
            ZincFileChunkJson json = jsonHelper.deserializeObjectNoCase(strJSON, ZincFileChunkJson.class);
            if (json == null) {
                return jsonifyFileChunkResponse(FailedResult);
            }

            FailedResult.fileId = json.fileId;
            // An UnsupportedEncodingException from URL decoding here or below is caught and the
            // reply goes out still marked "unknown".
            FailedResult.chunkId = StringExtensions.urlDecode(json.chunkId);

            // A missing or empty fileName leaves the reply as "unknown" without touching storage.
            if (json != null && !StringExtensions.isNullOrEmpty(json.fileName)) {

                // Decode the URL-encoded file name.
                String strDecodedFileName = new File(StringExtensions.urlDecode(json.fileName).replace('\\', '/')).getName();
                // An empty, "." or ".." name would name a folder rather than a file, so it is
                // refused.
                if (StringExtensions.isNullOrEmpty(strDecodedFileName) || strDecodedFileName.equals("..") || strDecodedFileName.equals(".")) {
                    return jsonifyFileChunkResponse(FailedResult);
                }
                if(isSignature){
                    // The signature prefix is applied before the paths are built, so temp and
                    // final paths both carry it.
                    strDecodedFileName = localStorageHelper.createSignaturePrefixedFileName(strDecodedFileName);
                }
                Profile profile = profileRepository.get();
                String actualTempPathWriteTo;
                String actualFilePathWriteTo;
                // Temp and final paths share the name and ids and differ only in the temp or
                // attachments folder; tasks and forms use separate trees. Each format has three %d
                // slots, and profileId, parentId and childId are passed in that order.
                if(isInTask){
                    String tempFilePathFormatTask="/Data/%d/%d/Tasks/%d/temp";
                    actualTempPathWriteTo=localStorageHelper.getAttachmentPath(tempFilePathFormatTask, strDecodedFileName, profile.profileId, parentId,childId);
                    String persistFilePathFormatTask="/Data/%d/%d/Tasks/%d/attachments";
                    actualFilePathWriteTo=localStorageHelper.getAttachmentPath(persistFilePathFormatTask, strDecodedFileName, profile.profileId, parentId, childId);
                }else{
                    String tempFilePathFormat="/Data/%d/%d/Forms/%d/temp";
                    actualTempPathWriteTo=localStorageHelper.getAttachmentPath(tempFilePathFormat, strDecodedFileName, profile.profileId, parentId,childId);
                    String persistFilePathFormat="/Data/%d/%d/Forms/%d/attachments";
                    actualFilePathWriteTo=localStorageHelper.getAttachmentPath(persistFilePathFormat, strDecodedFileName, profile.profileId, parentId, childId);
                }

                // Check to see if we have been asked to write the file. This will be the case
                // if the start == 0.
                boolean isStart = (json.start == 0);
                // A chunk at offset 0 starts the file: the temp file is created and the chunk
                // overwrites rather than appends. Any other start value is simply appended, so
                // chunks must arrive in order.
                if (isStart) {
                    try{
                        localStorageHelper.createFileInPath(actualTempPathWriteTo);
                    }catch (IOException ioException){
                        return jsonifyFileChunkResponse(FailedResult);
                    }
                }

                // Converts our base64 string to a byte[] so we can write it to the path.
                byte[] chunkContent = Base64.decode(strChunkData, Base64.DEFAULT);

                // Write the chunk data to the file.
                boolean append =  !isStart;
                // Completion is exact: start plus this chunk's length must equal fileSize.
                // Example: fileSize 1000 sent as 600 bytes at start 0 and 400 at start 600
                // completes on the second chunk.
                boolean completed = (json.start + chunkContent.length) == json.fileSize;
                if (!localStorageHelper.writeDataToFileAtPath(actualTempPathWriteTo, chunkContent, append, completed)) {
                    return jsonifyFileChunkResponse(FailedResult);
                }

                // Post-processing runs on the temp path before the move, so it is done before the
                // file appears under attachments.
                if (completed) {
                    didFinishWritingFileToPath(actualTempPathWriteTo);
                    localStorageHelper.moveFile(actualTempPathWriteTo, actualFilePathWriteTo);
                }
                // Success is reported for every written chunk, not only the last, and value always
                // names the final attachments path even while data is still in temp.
                FailedResult.errorCode = Constants.ZincResponse.NoError;

                // Add the root folder path to the relative path.
                String url = String.format(Locale.ENGLISH,"%s%s", localStorageHelper.getRootFolderPath(), actualFilePathWriteTo);
                // The pattern matches everything up to and including "/files/Data/" in the
                // absolute path.
                FailedResult.value = localStorageHelper.replaceAbsolutePathsWithRuntimeRelativePaths(url, "(?<=)(.*)(?:/files/Data/)");
            }
        } catch (UnsupportedEncodingException e) {

        }
        return jsonifyFileChunkResponse(FailedResult);
    }

    /**
     * Whether the specified form contains references to controls
     * that should only be used when the device is online, such
     * as People Picker Core or plugins.
     * @param jsonString The form definition.
     * @return True is found.
     */
    @Override
    public boolean formContainsOnlineOnlyControl(String jsonString) {
        // Plain substring test on the raw definition, so a marker anywhere in the text counts,
        // including inside string values.
        return jsonString.contains("people-picker-core") ||
                jsonString.contains("pluginControlName");
    }

    private boolean isInsideRootFolder(String relativePath) {
        try {
            // Both paths are canonicalized, so ".", ".." and symbolic links are resolved before
            // comparing.
            String root = new File(localStorageHelper.getRootFolderPath()).getCanonicalPath();
            String target = new File(localStorageHelper.getRootFolderPath() + relativePath).getCanonicalPath();
            // Appending File.separator keeps a sibling such as "/root2" from passing as inside
            // "/root".
            return target.equals(root) || target.startsWith(root + File.separator);
        } catch (IOException e) {
            // A path that cannot be canonicalized is treated as outside.
            return false;
        }
    }

    private String jsonifyFileChunkResponse(ZincFileChunkResponseJson responseJson){
        return jsonHelper.serializeObjectNoCase(responseJson, ZincFileChunkResponseJson.class);
    }

    /**
     * Coordinates are added first, then the gallery copy is made, then the file is resized.
     */
    private void didFinishWritingFileToPath(String filePath) {
        // Add geolocation coordinates to images captured via the Zinc camera.
        geoLocationHelper.addGeolocationCoordinatesToZincCameraImage(localStorageHelper.getFullLocalPath(filePath));
        saveMediaToGalleryAtPath(filePath);
        resizeImageAtPath(filePath);
    }

    private void saveMediaToGalleryAtPath(String filePath) {
        Profile profile = profileRepository.get();

        // Only images and videos whose names carry a camera date stamp within the last 30 seconds
        // are copied to the media library.
        if (profile.savePhotosToGallery) {
            String fullFilePath = localStorageHelper.getRootFolderPath() + filePath;
            if (fileAtPathIsImageFromCamera(fullFilePath)) {
                attachmentHelper.copyFileFromSourcePathToMediaLibrary(fullFilePath);
            } else if (fileAtPathIsVideoFromCamera(fullFilePath)) {
                attachmentHelper.copyFileFromSourcePathToMediaLibrary(fullFilePath);
            }
        } else {
            // With gallery saving off, the camera's own copy of the file and its media store entry
            // are removed; any failure is ignored so the chunk reply is unaffected.
            try {
                File photoFile = attachmentHelper.getDCIMCameraStorageFileForExistingFile(filePath);
                photoFile.delete();

                // Update the data set.
                attachmentHelper.deleteFileFromMediaStore(photoFile);
            }
            catch (Exception ex) {
            }
        }
    }

    private boolean fileAtPathIsImageFromCamera(String filePath) {
        Enums.FileType fileType = localStorageHelper.getFileType(filePath);
        if (fileType != Enums.FileType.Image)
            return false;

        File file = new File(filePath);
        return fileNameIsDatedWithin30Seconds(file.getName(), Constants.KnownCameraNamingFormats.ImageFileNames);
    }

    private boolean fileAtPathIsVideoFromCamera(String filePath) {
        Enums.FileType fileType = localStorageHelper.getFileType(filePath);
        if (fileType != Enums.FileType.Video)
            return false;

        File file = new File(filePath);
        return fileNameIsDatedWithin30Seconds(file.getName(), Constants.KnownCameraNamingFormats.VideoFileNames);
    }

    private boolean fileNameIsDatedWithin30Seconds(String fileName, String[] dateFormats) {
        Date currentDate = new Date();
        // Try all the different camera naming formats until one parses successfully.
        SimpleDateFormat formatter;
        // Formats are tried in order and the first one that parses decides; a parse that yields an
        // old date returns false without trying the rest.
        for (String knownFormat : dateFormats) {
            formatter = new SimpleDateFormat(knownFormat);
            try {
                // SimpleDateFormat.parse reads from the start of the name and ignores trailing
                // text such as the extension, using the default locale.
                Date date = formatter.parse(fileName);

                // Example: a stamp 10 seconds old gives 10 and passes; one 40 seconds old gives 40
                // and fails.
                long modifiedSeconds = TimeUnit.MILLISECONDS.toSeconds(currentDate.getTime() - date.getTime());
                return modifiedSeconds < 30;
            } catch (ParseException e) {
            }
        }

        return false;
    }

    private void resizeImageAtPath(String filePath) {
        String fullFilePath = localStorageHelper.getRootFolderPath() + filePath;
        attachmentHelper.resizeFileBaseOnAccountSettings(fullFilePath);
    }

    /**
     * Whether the specified form definition contains a plugin control.
     * @param jsonString The form definition.
     * @return True is found.
     */
    @Override
    public boolean formContainsPluginControlInDefinitionJson(String jsonString) {
        // Only plugin controls count here, unlike formContainsOnlineOnlyControl, which also
        // matches "people-picker-core".
        return jsonString.contains("pluginControlName");
    }
}
