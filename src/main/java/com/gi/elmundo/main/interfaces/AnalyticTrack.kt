/*
 * Receives an analytics tracking event, identified only by a string id.
 */
package com.gi.elmundo.main.interfaces

interface AnalyticTrack {
    
    fun onAnalyticTrack(id: String)
    
}
