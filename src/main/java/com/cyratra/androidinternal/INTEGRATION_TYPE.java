/*
 * Declares int constants for integration kinds; the annotation is kept in class files, not at
 * runtime.
 */
package com.cyratra.androidinternal;

import androidx.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Keep
@Retention(RetentionPolicy.CLASS)
public @interface INTEGRATION_TYPE {
	int UNKNOWN = 0;
	int STD = 1;
	int JS = 2;
	int API = 3;
	int TEST = -1;
}
