// Stand-in for Minecraft's SyncedDataHolder: what owns synced entity data and hears of its changes.
package net.minecraft.network.syncher;

public interface SyncedDataHolder {
    default void onSyncedDataUpdated(EntityDataAccessor<?> accessor) {}
}
