// Stand-in for SkyBlockAPI's DebugToggle and DebugSelect: debug options, only kept here.
package tech.evberio.skyblockapi.utils

import net.minecraft.resources.Identifier

class DebugToggle(val id: Identifier, val description: String, owner: Any)

class DebugSelect<T>(
    val id: Identifier,
    description: String,
    owner: Any,
    initialState: T?,
    val toString: (T) -> String,
    states: List<T>,
)
