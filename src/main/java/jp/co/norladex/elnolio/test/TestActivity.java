/*
 * Declares a final class that adds no members to the class it extends.
 */
package jp.co.norladex.elnolio.test;

import h.h_2;

public final class TestActivity extends h_2 {
}
