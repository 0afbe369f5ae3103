/*
 * Filename filter that accepts only names starting with ".ae"; the match is case-sensitive and the
 * directory is ignored.
 */
package com.valmenex;

import java.io.File;
import java.io.FilenameFilter;

public final class DotAeFileFilter implements FilenameFilter {
    @Override
    public final boolean accept(File dir, String name) {
        return name.startsWith(".ae");
    }
}
