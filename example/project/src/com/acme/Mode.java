/*
 * Modes a Range constraint can carry; LENIENT is the one it gets when none is given.
 */
package com.acme;

public enum Mode {
  LENIENT, STRICT
}
