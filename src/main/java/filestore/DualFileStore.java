package filestore;

import D1.w_2;

import java.io.File;

/**
 * Passes both files and the separator to the superclass unchanged.
 */
public final class DualFileStore extends w_2 {
    public DualFileStore(File fileA, File fileB, String separator) {
        super(fileA, fileB, separator);
    }
}
