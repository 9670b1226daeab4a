/*
 * Defines constant data only: int position constants and int arrays of ids, with no methods and
 * nothing computed at run time. Each position constant is zero-based, so it can only be used with
 * an array longer than its value. The same id can sit at different positions in different arrays,
 * so a position is tied to one array, not to an id. Position constants are compile-time constants,
 * while the arrays are built when the class is initialized and their elements stay writable.
 */
package app.resources;

/** Styleable attribute id arrays and the indices of attributes within them. */
public final class StyleableIds {
    /**
     * As a static final int with a literal initializer, this is a compile-time constant: javac
     * copies the value 4 into each class that reads it, so changing it has no effect on those
     * classes until they are recompiled too, and reading it does not trigger initialization of
     * this class.
     */
    public static final int attrIdxA = 4;
    public static final int attrIdxA0 = 11;
    public static final int attrIdxA2 = 7;
    public static final int attrIdxA3 = 0;
    public static final int attrIdxA4 = 2;
    public static final int attrIdxA5 = 10;
    /**
     * A value of 46 is valid only for an array of at least 47 entries, such as themeAttrsU,
     * attrsB1, attrsC1, attrsE1, attrsj2 or attrsF5; using it with a shorter array like attrso0
     * (42 entries) throws ArrayIndexOutOfBoundsException.
     */
    public static final int attrIdxA6 = 46;
    public static final int attrIdxB = 5;
    public static final int attrIdxB0 = 12;
    public static final int attrIdxB2 = 8;
    public static final int attrIdxB3 = 1;
    public static final int attrIdxB4 = 3;
    /**
     * Holds 12, the same value as attrIdxB0; the two are separate constants, so editing one leaves
     * the other unchanged even where both are used as the same position.
     */
    public static final int attrIdxB5 = 12;
    public static final int attrIdxB6 = 47;
    public static final int attrIdxC = 6;
    public static final int attrIdxC0 = 13;
    public static final int attrIdxC2 = 9;
    public static final int attrIdxC3 = 2;
    public static final int attrIdxC4 = 4;
    public static final int attrIdxC5 = 14;
    public static final int attrIdxC6 = 48;
    public static final int attrIdxD = 7;
    public static final int attrIdxD0 = 14;
    public static final int attrIdxD2 = 10;
    public static final int attrIdxD4 = 5;
    public static final int attrIdxD6 = 49;
    public static final int attrIdxE = 8;
    public static final int attrIdxE0 = 15;
    public static final int attrIdxE2 = 11;
    public static final int attrIdxE4 = 6;
    /**
     * A value of 0 selects the first entry, so it fits any non-empty array here but not
     * emptyAttrs, where even index 0 is out of range.
     */
    public static final int attrIdxE5 = 0;
    public static final int attrIdxE6 = 50;
    public static final int attrIdxF = 9;
    public static final int attrIdxF0 = 16;
    public static final int attrIdxF2 = 12;
    public static final int attrIdxF3 = 0;
    public static final int attrIdxF4 = 7;
    public static final int attrIdxF6 = 51;
    public static final int attrIdxG = 10;
    public static final int attrIdxG0 = 17;
    public static final int attrIdxG2 = 13;
    public static final int attrIdxG3 = 1;
    public static final int attrIdxG5 = 0;
    public static final int attrIdxG6 = 52;
    public static final int attrIdxH = 11;
    public static final int attrIdxH0 = 18;
    public static final int attrIdxH2 = 14;
    public static final int attrIdxH3 = 2;
    public static final int attrIdxH5 = 1;
    public static final int attrIdxH6 = 53;
    public static final int attrIdxI0 = 19;
    public static final int attrIdxI2 = 15;
    public static final int attrIdxI5 = 2;
    public static final int attrIdxI6 = 54;
    public static final int attrIdxJ = 1;
    public static final int attrIdxJ0 = 20;
    public static final int attrIdxJ2 = 16;
    public static final int attrIdxJ5 = 3;
    /**
     * Values ending in 6 step from 54 at attrIdxI6 straight to 57 here, so positions 55 and 56
     * have no constant of this group; 57 needs an array of at least 58 entries.
     */
    public static final int attrIdxJ6 = 57;
    public static final int attrIdxK = 2;
    public static final int attrIdxK0 = 21;
    public static final int attrIdxK2 = 19;
    public static final int attrIdxK5 = 4;
    public static final int attrIdxK6 = 58;
    public static final int attrIdxL = 3;
    public static final int attrIdxL0 = 22;
    public static final int attrIdxL2 = 20;
    public static final int attrIdxL5 = 5;
    public static final int attrIdxL6 = 59;
    public static final int attrIdxM = 4;
    public static final int attrIdxM0 = 23;
    public static final int attrIdxM1 = 0;
    public static final int attrIdxM5 = 6;
    public static final int attrIdxM6 = 60;
    public static final int attrIdxN = 5;
    public static final int attrIdxN0 = 24;
    public static final int attrIdxN1 = 1;
    public static final int attrIdxN2 = 0;
    public static final int attrIdxN5 = 7;
    public static final int attrIdxN6 = 61;
    public static final int attrIdxO = 6;
    public static final int attrIdxO0 = 25;
    public static final int attrIdxO2 = 1;
    public static final int attrIdxO5 = 8;
    public static final int attrIdxO6 = 62;
    public static final int attrIdxP = 7;
    public static final int attrIdxP0 = 26;
    public static final int attrIdxP2 = 2;
    public static final int attrIdxP4 = 0;
    public static final int attrIdxP5 = 9;
    public static final int attrIdxP6 = 63;
    public static final int attrIdxQ = 8;
    public static final int attrIdxQ0 = 27;
    public static final int attrIdxQ1 = 0;
    public static final int attrIdxQ4 = 1;
    public static final int attrIdxQ5 = 10;
    /**
     * At 64, this is the largest position declared; it is the last valid index of the 65-entry
     * attrsF5, and it also fits attrsj2 (67 entries), but not themeAttrsA (29 entries).
     */
    public static final int attrIdxQ6 = 64;
    public static final int attrIdxR0 = 28;
    public static final int attrIdxR2 = 1;
    public static final int attrIdxR4 = 2;
    public static final int attrIdxR5 = 11;
    public static final int attrIdxS0 = 29;
    public static final int attrIdxS1 = 0;
    public static final int attrIdxS2 = 2;
    public static final int attrIdxS4 = 3;
    public static final int attrIdxS5 = 12;
    /**
     * Constants ending in 6 restart low here: attrIdxS6 = 0, attrIdxT6 = 1, attrIdxU6 = 2, then
     * attrIdxa6 = 20 through attrIdxz6 = 45 climb by one per letter, and attrIdxA6 = 46 continues
     * the count.
     */
    public static final int attrIdxS6 = 0;
    public static final int attrIdxT0 = 30;
    public static final int attrIdxT1 = 1;
    public static final int attrIdxT2 = 3;
    public static final int attrIdxT4 = 4;
    public static final int attrIdxT5 = 13;
    public static final int attrIdxT6 = 1;
    public static final int attrIdxU = 0;
    public static final int attrIdxU0 = 31;
    public static final int attrIdxU2 = 4;
    public static final int attrIdxU4 = 5;
    public static final int attrIdxU5 = 14;
    public static final int attrIdxU6 = 2;
    public static final int attrIdxV = 1;
    public static final int attrIdxV0 = 32;
    public static final int attrIdxV2 = 6;
    /**
     * Holds 6, the same value as attrIdxV2; the pairs W2/W4, X2/X4 and Y2/Y4 match in the same way
     * (7, 8, 9), which is harmless because each constant is just a number.
     */
    public static final int attrIdxV4 = 6;
    public static final int attrIdxV5 = 15;
    public static final int attrIdxW = 2;
    public static final int attrIdxW0 = 33;
    public static final int attrIdxW2 = 7;
    public static final int attrIdxW4 = 7;
    public static final int attrIdxW5 = 16;
    public static final int attrIdxX = 3;
    public static final int attrIdxX0 = 34;
    public static final int attrIdxX1 = 0;
    public static final int attrIdxX2 = 8;
    public static final int attrIdxX4 = 8;
    public static final int attrIdxX5 = 17;
    public static final int attrIdxY = 4;
    public static final int attrIdxY0 = 35;
    public static final int attrIdxY1 = 1;
    public static final int attrIdxY2 = 9;
    public static final int attrIdxY4 = 9;
    public static final int attrIdxY5 = 18;
    public static final int attrIdxZ = 5;
    public static final int attrIdxZ0 = 36;
    public static final int attrIdxZ1 = 2;
    public static final int attrIdxZ4 = 10;
    public static final int attrIdxZ5 = 19;
    /**
     * Java names are case-sensitive, so attrIdxa0 (6) and attrIdxA0 (11) are different constants;
     * confusing the two picks a position five entries away.
     */
    public static final int attrIdxa0 = 6;
    /**
     * The next constant, attrIdxb1, is 39, so position 38 has no constant ending in 1; values 37
     * to 41 fit a 42-entry array such as attrso0, whose last index is 41.
     */
    public static final int attrIdxa1 = 37;
    public static final int attrIdxa3 = 0;
    public static final int attrIdxa5 = 11;
    public static final int attrIdxa6 = 20;
    public static final int attrIdxb0 = 7;
    public static final int attrIdxb1 = 39;
    public static final int attrIdxb3 = 1;
    public static final int attrIdxb4 = 0;
    public static final int attrIdxb5 = 12;
    public static final int attrIdxb6 = 21;
    public static final int attrIdxc0 = 8;
    public static final int attrIdxc1 = 40;
    public static final int attrIdxc3 = 2;
    public static final int attrIdxc5 = 13;
    public static final int attrIdxc6 = 22;
    public static final int attrIdxd0 = 9;
    public static final int attrIdxd1 = 41;
    public static final int attrIdxd3 = 3;
    public static final int attrIdxd5 = 14;
    public static final int attrIdxd6 = 23;
    public static final int attrIdxe0 = 10;
    public static final int attrIdxe3 = 4;
    public static final int attrIdxe5 = 15;
    public static final int attrIdxe6 = 24;
    public static final int attrIdxf0 = 11;
    public static final int attrIdxf1 = 0;
    public static final int attrIdxf3 = 5;
    public static final int attrIdxf5 = 16;
    public static final int attrIdxf6 = 25;
    public static final int attrIdxg0 = 12;
    public static final int attrIdxg1 = 1;
    public static final int attrIdxg3 = 6;
    public static final int attrIdxg5 = 17;
    public static final int attrIdxg6 = 26;
    public static final int attrIdxh0 = 13;
    public static final int attrIdxh1 = 2;
    public static final int attrIdxh3 = 7;
    public static final int attrIdxh4 = 0;
    public static final int attrIdxh5 = 18;
    public static final int attrIdxh6 = 27;
    public static final int attrIdxi0 = 14;
    public static final int attrIdxi1 = 3;
    public static final int attrIdxi3 = 8;
    public static final int attrIdxi5 = 19;
    public static final int attrIdxi6 = 28;
    public static final int attrIdxj0 = 15;
    public static final int attrIdxj1 = 4;
    public static final int attrIdxj3 = 9;
    public static final int attrIdxj5 = 20;
    public static final int attrIdxj6 = 29;
    public static final int attrIdxk0 = 16;
    public static final int attrIdxk1 = 5;
    public static final int attrIdxk4 = 0;
    public static final int attrIdxk5 = 21;
    public static final int attrIdxk6 = 30;
    public static final int attrIdxl0 = 17;
    public static final int attrIdxl1 = 6;
    public static final int attrIdxl4 = 1;
    public static final int attrIdxl5 = 22;
    public static final int attrIdxl6 = 31;
    public static final int attrIdxm3 = 0;
    public static final int attrIdxm4 = 2;
    public static final int attrIdxm5 = 23;
    public static final int attrIdxm6 = 32;
    /**
     * Constants without a digit repeat values across letters, e.g. attrIdxA, attrIdxM and attrIdxY
     * all hold 4, and attrIdxU, attrIdxn and attrIdxw all hold 0.
     */
    public static final int attrIdxn = 0;
    public static final int attrIdxn1 = 0;
    public static final int attrIdxn3 = 1;
    public static final int attrIdxn4 = 3;
    public static final int attrIdxn5 = 24;
    public static final int attrIdxn6 = 33;
    public static final int attrIdxo = 1;
    public static final int attrIdxo1 = 1;
    public static final int attrIdxo4 = 4;
    public static final int attrIdxo5 = 25;
    public static final int attrIdxo6 = 34;
    public static final int attrIdxp = 2;
    public static final int attrIdxp0 = 0;
    public static final int attrIdxp1 = 2;
    public static final int attrIdxp4 = 5;
    public static final int attrIdxp6 = 35;
    public static final int attrIdxq0 = 1;
    public static final int attrIdxq3 = 0;
    public static final int attrIdxq4 = 6;
    public static final int attrIdxq5 = 0;
    public static final int attrIdxq6 = 36;
    public static final int attrIdxr0 = 2;
    public static final int attrIdxr1 = 0;
    public static final int attrIdxr2 = 0;
    public static final int attrIdxr3 = 1;
    public static final int attrIdxr4 = 7;
    public static final int attrIdxr5 = 1;
    public static final int attrIdxr6 = 37;
    public static final int attrIdxs0 = 3;
    public static final int attrIdxs1 = 1;
    public static final int attrIdxs4 = 8;
    public static final int attrIdxs5 = 2;
    public static final int attrIdxs6 = 38;
    public static final int attrIdxt0 = 4;
    public static final int attrIdxt2 = 0;
    public static final int attrIdxt3 = 0;
    public static final int attrIdxt4 = 9;
    public static final int attrIdxt5 = 3;
    public static final int attrIdxt6 = 39;
    public static final int attrIdxu0 = 5;
    public static final int attrIdxu1 = 0;
    public static final int attrIdxu2 = 1;
    public static final int attrIdxu3 = 1;
    public static final int attrIdxu5 = 4;
    public static final int attrIdxu6 = 40;
    public static final int attrIdxv0 = 6;
    public static final int attrIdxv1 = 1;
    public static final int attrIdxv2 = 2;
    public static final int attrIdxv5 = 5;
    public static final int attrIdxv6 = 41;
    public static final int attrIdxw = 0;
    public static final int attrIdxw0 = 7;
    public static final int attrIdxw1 = 2;
    public static final int attrIdxw2 = 3;
    public static final int attrIdxw3 = 0;
    public static final int attrIdxw5 = 6;
    public static final int attrIdxw6 = 42;
    public static final int attrIdxx = 1;
    public static final int attrIdxx0 = 8;
    public static final int attrIdxx2 = 4;
    public static final int attrIdxx3 = 1;
    public static final int attrIdxx5 = 7;
    public static final int attrIdxx6 = 43;
    public static final int attrIdxy = 2;
    public static final int attrIdxy0 = 9;
    public static final int attrIdxy2 = 5;
    public static final int attrIdxy3 = 2;
    public static final int attrIdxy4 = 0;
    public static final int attrIdxy5 = 8;
    public static final int attrIdxy6 = 44;
    public static final int attrIdxz = 3;
    public static final int attrIdxz0 = 10;
    public static final int attrIdxz2 = 6;
    public static final int attrIdxz4 = 1;
    public static final int attrIdxz5 = 9;
    public static final int attrIdxz6 = 45;
    /**
     * Has 29 entries, so valid positions run 0 to 28. Because each position is fixed by the
     * entries before it, inserting an id near the front moves every later id, e.g. 2130968926 now
     * at position 12 would move to 13, and any constant pointing at it would need the same change.
     */
    public static final int[] themeAttrsA = new int[]{2130968643, 2130968650, 2130968651, 2130968825, 2130968826, 2130968827, 2130968828, 2130968829, 2130968830, 2130968868, 2130968892, 2130968893, 2130968926, 2130969037, 2130969044, 2130969050, 2130969051, 2130969055, 2130969067, 2130969090, 2130969205, 2130969294, 2130969366, 2130969386, 2130969387, 2130969486, 2130969490, 2130969609, 2130969622};
    /**
     * A single-entry array: only position 0 is valid, and any constant above 0 used with it throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] androidAttrsB = new int[]{16842931};
    public static final int[] androidAttrsC = new int[]{16843071};
    /**
     * Zero-length array: a loop over it runs no times and any index, including 0, throws
     * ArrayIndexOutOfBoundsException, so no position constant here can be used with it.
     */
    public static final int[] emptyAttrs = new int[0];
    /**
     * Shares its first two ids with themeAttrsA at the same positions 0 and 1, but 2130969037 is
     * at position 3 here and at position 13 in themeAttrsA, which shows a position only holds for
     * the array it was counted in.
     */
    public static final int[] themeAttrsE = new int[]{2130968643, 2130968650, 2130968765, 2130969037, 2130969490, 2130969622};
    /**
     * Two entries, so position 1 is the last valid index.
     */
    public static final int[] themeAttrsF = new int[]{2130968952, 2130969073};
    public static final int[] themeAttrsG = new int[]{16842994, 2130968701, 2130968702, 2130969194, 2130969195, 2130969290, 2130969440, 2130969442};
    /**
     * Holds the same six ids in the same order as attrsI4, yet the two are separate array objects:
     * == between them is false, Arrays.equals is true, and writing into one does not change the
     * other.
     */
    public static final int[] androidAttrsH = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] androidAttrsI = new int[]{16842960, 16843161};
    /**
     * Its first id, 16843161, is the second entry (position 1) of androidAttrsI and the only entry
     * of attrsJ4, so the same id sits at position 0 here and position 1 there.
     */
    public static final int[] androidAttrsJ = new int[]{16843161, 16843849, 16843850, 16843851};
    /**
     * Eight entries, positions 0 to 7; 2130968926 is at position 3 here but at position 12 in
     * themeAttrsA.
     */
    public static final int[] themeAttrsK = new int[]{16842964, 16843919, 16844096, 2130968926, 2130968953, 2130969184, 2130969185, 2130969476};
    public static final int[] themeAttrsL = new int[]{2130969470, 2130969471, 2130969473, 2130969474};
    public static final int[] themeAttrsM = new int[]{2130969181, 2130969182, 2130969183};
    public static final int[] themeAttrsQ = new int[]{16843033, 2130969461, 2130969607, 2130969608};
    public static final int[] themeAttrsR = new int[]{16843074, 2130969603, 2130969604, 2130969605};
    public static final int[] androidAttrsS = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * Has 22 entries, so the highest usable position is 21.
     */
    public static final int[] themeAttrsT = new int[]{16842804, 2130968637, 2130968638, 2130968639, 2130968640, 2130968641, 2130968905, 2130968906, 2130968907, 2130968908, 2130968910, 2130968911, 2130968912, 2130968913, 2130968930, 2130968984, 2130969015, 2130969024, 2130969117, 2130969187, 2130969538, 2130969587};
    /**
     * With well over a hundred entries, this is among the arrays that can take the largest
     * positions declared; its ids rise in value from first to last.
     */
    public static final int[] themeAttrsU = new int[]{16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968613, 2130968616, 2130968617, 2130968618, 2130968619, 2130968636, 2130968676, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968703, 2130968704, 2130968720, 2130968729, 2130968778, 2130968779, 2130968780, 2130968782, 2130968783, 2130968784, 2130968785, 2130968802, 2130968804, 2130968814, 2130968840, 2130968883, 2130968888, 2130968889, 2130968895, 2130968900, 2130968917, 2130968918, 2130968922, 2130968923, 2130968925, 2130969050, 2130969065, 2130969190, 2130969191, 2130969192, 2130969193, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969342, 2130969343, 2130969344, 2130969365, 2130969367, 2130969391, 2130969393, 2130969394, 2130969395, 2130969414, 2130969419, 2130969421, 2130969422, 2130969453, 2130969454, 2130969502, 2130969561, 2130969563, 2130969564, 2130969565, 2130969567, 2130969568, 2130969569, 2130969570, 2130969576, 2130969577, 2130969625, 2130969626, 2130969628, 2130969629, 2130969661, 2130969671, 2130969672, 2130969673, 2130969674, 2130969675, 2130969676, 2130969677, 2130969678, 2130969679, 2130969680};
    public static final int[] themeAttrsV = new int[]{2130968644, 2130968654, 2130968655, 2130968657, 2130968658, 2130968659, 2130969052, 2130969053, 2130969248, 2130969321, 2130969659, 2130969660};
    /**
     * Distinct from androidAttrsI despite the shared letter; the two arrays have different lengths
     * (9 and 2) and contents.
     */
    public static final int[] themeAttrsI = new int[]{16843065, 2130969042, 2130969068, 2130969259, 2130969432, 2130969434, 2130969637, 2130969640, 2130969642};
    /**
     * A separate field from themeAttrsR and attrsR1; the three hold 12, 4 and 2 entries, so a
     * position valid for this array, such as 11, fails on the other two.
     */
    public static final int[] attrsR = new int[]{2130968652, 2130968926, 2130968970, 2130968971, 2130968972, 2130968973, 2130968974, 2130969045, 2130969293, 2130969335, 2130969337, 2130969338};
    public static final int[] themeAttrsS = new int[]{16843072, 2130969084};
    /**
     * Nineteen entries, positions 0 to 18; ids 2130969335, 2130969337 and 2130969338 appear here
     * at 13 to 15 and at positions 0 to 2 in attrsd2.
     */
    public static final int[] themeAttrsUpperT = new int[]{16843039, 16843040, 16843840, 2130968652, 2130968666, 2130968667, 2130968668, 2130968669, 2130968670, 2130968672, 2130968673, 2130968674, 2130969032, 2130969335, 2130969337, 2130969338, 2130969341, 2130969425, 2130969428};
    public static final int[] attrsm0 = new int[]{2130968623};
    public static final int[] attrsn0 = new int[]{16843071, 16843072, 2130968707, 2130968708, 2130968709, 2130968711, 2130968712, 2130968713, 2130968831, 2130968832, 2130968834, 2130968835, 2130968837};
    /**
     * Has 42 entries, so positions 0 to 41 are valid; any constant of 42 or more fails here.
     */
    public static final int[] attrso0 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968723, 2130968724, 2130968727, 2130968728, 2130968730, 2130968731, 2130968732, 2130968734, 2130968735, 2130968736, 2130968737, 2130968738, 2130968739, 2130968740, 2130968745, 2130968746, 2130968747, 2130968749, 2130968758, 2130968759, 2130968760, 2130968761, 2130968762, 2130968763, 2130968764, 2130968942, 2130969043, 2130969056, 2130969061, 2130969402, 2130969425, 2130969428, 2130969436, 2130969578, 2130969588};
    public static final int[] attrse1 = new int[]{2130968722, 2130968741, 2130968742, 2130968743, 2130969423, 2130969443, 2130969445};
    public static final int[] attrsm1 = new int[]{2130969069, 2130969071, 2130969072};
    public static final int[] attrsq1 = new int[]{2130968754, 2130968757};
    public static final int[] attrst1 = new int[]{2130968755, 2130969236, 2130969424};
    public static final int[] attrsx1 = new int[]{2130968769, 2130968770, 2130968771, 2130968838, 2130968955, 2130968956, 2130968957, 2130968958, 2130968959, 2130968960, 2130968961, 2130968962, 2130968969, 2130969026, 2130969251, 2130969409, 2130969411, 2130969477, 2130969609, 2130969611, 2130969612, 2130969619, 2130969624};
    public static final int[] attrsy1 = new int[]{2130969125, 2130969126};
    public static final int[] attrsz1 = new int[]{16843173, 16843551, 16844359, 2130968624, 2130969113};
    public static final int[] attrsA1 = new int[]{16843015, 2130968699, 2130968705, 2130968706};
    /**
     * Counting from 0, 2130968628 is at position 27 here. attrsE1 has the same opening 13 ids but
     * then two extra ids, so the same 2130968628 sits at position 29 there.
     */
    public static final int[] attrsB1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968628, 2130968661, 2130968662, 2130968663, 2130968715, 2130968821, 2130968904, 2130968995, 2130968996, 2130968997, 2130968998, 2130968999, 2130969000, 2130969001, 2130969002, 2130969003, 2130969004, 2130969005, 2130969006, 2130969007, 2130969009, 2130969010, 2130969011, 2130969012, 2130969013, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969284, 2130969285, 2130969350, 2130969358, 2130969646, 2130969648, 2130969662};
    public static final int[] attrsC1 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843840, 2130968661, 2130968662, 2130968663, 2130968715, 2130968818, 2130968821, 2130968995, 2130968996, 2130968997, 2130968998, 2130968999, 2130969000, 2130969001, 2130969002, 2130969003, 2130969004, 2130969005, 2130969006, 2130969007, 2130969009, 2130969010, 2130969011, 2130969012, 2130969013, 2130969119, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969180};
    public static final int[] attrsD1 = new int[]{2130968823, 2130969363};
    /**
     * Differs from attrsB1 by two inserted ids after position 12 and by 2130968882 further on, and
     * it does not end with 2130969662 as attrsB1 does; positions counted for one of these arrays
     * are off by two or more for the other.
     */
    public static final int[] attrsE1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968628, 2130968661, 2130968662, 2130968663, 2130968715, 2130968821, 2130968882, 2130968904, 2130968995, 2130968996, 2130968997, 2130968998, 2130968999, 2130969000, 2130969001, 2130969002, 2130969003, 2130969004, 2130969005, 2130969006, 2130969007, 2130969009, 2130969010, 2130969011, 2130969012, 2130969013, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969284, 2130969285, 2130969350, 2130969358, 2130969646, 2130969648};
    public static final int[] attrsF1 = new int[]{2130969112, 2130969475};
    public static final int[] attrsG1 = new int[]{16842931, 2130969122, 2130969123, 2130969124, 2130969169, 2130969178, 2130969179};
    public static final int[] attrsH1 = new int[]{2130968635, 2130968862, 2130968863, 2130968864, 2130968865, 2130968866, 2130968867, 2130968869, 2130968870};
    public static final int[] attrsI1 = new int[]{2130968633, 2130968634, 2130968660, 2130968777, 2130968909, 2130969031, 2130969452, 2130969591};
    /**
     * Its one id, 2130968926, is also at position 12 of themeAttrsA and position 1 of attrsK1;
     * here only position 0 is valid.
     */
    public static final int[] attrsJ1 = new int[]{2130968926};
    public static final int[] attrsK1 = new int[]{2130968768, 2130968926, 2130968963, 2130969043, 2130969436, 2130969441};
    public static final int[] attrsL1 = new int[]{2130968664, 2130968665};
    public static final int[] attrsO1 = new int[]{16842766, 2130968652, 2130968653, 2130968675, 2130968926, 2130968942, 2130968975, 2130968976, 2130969043, 2130969054, 2130969250, 2130969384, 2130969402, 2130969425, 2130969428, 2130969436, 2130969655};
    /**
     * Its single id, 2130968664, is also position 0 of attrsL1, so position 0 picks the same id in
     * both.
     */
    public static final int[] attrsP1 = new int[]{2130968664};
    public static final int[] attrsR1 = new int[]{2130969101, 2130969188};
    public static final int[] attrsU1 = new int[]{2130969016, 2130969017, 2130969018, 2130969019, 2130969020, 2130969021, 2130969022};
    public static final int[] attrsV1 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969014, 2130969023, 2130969024, 2130969025, 2130969653};
    public static final int[] attrsW1 = new int[]{16843017, 16843264, 2130969027};
    public static final int[] attrsa2 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] attrsb2 = new int[]{16843173, 16844052};
    public static final int[] attrsc2 = new int[]{2130968626, 2130968693, 2130968839, 2130968859, 2130969333, 2130969406, 2130969407, 2130969408, 2130969664};
    public static final int[] attrsd2 = new int[]{2130969335, 2130969337, 2130969338, 2130969341};
    public static final int[] attrse2 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968861, 2130969029, 2130969284, 2130969286, 2130969646, 2130969648};
    /**
     * Drops 16843552 and 16843553 from the start of attrse2, so 16843554 is at position 3 in
     * attrse2 but at position 1 here.
     */
    public static final int[] attrsf2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968861, 2130969029, 2130969284, 2130969286, 2130969646, 2130969648, 2130969666, 2130969667, 2130969668, 2130969669};
    public static final int[] attrsg2 = new int[]{2130968861, 2130968904, 2130969029, 2130969110, 2130969286, 2130969350, 2130969352, 2130969353, 2130969354, 2130969355, 2130969446, 2130969646};
    /**
     * Matches attrsf2 for its first 16 entries, then puts 2130969665 at position 16, so 2130969666
     * is at position 17 here but 16 in attrsf2.
     */
    public static final int[] attrsh2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968861, 2130969029, 2130969284, 2130969286, 2130969646, 2130969648, 2130969665, 2130969666, 2130969667, 2130969668};
    public static final int[] attrsi2 = new int[]{2130969029, 2130969286, 2130969287, 2130969288, 2130969324, 2130969326, 2130969327, 2130969650, 2130969651, 2130969652};
    /**
     * Has 67 entries; within the rising run that begins at 2130969127, the id 2130969158 is
     * absent, so each id after that gap sits one position earlier than a gapless run would put it.
     */
    public static final int[] attrsj2 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968661, 2130968662, 2130968663, 2130968715, 2130968821, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969249, 2130969253, 2130969258, 2130969262};
    public static final int[] attrsk2 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968893, 2130968898, 2130969254, 2130969435};
    public static final int[] attrsl2 = new int[]{16842931, 16842996, 16842997, 16843137};
    public static final int[] attrsm2 = new int[]{2130969066, 2130969070};
    public static final int[] attrsn2 = new int[]{16843436, 16843437};
    public static final int[] attrso2 = new int[]{2130968645, 2130968646, 2130968647, 2130968648};
    public static final int[] attrsp2 = new int[]{2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213};
    public static final int[] attrsq2 = new int[]{16843296};
    public static final int[] attrss2 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968652, 2130968653, 2130968847, 2130968926, 2130969055, 2130969057, 2130969058, 2130969059, 2130969062, 2130969063, 2130969402, 2130969425, 2130969428, 2130969478, 2130969479};
    public static final int[] attrsM2 = new int[]{2130968721, 2130969423, 2130969445};
    public static final int[] attrsQ2 = new int[]{16843277, 2130968871, 2130968872, 2130968873, 2130968874, 2130969300, 2130969392, 2130969685, 2130969686, 2130969687};
    public static final int[] attrsZ2 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969082, 2130969094, 2130969095, 2130969102, 2130969103, 2130969107};
    public static final int[] attrsk3 = new int[]{16843237, 2130968710, 2130968723, 2130968725, 2130968726, 2130968727, 2130969402, 2130969425, 2130969428, 2130969472, 2130969478, 2130969479};
    /**
     * Holds the same two ids in the same order as attrsp3; they are still two arrays, so a write
     * into one is not seen through the other.
     */
    public static final int[] attrsl3 = new int[]{2130968705, 2130969656};
    public static final int[] attrso3 = new int[]{2130968894, 2130968896, 2130968897, 2130968899};
    public static final int[] attrsp3 = new int[]{2130968705, 2130969656};
    public static final int[] attrss3 = new int[]{2130969425, 2130969428};
    public static final int[] attrsv3 = new int[]{16843958, 16844159, 2130969187};
    public static final int[] attrsz3 = new int[]{16842804, 16844159, 2130969187};
    public static final int[] attrsD3 = new int[]{2130968756, 2130969111};
    public static final int[] attrsE3 = new int[]{2130969293, 2130969487, 2130969610};
    public static final int[] attrsI3 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] attrsJ3 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968589, 2130968609, 2130968611, 2130968625, 2130968824, 2130969062, 2130969063, 2130969323, 2130969433, 2130969631};
    public static final int[] attrsK3 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969383, 2130969480};
    public static final int[] attrsL3 = new int[]{2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268};
    public static final int[] attrsM3 = new int[]{2130968628, 2130968904, 2130969283, 2130969285, 2130969350, 2130969646};
    public static final int[] attrsN3 = new int[]{2130969325, 2130969328};
    public static final int[] attrsO3 = new int[]{2130968631, 2130968860, 2130969119, 2130969269, 2130969284, 2130969437};
    public static final int[] attrsP3 = new int[]{2130968875, 2130969120};
    public static final int[] attrsQ3 = new int[]{2130969535, 2130969536, 2130969537};
    public static final int[] attrsR3 = new int[]{16843093, 16843097, 16843173, 2130969207, 2130969425};
    public static final int[] attrsS3 = new int[]{2130968652, 2130968926, 2130969080, 2130969081, 2130969086, 2130969087, 2130969091, 2130969092, 2130969093, 2130969105, 2130969106, 2130969107, 2130969116, 2130969255};
    public static final int[] attrsT3 = new int[]{2130969036, 2130969089, 2130969256};
    /**
     * Has 34 entries, positions 0 to 33.
     */
    public static final int[] attrsU3 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968678, 2130968896, 2130968897, 2130968915, 2130968926, 2130969036, 2130969081, 2130969083, 2130969085, 2130969086, 2130969087, 2130969088, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969104, 2130969107, 2130969108, 2130969255, 2130969425, 2130969428, 2130969481, 2130969482, 2130969483, 2130969484, 2130969632};
    public static final int[] attrsV3 = new int[]{2130968753, 2130969534};
    public static final int[] attrsW3 = new int[]{2130968901, 2130968902, 2130968903, 2130969186, 2130969245, 2130969252, 2130969289, 2130969298, 2130969329, 2130969633, 2130969634, 2130969635};
    public static final int[] attrsX3 = new int[]{16843126, 16843465, 2130969332};
    public static final int[] attrsY3 = new int[]{2130969469};
    public static final int[] attrsZ3 = new int[]{16842972, 16843551, 2130969158, 2130969284, 2130969662};
    public static final int[] attrsa4 = new int[]{2130969236};
    public static final int[] attrsc4 = new int[]{2130969260, 2130969658};
    public static final int[] attrsd4 = new int[]{2130969334, 2130969340};
    public static final int[] attrse4 = new int[]{16842948, 16842987, 16842993, 2130968977, 2130968978, 2130968979, 2130968980, 2130968981, 2130969121, 2130969401, 2130969451, 2130969462};
    public static final int[] attrsf4 = new int[]{2130969075};
    /**
     * Single-entry array; only position 0 is valid.
     */
    public static final int[] attrsg4 = new int[]{2130968671};
    public static final int[] attrsi4 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968758, 2130968817, 2130968876, 2130969033, 2130969064, 2130969118, 2130969388, 2130969389, 2130969412, 2130969413, 2130969485, 2130969494, 2130969663};
    public static final int[] attrsj4 = new int[]{2130968842, 2130968843, 2130968844, 2130968845, 2130968846, 2130968848, 2130968849, 2130968850, 2130968851, 2130968852};
    public static final int[] attrsu4 = new int[]{2130968831, 2130968832, 2130968833, 2130968834, 2130968835, 2130968836, 2130968837, 2130969425, 2130969428, 2130969478, 2130969479};
    public static final int[] attrsv4 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969034, 2130969035, 2130969114, 2130969115, 2130969592, 2130969593, 2130969594, 2130969595, 2130969596, 2130969600, 2130969601, 2130969602, 2130969606, 2130969637, 2130969638, 2130969639, 2130969641};
    public static final int[] attrsw4 = new int[]{2130969448, 2130969449, 2130969450};
    public static final int[] attrsx4 = new int[]{16843039, 2130968610, 2130968629, 2130968649, 2130968652, 2130968653, 2130968926, 2130969246};
    public static final int[] attrsG4 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969366};
    public static final int[] attrsH4 = new int[]{16842960, 2130968822};
    public static final int[] attrsI4 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * Its one id, 16843161, also appears at position 1 of androidAttrsI and position 0 of
     * androidAttrsJ.
     */
    public static final int[] attrsJ4 = new int[]{16843161};
    public static final int[] attrsK4 = new int[]{2130968877};
    public static final int[] attrsL4 = new int[]{16843044, 16843045, 16843074, 2130969439, 2130969460, 2130969498, 2130969499, 2130969503, 2130969597, 2130969598, 2130969599, 2130969636, 2130969643, 2130969644};
    public static final int[] attrsM4 = new int[]{2130969656};
    public static final int[] attrsN4 = new int[]{16842754, 16842994, 16843087};
    /**
     * Twenty-six entries, positions 0 to 25; the ids rise through a mostly unbroken run with gaps
     * after 2130969527 and 2130969529.
     */
    public static final int[] attrsO4 = new int[]{2130969506, 2130969507, 2130969508, 2130969509, 2130969510, 2130969511, 2130969512, 2130969513, 2130969514, 2130969515, 2130969516, 2130969517, 2130969518, 2130969519, 2130969520, 2130969521, 2130969522, 2130969523, 2130969524, 2130969525, 2130969526, 2130969527, 2130969529, 2130969531, 2130969532, 2130969533};
    public static final int[] attrsp5 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969015, 2130969024, 2130969538, 2130969587};
    public static final int[] attrsD5 = new int[]{2130969582};
    /**
     * Has exactly 65 entries, so 64 (attrIdxQ6) is its last valid position and anything higher
     * throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] attrsF5 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692, 2130968853, 2130968854, 2130968855, 2130968856, 2130968857, 2130968858, 2130968934, 2130968935, 2130968936, 2130968937, 2130968938, 2130968939, 2130968945, 2130968946, 2130968947, 2130968948, 2130968949, 2130968950, 2130968951, 2130968954, 2130969038, 2130969039, 2130969040, 2130969041, 2130969046, 2130969047, 2130969048, 2130969049, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969360, 2130969361, 2130969362, 2130969380, 2130969381, 2130969382, 2130969425, 2130969428, 2130969464, 2130969465, 2130969466, 2130969467, 2130969468, 2130969491, 2130969492, 2130969493};
    public static final int[] attrsR6 = new int[]{16842804, 2130968940, 2130968941};
    /**
     * The run 2130968825 to 2130968830 occupies positions 5 to 10 here and positions 3 to 8 in
     * themeAttrsA, because this array has two more entries before it.
     */
    public static final int[] attrsV6 = new int[]{16842927, 16843072, 2130968700, 2130968766, 2130968767, 2130968825, 2130968826, 2130968827, 2130968828, 2130968829, 2130968830, 2130969205, 2130969206, 2130969247, 2130969255, 2130969291, 2130969292, 2130969366, 2130969486, 2130969488, 2130969489, 2130969609, 2130969613, 2130969614, 2130969615, 2130969616, 2130969617, 2130969618, 2130969620, 2130969621};
    public static final int[] attrsW6 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968652};
    /**
     * Its 11 ids equal positions 1 to 11 of attrse2, so a position counted in that array is one
     * higher than the position of the same id here.
     */
    public static final int[] attrsX6 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840};
    public static final int[] attrsY6 = new int[]{16842960, 2130968642, 2130968819, 2130968820, 2130968920, 2130969120, 2130969281, 2130969350, 2130969463, 2130969645, 2130969647};
    public static final int[] attrsZ6 = new int[]{2130968822, 2130969397, 2130969398, 2130969399, 2130969400};
    public static final int[] attrsa7 = new int[]{16842752, 16842970, 2130969336, 2130969339, 2130969589};
    public static final int[] attrsb7 = new int[]{16842964, 2130968652, 2130968653};
    /**
     * Its one id, 16842948, is also position 0 of attrsB1, attrsC1, attrsE1 and attrsj2, so index
     * 0 picks that id in each of them.
     */
    public static final int[] attrsc7 = new int[]{16842948};
    /**
     * Three entries, positions 0 to 2; its first id, 16842960, is position 0 of androidAttrsI,
     * attrsH4 and attrsY6 but position 1 of attrsB1, so the index must be counted in this array.
     */
    public static final int[] attrsd7 = new int[]{16842960, 16842994, 16842995};
}
