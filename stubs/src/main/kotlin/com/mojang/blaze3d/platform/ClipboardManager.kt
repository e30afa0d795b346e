// Stand-in for the game's ClipboardManager: sets the clipboard through SDL.
package com.mojang.blaze3d.platform

import org.lwjgl.sdl.SDLClipboard

class ClipboardManager {
    fun setClipboard(window: Long, text: String) {
        SDLClipboard.SDL_SetClipboardText(text as CharSequence)
    }
}
