/*
 * Wraps the SDL clipboard-text call in ClipboardManager.setClipboard. The normal call runs first.
 * Only if it throws OutOfMemoryError is the text re-encoded by hand and passed to the ByteBuffer
 * overload of SDL_SetClipboardText.
 */
package tech.evberio.skyblockapi.mixins.fixes;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.mojang.blaze3d.platform.ClipboardManager;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.lwjgl.sdl.SDLClipboard;
import org.lwjgl.system.MemoryUtil;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(ClipboardManager.class)
public class ClipboardManagerMixin {

    @WrapOperation(
        method = "setClipboard",
        at = @At(
            value = "INVOKE",
            target = "Lorg/lwjgl/sdl/SDLClipboard;SDL_SetClipboardText(Ljava/lang/CharSequence;)Z"
        )
    )
    private boolean skyblockapi$fixLargeClipboardText(CharSequence text, Operation<Boolean> original) {
        try {
            return original.call(text);
        } catch (OutOfMemoryError ignored) {
            // Retry with a heap-allocated, null-terminated UTF-8 buffer
            byte[] encoded = ((String) text).getBytes(StandardCharsets.UTF_8);
            // One extra byte holds the zero terminator, so "abc" needs 3 + 1 = 4 bytes.
            ByteBuffer buffer = MemoryUtil.memAlloc(encoded.length + 1);

            try {
                // flip resets the position to zero and the limit to the written length, so SDL
                // reads from the start.
                buffer.put(encoded).put((byte) 0).flip();
                return SDLClipboard.SDL_SetClipboardText(buffer);
            } finally {
                // memAlloc memory is not garbage-collected, so it is freed here even when the SDL
                // call throws.
                MemoryUtil.memFree(buffer);
            }
        }
    }
}
