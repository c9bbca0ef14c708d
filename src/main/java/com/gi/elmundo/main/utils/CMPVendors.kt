/*
 * String identifiers for consent vendors, grouped as compile-time constants: one named key and
 * several numeric IAB vendor IDs.
 */
package com.gi.elmundo.main.utils

class CMPVendors {
    companion object {
        const val GOOGLE = "google"

        //IAB Vendors
        const val TABOOLA = "42"
        const val COMSCORE = "77"
        const val NIELSEN = "373"
        const val GFK = "758"
        const val WELREDOR_LIMITED = "361"
        const val WELREDOR_TECHINC = "360"
        const val ADOBE_OMNITURE = "565"
        const val MELSADEX = "132"
    }
}
