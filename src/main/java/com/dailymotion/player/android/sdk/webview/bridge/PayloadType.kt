package com.dailymotion.player.android.sdk.webview.bridge

/**
 * The kind of argument a bridge command sends with its name: none, a string, a number, a
 * boolean, or a JSON object (see [CommandSender.send]).
 */
sealed class PayloadType

object EmptyPayloadType : PayloadType()

object StringPayloadType : PayloadType()

object LongPayloadType : PayloadType()

object BooleanPayloadType : PayloadType()

object DoublePayloadType : PayloadType()

object JsonPayloadType : PayloadType()
