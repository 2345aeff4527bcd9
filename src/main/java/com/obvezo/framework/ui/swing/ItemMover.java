package com.obvezo.framework.ui.swing;

import java.util.List;

import javax.swing.JComponent;

/**
 * An interface for managing support for drag-n-drop with objects that can act as a source for
 * drag-n-drop of data and/or track the selection of data imported as the result of a drag-drop
 * operation by another <code>ItemMover</code>.
 * <p>
 * A <code>ItemMover</code> is passed between controls in order to move selected data between two
 * controls when requested by the user through drag-n-drop
 * </p>
 * 
 */
public interface ItemMover {
    /**
     * Returns <code>true</code> if the selection that is implemented by this object should be
     * treated as a copy.
     * 
     * @return <code>true</code> if the data should be treated as an copy
     */
    boolean isCopy();

    /**
     * Return <code>true</code> if a selection has been set by the <code>ItemMover</code>; otherwise,
     * <code>false</code> is returned.
     * 
     * @return <code>true</code> if the selection is not empty; otherwise, <code>false</code> is
     *         returned
     */
    boolean hasSelection();

    /**
     * Asks the item mover whether the specified data can be transferred; a transferData method
     * call may follow if the operation should be completed.
     * 
     * @param data
     *            the data to transfer
     * 
     * @return <code>true</code> the data can be transferred; otherwise, false
     */
    boolean canTransfer(List<Object> data);

    /**
     * Gets the list of selected objects as an <code>List</code> of objects.
     * <p>
     * If <code>copy</code> is <code>true</code> then a copy must be made of the objects to allow
     * the data for this object to be manipulated independent of the moved object. If
     * <code>copy</code> is <code>false</code> then the object may be <b>moved</b> from this object
     * into the other item mover.
     * </p>
     * 
     * @param flavorType
     *            type of object to get from the types associated with the object(s)
     * @param copy
     *            <code>true</code> if objects are converted to a copy and may be modified;
     *            otherwise, the object may be moved into another structure
     * 
     * @return the list containing the objects; <code>null</code> if there is no selection
     */
    List<Object> getTransferData(String flavorType, boolean copy);

    /**
     * Transfers data into this object from the <code>ItemMover</code>.
     * 
     * @param data
     *            the transferred data
     */
    void transferData(List<Object> data);

    /**
     * Returns the primary component that provides the user-interface for the item mover.
     * 
     * @return returns the primary component that provides the user-interface for the item mover
     */
    JComponent getComponent();
}
