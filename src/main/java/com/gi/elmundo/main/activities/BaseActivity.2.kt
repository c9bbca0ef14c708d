package com.gi.elmundo.main.activities

/**
 * Keys for the current premium order id and the current consent order id. They must stay distinct.
 */
private const val CURRENT_PREMIUM_ORDER_ID = "Premium_CurrentOrderId"
private const val CURRENT_CONSENT_ORDER_ID = "Consent_CurrentOrderId"
