/*
 * Collects the numeric item properties posted by BootstrapNumericPropertiesEvent after start,
 * decodes each one from an empty object, and checks the number it reads from an item's SkyBlock
 * data. On a stack with no data, the test expects rune_level, pet_exp and pet_candy_used to give
 * 0.
 */
package me.taldenor.catharsis.features.properties

import com.mojang.serialization.MapCodec
import kotlin.test.Test
import kotlin.test.assertEquals
import me.taldenor.catharsis.Catharsis
import me.taldenor.catharsis.events.BootstrapNumericPropertiesEvent
import me.taldenor.catharsis.read
import me.taldenor.catharsis.stack
import me.taldenor.catharsis.start
import net.minecraft.client.renderer.item.properties.numeric.RangeSelectItemModelProperty
import net.minecraft.resources.Identifier
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items

class ItemPropertiesTest {
    @Test
    fun `each numeric property reads its number from the item's SkyBlock data`() {
        start()
        val properties = mutableMapOf<Identifier, MapCodec<out RangeSelectItemModelProperty>>()
        BootstrapNumericPropertiesEvent { id, codec -> properties[id] = codec }.post()
        // Each property decodes from {} and is read with no level, no owner and seed 0.
        fun value(property: String, stack: ItemStack) = properties.getValue(Catharsis.id(property)).codec().read("{}").get(stack, null, null, 0)
        // petInfo is JSON held inside a string, carrying exp and candyUsed.
        val pet = stack(data = """{"id": "PET", "petInfo": "{\"exp\": 1234.5, \"candyUsed\": 2}"}""")
        val rune = stack(data = """{"id": "RUNE", "runes": {"MUSIC": 3}}""")
        val book = stack(data = """{"id": "ENCHANTED_BOOK", "enchantments": {"sharpness": 5}}""", item = Items.ENCHANTED_BOOK)
        assertEquals(5f, value("enchanted_book_level", book))
        // On a rune, enchanted_book_level reads the rune's level, 3.
        assertEquals(3f, value("enchanted_book_level", rune))
        // With two enchantments there is no single level, and the result is 0.
        assertEquals(0f, value("enchanted_book_level", stack(data = """{"id": "ENCHANTED_BOOK", "enchantments": {"a": 1, "b": 2}}""")))
        assertEquals(3f, value("rune_level", rune))
        assertEquals(1234.5f, value("pet_exp", pet))
        assertEquals(2f, value("pet_candy_used", pet))
        listOf("rune_level", "pet_exp", "pet_candy_used").forEach { assertEquals(0f, value(it, stack())) }
    }
}
