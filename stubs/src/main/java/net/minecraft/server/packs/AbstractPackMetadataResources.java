// Stand-in for the game's AbstractPackMetadataResources: made from the pack's location, which is not kept here.
package net.minecraft.server.packs;

public abstract class AbstractPackMetadataResources implements PackMetadataResources {
    protected AbstractPackMetadataResources(PackLocationInfo location) {
    }
}
