package com.ue.projects.framework.uecoreeditorial.utils;

/**
 * Two texts whose values can be replaced after construction (e.g. the content id and the button
 * name read from a Piano template url).
 */
public class MutablePair {

    private String first;
    private String second;

    public MutablePair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public String getFirst() {
        return first;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public String getSecond() {
        return second;
    }

    public void setSecond(String second) {
        this.second = second;
    }
}
