// Stand-in for Curios' ICurio: here only what happens to a worn curio when its wearer dies.
package top.theillusivec4.curios.api.type.capability;

public interface ICurio {
    enum DropRule {
        DEFAULT,
        ALWAYS_KEEP,
        DESTROY
    }
}
