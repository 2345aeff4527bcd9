package com.obvezo.ui.swing.common;

import java.io.File;
import java.util.Locale;

import javax.swing.filechooser.FileFilter;

/** A file filter that accepts directories and the files whose names end with one of its suffixes. */
public class SimpleFileFilter extends FileFilter {
    private final String description;

    private final String[] suffixes;

    /** Constructs a file filter. */
    public SimpleFileFilter(String description, String... suffixes) {
        this.description = description;
        this.suffixes = suffixes;
    }

    @Override
    public boolean accept(File file) {
        String name = file.getName().toLowerCase(Locale.ROOT);
        for (String suffix : suffixes) {
            if (name.endsWith("." + suffix.toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return file.isDirectory();
    }

    @Override
    public String getDescription() {
        return description;
    }

    public String[] getSuffixes() {
        return suffixes;
    }
}
