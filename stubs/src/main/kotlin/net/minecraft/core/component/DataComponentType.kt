// Stand-in for the game's DataComponentType: the key of one kind of item data (identity equality).
package net.minecraft.core.component

class DataComponentType<T>
