/*
 * Single callback signalling that some messaging operation has completed.
 */
package com.gi.elmundo.main.interfaces

interface MessagingCallback {
    
    fun onComplete()
    
}
