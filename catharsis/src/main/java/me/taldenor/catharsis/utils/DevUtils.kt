/*
 * Builds skyblockapi debug toggles and selects keyed by Catharsis.id(path) and tied to
 * CatharsisDevUtils. When no description is given, path serves as the description.
 */
package me.taldenor.catharsis.utils

import me.taldenor.catharsis.Catharsis
import tech.evberio.skyblockapi.utils.DebugSelect
import tech.evberio.skyblockapi.utils.DebugToggle

fun debugToggle(path: String, description: String = path): DebugToggle {
    return DebugToggle(
        Catharsis.id(path),
        description,
        CatharsisDevUtils,
    )
}

fun <T> debugSelect(
    path: String,
    description: String = path,
    initialState: T?,
    states: List<T>,
    toString: (T) -> String = { it.toString() },
): DebugSelect<T> {
    // The order differs from this function's parameters: toString is passed before states.
    return DebugSelect(
        Catharsis.id(path),
        description,
        CatharsisDevUtils,
        initialState,
        toString,
        states,
    )
}
