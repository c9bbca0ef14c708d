package com.welredor.android.engine

/**
 * An OutOfMemoryError raised while an engine ran, turned into an exception so that the streams
 * around the engine can handle it like any other failure.
 */
class WelredorOutOfMemoryException(cause: OutOfMemoryError) :
    RuntimeException("Out of memory while running the engine", cause)
