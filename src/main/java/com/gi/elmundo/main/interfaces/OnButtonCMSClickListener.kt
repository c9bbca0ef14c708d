/*
 * Reports a CMS button click, passing the button's text resource id.
 */
package com.gi.elmundo.main.interfaces

interface OnButtonCMSClickListener {

    fun onButtonCMSClickListener(buttonTextResource: Int)
}
