/*
 * Contract for values in a script runtime: conversion to number, string and boolean, copying,
 * iteration and named method calls. It also holds shared constants for undefined, null, the
 * booleans, the empty string and the continue, break and return signals.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public interface ScriptValue {
  UndefinedValue UNDEFINED = new UndefinedValue();
  NullValue NULL = new NullValue();
  ControlValue CONTINUE = new ControlValue("continue");
  ControlValue BREAK = new ControlValue("break");
  ControlValue RETURN = new ControlValue("return");
  BooleanValue TRUE = new BooleanValue(Boolean.TRUE);
  BooleanValue FALSE = new BooleanValue(Boolean.FALSE);
  StringValue EMPTY_STRING = new StringValue("");

  Double toDouble();

  ScriptValue copy();

  String asString();

  Boolean asBoolean();

  Iterator iterator();

  ScriptValue invokeMethod(String function, ScopedEnvironment environment, ArrayList list);
}
