// Stand-in for SkyBlockAPI's extension helpers (package name spelled as the library spells it).
package tech.evberio.skyblockapi.utils.extentions

import kotlin.time.Clock
import kotlin.time.Duration
import kotlin.time.Instant
import net.minecraft.world.item.ItemStack
import tech.evberio.skyblockapi.api.datatype.DataType
import tech.evberio.skyblockapi.api.datatype.getData
import tech.evberio.skyblockapi.utils.text.TextProperties.stripped

operator fun <T> ItemStack.get(type: DataType<T>): T? = getData(type)

val ItemStack.cleanName: String get() = hoverName.stripped

fun String?.toFloatValue() = this?.toFloatOrNull() ?: 0f

fun currentInstant(): Instant = Clock.System.now()

fun Instant.since(): Duration = currentInstant() - this
