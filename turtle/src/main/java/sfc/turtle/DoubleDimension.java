/*
 * A Dimension2D that keeps its width and height as plain doubles, with a copy constructor that
 * takes any other Dimension2D.
 */
package sfc.turtle;

import java.awt.geom.Dimension2D;

class DoubleDimension extends Dimension2D {
    private double width;
    private double height;

    DoubleDimension(double width, double height) {
        this.setSize(width,height);
    }

    DoubleDimension(Dimension2D d) {
        this(d.getWidth(),d.getHeight());
    }

    public double getWidth()  {return width;}
    public double getHeight() {return height;}

    public void setSize(double width, double height) {
        this.width  = width;
        this.height = height;
    }
}
