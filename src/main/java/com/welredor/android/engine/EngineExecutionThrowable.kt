package com.welredor.android.engine

/**
 * A failure of an engine while it evaluated script; the message names the script that failed.
 */
class EngineExecutionThrowable(val script: String, cause: Throwable) :
    Exception("Engine failed to evaluate: $script", cause)
