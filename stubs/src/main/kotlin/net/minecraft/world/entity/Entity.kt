// Stand-in for the game's Entity and LivingEntity: a thing in a level with a distinct id, and one wearing equipment.
package net.minecraft.world.entity

import java.util.EnumMap
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level

open class Entity(private val level: Level) {
    val id = nextId++

    fun level() = level

    private companion object {
        var nextId = 0
    }
}

open class LivingEntity(level: Level) : Entity(level) {
    private val equipment = EnumMap<EquipmentSlot, ItemStack>(EquipmentSlot::class.java)

    fun getItemBySlot(slot: EquipmentSlot) = equipment[slot] ?: ItemStack.EMPTY

    fun setItemSlot(slot: EquipmentSlot, stack: ItemStack) {
        equipment[slot] = stack
    }
}
