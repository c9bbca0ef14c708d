/*
 * Names the event type strings used by the events code, with "mobile" as the default; the
 * annotation is kept in class files but not at runtime.
 */
package com.cyratra.androidinternal.global_components.eventsmanager;

import androidx.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
@Keep
public @interface EventType {
    String DEFAULT = "mobile";
    String NEWSROOM = "newsroom";
    String SUBSCRIPTION = "subscription";
    String GENERIC = "Generic";
    String SUMMARY_RENDER = "SummaryRender";
    String READ_MORE_CLICK = "ReadMoreClick";

}
