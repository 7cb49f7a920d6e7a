/*
 * Values injected into UserSession: system id, face SDK license data and resource salt.
 */
package app.user.constants;

public interface CustomConstants {

  String getSystemId();

  String getFaceSdkLicenseId();

  String getResourceSalt();

  String getFaceSdkLicenseName();
}
