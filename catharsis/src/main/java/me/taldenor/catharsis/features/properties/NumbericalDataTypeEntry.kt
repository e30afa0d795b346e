/*
 * Pairs a data type with a converter that turns that type's value into a comparable number.
 */
package me.taldenor.catharsis.features.properties

import java.util.function.Function
import tech.evberio.skyblockapi.api.datatype.DataType

data class NumbericalDataTypeEntry<Type, CompareType : Number>(val type: DataType<Type>, val converter: Function<Type, CompareType>)
