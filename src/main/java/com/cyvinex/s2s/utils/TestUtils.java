package com.cyvinex.s2s.utils;

/**
 * Tells whether the code runs inside a unit test, that is whether JUnit is on the class path.
 * The answer is looked up once.
 */
public class TestUtils {

  private static Boolean runningUnitTest;

  private TestUtils() {
    throw new IllegalStateException("Utility class");
  }

  public static synchronized boolean isRunningUnitTest() {
    if (runningUnitTest == null) {
      boolean found;
      try {
        Class.forName("org.junit.Test");
        found = true;
      } catch (ClassNotFoundException e) {
        found = false;
      }
      runningUnitTest = found;
    }
    return runningUnitTest;
  }
}
