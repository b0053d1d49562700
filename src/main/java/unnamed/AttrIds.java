/*
 * Holds integer arrays of attribute ids and position constants, all assigned once in the static
 * initializer.
 */
package unnamed;

// Styleable attribute id arrays and the indices into them.
public abstract class AttrIds {
    public static final int INDEX_B;
    public static final int INDEX_C;
    public static final int INDEX_D;
    public static final int INDEX_E;
    public static final int INDEX_F;
    public static final int INDEX_G;
    public static final int INDEX_I;
    public static final int INDEX_J;
    public static final int INDEX_L;
    public static final int INDEX_M;
    public static final int INDEX_N;
    public static final int INDEX_O;
    public static final int[] ATTRS_A;
    public static final int[] ATTRS_H;
    public static final int[] ATTRS_K;
    public static final int[] ATTRS_P;
    public static final int[] ATTRS_Q;
    public static final int[] ATTRS_R;
    public static final int[] ATTRS_S;
    public static final int[] ATTRS_T;
    public static final int[] ATTRS_U;
    public static final int[] ATTRS_V;

    static {
        // Position values 0 to 5 are valid for the six-element ATTRS_A and ATTRS_U, 0 to 3 for
        // ATTRS_K, and 0 to 1 for ATTRS_H and ATTRS_T.
        INDEX_B = 0;
        INDEX_C = 1;
        INDEX_D = 2;
        INDEX_E = 3;
        INDEX_F = 4;
        INDEX_G = 5;
        INDEX_I = 0;
        INDEX_J = 1;
        INDEX_L = 0;
        INDEX_M = 1;
        INDEX_N = 2;
        INDEX_O = 3;
        // ATTRS_A and ATTRS_U are separate array objects with identical contents. Every array here
        // lists its ids in ascending order.
        ATTRS_A = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        ATTRS_H = new int[]{16842960, 16843161};
        ATTRS_K = new int[]{16843161, 16843849, 16843850, 16843851};
        ATTRS_P = new int[]{16843173, 16843551, 2130968620};
        ATTRS_Q = new int[]{
                2130968895, 2130968896, 2130968897, 2130968898,
                2130968899, 2130968900, 2130968901
        };
        ATTRS_R = new int[]{
                16844082, 16844083, 16844095, 16844143, 16844144, 2130968893,
                2130968902, 2130968903,
                2130968904, 2130969374
        };
        ATTRS_S = new int[]{
                16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
                16843275, 16844048, 16844049, 16844050, 16844051
        };
        ATTRS_T = new int[]{16843173, 16844052};
        ATTRS_U = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        ATTRS_V = new int[]{16843161};
    }
}
