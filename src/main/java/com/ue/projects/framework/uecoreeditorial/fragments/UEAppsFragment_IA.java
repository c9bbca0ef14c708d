/*
 * A final class with an empty body and no members.
 */
package com.ue.projects.framework.uecoreeditorial.fragments;

public final class UEAppsFragment_IA {
}
