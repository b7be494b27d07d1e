package de.zentedor.tools.ui.common;

/**
 * Thrown when a reflected item cannot be created.
 */
public class ItemException extends RuntimeException {

    public ItemException(String message) {
        super(message);
    }
}
