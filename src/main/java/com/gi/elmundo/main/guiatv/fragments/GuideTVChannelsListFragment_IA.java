/*
 * Declares an empty final class with no members or behaviour.
 */
package com.gi.elmundo.main.guiatv.fragments;

public final class GuideTVChannelsListFragment_IA {}
