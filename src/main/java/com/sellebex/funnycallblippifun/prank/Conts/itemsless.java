/*
 * Declares an empty class with no fields or methods.
 */
package com.sellebex.funnycallblippifun.prank.Conts;

public class itemsless {
}
