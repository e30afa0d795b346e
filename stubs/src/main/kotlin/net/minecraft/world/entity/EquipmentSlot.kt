// Stand-in for the game's EquipmentSlot: the slots an entity wears items in, serialized by lower-case name.
package net.minecraft.world.entity

import com.mojang.serialization.Codec
import com.mojang.serialization.DataResult

enum class EquipmentSlot {
    MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD, BODY;

    companion object {
        @JvmField
        val CODEC: Codec<EquipmentSlot> = Codec.STRING.comapFlatMap(
            { name -> entries.firstOrNull { it.name.lowercase() == name }?.let { DataResult.success(it) } ?: DataResult.error { "Unknown equipment slot: $name" } },
            { it.name.lowercase() },
        )
    }
}
