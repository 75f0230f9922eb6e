/*
 * No-argument injection hook the activity's generated component is cast to.
 */
package forceupdate;

public interface ForceUpdateActivityInjector {
   void inject();
}
