/*
 * Immutable holder of the package name, version name and SDK version; platform is always set to
 * "android".
 */
package io.privonor.sdk;

final class PlatformInfo extends BasePrivonorModel {
  public final String packageName;
  public final String versionName;
  public final String sdkVersion;
  public final String platform;

  public PlatformInfo(String packageName, String versionName, String sdkVersion) {
    this.packageName = packageName;
    this.versionName = versionName;
    this.sdkVersion = sdkVersion;
    this.platform = "android";
  }
}
