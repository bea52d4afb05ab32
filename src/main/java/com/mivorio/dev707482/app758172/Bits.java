/*
 * Tests bit 3 (mask 0x8): 12 gives true and 7 gives false.
 */
package com.mivorio.dev707482.app758172;

public final class Bits {
    public static boolean hasFlag(int flags) {
        return (flags & 0x8) == 0x8;
    }
}
