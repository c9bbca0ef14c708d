/*
 * Declares an empty final class with no fields or methods.
 */
package com.ue.projects.framework.ueconnectivity;

public final class Connections_IA {
}
