package com.cyratra.android.listeners

/**
 * Listener of a deeper dive unit.
 */
abstract class TBLClassicDeeperDiveListener : TBLClassicListener()
