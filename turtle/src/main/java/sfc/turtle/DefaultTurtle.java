/*
 * Builds the standard turtle outline from ellipses around the origin. The outline is then kept
 * placed at the turtle that owns it, not at the DefaultTurtle itself.
 */
package sfc.turtle;

import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;

/**
 * The figure of a plain Turtle: a shell, a head on top and four legs. Its own size is the
 * figure's, and the owner takes it at creation.
 */
class DefaultTurtle extends ShapeTurtle {
    private Turtle owner;

    DefaultTurtle(Turtle owner, TurtleFrame frame) {
        this.owner = owner;
        // The outline must exist before its bounds are read. The shell, head and legs span x from
        // −11 to 11 and y from −16 to 10, so the size set below is 22 by 26.
        this.initializeShape();
        Rectangle2D r = this.getOriginalBounds();
        this.setSize(r.getWidth(),r.getHeight());
    }

    Turtle getOwner() {
        return owner;
    }

    protected void initializeShape() {
        Area figure = new Area(new Ellipse2D.Double(-8,-10,16,20));
        figure.add(new Area(new Ellipse2D.Double(-3.5,-16,7,8)));
        double[][] legs = {{-11,-9},{7,-9},{-11,4},{7,4}};
        for (double[] leg : legs) {
            figure.add(new Area(new Ellipse2D.Double(leg[0],leg[1],4,5)));
        }
        this.setOriginalShape(figure);
    }

    void updateShape() {
        this.placeAtOwner();
    }
}
