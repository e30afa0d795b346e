/*
 * Tests an entity by reading the item in one equipment slot through a select item-model property,
 * then looking that value up in an ordered list of cases. The codec decodes the slot, the switch
 * and an optional fallback that defaults to false.
 */
package me.taldenor.catharsis.features.entity.conditions

import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec
import com.mojang.serialization.codecs.RecordCodecBuilder
import net.minecraft.client.multiplayer.ClientLevel
import net.minecraft.client.renderer.item.properties.select.SelectItemModelProperty
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemDisplayContext

/**
 * The codec's cast gives the decoded switch fixed type arguments, and this cast cannot be checked
 * at runtime.
 */
@Suppress("UNCHECKED_CAST")
class SelectEquipmentEntityCondition<Property : SelectItemModelProperty<Type>, Type>(
    val slot: EquipmentSlot,
    val switch: SelectEquipmentEntityConditionSwitch<Property, Type>,
    val fallback: Boolean,
) : EntityCondition {

    override fun matches(entity: Entity): Boolean {
        // Only living entities have equipment slots, so any other entity fails outright instead of
        // getting fallback.
        if (entity !is LivingEntity) {
            return false
        }
        val equipmentInSlot = entity.getItemBySlot(slot)
        // A null property value also gives fallback. The level is passed only when it is a
        // ClientLevel, and null otherwise.
        val value = switch.property.get(equipmentInSlot, entity.level() as? ClientLevel, entity, entity.id, ItemDisplayContext.NONE) ?: return fallback
        // Cases are checked in order, so the first case that lists the value wins: cases [A]→true
        // and [A,B]→false give true for A and false for B.
        switch.cases.forEach {
            if (value in it.`when`) return it.result
        }
        return fallback
    }

    override val cost: Int = 10

    override fun getCodec(): MapCodec<out EntityCondition?> = CODEC

    companion object {
        val CODEC: MapCodec<SelectEquipmentEntityCondition<*, *>> = RecordCodecBuilder.mapCodec {
            it.group(
                EquipmentSlot.CODEC.fieldOf("slot").forGetter { it.slot },
                SelectEquipmentEntityConditionSwitch.CODEC.forGetter { it.switch },
                Codec.BOOL.optionalFieldOf("fallback", false).forGetter { it.fallback },
            ).apply(it) { slot, switch, fallback ->
                // the decoded switch has its property and value types erased
                SelectEquipmentEntityCondition(
                    slot,
                    switch as SelectEquipmentEntityConditionSwitch<SelectItemModelProperty<Any>, Any>,
                    fallback,
                )
            }
        }
    }

}
