// Stand-in for the game's Screen: a titled screen.
package net.minecraft.client.gui.screens

import net.minecraft.network.chat.Component

open class Screen(val title: Component)
