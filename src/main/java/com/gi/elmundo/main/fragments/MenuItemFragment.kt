/*
 * Declares the contract for fragments that expose their selected menu item, which may be null.
 */
package com.gi.elmundo.main.fragments

import com.ue.projects.framework.uemenu.datatypes.MenuItem

abstract class MenuItemFragment : BaseFragment() {
    abstract fun getMenuItemSelected(): MenuItem?
}
