/*
 * Defines single-bit int flags and combinations of them. hasPrimaryFlag tests whether a mask has
 * the FLAGS_PRIMARY bit, value 4, set.
 */
package co.weldania.core.flags;

/**
 * 位标记
 */
public final class Flags {
    public static int FLAG_1 = 1;
    public static int FLAG_2 = 2;
    public static int FLAG_4 = 4;
    public static int FLAG_8 = 8;
    public static int FLAG_16 = 16;
    /**
     * 1 | 2 | 8 | 16 = 27, which leaves out the primary bit 4.
     */
    public static int FLAGS_DEFAULT = Flags.FLAG_2 | Flags.FLAG_1 | Flags.FLAG_8 | Flags.FLAG_16;
    public static int FLAGS_PRIMARY = Flags.FLAG_4;
    public static int FLAGS_COMBINED = Flags.FLAG_1 | FLAG_4;
    //掩码
    public static int MASK_ALL = 0xFF;
    //空
    public static int FLAGS_NONE = 0;
    public static int FLAG_LOWEST = FLAG_1;

    static public boolean hasPrimaryFlag(int mask) {
        // For example, mask 5 gives 5 & 4 = 4, which is true; FLAGS_DEFAULT 27 gives 0, which is
        // false.
        return (mask & Flags.FLAGS_PRIMARY) > 0;
    }
}
