/*
 * Empty final class with no fields, constructors or methods.
 */
package com.gi.elmundo.main.fragments.rating.university;

public final class RankingGradesFragment_IA {}
