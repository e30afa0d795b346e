/*
 * Decodes widget tooltips and checks the lines each one gives for a widget element. lines turns
 * the result into plain strings and keeps null apart from an empty list, because some tooltips
 * return null when they have nothing to show. The slot tooltip reads the screen set on Minecraft,
 * so that test sets the screen and clears it again.
 */
package me.taldenor.catharsis.features.gui

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlin.test.assertTrue
import me.taldenor.catharsis.fails
import me.taldenor.catharsis.features.gui.modifications.elements.GuiWidgetElement
import me.taldenor.catharsis.features.gui.modifications.elements.WidgetTooltips
import me.taldenor.catharsis.read
import me.taldenor.catharsis.stack
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.screens.inventory.ContainerScreen
import net.minecraft.core.component.DataComponents
import net.minecraft.network.chat.Component
import net.minecraft.world.inventory.ChestMenu
import net.minecraft.world.inventory.MenuType
import net.minecraft.world.item.component.ItemLore

class WidgetTooltipsTest {
    /**
     * Defaults to an element built with null, for which the interaction tooltip is null.
     */
    private fun lines(tooltip: String, element: GuiWidgetElement = GuiWidgetElement(null)) =
        WidgetTooltips.CODEC.read(tooltip).getTooltip(element)?.map { it.string }

    @Test
    fun `text is split at line breaks`() {
        // Each entry is split at line breaks, so two entries give three lines.
        assertEquals(listOf("a", "b", "c"), lines("""{"type": "catharsis:text", "text": ["a\nb", "c"]}"""))
    }

    @Test
    fun `a slot gives the tooltip of its item in the open menu`() {
        val menu = ChestMenu(MenuType.GENERIC_9x3, 1, 3)
        menu.getSlot(3).set(stack("Sword").apply { set(DataComponents.LORE, ItemLore(listOf(Component.literal("Sharp")))) })
        Minecraft.getInstance().screen = ContainerScreen(menu, Component.empty())
        // The item name comes first, then the lore, one line each.
        assertEquals(listOf("Sword", "Sharp"), lines("""{"type": "catharsis:slot", "slot": 3}"""))
        // Slot 99 does not exist in the menu, and the result is null rather than an error.
        assertNull(lines("""{"type": "catharsis:slot", "slot": 99}"""))
        Minecraft.getInstance().screen = null
        // With no screen open there is no menu to read, so the result is null.
        assertNull(lines("""{"type": "catharsis:slot", "slot": 3}"""))
    }

    @Test
    fun `an id gives the item's name and lore as asked`() {
        assertEquals(listOf("HYPERION"), lines("""{"type": "catharsis:id", "id": "item:hyperion"}"""))
        // With withName false the name is left out, and the result is an empty list, not null.
        assertEquals(listOf(), lines("""{"type": "catharsis:id", "id": "item:hyperion", "withName": false}"""))
    }

    @Test
    fun `an interaction tells what clicking does`() {
        // The element's text appears after the slash in the click line.
        assertEquals(listOf("Click to run /warp hub"), lines("""{"type": "catharsis:interaction"}""", GuiWidgetElement("warp hub")))
        assertNull(lines("""{"type": "catharsis:interaction"}"""))
    }

    @Test
    fun `an unknown type or a missing field is an error`() {
        assertTrue(WidgetTooltips.CODEC.fails("""{"type": "catharsis:unknown"}"""))
        // The slot type cannot decode without its slot field.
        assertTrue(WidgetTooltips.CODEC.fails("""{"type": "catharsis:slot"}"""))
    }
}
