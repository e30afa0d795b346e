// Stand-in for the game's BlockAndTintGetter (something blocks can be read from): only named here.
package net.minecraft.client.renderer.block

interface BlockAndTintGetter
