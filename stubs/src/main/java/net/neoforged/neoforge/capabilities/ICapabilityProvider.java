// Stand-in for NeoForge's ICapabilityProvider: answers a capability for one object and context.
package net.neoforged.neoforge.capabilities;
public interface ICapabilityProvider<O, C, T> {
    T getCapability(O object, C context);
}
