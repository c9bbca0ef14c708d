/*
 * Callback passed to IMainVozView.requestPermissions(); onGranted() takes the name of a granted
 * permission.
 */
package es.telvaro.uealtavoz.interfaces;

public interface OnPermissionGranted {
    void onGranted(String permission);
}
