package com.ue.projects.framework.uecoreeditorial.noticias

/**
 * Place of a comment in a timeline: the only one, the last one (no separator after either), or
 * any other (separator after it).
 */
enum class CommentType {
    UNIQUE,
    LAST,
    NORMAL,
}
