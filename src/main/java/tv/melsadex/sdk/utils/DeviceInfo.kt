/*
 * Immutable value holding app, device, locale, network and vendor identifier details; only
 * appName, appBuild and platformVersion may be null.
 */
package tv.melsadex.sdk.utils

data class DeviceInfo(
    val userAgent: String,
    val appId: String,
    val appName: String?,
    val appVersion: String,
    val appBuild: String?,
    val locale: String,
    val device: String,
    val deviceFamily: String,
    val platformVersion: String?,
    val country: String,
    val carrier: String,
    val networkType: String,
    val uniqueVendorIdentifier: String
)
