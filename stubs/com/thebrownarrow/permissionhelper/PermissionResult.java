/* Replacement for the permission-helper library, which no registry here serves: asks for runtime
 * permissions and reports the answer. */
package com.thebrownarrow.permissionhelper;

public interface PermissionResult {
    void permissionGranted();

    void permissionDenied();

    /** Denied with "don't ask again": the system will not ask the user any more. */
    void permissionForeverDenied();
}
