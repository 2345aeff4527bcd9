/*
 * A plain stand-in for the host application, which is not part of this code: the program that
 * hands the framework its UISession and carries out what the framework asks of it. A
 * FileSystemChooserRequest is answered by a real JFileChooser over the folder named by the system
 * property host.serverRoot (the current folder when it is not set), which stands for the server's
 * files; the chosen path is given relative to that folder. Any other request (a UI callback, a
 * framework action, a help link) is answered with its own id and extra information.
 */
package host;

import com.obvezo.core.application.callback.FileSystemChooserRequest;
import com.obvezo.core.application.callback.FileSystemChooserResponse;
import com.obvezo.framework.ui.common.UICallbackRequest;
import com.obvezo.framework.ui.common.UICallbackResponse;
import com.obvezo.framework.ui.common.UISession;
import com.obvezo.ui.swing.common.SimpleFileFilter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

public class HostSession implements UISession {
    /** The system property that names the folder standing for the server's files */
    public static final String SERVER_ROOT_PROPERTY = "host.serverRoot";

    public boolean handleCallback(UICallbackRequest request, UICallbackResponse response) {
        if (request instanceof FileSystemChooserRequest) {
            return choose((FileSystemChooserRequest) request, (FileSystemChooserResponse) response);
        }
        response.setResult(request.getCallbackId() + (request.getExtraInfo() == null ? "" : ": " + request.getExtraInfo()));
        return true;
    }

    private boolean choose(FileSystemChooserRequest request, FileSystemChooserResponse response) {
        File root = new File(System.getProperty(SERVER_ROOT_PROPERTY, System.getProperty("user.dir"))).getAbsoluteFile();
        JFileChooser chooser = new JFileChooser(request.getInitialDirectory() == null ? root
                : new File(root, request.getInitialDirectory()));
        chooser.setDialogTitle(request.getExtraInfo());
        chooser.setFileSelectionMode(request.isDirectoryChooser() ? JFileChooser.DIRECTORIES_ONLY : JFileChooser.FILES_ONLY);
        chooser.setAcceptAllFileFilterUsed(request.isUseAcceptAllFilter());
        List<FileFilter> filters = new ArrayList<FileFilter>();
        for (int i = 0; i < request.getFilterDescriptions().size(); i++) {
            filters.add(new SimpleFileFilter(request.getFilterDescriptions().get(i), request.getFilterSuffixes().get(i)));
            chooser.addChoosableFileFilter(filters.get(i));
        }
        if (!filters.isEmpty()) {
            chooser.setFileFilter(filters.get(Math.min(request.getDefaultFilterIndex(), filters.size() - 1)));
        }
        if (request.getFileName() != null && !request.getFileName().isEmpty()) {
            chooser.setSelectedFile(new File(chooser.getCurrentDirectory(), request.getFileName()));
        }
        int result = request.getApproveButtonText() != null
                ? chooser.showDialog(request.getParent(), request.getApproveButtonText())
                : request.isOpenChooser() ? chooser.showOpenDialog(request.getParent())
                        : chooser.showSaveDialog(request.getParent());
        if (result != JFileChooser.APPROVE_OPTION) {
            return false;
        }
        String path = root.toPath().relativize(chooser.getSelectedFile().getAbsoluteFile().toPath()).toString();
        response.setSelectedPath(path.replace(File.separatorChar, '/'));
        return true;
    }
}
