/*
 * Checks a select-equipment entity condition. It reads a slot, a registered select property and
 * ordered cases, then answers with the result of the first case whose when list holds the
 * property's value for the item in that slot, else the fallback. ItemPath is registered through
 * the bootstrap event so the codec can resolve test:item_path. The test also covers a missing
 * fallback, an entity with no equipment, and decode failures for an unknown property or a case
 * value of the wrong type.
 */
package me.taldenor.catharsis.features.entity

import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec
import kotlin.test.Test
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import me.taldenor.catharsis.events.BootstrapSelectPropertiesEvent
import me.taldenor.catharsis.fails
import me.taldenor.catharsis.features.entity.conditions.SelectEquipmentEntityCondition
import me.taldenor.catharsis.id
import me.taldenor.catharsis.read
import net.minecraft.client.multiplayer.ClientLevel
import net.minecraft.client.renderer.item.properties.select.SelectItemModelProperties
import net.minecraft.client.renderer.item.properties.select.SelectItemModelProperty
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemDisplayContext
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items

class EntityConditionTest {
    /** A select property as a resource pack would name it: the path of the item's id, none for an empty stack. */
    private object ItemPath : SelectItemModelProperty<String> {
        /**
         * A unit map codec because the property has no fields; values are strings, so the when
         * lists of the cases must hold strings.
         */
        val TYPE = SelectItemModelProperty.Type(MapCodec.unit(this), Codec.STRING)

        /**
         * Returns null for an empty stack, so an empty slot matches no case.
         */
        override fun get(stack: ItemStack, level: ClientLevel?, owner: LivingEntity?, seed: Int, context: ItemDisplayContext) =
            stack.item.id.path.takeUnless { stack.isEmpty }

        override fun type() = TYPE
    }

    @Test
    fun `the first case holding the equipped item's value decides, else the fallback`() {
        // Registering puts the type into the vanilla select property id mapper under
        // test:item_path, where the condition codec looks it up.
        BootstrapSelectPropertiesEvent(SelectItemModelProperties.ID_MAPPER::put).register(id("test:item_path"), ItemPath.TYPE)
        val codec = SelectEquipmentEntityCondition.CODEC.codec()
        // paper appears in both cases, so the first case's false wins over the second case's true.
        val condition = codec.read(
            """{"slot": "head", "property": "test:item_path", "fallback": true, "cases": [
                {"when": ["stone", "paper"], "result": false}, {"when": ["paper"], "result": true}]}""",
        )
        val entity = LivingEntity(ClientLevel())
        entity.setItemSlot(EquipmentSlot.HEAD, ItemStack(Items.PAPER))
        assertFalse(condition.matches(entity))
        // A diamond sword matches no case, so the fallback true is returned.
        entity.setItemSlot(EquipmentSlot.HEAD, ItemStack(Items.DIAMOND_SWORD))
        assertTrue(condition.matches(entity))
        // With no fallback and no cases, the condition is false.
        assertFalse(codec.read("""{"slot": "head", "property": "test:item_path", "cases": []}""").matches(LivingEntity(ClientLevel())))
        // A plain Entity has no equipment slots, and the condition is false for it even though the
        // fallback is true.
        assertFalse(condition.matches(Entity(ClientLevel())))
        assertTrue(codec.fails("""{"slot": "head", "property": "test:unknown", "cases": []}"""))
        // 1 is not a string, so the property's value codec refuses it.
        assertTrue(codec.fails("""{"slot": "head", "property": "test:item_path", "cases": [{"when": [1], "result": true}]}"""))
    }
}
