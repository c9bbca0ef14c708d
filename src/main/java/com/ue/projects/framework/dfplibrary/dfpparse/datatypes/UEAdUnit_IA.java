/*
 * A final type with an empty body and no members.
 */
package com.ue.projects.framework.dfplibrary.dfpparse.datatypes;

public final class UEAdUnit_IA {
}
