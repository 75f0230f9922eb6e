/*
 * Component interface whose inject is called once by EmailResendBaseFragment on attach.
 */
package app.customer.emailresend;

public interface EmailResendComponent {
  void inject();
}
