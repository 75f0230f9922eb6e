/*
 * Injection hook the dialog base calls at first attach, receiving the dialog itself.
 */
package trip.flow.alerts;

public interface TripRejectionDialogComponent {
    void inject(TripRejectionAdHocDialog dialog);
}
