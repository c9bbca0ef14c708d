package com.ue.projects.framework.uecmsparser.datatypes

/**
 * State of the timeline of a live item: PENDING until its comments have been received.
 */
enum class TimeLineStatus {
    PENDING, FINISHED
}
