/*
 * Holds the ratios of the current width and height to the original ones.
 */
package sfc.turtle;

/**
 * How many times the current size is of the original: width 100 over original 50 gives X 2.
 */
public class Scale {
    private double x;
    private double y;

    /**
     * Plain double division: an original size of zero gives infinity, or NaN if the new size is
     * zero too.
     */
    public Scale(double originalWidth, double originalHeight, double width, double height) {
        x = width/originalWidth;
        y = height/originalHeight;
    }

    public double getX() {return x;}
    public double getY() {return y;}
}
