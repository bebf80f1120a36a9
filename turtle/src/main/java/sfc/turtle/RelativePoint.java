/*
 * Maps fractional coordinates onto a rectangle: (0.25, 1) on a rectangle at (10, 20) sized 40 by 8
 * gives (20, 28).
 */
package sfc.turtle;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * A point given as fractions of a rectangle: 0.5, 0.5 is its centre.
 */
class RelativePoint {
    private double xMag;
    private double yMag;

    RelativePoint(double xMag, double yMag) {
        this.xMag = xMag;
        this.yMag = yMag;
    }

    Point2D getPoint(Rectangle2D r) {
        return new Point2D.Double(r.getX() + r.getWidth()*xMag,
                                  r.getY() + r.getHeight()*yMag);
    }
}
