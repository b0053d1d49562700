/*
 * Exposes the libcore.io.Memory class object through getMemoryClass and declares a constant
 * DEFAULT of zero.
 */
package unnamed;

import libcore.io.Memory;

    public abstract class MemoryAccess {
        public static final int DEFAULT;

        static {
            DEFAULT = 0;
            Class<Memory> memoryClass = Memory.class;
        }

        public static Class getMemoryClass() {
            return Memory.class;
        }
    }
