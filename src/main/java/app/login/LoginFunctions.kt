/*
 * A singleton holding one shared lambda, so that Java code can reference and compare the very same
 * instance.
 */
package app.login

/**
 * Functions shared by the login screens. [condition] is the fallback of the login toolbar's
 * navigate-up handling: it never handles the press itself, so it always answers false.
 */
object LoginFunctions {
    @JvmField
    val condition: () -> Boolean = { false }
}
