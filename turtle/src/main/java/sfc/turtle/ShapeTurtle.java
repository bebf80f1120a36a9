/*
 * Keeps an outline that is built once around its own origin. On each paint or placement it
 * rebuilds the placed shape by scaling, moving and rotating that outline to where its owner
 * turtle, or the owner's animator, currently is. Painting, bounds and intersection tests all use
 * the placed shape, so it is null until the first placement.
 */
package sfc.turtle;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

/**
 * A turtle's figure. A subclass builds its outline, head up, in initializeShape, and is then the
 * figure of itself; a DefaultTurtle dresses its owner.
 */
public abstract class ShapeTurtle extends Turtle {
    private Shape originalShape;
    private Shape shape;

    public ShapeTurtle() {
        super();
    }

    public ShapeTurtle(TurtleFrame myframe) {
        super(myframe);
    }

    protected abstract void initializeShape();

    protected void setOriginalShape(Shape s) {
        originalShape = s;
    }

    /**
     * The turtle this figure is placed for.
     */
    Turtle getOwner() {
        // Returning this makes a figure place itself by its own position; DefaultTurtle returns
        // its owner instead.
        return this;
    }

    public Rectangle2D getOriginalBounds() {
        // initializeShape must already have called setOriginalShape, or originalShape is still
        // null here.
        return originalShape.getBounds2D();
    }

    public Shape getShape() {
        return shape;
    }

    public Rectangle2D getShapeBounds() {
        return shape.getBounds2D();
    }

    public boolean intersects(Rectangle2D r) {
        return shape.intersects(r);
    }

    /**
     * Places the outline at the owner's animation frame, or at its own values before it has an
     * animator.
     */
    public void doTransform() {
        TurtleAnimator a = this.getOwner().getTurtleAnimator();
        // Without an animator, the turtle's settled position is used; with one, the animator's
        // in-between position, angle and scale are used.
        if (a == null) {
            this.placeAtOwner();
        } else {
            this.place(a.x,a.y,a.getCurrentTheta(),a.getCurrentScaleX(),
                       a.getCurrentScaleY(),a.balancex,a.balancey);
        }
    }

    void placeAtOwner() {
        Turtle t = this.getOwner();
        this.place(t.getX(),t.getY(),t.getTheta(),t.getScaleX(),
                   t.getScaleY(),t.getBalanceX(),t.getBalanceY());
    }

    private void place(double x, double y, double theta, double sx, double sy,
                       double bx, double by) {
        // Read from the last call to the first to see what happens to a point: move the outline's
        // centre to the origin, scale, move to (x, y), then rotate about the balance point (bx,
        // by). For example, the DefaultTurtle outline's centre (0, −3), placed at x = y = 100 with
        // unit scale and angle 0, ends at (100, 100).
        Rectangle2D org = this.getOriginalBounds();
        AffineTransform at = AffineTransform.getRotateInstance(theta,bx,by);
        at.translate(x,y);
        at.scale(sx,sy);
        at.translate(-org.getCenterX(),-org.getCenterY());
        shape = at.createTransformedShape(originalShape);
    }

    public void paint(Graphics g) {
        Graphics2D g2 = (Graphics2D) g;
        Turtle t = this.getOwner();
        TurtleAnimator a = t.getTurtleAnimator();
        // The shape is placed first so the fill below uses the animator's current frame.
        this.doTransform();
        // The rubber line runs from the animator's rx, ry to its current point, in the pen's
        // colour and stroke. It is drawn before the figure, so the figure covers its end.
        if (a != null && a.hasRubber()) {
            g2.setColor(t.getPenColor());
            g2.setStroke(t.getPenStroke());
            g2.draw(new Line2D.Double(a.rx,a.ry,a.x,a.y));
        }
        g2.setColor(t.getTurtleColor());
        g2.fill(shape);
    }
}
