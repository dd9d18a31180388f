// Stand-in.
package net.minecraft;

/**
 * This stub has only two colours; the real enum has many more constants.
 */
public enum ChatFormatting {
    GRAY(0xAAAAAA), DARK_GRAY(0x555555);

    public final int color;

    ChatFormatting(int color) { this.color = color; }
}
