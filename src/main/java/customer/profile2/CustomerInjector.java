/*
 * Contract CustomerContextListener casts the activity's component to before injecting.
 */
package customer.profile2;

public interface CustomerInjector  {
    void injectCustomerActivity();
}
