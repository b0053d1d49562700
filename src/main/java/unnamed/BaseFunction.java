package unnamed;

/** A one-argument function of a given kind (KeyLookupFunction). */
public abstract class BaseFunction {
    public final int kind;

    public BaseFunction(int kind) {
        this.kind = kind;
    }

    public abstract Object apply(Object argument);
}
