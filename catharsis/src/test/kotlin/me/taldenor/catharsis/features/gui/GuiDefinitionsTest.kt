/*
 * Loads a GUI definition from a pack, opens a chest screen, and checks which slot ids the
 * definition assigns; it also checks menu type conditions and slot condition costs. Applied
 * listens on the SkyBlockAPI bus and keeps the definition ids from the last GuiDefinitionsApplied
 * event, and a test reads it after open. open sets the screen first, fills the slots, then posts a
 * SlotChangedEvent. The assertions that follow expect the definitions to be applied by then.
 * closeScreen clears the screen after every test so that no screen carries into the next one.
 */
package me.taldenor.catharsis.features.gui

import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNull
import kotlin.test.assertTrue
import me.taldenor.catharsis.events.GuiDefinitionsApplied
import me.taldenor.catharsis.events.SlotChangedEvent
import me.taldenor.catharsis.fails
import me.taldenor.catharsis.features.gui.definitions.GuiDefinitions
import me.taldenor.catharsis.features.gui.definitions.conditions.GuiMenuType
import me.taldenor.catharsis.features.gui.definitions.slots.IsTooltipHiddenCondition
import me.taldenor.catharsis.features.gui.definitions.slots.SlotAllCondition
import me.taldenor.catharsis.features.gui.definitions.slots.SlotAnyCondition
import me.taldenor.catharsis.features.gui.definitions.slots.SlotCondition
import me.taldenor.catharsis.features.gui.modifications.elements.GuiWidgetElement
import me.taldenor.catharsis.features.gui.modifications.elements.WidgetTooltips
import me.taldenor.catharsis.features.imc.ImcHandler
import me.taldenor.catharsis.hooks.gui.AbstractContainerMenuHook
import me.taldenor.catharsis.id
import me.taldenor.catharsis.read
import me.taldenor.catharsis.reload
import me.taldenor.catharsis.stack
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.screens.inventory.ContainerScreen
import net.minecraft.client.gui.screens.inventory.InventoryScreen
import net.minecraft.core.component.DataComponents
import net.minecraft.network.chat.Component
import net.minecraft.resources.Identifier
import net.minecraft.world.inventory.ChestMenu
import net.minecraft.world.inventory.InventoryMenu
import net.minecraft.world.inventory.MenuType
import net.minecraft.world.item.component.TooltipDisplay
import tech.evberio.skyblockapi.api.SkyBlockAPI
import tech.evberio.skyblockapi.api.events.base.Subscription

class GuiDefinitionsTest {
    /**
     * Applies to generic menus whose title matches Pets d/d, and names slots test:close,
     * test:hidden, test:pet and test:after_pet by their targets.
     */
    private val definition = """{
        "conditions": [
            {"type": "catharsis:type", "menu": "catharsis:generic"},
            {"type": "catharsis:title", "title": "Pets \\d/\\d"}
        ],
        "slots": [
            {"id": "test:close", "target": {"type": "catharsis:index", "index": [49, 53]}},
            {"id": "test:hidden", "target": {"type": "catharsis:tooltip_hidden"}},
            {"id": "test:pet", "target": {"type": "catharsis:all", "conditions": [
                {"type": "catharsis:has_component", "component": "minecraft:custom_name"},
                {"type": "catharsis:any", "conditions": [{"type": "catharsis:index", "index": {"min": 10, "max": 16}}]}
            ]}},
            {"id": "test:after_pet", "target": {"type": "catharsis:relative", "offset": -1, "condition":
                {"type": "catharsis:has_component", "component": "minecraft:custom_name"}}}
        ]
    }"""

    /**
     * Stays null until the first GuiDefinitionsApplied event. It is a single object, so the value
     * a test reads is the one posted last.
     */
    private object Applied {
        var definitions: List<Identifier>? = null

        @Subscription
        fun onApplied(event: GuiDefinitionsApplied) {
            definitions = event.definitions
        }
    }

    /**
     * Registers Applied each time a test instance is built, before any screen is opened.
     */
    init {
        SkyBlockAPI.eventBus.register(Applied)
    }

    @AfterTest
    fun closeScreen() {
        Minecraft.getInstance().screen = null
    }

    /**
     * A 9x6 generic chest with the given title: Pet in slot 10, Blocked in slot 13, and in slot 20
     * an item whose tooltip display hides the tooltip.
     */
    private fun open(title: String): ChestMenu {
        val menu = ChestMenu(MenuType.GENERIC_9x6, 1, 6)
        val screen = ContainerScreen(menu, Component.literal(title))
        Minecraft.getInstance().screen = screen
        menu.getSlot(10).set(stack("Pet"))
        menu.getSlot(13).set(stack("Blocked"))
        // The true first argument sets the hide flag that the tooltip_hidden target checks.
        menu.getSlot(20).set(stack().apply { set(DataComponents.TOOLTIP_DISPLAY, TooltipDisplay(true, setOf())) })
        // The assertions after open rely on the definitions being applied once this slot change is
        // posted for the screen.
        SlotChangedEvent(menu.getSlot(10), screen).post()
        return menu
    }

    @Test
    fun `a definition from a pack applies to a matching screen and names its slots`() {
        reload("gui_definitions/pets.json" to definition)
        // Given a predicate that matches the Blocked item placed in slot 13.
        ImcHandler.disable { it.hoverName.string == "Blocked" }
        // The title has a formatting code in front of its text, and the definition still applies.
        open("§aPets 1/2")
        // The file pets.json yields the id test:pets.
        assertEquals(listOf(id("test:pets")), Applied.definitions)
        // Both listed indices, 49 and 53, get test:close even though those slots are empty.
        assertEquals(id("test:close"), GuiDefinitions.getSlot(49))
        assertEquals(id("test:close"), GuiDefinitions.getSlot(53))
        assertEquals(id("test:pet"), GuiDefinitions.getSlot(10))
        // Slot 11 is empty, but the slot before it holds the named Pet, so the relative target
        // gives test:after_pet.
        assertEquals(id("test:after_pet"), GuiDefinitions.getSlot(11))
        // Blocked has a custom name and index 13 lies in 10 to 16, so it is a pet too. Slot 14,
        // after Blocked, gets no id.
        assertEquals(id("test:pet"), GuiDefinitions.getSlot(13))
        assertNull(GuiDefinitions.getSlot(14))
        // The hidden tooltip in slot 20 gives test:hidden.
        assertEquals(id("test:hidden"), GuiDefinitions.getSlot(20))
        assertNull(GuiDefinitions.getSlot(0))
        // Slot 13 is also test:pet, yet the expected tooltip is only the Pet line from slot 10.
        val slotId = WidgetTooltips.CODEC.read("""{"type": "catharsis:slot_id", "slot": "test:pet"}""")
        assertEquals(listOf("Pet"), slotId.getTooltip(GuiWidgetElement(null))?.map { it.string })
        // Switching to another screen leaves the earlier slot ids unassigned.
        Minecraft.getInstance().screen = InventoryScreen(InventoryMenu())
        assertNull(GuiDefinitions.getSlot(49))
    }

    @Test
    fun `a screen that fails a condition gets no definition`() {
        reload("gui_definitions/pets.json" to definition)
        open("Bank")
        // The event still fires, with an empty list, when no definition matches.
        assertEquals(listOf(), Applied.definitions)
        assertNull(GuiDefinitions.getSlot(49))
    }

    @Test
    fun `menu types match custom kinds, and vanilla kinds through the menu hook`() {
        val chest = ContainerScreen(ChestMenu(MenuType.GENERIC_9x3, 1, 3), Component.empty())
        val inventory = InventoryScreen(InventoryMenu())
        // catharsis:inventory matches the player inventory screen and not the chest;
        // catharsis:generic matches the chest.
        assertTrue(GuiMenuType.CODEC.read("\"catharsis:inventory\"").matches(inventory))
        assertFalse(GuiMenuType.CODEC.read("\"catharsis:inventory\"").matches(chest))
        assertTrue(GuiMenuType.CODEC.read("\"catharsis:generic\"").matches(chest))
        val vanilla = GuiMenuType.CODEC.read("\"minecraft:generic_9x3\"")
        // A plain ChestMenu does not match the vanilla generic_9x3 type.
        assertFalse(vanilla.matches(chest))
        // Implements the hook by returning the menu's own type, which lets minecraft:generic_9x3
        // match.
        class HookedMenu : ChestMenu(MenuType.GENERIC_9x3, 1, 3), AbstractContainerMenuHook {
            override fun `catharsis$getMenuTypeOrNull`() = type
        }
        assertTrue(vanilla.matches(ContainerScreen(HookedMenu(), Component.empty())))
        assertTrue(GuiMenuType.CODEC.fails("\"catharsis:unknown\""))
    }

    @Test
    fun `any checks its cheapest condition first, and each wrapper costs one more`() {
        // The test expects a cost of 3 for an all over two tooltip-hidden leaves.
        val all = SlotAllCondition(IsTooltipHiddenCondition, IsTooltipHiddenCondition)
        assertEquals(3, all.cost)
        // optimize orders the conditions of any by cost, so the single leaf moves ahead of the
        // all.
        val any = SlotAnyCondition(all, IsTooltipHiddenCondition).optimize() as SlotAnyCondition
        assertEquals(listOf(IsTooltipHiddenCondition, all), any.conditions)
        assertTrue(SlotCondition.CODEC.fails("""{"type": "catharsis:unknown"}"""))
        // A relative target without its condition field fails to decode.
        assertTrue(SlotCondition.CODEC.fails("""{"type": "catharsis:relative", "offset": 1}"""))
    }
}
