/*
 * Hooks the game's pack detection so that paths whose file names end in .cats or .cats.zip are
 * read by CatsResourceSupplier; any other path falls through to the game's own detection
 * unchanged.
 */
package me.taldenor.catharsis.mixins;

import java.nio.file.Path;
import java.util.List;
import me.taldenor.catharsis.features.pack.CatsResourceSupplier;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackDetector;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(PackDetector.class)
public class PackDetectorMixin {
    // Runs before the game's zip handling, so a .cats.zip is opened as a .cats pack.
    @Inject(method = "detectPackResources", at = @At("HEAD"), cancellable = true)
    private void catharsis$detectCatsPack(Path path, List<?> foundSymLinks, CallbackInfoReturnable<Pack.ResourcesSupplier> cir) {
        String name = path.getFileName().toString();
        // Only the name is tested, not whether the path is a file or a folder.
        if (name.endsWith(".cats") || name.endsWith(".cats.zip")) {
            // Setting a return value cancels the rest of the method, so the game's own handling
            // never sees this path.
            cir.setReturnValue(new CatsResourceSupplier(path));
        }
    }
}
