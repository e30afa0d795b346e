/*
 * Passes when the open container screen's title, with formatting stripped, satisfies a
 * TextMatcher; the condition's cost is the matcher's cost.
 */
package me.taldenor.catharsis.features.gui.definitions.conditions

import com.mojang.serialization.MapCodec
import me.taldenor.catharsis.features.gui.matchers.RegexTextMatcher
import me.taldenor.catharsis.features.gui.matchers.TextMatcher
import me.taldenor.catharsis.generated.CatharsisCodecs
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen
import net.minecraft.world.inventory.Slot
import tech.evberio.skyblockapi.utils.text.TextProperties.stripped

data class GuiDefinitionTitleCondition(
    val title: TextMatcher,
) : GuiDefinitionCondition {

    override val codec: MapCodec<GuiDefinitionTitleCondition> = CatharsisCodecs.getMapCodec<GuiDefinitionTitleCondition>()

    /**
     * Wraps a plain Regex in a RegexTextMatcher so callers can pass a pattern directly.
     */
    constructor(title: Regex) : this(RegexTextMatcher(title))

    override val cost: Int
        get() = title.cost

    override fun matches(slots: List<Slot>, screen: AbstractContainerScreen<*>): Boolean {
        // Slots are ignored; only the title text is compared.
        return title.matches(screen.title.stripped)
    }
}
