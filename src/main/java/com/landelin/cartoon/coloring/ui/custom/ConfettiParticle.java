/*
 * Declares an empty confetti particle class with no fields or methods.
 */
package com.landelin.cartoon.coloring.ui.custom;

public class ConfettiParticle {
}
