package com.rensalix.dobutsu;

/**
 * The names of the two sides.
 */
public class SideLabels {
}
