package com.obvezo;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/** Runs test code on the event dispatch thread and answers the modal dialogs that it opens. */
public final class SwingTestSupport {
    /** Runs the code on the event dispatch thread and returns its result. */
    public static <T> T onEdt(Callable<T> code) throws Exception {
        List<Object> result = new ArrayList<Object>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.add(code.call());
            } catch (Exception e) {
                result.add(e);
            }
        });
        if (result.get(0) instanceof Exception) {
            throw (Exception) result.get(0);
        }
        @SuppressWarnings("unchecked")
        T value = (T) result.get(0);
        return value;
    }

    /** Starts code that may open a modal dialog, without waiting for it. */
    public static void later(Runnable code) {
        SwingUtilities.invokeLater(code);
    }

    /** Waits until <code>count</code> dialogs are showing and returns the newest. */
    public static JDialog dialog(int count) throws Exception {
        for (int i = 0; i < 200; i++) {
            List<JDialog> showing = onEdt(() -> {
                List<JDialog> dialogs = new ArrayList<JDialog>();
                for (Window window : Window.getWindows()) {
                    if (window instanceof JDialog && window.isShowing()) {
                        dialogs.add((JDialog) window);
                    }
                }
                return dialogs;
            });
            if (showing.size() >= count) {
                return showing.get(showing.size() - 1);
            }
            Thread.sleep(50);
        }
        throw new AssertionError(count + " dialogs did not open");
    }

    /** Returns the message of an option pane dialog. */
    public static String message(JDialog dialog) throws Exception {
        return onEdt(() -> String.valueOf(find(dialog, JOptionPane.class, null).getMessage()));
    }

    /** Clicks the button with the text in a dialog, without waiting for what it opens. */
    public static void click(JDialog dialog, String text) throws Exception {
        AbstractButton button = onEdt(() -> find(dialog, AbstractButton.class, text));
        later(button::doClick);
        Thread.sleep(100);
    }

    /** Returns the first component of the type (with the text, for a button) in the container. */
    public static <T extends Component> T find(Container container, Class<T> type, String text) {
        for (Component child : container.getComponents()) {
            if (type.isInstance(child)
                    && (text == null || text.equals(((AbstractButton) child).getText()))) {
                return type.cast(child);
            }
            if (child instanceof Container) {
                T found = find((Container) child, type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
