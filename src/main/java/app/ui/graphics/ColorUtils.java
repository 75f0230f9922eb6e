package app.ui.graphics;

import android.graphics.Color;

public final class ColorUtils
{

    public static final ThreadLocal<double[]> a = new ThreadLocal<>();

    /**
     * Converts CIE XYZ values (0 to 100) to an sRGB color.
     */
    public static int a(double x, double y, double z)
    {
        // This is the standard XYZ to linear sRGB matrix. Dividing by 100 brings inputs of 0 to
        // 100 into the 0 to 1 range.
        double var_R = (-0.4986D* z + (-1.5372D * y + 3.2406D * x)) / 100.0D;
        double var_G = (0.0415*z + (1.8758D * y + -0.9689D * x)) / 100.0D;
        double var_B = (1.0570*z + (-0.2040D * y + + 0.0557D* x)) / 100.0D;
        double c3 = 0.0031308D;
        // This is 1/2.4, the sRGB gamma exponent. Values at or below 0.0031308 use the linear
        // segment times 12.92 instead.
        double c4 = 0.4166666666666667D;
        double c5 = 12.92D;
        double c6 = 1.055D;
        double c7 = 0.055D;
        var_R = var_R > c3 ? c6 * Math.pow(var_R, c4) - c7 : c5 * var_R;
        var_G = var_G > c3 ? c6 * Math.pow(var_G, c4) - c7 : c5 * var_G;
        var_B = var_B > c3 ? c6 * Math.pow(var_B, c4) - c7 : c5 * var_B;
        var r = (int) Math.round(var_R * 255.0D);
        // Out-of-gamut channels are clamped to 0..255, so they do not wrap around.
        r = r < 0 ? 0 : Math.min(r, 255);
        var g = (int) Math.round(var_G * 255.0D);
        g = g < 0 ? 0 : Math.min(g, 255);
        var b = (int) Math.round(var_B * 255.0D);
        b = b < 0 ? 0 : Math.min(b, 255);
        return Color.rgb(r, g, b);
    }

    /**
     * Takes a given color, and returns one that has the specified alpha value.
     * The alpha value must be between 0 and 255.
     */
    public static int d(int color, int alpha)
    {
        if (alpha < 0 || alpha > 255)
        {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        // Replaces only the alpha byte. For example, 0xFF112233 with alpha 0x80 gives 0x80112233.
        return color & 0x00FFFFFF | alpha << 24;
    }

    /**
     * Blends between two colors. That is, takes two colors and finds a new
     * color part way between the two,
     *
     * @param fraction - The fraction between the two colors. A value in the
     *                 range 0 to 1.
     */
    public static int b(float fraction, int color1, int color2)
    {
        // A fraction of 0 gives color1 and 1 gives color2. Channels are truncated, so 127.9
        // becomes 127.
        float inverseFraction = 1.0F - fraction;
        float a = (float) Color.alpha(color1) * inverseFraction + (float) Color.alpha(color2) * fraction;
        float r = (float) Color.red(color1) * inverseFraction + (float) Color.red(color2) * fraction;
        float g = (float) Color.green(color1) * inverseFraction + (float) Color.green(color2) * fraction;
        float b = (float) Color.blue(color1) * inverseFraction + (float) Color.blue(color2) * fraction;
        return Color.argb((int) a, (int) r, (int) g, (int) b);
    }

    /**
     * Composites the foreground color over the background color.
     */
    public static int c(int foreground, int background)
    {
        int fgAlpha = Color.alpha(foreground);
        int bgAlpha = Color.alpha(background);
        // Source-over alpha. Two alphas of 128 give 255 - 127*127/255 = 255 - 63 = 192, and an
        // opaque background stays 255.
        int a = 255 - (255 - bgAlpha) * (255 - fgAlpha) / 255;
        int r = blendComponent(Color.red(foreground), fgAlpha, Color.red(background), bgAlpha, a);
        int g = blendComponent(Color.green(foreground), fgAlpha, Color.green(background), bgAlpha, a);
        int b = blendComponent(Color.blue(foreground), fgAlpha, Color.blue(background), bgAlpha, a);
        return Color.argb(a, r, g, b);
    }

    private static int blendComponent(int fgC, int fgA, int bgC, int bgA, int a)
    {
        // Both colors fully transparent gives a combined alpha of 0. Return 0 rather than divide
        // by zero.
        if (a == 0)
        {
            return 0;
        }
        else
        {
            return (bgC * bgA * (255 - fgA) + fgC * 255 * fgA) / (a * 255);
        }
    }
}
