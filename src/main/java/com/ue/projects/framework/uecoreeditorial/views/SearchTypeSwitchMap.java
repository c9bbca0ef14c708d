/*
 * Maps each UESearchEditText.SearchType ordinal to a switch case number: WORD_BEGINNING to 1,
 * SENTENCE_BEGINNING to 2, and every other constant to 0. A constant that is missing at run time
 * raises NoSuchFieldError, which is caught and leaves its slot at 0.
 */
package com.ue.projects.framework.uecoreeditorial.views;

public abstract class SearchTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[UESearchEditText.SearchType.values().length];
        try {
            mapping[UESearchEditText.SearchType.WORD_BEGINNING.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[UESearchEditText.SearchType.SENTENCE_BEGINNING.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }

}
