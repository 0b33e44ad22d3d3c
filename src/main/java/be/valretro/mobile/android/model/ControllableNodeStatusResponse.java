/*
 * Wraps a single status whose getter never returns null: a missing status is reported as
 * UNDEFINED.
 */
package be.valretro.mobile.android.model;

public class ControllableNodeStatusResponse {

    private ControllableNodeStatus status;

    ControllableNodeStatusResponse(ControllableNodeStatus status) {
        this.status = status;
    }

    /** Gets the status. */
    public ControllableNodeStatus getStatus() {
        // A null status, for example one the code lookup could not resolve, becomes UNDEFINED.
        if (this.status == null) {
            return ControllableNodeStatus.UNDEFINED;
        } else {
            return this.status;
        }
    }
}
