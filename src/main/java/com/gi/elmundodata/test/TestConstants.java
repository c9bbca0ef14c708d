/*
 * Holds a fixed sample string for use by tests.
 */
package com.gi.elmundodata.test;

public class TestConstants {
    public static final String testText = "Beiras";

}
