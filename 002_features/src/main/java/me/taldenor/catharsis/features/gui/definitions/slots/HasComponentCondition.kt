package me.taldenor.catharsis.features.gui.definitions.slots

import me.taldenor.catharsis.generated.CatharsisCodecs
import net.minecraft.class_1799
import net.minecraft.class_9331

data class HasComponentCondition(val component: class_9331<*>) : SlotCondition {
    override val codec = CatharsisCodecs.getMapCodec<HasComponentCondition>()

    override fun matches(slot: Int, stack: class_1799): Boolean {
        // The slot index is ignored; only method_57826 on the stack decides.
        return stack.method_57826(component)
    }
}
