// Stand-in for com.welredor.android.event.api.model.GeoIspInformation of the Welredor audience SDK, which no
// registry serves: the geolocation / ISP data the SDK's server returns for the device's address. Only the fields
// unnamed/DispatchFunction4 (kind 3), SwitchFunction (kind 2) and IpAddressHandler read, under the SDK's shrunk
// names. The stand-in SDK asks no server, so no instance is ever filled.
package com.welredor.android.event.api.model;

public class GeoIspInformation {
    public Object b;
    public Object c;
    /** The device's IP address as the server saw it. */
    public String d;
}
