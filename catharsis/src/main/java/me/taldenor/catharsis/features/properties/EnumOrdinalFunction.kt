/*
 * Turns a value into the ordinal of the enum that its converter returns, as an Int.
 */
package me.taldenor.catharsis.features.properties

import java.util.function.Function

class EnumOrdinalFunction<Type>(private val converter: Function<Type, *>) : Function<Any?, Int> {
    /**
     * The converter's result must be an Enum, or this cast fails.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any?): Int = (converter.apply(value as Type) as Enum<*>).ordinal
}
