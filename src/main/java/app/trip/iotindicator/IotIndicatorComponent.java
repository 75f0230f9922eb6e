/*
 * Injection hook the indicator base fragment calls on its generated component.
 */
package app.trip.iotindicator;

public interface IotIndicatorComponent {
    void injectIotIndicator();
}
