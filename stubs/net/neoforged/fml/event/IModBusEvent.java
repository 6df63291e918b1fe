// Stand-in for FML's IModBusEvent: marks events that belong on a mod bus, never on the game bus.
package net.neoforged.fml.event;

public interface IModBusEvent {
}
