/*
 * Wraps a Callback as a Callable, so doBg runs on whatever executor calls call() and its value
 * becomes the result.
 */
package com.gi.elmundo.main.asyncs

import java.util.concurrent.Callable

class LongRunningTask<CLASS>(private val callback: Callback<CLASS>) : Callable<CLASS> {

	override fun call() : CLASS = callback.doBg()

	interface Callback<CLASS> {
		fun doBg(): CLASS
	}
}
