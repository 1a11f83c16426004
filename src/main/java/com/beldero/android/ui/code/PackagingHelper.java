/*
 * Writes a zip archive from a single file or from a folder tree. packageFilesAtPath opens the
 * output zip, then either copies one file in 2048-byte chunks under its last path component, or
 * hands a folder to zipSubFolder. zipSubFolder walks the folder recursively and names each entry
 * by its path after the parent folder. Any exception is printed and reported as false. Empty
 * folders add no entries.
 */
package com.beldero.android.ui.code;

import com.beldero.android.core.contract.IPackagingHelper;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class PackagingHelper implements IPackagingHelper {

    /**
     * Zips the file or folder at the source path into the output zip file.
     *
     * @param sourceDirectory   the file or folder to package
     * @param outputZipFilePath the path of the zip file to write
     * @return true if the zip file was written, false on error
     */
    @Override
    public boolean packageFilesAtPath(String sourceDirectory, String outputZipFilePath) {
        try (FileOutputStream fileOutputStream = new FileOutputStream(outputZipFilePath)) {
            try (ZipOutputStream zipOutputStream = new ZipOutputStream(new BufferedOutputStream(fileOutputStream))) {
                File sourceFile = new File(sourceDirectory);
                if (sourceFile.isDirectory()) {

                    // Example: for folder "/data/out" the parent "/data" has length 5, so
                    // "/data/out/a.txt" is stored as "/out/a.txt", keeping the folder name in
                    // every entry.
                    zipSubFolder(zipOutputStream, sourceFile, sourceFile.getParent().length());
                } else {
                    int BUFFER = 2048;
                    byte[] data = new byte[BUFFER];

                    FileInputStream fileInputStream = new FileInputStream(sourceDirectory);
                    try (BufferedInputStream bufferedInputStream = new BufferedInputStream(fileInputStream, BUFFER)) {
                        // The entry is named only by the last path component, so a single file
                        // sits at the archive root.
                        ZipEntry zipEntry = new ZipEntry(getLastPathComponent(sourceDirectory));

                        zipOutputStream.putNextEntry(zipEntry);
                        int count;
                        // read returns -1 at end of file and may fill less than BUFFER, so only
                        // count bytes are written each pass.
                        while ((count = bufferedInputStream.read(data, 0, BUFFER)) != -1) {
                            zipOutputStream.write(data, 0, count);
                        }
                    }
                }

            }
        } catch (Exception e) {
            // The catch covers every failure, from opening the output to reading inputs.
            e.printStackTrace();
            return false;
        }
        return true;
    }

    private void zipSubFolder(ZipOutputStream out, File folder,
                              int basePathLength) throws IOException {

        File[] fileList = folder.listFiles();
        BufferedInputStream bufferedInputStream = null;
        for (File file : fileList) {
            // Subfolders recurse with the same basePathLength, so nesting is kept in the entry
            // names.
            if (!file.isDirectory()) {  // no recursion
                int size = 2048;
                byte[] buf = new byte[size];
                String unmodifiedFilePath = file.getPath();
                String relativePath = unmodifiedFilePath.substring(basePathLength);
                FileInputStream fileInputStream = new FileInputStream(unmodifiedFilePath);
                bufferedInputStream = new BufferedInputStream(fileInputStream, size);
                try {
                    ZipEntry zipEntry = new ZipEntry(relativePath);
                    out.putNextEntry(zipEntry);
                    int byteCount;
                    while ((byteCount = bufferedInputStream.read(buf, 0, size)) != -1) {
                        out.write(buf, 0, byteCount);
                    }
                } finally {
                    // Each input stream is closed before the next file is opened.
                    bufferedInputStream.close();
                }
            } else {  // recursion
                zipSubFolder(out, file, basePathLength);
            }
        }
    }

    public String getLastPathComponent(String inputString) {
        // Splits on "/" only, and split drops trailing empty parts. Example: "a/b/c.txt" gives
        // "c.txt", "a/b/" gives "b", "/" gives an empty array and returns "", and "" gives [""]
        // and returns "".
        String[] parts = inputString.split("/");

        if (parts.length == 0) {
            return "";
        }
        if (parts.length == 1) {
            return parts[0];
        }
        return parts[parts.length - 1];
    }
}
