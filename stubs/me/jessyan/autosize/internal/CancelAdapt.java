// Replaces me.jessyan.autosize.internal.CancelAdapt (AndroidAutoSize, not served). The app does no
// screen adaptation here, so this is only the marker its activities and fragments implement.
package me.jessyan.autosize.internal;

/**
 * Marks a page that keeps the system's own density instead of an adapted one.
 */
public interface CancelAdapt {
}
