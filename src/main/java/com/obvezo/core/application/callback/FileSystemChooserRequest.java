/*
 * Carries a file or directory chooser's options from an extension to the host as a callback
 * request with the fixed id FileSystemChooser. The title travels as the request's extra info, and
 * getTitle reads it back. Callers set the flags, initial directory, file name and filters before
 * sending; the host reads them through the getters and answers with the chosen path in a
 * FileSystemChooserResponse.
 */
package com.obvezo.core.application.callback;

import com.obvezo.framework.ui.common.UICallbackRequest;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

/**
 * Asks the host application to let the user choose a file or directory. The host answers with a
 * <code>FileSystemChooserResponse</code>.
 */
public class FileSystemChooserRequest extends UICallbackRequest {
    /** The callback id of every file system chooser request */
    public static final String CALLBACK_ID = "FileSystemChooser"; // NON-NLS

    private final Component parent;

    /**
     * Starts true, as does useAcceptAllFilter; the other flags start false, the strings null and
     * the filter index zero.
     */
    private boolean openChooser = true;

    private boolean serverChooser;

    private boolean directoryChooser;

    private String approveButtonText;

    /**
     * An index into the filter lists; it is not checked against how many filters were added.
     */
    private int defaultFilterIndex;

    private boolean useAcceptAllFilter = true;

    private String initialDirectory;

    private String fileName;

    /**
     * Kept in step with filterSuffixes: the description at index i belongs to the suffix array at
     * index i.
     */
    private final List<String> filterDescriptions = new ArrayList<String>();

    private final List<String[]> filterSuffixes = new ArrayList<String[]>();

    /** Constructs a request. */
    public FileSystemChooserRequest(Component parent, String title) {
        // The title is stored as the superclass's extra info, which is why this class has no title
        // field.
        super(CALLBACK_ID, title);
        this.parent = parent;
    }

    public Component getParent() {
        return parent;
    }

    /** Returns the title of the chooser. */
    public String getTitle() {
        return getExtraInfo();
    }

    public boolean isOpenChooser() {
        return openChooser;
    }

    public void setOpenChooser(boolean openChooser) {
        this.openChooser = openChooser;
    }

    public boolean isServerChooser() {
        return serverChooser;
    }

    public void setServerChooser(boolean serverChooser) {
        this.serverChooser = serverChooser;
    }

    public boolean isDirectoryChooser() {
        return directoryChooser;
    }

    public void setDirectoryChooser(boolean directoryChooser) {
        this.directoryChooser = directoryChooser;
    }

    public String getApproveButtonText() {
        return approveButtonText;
    }

    public void setApproveButtonText(String approveButtonText) {
        this.approveButtonText = approveButtonText;
    }

    public int getDefaultFilterIndex() {
        return defaultFilterIndex;
    }

    public void setDefaultFilterIndex(int defaultFilterIndex) {
        this.defaultFilterIndex = defaultFilterIndex;
    }

    public boolean isUseAcceptAllFilter() {
        return useAcceptAllFilter;
    }

    public void setUseAcceptAllFilter(boolean useAcceptAllFilter) {
        this.useAcceptAllFilter = useAcceptAllFilter;
    }

    public String getInitialDirectory() {
        return initialDirectory;
    }

    public void setInitialDirectory(String initialDirectory) {
        this.initialDirectory = initialDirectory;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /** Adds a file filter. */
    public void addFileFilter(String description, String[] suffixes) {
        // Appends to both lists together, which keeps the two of them the same length.
        filterDescriptions.add(description);
        filterSuffixes.add(suffixes);
    }

    public List<String> getFilterDescriptions() {
        return filterDescriptions;
    }

    /**
     * Returns the list itself, not a copy. Any change made through it must keep it aligned with
     * the descriptions.
     */
    public List<String[]> getFilterSuffixes() {
        return filterSuffixes;
    }
}
