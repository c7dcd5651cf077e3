// Stand-in for the language runtime's ConstructorMarker: a type that only marks a
// synthetic constructor; nothing creates it.
package core.internal;

public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
