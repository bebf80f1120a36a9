/*
 * Records one segment of a turtle's trail with its colour and stroke, and marks whether the
 * segment begins a new fill path for LineList.
 */
package sfc.turtle;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;

/**
 * One segment of a turtle's trail. The points are copied, since the turtle moves its own location
 * right after.
 */
class Line {
    final Point2D from;
    final Point2D to;
    final Color   color;
    final boolean pathbegin;
    /**
     * Defaults to a one-pixel solid stroke until setStroke replaces it; draw applies whatever
     * stroke is set at paint time.
     */
    private BasicStroke stroke = new BasicStroke();

    Line(Point2D from, Point2D to, Color color, boolean pathbegin) {
        this.from      = new Point2D.Double(from.getX(),from.getY());
        this.to        = new Point2D.Double(to.getX(),to.getY());
        this.color     = color;
        this.pathbegin = pathbegin;
    }

    void setStroke(BasicStroke s) {stroke = s;}

    void draw(Graphics2D g) {
        g.setColor(color);
        g.setStroke(stroke);
        g.draw(new Line2D.Double(from,to));
    }
}
