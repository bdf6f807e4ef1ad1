/*
 * Passes its two files and string unchanged to Kotlin's FileSystemException, adding nothing.
 */
package filestore;

import kotlin.io.FileSystemException;

import java.io.File;

public final class DualFileStore extends FileSystemException {
    public DualFileStore(File fileA, File fileB, String separator) {
        super(fileA, fileB, separator);
    }
}
