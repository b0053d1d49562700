/*
 * Abstract pass-through that forwards receiver, owner, name, signature and flags unchanged to its
 * parent constructor.
 */
package unnamed;

public abstract class ModelSelectorBase extends ModelSelectorParent {
    public ModelSelectorBase(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
