/*
 * Copies bundled content from the app bundle into local storage and reads its JSON metadata back
 * through IJsonHelper. The bundled content covers slide shows, what's-new, onboarding, numbered
 * custom-content slots and a runtime engine for each authentication type. Every bundle copy goes
 * through copyFileFromApkToLocal, which skips the copy when the destination already exists, or for
 * zips when a marker file inside the destination folder exists. After a copy it writes PNG
 * thumbnails for any videos found in the destination folder. Over-the-air runtime updates share a
 * temp folder: handleOTAFormRuntime places zinc.zip there, unzipOTAZincEngine unpacks it, and
 * replaceZincRuntimeWithOTAZincEngine swaps it in for the installed folder once its
 * mobile-manifest.json exists.
 */
package com.beldero.android.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;

import com.google.gson.reflect.TypeToken;
import com.beldero.android.core.contract.ICustomContentService;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INotificationService;
import com.beldero.android.core.model.ContentVersion;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.SlideShow;
import com.beldero.android.core.model.ZincRuntimeManifest;
import com.beldero.android.core.model.customContent.CustomContentItem;
import com.beldero.android.core.model.customContent.CustomContentSlot;
import com.beldero.android.core.model.notifications.OTAFileNotificationMessage;
import com.beldero.android.extension.StringExtensions;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

public class CustomContentService implements ICustomContentService
{
    /**
     * Used only as the argument to the storage helper's bundle lookup and bundle copy calls.
     */
    private Context _context;
    private ILocalStorageHelper _localStorageHelper;
    private IJsonHelper _jsonHelper;

    /**
     * Used only by handleOTAFormRuntime, to announce the start and the end of a runtime file
     * import.
     */
    private INotificationService _notificationService;

    @Inject
    public CustomContentService(Context context,
                                ILocalStorageHelper localStorageHelper,
                                IJsonHelper jsonHelper,
                                INotificationService notificationService)
    {
        _context = context;

        _localStorageHelper = localStorageHelper;
        _jsonHelper = jsonHelper;

        _notificationService = notificationService;
    }

    @Override
    public List<SlideShow> getOnboardingMetadata()
    {
        // Reads /content/onboarding/data.json, the folder that onboarding.zip unpacks into; any
        // exception while deserializing yields null.
        return this.readJsonFileSlideShow("onboarding", "data.json");
    }

    @Override
    public List<SlideShow> getWhatsNewMetadata()
    {
        // Same shape as onboarding, read from /content/whatsnew/data.json, which whatsnew.zip
        // fills.
        return this.readJsonFileSlideShow("whatsnew", "data.json");
    }

    @Override
    public ContentVersion getWhatsNewVersion()
    {
        // Reads the loose /content/whatsnew.json that copyWhatsNewResourcesToLocal places in the
        // content root, not inside the whatsnew folder.
        return this.readJsonFile("content", "whatsnew.json", ContentVersion.class);
    }

    /**
     * With forceOverwrite false, anything already copied (a file present, or a zip's marker
     * present) is left as is, so repeated calls only add what is missing; the results of the fixed
     * copies are ignored.
     */
    @Override
    public void populateLocalStorageFromBundle(boolean forceOverwrite)
    {
        // Slide show
        this.copyFileFromApkToLocal("slideshow", "slideshow.zip", forceOverwrite, null, null);

        // Whats new
        this.copyWhatsNewResourcesToLocal(forceOverwrite);

        // Shared global content among other slots
        this.copyFileFromApkToLocal("shared", "shared.zip", forceOverwrite, null, null);

        // Onboarding
        this.copyFileFromApkToLocal("onboarding", "onboarding.zip", forceOverwrite, null,null);

        // Slot numbering starts at 1, so the first probe is 001.json; there is no upper bound, and
        // the loop ends only when a json copy returns false.
        int contentIndexIncremental = 1;
        boolean moreSlots = true;
        while (moreSlots)
        {
            // 001, 002, 003, etc.
            String id = String.format(Locale.ENGLISH, "%03d", contentIndexIncremental++);

            // Stops at the first slot without a bundled json
            String customContentJson = String.format(Locale.ENGLISH, "%s%s", id, ".json");
            // False means the bundle has no content/NNN.json, the copy failed, or an IOException
            // occurred, and any of these ends the scan, so a gap such as a missing 003 hides 004
            // and later. A json already present locally returns true without consulting the bundle
            // when forceOverwrite is false.
            moreSlots = this.copyFileFromApkToLocal(id, customContentJson, forceOverwrite, null, null);

            if (moreSlots)
            {
                // Media resources for slot items
                String zipFileName = String.format(Locale.ENGLISH, "%s%s", id, ".zip");
                // Unpacks content/NNN.zip into /content/NNN/; its result is ignored, so a slot can
                // have metadata without media.
                this.copyFileFromApkToLocal(id, zipFileName, forceOverwrite, null, null);
            }
        }
    }

    /**
     * Resolution order: read /content/<id>.json as a slot; if it has no items list, reread the
     * same file as a single item and wrap it in a one-element list; then fill in absolute paths
     * that are missing. Returns null when either read yields null.
     */
    @Override
    public CustomContentSlot getCustomContentMetadata(String id)
    {
        // 001.json
        String customContentJson = String.format(Locale.ENGLISH, "%s%s", id, ".json");

        // /content/001.json
        CustomContentSlot slot = this.readJsonFile("content", customContentJson, CustomContentSlot.class);

        // Defensive check
        if (slot == null)
        {
            // A null here comes from readJsonFile, which turns any deserialization exception into
            // null.
            return null;
        }

        // Slot without an item list: the json describes a single item
        if (slot.items == null)
        {
            slot.items = new ArrayList<>();
            // The same <id>.json is parsed a second time, now as CustomContentItem, so a file
            // without an items field is treated as one item.
            CustomContentItem content = this.getSingleCustomContentMetadata(id);

            if (content == null)
            {
                // The slot is discarded as well, so callers never receive a slot whose synthetic
                // list is empty.
                return null;
            }

            slot.items.add(content);
        }

        // Full absolute paths when reading slot, but we need to set them only once (when is not set yet)
        for (CustomContentItem item : slot.items)
        {
            // Items whose json already supplies absolutePath keep it; only null or empty values
            // are derived here.
            if (StringExtensions.isNullOrEmpty(item.absolutePath))
            {
                // content/001/Image.jpg
                String relativePath = String.format(Locale.ENGLISH, "%s/%s/%s", "content", id, item.relativePath);
                // Example: id "001" with relativePath "Image.jpg" gives "content/001/Image.jpg",
                // inside the folder that 001.zip unpacks into, which the helper resolves to a full
                // path.
                item.absolutePath = _localStorageHelper.getFullLocalPath(relativePath);
            }
        }

        return slot;
    }

    @Override
    public void copyWhatsNewResourcesToLocal(boolean forceOverwrite)
    {
        // With directoryName null and a non-zip name, the destination is /content/whatsnew.json,
        // the file getWhatsNewVersion reads.
        this.copyFileFromApkToLocal(null,
            "whatsnew.json",
            forceOverwrite,
            null,
            null);

        // Unpacks content/whatsnew.zip into /content/whatsnew/, where getWhatsNewMetadata looks
        // for data.json.
        this.copyFileFromApkToLocal("whatsnew",
            "whatsnew.zip",
            forceOverwrite,
            null,
            null);
    }

    /**
     * Used only when the slot json carries no items list; reads the whole file as one
     * CustomContentItem.
     */
    private CustomContentItem getSingleCustomContentMetadata(String id)
    {
        String customContentJson = String.format(Locale.ENGLISH, "%s%s", id, ".json");
        CustomContentItem content = readJsonFile("content", customContentJson, CustomContentItem.class);

        if (content == null)
        {
            return null;
        }
        return content;
    }

    @Override
    public boolean loadCustomContent(String name, boolean forceOverwrite)
    {
        // Example: name "brochure" unpacks bundle entry content/brochure.zip into
        // /content/brochure/. Returns false when the bundle lacks the zip, unless forceOverwrite
        // is false and the folder's marker already exists.
        String nameOfZip = name + ".zip";
        return this.copyFileFromApkToLocal(name, nameOfZip, forceOverwrite, null, null);
    }

    @Override
    public String getlocalZincPath(Enums.AuthenticationType authenticationType)
    {
        String result = null;
        // Maps the authentication type to its installed engine folder, e.g. NWC gives
        // /zinc/nwc/zinc, and Corporate and CorporateFba share /zinc/onprem/zinc. Any other enum
        // value leaves null, which copyEmbeddedHostFile and unzipZincEngine check for.
        switch (authenticationType)
        {
            case NWC:
                result = String.format(Locale.ENGLISH, "/%s/%s/%s", "zinc", "nwc", "zinc");
                break;
            case Corporate:
            case CorporateFba:
                result = String.format(Locale.ENGLISH, "/%s/%s/%s", "zinc", "onprem", "zinc");
                break;
            case Office365:
                result = String.format(Locale.ENGLISH, "/%s/%s/%s", "zinc", "o365", "zinc");
                break;
            case SPFx:
                result = String.format(Locale.ENGLISH, "/%s/%s/%s", "zinc", "SPFx", "zinc");
                break;
        }
        return result;
    }

    @Override
    public String getTempLocalZincFolderPathForDownload(Enums.AuthenticationType authenticationType)
    {
        String result = null;
        // Same mapping as getlocalZincPath but ending in zincTemp, e.g. Office365 gives
        // /zinc/o365/zincTemp, a sibling of the installed folder under the same parent.
        switch (authenticationType)
        {
            case NWC:
                result = String.format(Locale.ENGLISH, "/%s/%s/%s", "zinc", "nwc", "zincTemp");
                break;
            case Corporate:
            case CorporateFba:
                result = String.format(Locale.ENGLISH, "/%s/%s/%s", "zinc", "onprem", "zincTemp");
                break;
            case Office365:
                result = String.format(Locale.ENGLISH, "/%s/%s/%s", "zinc", "o365", "zincTemp");
                break;
            case SPFx:
                result = String.format(Locale.ENGLISH, "/%s/%s/%s", "zinc", "SPFx", "zincTemp");
                break;
        }
        return result;
    }

    @Override
    public String getTempLocalZincFilePathForDownload(Enums.AuthenticationType authenticationType)
    {
        // Example: SPFx gives /zinc/SPFx/zincTemp/zinc.zip on Android, where File.separator is
        // "/".
        return getTempLocalZincFolderPathForDownload(authenticationType) + File.separator + "zinc.zip";
    }

    @Override
    public boolean copyEmbeddedHostFile(Enums.AuthenticationType authenticationType, boolean forceOverwrite)
    {
        // Returns true only when a host.js is already present in the installed engine folder. The
        // bundled zinc/host.js is then copied there, but with forceOverwrite false the copy is
        // skipped because the file exists, and the copy's own result is not used.
        String path = this.getlocalZincPath(authenticationType);
        if (path != null)
        {
            String filePath = String.format(Locale.ENGLISH, "%s/%s", path, "host.js");
            if (_localStorageHelper.existsLocal(filePath))
            {
                this.copyFileFromApkToLocal(null, "host.js", forceOverwrite, "zinc", path);
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public void unzipZincEngine(Enums.AuthenticationType authenticationType, boolean forceOverwrite)
    {
        // A null path (unmapped type) skips both copies.
        String zincpath = this.getlocalZincPath(authenticationType);
        if (zincpath != null)
        {
            String nameOfZip = null;
            // Each type has its own engine zip in the bundle's zinc folder, e.g. NWC uses
            // zinc/zincNWC.zip, and Corporate and CorporateFba share zincOnPrem.zip.
            switch (authenticationType)
            {
                case NWC:
                    nameOfZip = "zincNWC.zip";
                    break;
                case Corporate:
                case CorporateFba:
                    nameOfZip = "zincOnPrem.zip";
                    break;
                case Office365:
                    nameOfZip = "zincO365.zip";
                    break;
                case SPFx:
                    nameOfZip = "zincSPFx.zip";
                    break;
            }
            if (nameOfZip == null)
            {
                return;
            }

            // directoryName is null, so the zip unpacks straight into the installed engine folder
            // and the marker is looked for there; host.js from the bundle's zinc folder is then
            // copied into that same folder.
            this.copyFileFromApkToLocal(null, nameOfZip, forceOverwrite, "zinc", zincpath);
            this.copyFileFromApkToLocal(null, "host.js", forceOverwrite, "zinc", zincpath);
        }
    }

    @Override
    public void handleOTAContent(Uri otaUri)
    {
        // Fixed order: clear /temp/, copy the picked file to /temp/content.zip, unpack it in
        // place, delete the zip, merge /temp/ into content with overwrite, then remove /temp/.
        // Deleting the zip before copyDirectoryLocal keeps the archive itself out of content. An
        // IOException at any step is only printed, so /temp/ and a partial content update can
        // remain.
        try
        {
            //check if the temp folder exists, delete it.
            if(_localStorageHelper.existsLocal("/temp/"))
                _localStorageHelper.deleteLocalFolder("/temp/");

            //copy the zip file from external storage to internal data Storage
            File tempCreate = _localStorageHelper.createLocalFileAsync("/temp/","content.zip");
            // Only the Uri's path component is used as the source file path.
            _localStorageHelper.copyFile(otaUri.getPath(), tempCreate);

            // unpack the copied zip file
            _localStorageHelper.unpackZip(tempCreate,"/temp/",true);
            _localStorageHelper.deleteLocalFileAsync("/temp/"+"content.zip");
            _localStorageHelper.copyDirectoryLocal("/temp/","content",true);
           _localStorageHelper.deleteLocalFileAsync("/temp/");
        } catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void handleOTAFormRuntime(Uri otaUri,Enums.AuthenticationType authenticationType) throws IOException {
        // Holding this service's monitor stops two imports from clearing and refilling the same
        // temp folder at once; the other zinc methods do not take this lock.
        synchronized (this){
            String zincFolder = null;
            // Unmapped types return before any notification is posted or any folder is touched.
            switch (authenticationType){
                case NWC:
                    zincFolder = "nwc";
                    break;
                case Corporate:
                case CorporateFba:
                    zincFolder = "onprem";
                    break;
                case Office365:
                    zincFolder = "o365";
                    break;
                case SPFx:
                    zincFolder = "SPFx";
                    break;
            }
            if(zincFolder == null)
                return;
            OTAFileNotificationMessage msg = new OTAFileNotificationMessage(authenticationType);
            // Posted before the copy; the same message object is sent again as
            // OTANotification_File after the copy, and an IOException thrown on the way skips that
            // second post.
            _notificationService.post("OTANotification_Notification",msg);
            //getting zinc temp Directory path
            String tempZincFolder = _localStorageHelper.getFullLocalPath(getTempLocalZincFolderPathForDownload(authenticationType));
            // if the temp folder is exist, delete it.
            if(_localStorageHelper.exists(tempZincFolder)){
                _localStorageHelper.deleteLocalFolder(tempZincFolder);
            }
            //create temp folder for the downloading zinc content
            _localStorageHelper.createLocalFolder(tempZincFolder);
            //create the file to copy the OTAFile content.
            String filePath = String.format("/%s/%s/%s/", "zinc", zincFolder, "zincTemp");
            // zinc.zip in the temp folder is exactly the file unzipOTAZincEngine looks for.
            File fileLocator = _localStorageHelper.createLocalFileAsync(filePath, "zinc.zip");
            String absolutePath = null;
            //try with device storage path.
            try {
                String filePathUri = otaUri.getPath();
                // A null or empty path copies nothing, yet the second notification is still
                // posted.
                if (!(StringExtensions.isNullOrEmpty(filePathUri))) {
                    // Example: a path "/document/primary:Download/zinc.zip" becomes
                    // "Download/zinc.zip", the text after the first colon; anything after a second
                    // colon is dropped.
                    if(filePathUri.contains(":"))
                        absolutePath = otaUri.getPath().split(":")[1];
                    else
                        absolutePath = filePathUri;
                    _localStorageHelper.copyFile(absolutePath, fileLocator);
                }
            }catch (FileNotFoundException ex){
                //different device due to download folder difference
                absolutePath = "sdcard"+ Objects.requireNonNull(otaUri.getPath()).toLowerCase().replace("downloads","download");
                // The fallback starts again from the full Uri path, lower-cased as a whole; e.g.
                // "/Downloads/Zinc.zip" becomes "sdcard/download/zinc.zip". A failure here
                // propagates as the method's IOException.
                _localStorageHelper.copyFile(absolutePath, fileLocator);
            }
            _notificationService.post("OTANotification_File",msg);
        }
    }

    @Override
    public ZincRuntimeManifest getZincEngineMetadata(Enums.AuthenticationType authenticationType)
    {
        // Reads mobile-manifest.json from the installed engine folder, which holds whatever the
        // bundled engine or the last OTA replacement put there; null on any deserialization
        // exception.
        return this.readJsonFile(getlocalZincPath(authenticationType), "mobile-manifest.json", ZincRuntimeManifest.class);
    }

    /**
     * Three outcomes. A waiting zinc.zip is unpacked into the temp folder, deleted and joined by
     * the bundled host.js, returning true unless an IOException occurs. With no zip but a
     * __#zipCopied marker in the temp folder, it returns true as already unpacked. Otherwise it
     * returns false.
     */
    @Override
    public boolean unzipOTAZincEngine(Enums.AuthenticationType authenticationType) {
        // check if the zip file is copied.
        if (_localStorageHelper.existsLocal(getTempLocalZincFilePathForDownload(authenticationType))) {
            //get the downloaded zip file
            File folderForUnzip = new File(_localStorageHelper.getFullLocalPath(getTempLocalZincFilePathForDownload(authenticationType)));
            // unpack the copied zip file
            try {
                _localStorageHelper.unpackZip(folderForUnzip, getTempLocalZincFolderPathForDownload(authenticationType) + File.separator, true);
                // Once the zip is gone, later calls take the marker branch or return false instead
                // of unpacking again.
                _localStorageHelper.deleteLocalFileAsync(getTempLocalZincFilePathForDownload(authenticationType));
                // forceOverwrite false keeps a host.js that came inside the downloaded zip; the
                // bundled one is added only when absent.
                this.copyFileFromApkToLocal(null, "host.js", false, "zinc", getTempLocalZincFolderPathForDownload(authenticationType));
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        } else if (_localStorageHelper.existsLocal(String.format(Locale.ENGLISH, "%s/%s", getTempLocalZincFolderPathForDownload(authenticationType), "__#zipCopied"))) {
            return true;
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void replaceZincRuntimeWithOTAZincEngine(Enums.AuthenticationType authenticationType) {
        //check the manifest existence
        String PathTemp =  String.format(Locale.ENGLISH, "%s/%s", getTempLocalZincFolderPathForDownload(authenticationType), "mobile-manifest.json");
        // The manifest gates the swap: without it the installed engine stays untouched. With it,
        // the installed folder is deleted first and the temp folder is then moved into its place.
        if (_localStorageHelper.existsLocal(PathTemp)) {
            //delete installed zinc directory
            deleteInstalledZincFolder(authenticationType);
            //move the unzip file to zinc directory
            _localStorageHelper.moveLocal(getTempLocalZincFolderPathForDownload(authenticationType), getlocalZincPath(authenticationType));
        }
    }

    @Override
    public void deleteInstalledZincFolder(Enums.AuthenticationType authenticationType) {
        // No-op when nothing is installed for the type.
        if (_localStorageHelper.existsLocal(getlocalZincPath(authenticationType))) {
            _localStorageHelper.deleteLocalFolder(getlocalZincPath(authenticationType));
        }
    }

    /**
     * Source is <customFolderName, or content>/<fileName> in the bundle, and the destination root
     * is customFullPath, else customFolderName, else /content. A zip targets a folder named by
     * directoryName, or the root itself when that is null. Returns true when skipped as present or
     * when copied; false when the bundle lacks the file, the copy reports failure, or an
     * IOException occurs. Example: ("001", "001.zip", false, null, null) gives source
     * content/001.zip, destination /content/001/ and check path /content/001/__#zipCopied.
     */
    private boolean copyFileFromApkToLocal(String directoryName,
                                           String fileName,
                                           boolean forceOverwrite,
                                           String customFolderName,
                                           String customFullPath)
    {
        String bundleFilePath;

        boolean isZip = fileName.endsWith(".zip");

        String folderName = customFolderName == null ? "content" : customFolderName;
        bundleFilePath = this.getBundleFilePath(folderName, fileName);

        // When zip we need to set the destination folder we know that the destination folder will be named as the zip before we unpack it
        if (isZip)
        {
            // The archive name is dropped from the destination; e.g. whatsnew.zip with
            // directoryName "whatsnew" targets whatsnew/.
            fileName = StringExtensions.empty();

            if (directoryName != null)
            {
                fileName = String.format(Locale.ENGLISH, "%s/", directoryName);
            }
        }

        String destinationPath;

        if (customFullPath != null)
        {
            destinationPath = String.format(Locale.ENGLISH, "/%s/%s", customFullPath, fileName);
        }
        else if (customFolderName != null)
        {
            destinationPath = String.format(Locale.ENGLISH, "/%s/%s", customFolderName, fileName);
        }
        else
        {
            // Example for a plain file: "001.json" goes to /content/001.json.
            destinationPath = this.getLocalFilePath("content", fileName);
        }

        // For zips the earlier copy is detected by a marker file inside the destination folder
        String copiedCheckPath = isZip
            ? String.format(Locale.ENGLISH, "%s%s", destinationPath, "__#zipCopied")
            : destinationPath;

        // forceOverwrite true skips this check and copies again over whatever is there; false
        // trusts presence alone and does not compare contents.
        if (!forceOverwrite)
        {
            if (_localStorageHelper.existsLocal(copiedCheckPath))
            {
                return true;
            }
        }

        try
        {
            // This check comes after the skip check, so an item copied earlier still reports true
            // after its bundle entry is gone.
            if(!_localStorageHelper.doesBundleFileExist(_context, bundleFilePath))
            {
                return false;
            }

            // When zip the destination is set as the zip name but the files are copied and unzipped inside this folder
            if (!_localStorageHelper.copyFileFromInstalledBundleToLocalFolder(_context, bundleFilePath, destinationPath))
            {
                return false;
            }
            // Runs for plain files too; for a file path listFiles returns null, so only folder
            // destinations, that is unpacked zips, get thumbnails.
            postUnzippedCreateVideoThumbnail(destinationPath);
        }
        catch (IOException e)
        {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Scans only the top level of the folder. For each file whose name has a dot and whose
     * extension the helper counts as video, it writes T_<name>.png next to it unless that file
     * already exists. Example: intro.mp4 in /content/001/ produces T_intro.png there, given the
     * helper treats mp4 as video.
     */
    private void postUnzippedCreateVideoThumbnail(String destinationPath)
    {
        destinationPath = _localStorageHelper.getFullLocalPath(destinationPath);
        // Returns early when the helper cannot resolve a full path.
        if (destinationPath == null)
        {
            return;
        }

        File file = new File(destinationPath);
        File[] files = file.listFiles();
        if (files != null)
        {
            for (File f : files)
            {
                String fileNameRaw = f.getName();

                if (fileNameRaw.contains("."))
                {
                    // Full path with file name and extension
                    String currentFilePath = f.getAbsolutePath();

                    String fileNameWithoutExtension = _localStorageHelper.getFileName(fileNameRaw);

                    // Thumbnails are stored as .png in the same folder as the video
                    String fileExtension = _localStorageHelper.getFileExtension(fileNameRaw).replace(".", "");
                    if (_localStorageHelper.isVideo(fileExtension))
                    {
                        String thumbExt = "T_" + fileNameWithoutExtension + ".png";
                        //Create thumb path
                        String newFile = destinationPath + thumbExt;
                        if (!_localStorageHelper.exists(newFile))
                        {
                            //Create thumbnail using MINI_KIND
                            Bitmap thumb = ThumbnailUtils.createVideoThumbnail(currentFilePath, MediaStore.Images.Thumbnails.MINI_KIND);
                            if (thumb != null)
                            {
                                try
                                {
                                    File thumbFile = new File(newFile);
                                    OutputStream fos = new FileOutputStream(thumbFile);
                                    //Write thumbnail to storage folder
                                    thumb.compress(Bitmap.CompressFormat.PNG, 100, fos);
                                    //Flush data out of buffer
                                    fos.flush();
                                    fos.close();
                                }
                                catch (Exception ex)
                                {
                                    // A failure writing one thumbnail is printed, and the loop
                                    // moves on to the next file.
                                    ex.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds "/<folder>/<filename>", e.g. ("content", "001.json") gives /content/001.json. It lets
     * the helper turn that into an offline full path, reads the text and deserializes it with
     * deserializeObjectNoCase. Any exception from deserialization becomes null.
     */
    private <T> T readJsonFile(String folder, String filename, Class<T> clazz)
    {
        T result;
        String path = getLocalFilePath(folder, filename);

        String fullPath = _localStorageHelper.generateOfflineFullPath(path);
        String json = _localStorageHelper.readFromFile(fullPath);

        try
        {
            result = _jsonHelper.deserializeObjectNoCase(json, clazz);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    private <T> T readJsonFileSlideShow(String folder, String filename)
    {
        T result;
        // Always rooted at content: ("onboarding", "data.json") gives
        // /content/onboarding/data.json.
        String path = getLocalFilePath(folder + "/" + filename);

        String fullPath = _localStorageHelper.generateOfflineFullPath(path);
        String json = _localStorageHelper.readFromFile(fullPath);

        try
        {
            // The anonymous TypeToken subclass carries the full ArrayList<SlideShow> type at
            // runtime, which a class literal cannot because generic arguments are erased; T is
            // inferred from the callers' List<SlideShow>.
            Type listType = new TypeToken<ArrayList<SlideShow>>() {}.getType();
            result = _jsonHelper.deserializeObjectNoCase(json, listType);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    private String getBundleFilePath(String folder, String filename)
    {
        // Bundle paths have no leading slash, e.g. content/001.zip, unlike the local paths built
        // below.
        return String.format(Locale.ENGLISH, "%s/%s", folder, filename);
    }

    private String getLocalFilePath(String folder, String filename)
    {
        // Example: ("content", "001.json") gives /content/001.json on Android.
        return File.separator + folder + File.separator + filename;
    }

    private String getLocalFilePath(String filename)
    {
        // Always rooted at content; used only by readJsonFileSlideShow.
        return String.format("/%s/%s", "content", filename);
    }
}
