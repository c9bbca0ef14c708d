/*
 * Declares an empty final class with no fields or methods.
 */
package com.gi.elmundo.main.database;

public final class Database_IA {}
