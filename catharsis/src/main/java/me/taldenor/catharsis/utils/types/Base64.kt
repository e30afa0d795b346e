/*
 * Appends "=" until the length is a multiple of four; length 6 gains two.
 */
package me.taldenor.catharsis.utils.types

fun String.requireBase64Padding(): String {
    if (this.length % 4 == 0) return this
    return this + "=".repeat(4 - this.length % 4)
}
