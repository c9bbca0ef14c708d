package com.cyratra.android.listeners

/**
 * Listener of the explore more unit; a unit whose listener is of this type is an explore more unit
 * (see TBLClassicExploreMoreUnit.getTblExploreMoreClassicListener).
 */
abstract class TBLExploreMoreClassicListener : TBLClassicListener()
