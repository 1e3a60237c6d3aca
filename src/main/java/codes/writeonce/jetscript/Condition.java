/*
 * Chooses when a default wins: only when undefined, or when undefined or empty.
 */
package codes.writeonce.jetscript;

enum Condition {
    DEFINED,
    NOT_EMPTY
}
