package unnamed

// The Boolean argument is ignored.
internal val startWithBoolean: suspend (Startable, Boolean) -> Any? = { task, _ ->
    Startable.start(task)
}
