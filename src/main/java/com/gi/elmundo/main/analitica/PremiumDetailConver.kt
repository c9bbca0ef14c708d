/*
 * Lists three access states, each paired with a fixed string value.
 */
package com.gi.elmundo.main.analitica

enum class PremiumDetailConver(val value: String) {

    PREMIUM_PREVIEW("cerrado: preview"),
    PREMIUM_COMPLETE("cerrado: completo"),
    OPEN("abierto")

}
