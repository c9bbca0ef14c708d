/*
 * Callback that receives the selected RichProfile.
 */
package com.gi.elmundo.main.fragments.rating.rich

import com.gi.elmundo.main.datatypes.ricos.RichProfile

interface RichSelectedListener {
    fun onItemSelected(richSelected: RichProfile)
}
