package com.obvezo.ui.swing;

import com.obvezo.framework.ui.swing.ItemMover;
import com.obvezo.framework.ui.swing.spi.ManagedUIElement;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.TransferHandler;

/**
 * Moves or copies the selected items of one <code>ItemMover</code> into another, by drag and drop
 * and by cut, copy and paste.
 */
public class ItemMoverTransferHandler extends TransferHandler {
    private static final long serialVersionUID = 1L;

    /** The flavor of a transferred selection: the source item mover */
    static final DataFlavor ITEM_MOVER_FLAVOR = new DataFlavor(Selection.class, "ItemMover"); // NON-NLS

    private final ItemMover itemMover;

    /** Constructs a transfer handler for an item mover. */
    public ItemMoverTransferHandler(ItemMover itemMover) {
        this.itemMover = itemMover;
    }

    /**
     * Installs a handler on the component and the focus components of a managed UI element: a
     * mouse drag starts drag and drop, and the keys CTRL+X, CTRL+C and CTRL+V cut, copy and paste.
     */
    public static void install(ManagedUIElement element) {
        ItemMoverTransferHandler handler = new ItemMoverTransferHandler(element);
        List<JComponent> components = new ArrayList<JComponent>(element.getFocusComponents());
        components.add(element.getComponent());
        for (JComponent component : components) {
            component.setTransferHandler(handler);
            component.addMouseMotionListener(new MouseMotionAdapter() {
                @Override
                public void mouseDragged(MouseEvent e) {
                    handler.exportAsDrag(component, e, element.isCopy() ? COPY : MOVE);
                }
            });
            bind(component, KeyEvent.VK_X, "cut", getCutAction()); // NON-NLS
            bind(component, KeyEvent.VK_C, "copy", getCopyAction()); // NON-NLS
            bind(component, KeyEvent.VK_V, "paste", getPasteAction()); // NON-NLS
        }
    }

    private static void bind(JComponent component, int keyCode, String name, javax.swing.Action action) {
        component.getInputMap().put(KeyStroke.getKeyStroke(keyCode, KeyEvent.CTRL_DOWN_MASK), name);
        component.getActionMap().put(name, action);
    }

    @Override
    public int getSourceActions(JComponent c) {
        return COPY_OR_MOVE;
    }

    @Override
    protected Transferable createTransferable(JComponent c) {
        return itemMover.hasSelection() ? new Selection(itemMover, itemMover.isCopy()) : null;
    }

    /** Puts the selection on the clipboard; a copy action makes it a copy. */
    @Override
    public void exportToClipboard(JComponent c, Clipboard clipboard, int action) {
        if (itemMover.hasSelection()) {
            clipboard.setContents(new Selection(itemMover, itemMover.isCopy() || action == COPY), null);
        }
    }

    @Override
    public boolean canImport(TransferSupport support) {
        return support.isDataFlavorSupported(ITEM_MOVER_FLAVOR);
    }

    /**
     * Transfers the selection of the source item mover into this one when this one accepts it: a
     * copy when the selection or the drop is a copy, otherwise the source's items move.
     */
    @Override
    public boolean importData(TransferSupport support) {
        Selection selection;
        try {
            selection = (Selection) support.getTransferable().getTransferData(ITEM_MOVER_FLAVOR);
        } catch (Exception e) {
            return false;
        }
        ItemMover source = selection.source;
        if (source == itemMover) {
            return false;
        }
        String flavorType = ITEM_MOVER_FLAVOR.getMimeType();
        List<Object> data = source.getTransferData(flavorType, true);
        if (data == null || !itemMover.canTransfer(data)) {
            return false;
        }
        boolean copy = selection.copy || (support.isDrop() && support.getDropAction() == COPY);
        itemMover.transferData(copy ? data : source.getTransferData(flavorType, false));
        return true;
    }

    /** The selection of an item mover, as a copy or a move. */
    static class Selection implements Transferable {
        private final ItemMover source;

        private final boolean copy;

        Selection(ItemMover source, boolean copy) {
            this.source = source;
            this.copy = copy;
        }

        public DataFlavor[] getTransferDataFlavors() {
            return new DataFlavor[] { ITEM_MOVER_FLAVOR };
        }

        public boolean isDataFlavorSupported(DataFlavor flavor) {
            return ITEM_MOVER_FLAVOR.equals(flavor);
        }

        public Object getTransferData(DataFlavor flavor) {
            return this;
        }
    }
}
