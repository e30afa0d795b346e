// Stand-in for the game's AbstractPackMetadataResources: keeps the pack's location.
package net.minecraft.server.packs;

public abstract class AbstractPackMetadataResources implements PackMetadataResources {
    private final PackLocationInfo location;

    protected AbstractPackMetadataResources(PackLocationInfo location) {
        this.location = location;
    }

    @Override
    public PackLocationInfo location() {
        return location;
    }
}
