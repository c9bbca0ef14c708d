/*
 * Delivers a purchase check outcome as subscribed or not, or failure.
 */
package com.gi.elmundo.main.interfaces

interface PurchasesResult {

    fun purchaseResult(subscribed: Boolean)

    fun onFailure()
}
