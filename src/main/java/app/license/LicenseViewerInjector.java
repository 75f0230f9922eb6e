/*
 * Declares the no-argument injection call made once from HiltLicenseViewerFragment's attach.
 */
package app.license;

public interface LicenseViewerInjector {
  void injectLicenseViewer();
}
