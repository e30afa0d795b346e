/*
 * One select case: if the property value appears in `when`, the condition returns result.
 */
package me.taldenor.catharsis.features.entity.conditions

data class SelectEquipmentCase<Type>(
    val `when`: List<Type>,
    val result: Boolean,
)
