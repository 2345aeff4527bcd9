package com.obvezo.ui.swing.common;

import java.awt.Window;

import javax.swing.JOptionPane;

/** Modal message and confirmation dialogs. The two affirmative answers have the results 0 and 1. */
public class AlertOptionPane {
    /** The result of OK in an OK/Cancel dialog */
    public static final int OK_OPTION = 0;

    /** The result of Yes in a Yes/No dialog */
    public static final int YES_OPTION = 1;

    /** The result of No in a Yes/No dialog */
    public static final int NO_OPTION = 2;

    /** The result of Cancel in an OK/Cancel dialog */
    public static final int CANCEL_OPTION = 3;

    /** The result of a dialog closed without an answer */
    public static final int CLOSED_OPTION = -1;

    /** Shows an error message. */
    public static void showErrorMessageDialog(Window parent, String message, String title) {
        JOptionPane.showMessageDialog(parent, message, title, JOptionPane.ERROR_MESSAGE);
    }

    /** Shows a warning message. */
    public static void showWarningMessageDialog(Window parent, String message, String title) {
        JOptionPane.showMessageDialog(parent, message, title, JOptionPane.WARNING_MESSAGE);
    }

    /** Shows an information message. */
    public static void showInformationMessageDialog(Window parent, String message, String title) {
        JOptionPane.showMessageDialog(parent, message, title, JOptionPane.INFORMATION_MESSAGE);
    }

    /** Asks a question with OK and Cancel, or Yes and No. */
    public static int showConfirmDialog(Window parent, String message, String title, AlertOptionType optionType) {
        boolean okCancel = optionType == AlertOptionType.OK_CANCEL_OPTION;
        int result = JOptionPane.showConfirmDialog(parent, message, title,
                okCancel ? JOptionPane.OK_CANCEL_OPTION : JOptionPane.YES_NO_OPTION);
        if (result == JOptionPane.CLOSED_OPTION) {
            return CLOSED_OPTION;
        }
        if (okCancel) {
            return result == JOptionPane.OK_OPTION ? OK_OPTION : CANCEL_OPTION;
        }
        return result == JOptionPane.YES_OPTION ? YES_OPTION : NO_OPTION;
    }
}
