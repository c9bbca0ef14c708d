/*
 * Builds 56-character IDs: the current time in milliseconds, left-padded with '0' to 13 digits,
 * followed by 43 characters drawn with SecureRandom from CHARS. The time source can be replaced
 * through setDateSupplier.
 */
package com.cyvinex.s2s.utils;

import java.security.SecureRandom;
import java.util.Date;

import unnamed.ValueProvider;

public class IDGen {

  private static final String CHARS = "ABCDEF0123456789";
  private static final int FIXED_TIMESTAMP_LENGTH = 13;
  private static final int ID_LENGTH = 56;
  private static final SecureRandom random = new SecureRandom();

  private static ValueProvider dateSupplier = IDGen::getCurrentDate;

  public static Date getCurrentDate() {
    return new Date();
  }

  public static String generateID() {
    StringBuilder idBuilder = new StringBuilder(56);
    // The supplier must return a Date, or the cast throws ClassCastException.
    String fixedLengthTimestamp = String.valueOf(((Date) dateSupplier.get()).getTime());

    // A timestamp longer than 13 digits gets no padding and makes the ID longer than 56
    // characters.
    for (int i = 0; i < (FIXED_TIMESTAMP_LENGTH - fixedLengthTimestamp.length()); i++) {
      idBuilder.append('0');
    }

    idBuilder.append(fixedLengthTimestamp);

    for (int i = 0; i < (ID_LENGTH - FIXED_TIMESTAMP_LENGTH); i++) {
      idBuilder.append(CHARS.charAt(random.nextInt(CHARS.length())));
    }

    return idBuilder.toString();
  }

  public static int getIdLength() {
    return ID_LENGTH;
  }

  public static void setDateSupplier(ValueProvider dateSupplier) {
    IDGen.dateSupplier = dateSupplier;
  }
}
